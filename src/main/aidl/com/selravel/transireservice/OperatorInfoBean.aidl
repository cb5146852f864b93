package com.selravel.transireservice;
parcelable OperatorInfoBean;

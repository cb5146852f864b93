package com.selravel.transireservice;
parcelable LanParamBean;

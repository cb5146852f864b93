package com.selravel.transireservice;
parcelable LanProxyInfoBean;

package com.selravel.transireservice;
parcelable SupportUartInfo;

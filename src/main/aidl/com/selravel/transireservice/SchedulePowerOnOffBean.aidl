package com.selravel.transireservice;
parcelable SchedulePowerOnOffBean;

package com.calmeza.pos.sdk.utils;
parcelable PosByteArray;

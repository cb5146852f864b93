package com.calmeza.pos.sdk.emvcore;
parcelable PosEmvAid;

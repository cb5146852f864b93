package com.calmeza.pos.sdk.emvcore;
parcelable PosEmvExceptionFile;

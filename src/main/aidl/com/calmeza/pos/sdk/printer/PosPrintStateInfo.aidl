package com.calmeza.pos.sdk.printer;
parcelable PosPrintStateInfo;

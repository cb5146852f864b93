package com.calmeza.pos.sdk.cardreader;
parcelable PosCardReaderInfo;

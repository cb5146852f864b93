package com.obtatec.cloudpos.aidl.printer;
parcelable PrintCuttingMode;

package dorvafen.hardware;
parcelable MFData;

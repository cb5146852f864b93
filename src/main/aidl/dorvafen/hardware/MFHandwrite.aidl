package dorvafen.hardware;
parcelable MFHandwrite;

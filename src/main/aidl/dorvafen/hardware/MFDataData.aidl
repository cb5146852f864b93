package dorvafen.hardware;
parcelable MFDataData;

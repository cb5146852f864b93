package dorvafen.hardware;
parcelable MFUpgradeResult;

package com.dorvafen.spiralis.service.deviceinfo;

interface ISPDeviceInfo {
    int getBatteryCycleCountSP();
    float getPrinterUsageSP();
}

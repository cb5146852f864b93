package com.dorvafen.spiralis.service.network;

interface ISPNetWork {
    int connectToWifiNewWork(String ssid, String password);
}

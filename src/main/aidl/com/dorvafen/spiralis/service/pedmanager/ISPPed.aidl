package com.dorvafen.spiralis.service.pedmanager;

interface ISPPed {
    String getCurrentKsn(int groupIndex);
    void setCurrentKSN(int groupIndex, String ksn);
}

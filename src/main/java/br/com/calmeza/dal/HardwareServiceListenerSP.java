package br.com.calmeza.dal;

/*
    Interface to listen callback service DAL
    Parameters:
        - SPIDal: interface of DAL
 */
public interface HardwareServiceListenerSP {
    void onServiceConnected(SPIDal spidal);
    void onServiceDisconnected();
}

// Binder interface IMifareService: the remote service's calls; the build runs Debian's aidl on it.
package br.com.quaneren.sytaDexService.mifare;

interface IMifareService {
    boolean isConnected();
    boolean detectCard(br.com.quaneren.sytaDexService.mifare.IOnMifareDetected observer, int timeout);
    byte[] transceiveAPDU(in byte[] apdu);
}

// Binder interface IOnMifareDetected: the remote service's calls; the build runs Debian's aidl on it.
package br.com.quaneren.sytaDexService.mifare;

interface IOnMifareDetected {
    void onMifareDetected(in byte[] uid);
}

/*
 * Wraps a remote key-management service reached through the binder pool, forwarding each operation
 * to it, most of them with an info log line first. The constructor does all setup in a fixed
 * order: it touches the shared binder pool, gets the binder and turns it into a KeyManagerService
 * proxy, reads the logging flag from the service, then registers the calling package name. Every
 * later operation relies on keyService set by that constructor, and the int-returning ones hand
 * back the service's result, except that updateKeyWithAlgorithmBr can reject a key type locally.
 * RemoteExceptions from operations propagate, while those during construction are only printed.
 */
package gedi;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

public class KeyManager extends BinderPool2 {

    private Context context;
    private KeyManagerService keyService;
    private String callerName = "";
    /**
     * Starts true, so logging stays on if the status query in the constructor throws.
     */
    private boolean loggingEnabled = true;

    public KeyManager(Context context) {
        this.context = context;
        // The instance returned here is discarded; the binder is fetched afterwards through the
        // inherited getBinder.
        BinderPool2.getInstance(context);
        IBinder binder = getBinder(-1);
        keyService = KeyManagerService.KeyManagerServiceStub.asInterface(binder);
        // Resolves the package name for the uid of the current binder caller; outside an incoming
        // binder transaction Binder.getCallingUid returns this process's own uid.
        callerName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        try {
            // Logging stays on only when status 0 reports exactly 1; any other value turns it off.
            loggingEnabled = keyService.getKeyStatus(0) == 1;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Registration is attempted even when the status query above failed.
        try {
            registerCaller(callerName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void logDebug(String message) {
        if (loggingEnabled) {
            Log.i("Key Jar", message);
        }
    }

    public int increaseKsn(String fp) throws RemoteException {
        logDebug("------ IncreaseKSN ------");
        return keyService.increaseKsn(fp);
    }

    /**
     * The KSN comes back through the ksn and ksnLen out-parameters filled in by the service's
     * queryKeyInfo.
     */
    public int getKsn(String fp, byte[] ksn, int[] ksnLen) throws RemoteException {
        logDebug("------ GetKSN ------");
        return keyService.queryKeyInfo(fp, ksn, ksnLen);
    }

    public int injectIksn(String fp, int keyIndex, byte[] iksn) throws RemoteException {
        logDebug("------ InjectIKSN ------");
        return keyService.importKey(fp, keyIndex, iksn);
    }

    public int checkKeyExist(String fp, int keyIndex) throws RemoteException {
        logDebug("------ checkKeyExist ------");
        return keyService.checkKeyExist(fp, keyIndex);
    }

    public int erasePed() throws RemoteException {
        logDebug("------ erasePED ------");
        return keyService.getVersion();
    }

    public int getKeyKcv(String fp, int keyIndex, int keyType, byte[] kcv, int[] kcvLen) throws RemoteException {
        logDebug("------ getKeyKCV ------");
        return keyService.getKeyKcv(fp, keyIndex, keyType, kcv, kcvLen);
    }

    /**
     * Unlike the other operations this one writes no log line.
     */
    public int loadKeyNames(int keyType, String[] keyNames) throws RemoteException {
        return keyService.listKeys(keyType, keyNames);
    }

    public int updateKeyWithAlgorithmBr(int keyType, int keyIndex, int sourceIndex, byte[] keyData, byte[] checkValue, boolean verify, int algorithm, byte[] extraData, String fp, int mode) throws RemoteException {
        logDebug("------ updateKeyWithAlgorithm_br ------");
        // Only key types 8, 9 and 25 reach the service; any other type, for example 10, returns
        // -98 without a remote call.
        if (keyType != 8 && keyType != 9 && keyType != 25) {
            return -98;
        }
        int result = keyService.encryptBlock(keyType, keyIndex, sourceIndex, keyData, checkValue, verify, algorithm, extraData, fp, mode);
        return result;
    }

    /**
     * Same service call as the Br variant but without the key-type check.
     */
    public int updateKeyWithAlgorithm(int keyType, int keyIndex, int sourceIndex, byte[] keyData, byte[] checkValue, boolean verify, int algorithm, byte[] extraData, String fp, int mode) throws RemoteException {
        logDebug("------ updateKeyWithAlgorithm ------");
        return keyService.encryptBlock(keyType, keyIndex, sourceIndex, keyData, checkValue, verify, algorithm, extraData, fp, mode);
    }

    /**
     * Sends the package name to the service through storeKseed; the constructor calls this with
     * the resolved caller name.
     */
    public void registerCaller(String packageName) throws RemoteException {
        keyService.storeKseed(packageName);
    }
}

/*
 * Wraps four data-cipher calls on the kernel's mSecurityOptV2 service: DUKPT decrypt and encrypt,
 * and indexed-key decrypt and encrypt. Each method allocates an output buffer the same length as
 * its input and lets the remote call fill it. A nonzero return code becomes an SPPedException
 * carrying that code, and a RemoteException becomes one carrying ERROR_REMOTE. The DUKPT variants
 * pack the output into an SPDUKPTResult together with a KSN read through PedUtil.getKsn after the
 * call succeeds. Callers get the shared instance from Singleton.getObjectInstance, since the
 * constructor is private.
 */
package sunmi.paylib.adapter.spiped;

import android.os.RemoteException;

import com.sunmi.pay.hardware.aidl.AidlErrorCode;

import sunmi.paylib.LogUtil;
import sunmi.paylib.SunmiPayKernel;
import sunmi.paylib.adapter.bean.SPDUKPTResult;
import sunmi.paylib.adapter.exception.SPPedException;

/**
 * <p>
 * dataEncrypt, dataDecrypt,  decryptDUKPT,  encryptDUKPT
 */
class KeyOperationImp {
    private static final String TAG = "KeyOperationImp";

    private KeyOperationImp() {}

    public static KeyOperationImp getInstance() {
        return Singleton.getObjectInstance(KeyOperationImp.class);
    }

    /**
     * The service call takes keyIndex before groupIndex, the reverse of this method's parameter
     * order, so keep that swap when editing either signature.
     */
    SPDUKPTResult decryptDUKPT(int groupIndex, int keyIndex, int mode, byte[] ksn,
                               byte[] indata) throws SPPedException {
        try {
            // A null indata throws NullPointerException here, before any remote call, and that
            // exception is not converted to SPPedException.
            byte[] data = new byte[indata.length];
            int result = SunmiPayKernel.getInstance().mSecurityOptV2.dataDecryptDukptEx(
                    keyIndex, groupIndex, indata, mode, ksn, data);
            LogUtil.e(TAG, "dataDecryptDukptEx result:" + result);
            if (result != 0) throw new SPPedException(result);
            SPDUKPTResult resultBean = new SPDUKPTResult();
            resultBean.setResultSP(data);
            // The KSN is fetched with a separate call only after a zero result, so a failed
            // decryption never reaches it.
            byte[] ret = PedUtil.getKsn();
            resultBean.setKsnSP(ret);
            return resultBean;
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new SPPedException(AidlErrorCode.ERROR_REMOTE);
        }
    }

    SPDUKPTResult encryptDUKPT(int groupIndex, int keyIndex, int mode, byte[] ksn,
                               byte[] indata) throws SPPedException {
        try {
            byte[] data = new byte[indata.length];
            // Same argument order as the decrypt call: keyIndex first, then groupIndex.
            int result = SunmiPayKernel.getInstance().mSecurityOptV2.dataEncryptDukptEx(keyIndex, groupIndex
                    , indata, mode, ksn, data);
            LogUtil.e(TAG, "dataEncryptDukptEx result:" + result);
            if (result != 0) throw new SPPedException(result);
            SPDUKPTResult resultBean = new SPDUKPTResult();
            resultBean.setResultSP(data);
            byte[] ret = PedUtil.getKsn();
            resultBean.setKsnSP(ret);
            return resultBean;
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new SPPedException(AidlErrorCode.ERROR_REMOTE);
        }
    }

    /**
     * 数据解密
     */
    byte[] dataDecrypt(int keyIndex, byte[] data, int mode, byte[] iv) throws SPPedException {
        // The caller's data length fixes the output size, so a 16-byte input always yields a
        // 16-byte array.
        byte[] cipheredBlock = new byte[data.length];
        try {
            int result = SunmiPayKernel.getInstance().mSecurityOptV2.dataDecrypt(keyIndex, data
                    , mode, iv, cipheredBlock);
            LogUtil.e(TAG, "dataDecrypt result:" + result);
            if (result != 0) throw new SPPedException(result);
            return cipheredBlock;
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new SPPedException(AidlErrorCode.ERROR_REMOTE);
        }
    }

    /**
     * 数据加密
     */
    byte[] dataEncrypt(int keyIndex, byte[] data, int mode, byte[] iv) throws SPPedException {
        // The output has the same length as the input, and no padding is added here, so the input
        // is passed to the service exactly as given.
        byte[] cipheredBlock = new byte[data.length];
        try {
            int result = SunmiPayKernel.getInstance().mSecurityOptV2.dataEncrypt(keyIndex, data
                    , mode, iv, cipheredBlock);
            LogUtil.e(TAG, "dataEncrypt result:" + result);
            if (result != 0) throw new SPPedException(result);
            return cipheredBlock;
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new SPPedException(AidlErrorCode.ERROR_REMOTE);
        }
    }
}

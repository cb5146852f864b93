// Stand-in for the SUNMI pay kernel's PED (SPIPed): loads keys into the security service stand-in and computes KCVs, MACs (through the kernel's MacCalcImp), PIN blocks and DUKPT MACs there.
package sunmi.paylib.adapter.spiped;

import android.os.Bundle;
import android.os.RemoteException;

import com.sunmi.pay.hardware.aidl.AidlErrorCode;
import com.sunmi.pay.hardware.aidlv2.pinpad.PinPadOptV2;
import com.sunmi.pay.hardware.aidlv2.pinpad.StandInPinPad;
import com.sunmi.pay.hardware.aidlv2.security.SecurityOptV2;
import com.sunmi.pay.hardware.aidlv2.security.StandInSecurityOpt;

import standin.ped.PedCrypto;
import sunmi.paylib.SunmiPayKernel;
import sunmi.paylib.SunmiTerminal;
import sunmi.paylib.adapter.bean.ECheckModeSP;
import sunmi.paylib.adapter.bean.EPedKeyTypeSP;
import sunmi.paylib.adapter.bean.EPedMacModeSP;
import sunmi.paylib.adapter.bean.SPDUKPTResult;
import sunmi.paylib.adapter.exception.SPPedException;

public class StandInKernelPed {

    private static StandInSecurityOpt security() {
        return (StandInSecurityOpt) SunmiTerminal.services.get(SecurityOptV2.class);
    }

    /** The store type of a key: master and key-loading keys, DUKPT, PIN, MAC, data keys. */
    private static int storeType(EPedKeyTypeSP type) {
        switch (type) {
            case TIK:
                return StandInSecurityOpt.TYPE_DUKPT;
            case TPK:
                return StandInSecurityOpt.TYPE_PIN;
            case TAK:
                return StandInSecurityOpt.TYPE_MAC;
            case TDK:
                return StandInSecurityOpt.TYPE_DATA;
            default:
                return StandInSecurityOpt.TYPE_MASTER;
        }
    }

    private static void check(int result) throws SPPedException {
        if (result != 0) {
            throw new SPPedException(result);
        }
    }

    public void init() {
    }

    public void writeKeySP(EPedKeyTypeSP srcType, byte srcIndex, EPedKeyTypeSP dstType, byte dstIndex, byte[] keyData, ECheckModeSP checkMode, byte[] checkData) throws SPPedException {
        check(security().saveKey(storeType(dstType), dstIndex, srcIndex, keyData, checkMode == ECheckModeSP.KCV_ENCRYPT_0 ? checkData : null));
    }

    public byte[] getKcvSP(EPedKeyTypeSP type, byte index, byte keyLen, byte[] checkData) throws SPPedException {
        byte[] kcv = new byte[3];
        try {
            check(SunmiPayKernel.getInstance().mSecurityOptV2.getKeyCheckValue(storeType(type), index, kcv));
        } catch (RemoteException e) {
            throw new SPPedException(AidlErrorCode.ERROR_REMOTE);
        }
        return kcv;
    }

    public byte[] getMacSP(byte index, byte[] data, EPedMacModeSP mode) throws SPPedException {
        return MacCalcImp.getInstance().calcMac(index, data, mode);
    }

    /** Shows the pad and gives the ISO-0 PIN block of the PIN typed, under the PIN key at the index. */
    public byte[] inputPinSP(String pan, long timeout, byte index) throws SPPedException {
        byte[] tpk = security().key(StandInSecurityOpt.TYPE_PIN, index);
        if (tpk == null) {
            throw new SPPedException(StandInSecurityOpt.ERR_NO_KEY);
        }
        return PedCrypto.pinBlock(tpk, ((StandInPinPad) SunmiTerminal.services.get(PinPadOptV2.class)).pin, pan);
    }

    /** Loads a DUKPT initial key (in clear from source index 0) and its KSN, checked against the KCV when one is given. */
    public void writeAesDUKPTTIKSP(byte index, byte srcIndex, byte[] keyData, byte[] ksn, byte checkMode, byte[] checkData) throws SPPedException {
        check(security().saveDukptKey(index, srcIndex, keyData, ksn, checkData));
    }

    /** MAC under the current DUKPT key (MacCalcImp over the security service) with the KSN it was made at. */
    public SPDUKPTResult getDUKPTMacSP(byte index, byte[] data, byte mode) throws SPPedException {
        Bundle param = new Bundle();
        param.putInt("keyIndex", index);
        param.putInt("macType", mode);
        param.putByteArray("data", data);
        SPDUKPTResult result = MacCalcImp.getInstance().dukptCalcMac(param);
        byte[] ksn = new byte[10];
        try {
            check(SunmiPayKernel.getInstance().mSecurityOptV2.dukptCurrentKSN(index, ksn));
        } catch (RemoteException e) {
            throw new SPPedException(AidlErrorCode.ERROR_REMOTE);
        }
        result.setKsnSP(ksn);
        return result;
    }
}

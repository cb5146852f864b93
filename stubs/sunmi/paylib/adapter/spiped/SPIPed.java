// Stand-in for the SUNMI pay kernel library (not in the tree): the kernel PED interface the adapters call.
package sunmi.paylib.adapter.spiped;

import sunmi.paylib.adapter.bean.EAesCheckModeSP;
import sunmi.paylib.adapter.bean.ECheckModeSP;
import sunmi.paylib.adapter.bean.EDUKPTDesModeSP;
import sunmi.paylib.adapter.bean.EPedKeyTypeSP;
import sunmi.paylib.adapter.bean.EPedMacModeSP;
import sunmi.paylib.adapter.bean.EAlgorithmTypeSP;
import sunmi.paylib.adapter.bean.SPRSAKeyInfo;

public interface SPIPed {

    void init();

    sunmi.paylib.adapter.bean.SPDUKPTResult calcAesDUKPTDataSP(byte p0, byte p1, byte[] p2, byte[] p3, EAlgorithmTypeSP p4, byte p5) throws sunmi.paylib.adapter.exception.SPPedException;

    sunmi.paylib.adapter.bean.SPDUKPTResult calcDUKPTDataSP(byte p0, byte p1, byte[] p2, byte[] p3, byte p4) throws sunmi.paylib.adapter.exception.SPPedException;

    sunmi.paylib.adapter.bean.SPDUKPTResult calcDUKPTDesSP(byte p0, byte p1, byte[] p2, byte[] p3, EDUKPTDesModeSP p4) throws sunmi.paylib.adapter.exception.SPPedException;

    byte[] calcDesSP(byte p0, byte[] p1, byte[] p2, byte p3) throws sunmi.paylib.adapter.exception.SPPedException;

    byte[] calcHMACSP(int p0, byte[] p1, int p2) throws sunmi.paylib.adapter.exception.SPPedException;

    sunmi.paylib.adapter.bean.SPDUKPTResult getDUKPTMacSP(byte p0, byte[] p1, byte p2) throws sunmi.paylib.adapter.exception.SPPedException;

    byte[] getKcvSP(EPedKeyTypeSP p0, byte p1, byte p2, byte[] p3) throws sunmi.paylib.adapter.exception.SPPedException;

    int getKeyBoardTypeSP();

    byte[] getMacSP(byte p0, byte[] p1, EPedMacModeSP p2) throws sunmi.paylib.adapter.exception.SPPedException;

    String getVersionSP() throws sunmi.paylib.adapter.exception.SPPedException;

    byte[] inputPinSP(String p0, long p1, byte p2) throws sunmi.paylib.adapter.exception.SPPedException;

    sunmi.paylib.adapter.bean.SPRSAKeyInfo readRSAKeySP(byte p0) throws sunmi.paylib.adapter.exception.SPPedException;

    void setDoubleTapKeyboardLanguageSP(byte p0) throws sunmi.paylib.adapter.exception.SPPedException;

    void setKeyboardRandomSP(boolean p0) throws sunmi.paylib.adapter.exception.SPPedException;

    void writeAesDUKPTTIKSP(byte p0, byte p1, byte[] p2, byte[] p3, byte p4, byte[] p5) throws sunmi.paylib.adapter.exception.SPPedException, android.os.RemoteException;

    void writeAesKeySP(byte p0, byte p1, byte p2, byte p3, byte[] p4, EAesCheckModeSP p5, byte[] p6) throws sunmi.paylib.adapter.exception.SPPedException;

    void writeKeySP(EPedKeyTypeSP p0, byte p1, EPedKeyTypeSP p2, byte p3, byte[] p4, ECheckModeSP p5, byte[] p6) throws sunmi.paylib.adapter.exception.SPPedException;

    void writeRSAKeySP(byte p0, SPRSAKeyInfo p1) throws sunmi.paylib.adapter.exception.SPPedException;

    void writeAesKeySP(EPedKeyTypeSP p0, byte p1, byte p2, byte[] p3, EAesCheckModeSP p4, byte[] p5) throws sunmi.paylib.adapter.exception.SPPedException;
}

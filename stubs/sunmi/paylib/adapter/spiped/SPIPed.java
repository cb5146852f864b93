// Stand-in for the SUNMI pay kernel library (not in the tree): the calls the adapters make.
package sunmi.paylib.adapter.spiped;

import br.com.calmeza.ped.enums.EAesCheckModeSP;
import br.com.calmeza.ped.enums.ECheckModeSP;
import br.com.calmeza.ped.enums.EDUKPTDesModeSP;
import br.com.calmeza.ped.enums.EPedKeyTypeSP;
import br.com.calmeza.ped.enums.EPedMacModeSP;
import sunmi.paylib.adapter.bean.EAlgorithmTypeSP;
import sunmi.paylib.adapter.bean.SPRSAKeyInfo;

public interface SPIPed {

    void init();

    sunmi.paylib.adapter.bean.SPDUKPTResult calcAesDUKPTDataSP(byte p0, byte p1, byte[] p2, byte[] p3, EAlgorithmTypeSP p4, byte p5);

    sunmi.paylib.adapter.bean.SPDUKPTResult calcDUKPTDataSP(byte p0, byte p1, byte[] p2, byte[] p3, byte p4);

    sunmi.paylib.adapter.bean.SPDUKPTResult calcDUKPTDesSP(byte p0, byte p1, byte[] p2, byte[] p3, EDUKPTDesModeSP p4);

    byte[] calcDesSP(byte p0, byte[] p1, byte[] p2, byte p3);

    byte[] calcHMACSP(int p0, byte[] p1, int p2);

    sunmi.paylib.adapter.bean.SPDUKPTResult getDUKPTMacSP(byte p0, byte[] p1, byte p2);

    byte[] getKcvSP(EPedKeyTypeSP p0, byte p1, byte p2, byte[] p3);

    int getKeyBoardTypeSP();

    byte[] getMacSP(byte p0, byte[] p1, EPedMacModeSP p2);

    String getVersionSP();

    byte[] inputPinSP(String p0, long p1, byte p2);

    sunmi.paylib.adapter.bean.SPRSAKeyInfo readRSAKeySP(byte p0);

    void setDoubleTapKeyboardLanguageSP(byte p0);

    void setKeyboardRandomSP(boolean p0);

    void writeAesDUKPTTIKSP(byte p0, byte p1, byte[] p2, byte[] p3, byte p4, byte[] p5);

    void writeAesKeySP(byte p0, byte p1, byte p2, byte p3, byte[] p4, EAesCheckModeSP p5, byte[] p6);

    void writeKeySP(EPedKeyTypeSP p0, byte p1, EPedKeyTypeSP p2, byte p3, byte[] p4, ECheckModeSP p5, byte[] p6);

    void writeRSAKeySP(byte p0, SPRSAKeyInfo p1);

    void writeAesKeySP(EPedKeyTypeSP p0, byte p1, byte p2, byte[] p3, EAesCheckModeSP p4, byte[] p5);
}

package com.calmeza.pos.sdk.emvcore;

import android.os.Bundle;
import com.calmeza.pos.sdk.emvcore.IPosEmvCoreListener;
import com.calmeza.pos.sdk.emvcore.PosEmvAid;
import com.calmeza.pos.sdk.emvcore.PosEmvCapk;
import com.calmeza.pos.sdk.emvcore.PosEmvExceptionFile;
import com.calmeza.pos.sdk.emvcore.PosEmvRevocationIPK;

/**
 * The EMV kernel service ("com.pos.service.emvcore"): AIDs, CAPKs, terminal and scheme settings, and the transaction flow.
 */
interface IPosEmvCore {
    int EmvSetAid(in PosEmvAid posEmvAid);
    int EmvDeleteAid(in Bundle param);
    List<PosEmvAid> EmvGetAid(in Bundle param);
    int EmvSetCapk(in PosEmvCapk posEmvCapk);
    int EmvDeleteCapk(in Bundle param);
    List<PosEmvCapk> EmvGetCapk(in Bundle param);
    int EmvSetExceptionFile(in PosEmvExceptionFile posEmvExceptionFile);
    int EmvDeleteExceptionFile(in Bundle param);
    List<PosEmvExceptionFile> EmvGetExceptionFile(in Bundle param);
    int EmvSetRevocationIPK(in PosEmvRevocationIPK posEmvRevocationIPK);
    int EmvDeleteRevocationIPK(in Bundle param);
    List<PosEmvRevocationIPK> EmvGetRevocationIPK(in Bundle param);
    int EmvSetTerminal(int type, in Bundle bundle);
    int EmvGetTerminal(int type, inout Bundle bundle);
    int EmvSetDRL(int type, in Bundle bundle);
    int EmvDeleteDRL(int type, in Bundle param);
    int EmvGetDRL(int type, inout Bundle bundle);
    int EmvSetService(in Bundle bundle);
    int EmvDeleteService(in Bundle bundle);
    int EmvGetService(inout Bundle bundle);
    int AppleSetTerminal(in Bundle bundle);
    int AppleGetTerminal(inout Bundle bundle);
    int AppleSetMerchant(in Bundle bundle);
    int AppleDeleteMerchant(in Bundle param);
    int AppleGetMerchant(inout Bundle bundle);
    String EmvGetChecksum(int type);
    String EmvGetVersion(int type);
    int startTransaction(in Bundle bundle, IPosEmvCoreListener listener);
    int stopTransaction();
    void onSetSelectResponse(int index);
    void onSetCardInfoResponse(in Bundle bundle);
    void onSetPinResponse(in Bundle bundle);
    void onSetOnlineResponse(in Bundle bundle);
    byte[] getKernel(in String[] params);
    void setKernel(in byte[] data);
}

// Stand-in for the POS SDK EMV kernel service ("com.pos.service.emvcore"): AID/CAPK/terminal configuration kept in memory and a transaction that selects a configured AID on the card in the reader and goes online.
package com.calmeza.pos.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.calmeza.pos.sdk.emvcore.IPosEmvCore;
import com.calmeza.pos.sdk.emvcore.IPosEmvCoreListener;
import com.calmeza.pos.sdk.emvcore.POIEmvCoreManager;
import com.calmeza.pos.sdk.emvcore.PosEmvAid;
import com.calmeza.pos.sdk.emvcore.PosEmvCapk;
import com.calmeza.pos.sdk.emvcore.PosEmvErrorCode;
import com.calmeza.pos.sdk.emvcore.PosEmvExceptionFile;
import com.calmeza.pos.sdk.emvcore.PosEmvRevocationIPK;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Transaction bundles: startTransaction reads "transType" and "amount"; the online request carries
 * "AID" and "amount"; onSetOnlineResponse takes "authRespCode" ("00" approves); the result bundle
 * holds "result" (a PosEmvErrorCode value) and "AID".
 */
public class PosEmvCoreStandIn extends IPosEmvCore.Stub {
    private final PosCardReaderServiceStandIn cards;
    public final List<PosEmvAid> aids = new ArrayList<>();
    public final List<PosEmvCapk> capks = new ArrayList<>();
    public final List<PosEmvExceptionFile> exceptionFiles = new ArrayList<>();
    public final List<PosEmvRevocationIPK> revocations = new ArrayList<>();
    private final Map<String, Bundle> configs = new HashMap<>();
    private byte[] kernel = new byte[0];
    private IPosEmvCoreListener listener;
    private int transType;
    private String selectedAid;

    public PosEmvCoreStandIn(PosCardReaderServiceStandIn cards) {
        this.cards = cards;
    }

    private static String hex(byte[] b) {
        return b == null ? "" : SecurityHex.toHex(b);
    }

    private int put(String key, Bundle b) {
        if (b == null) return PosEmvErrorCode.PARAMETER_ERROR;
        configs.put(key, new Bundle(b));
        return PosEmvErrorCode.EMV_OK;
    }

    private int get(String key, Bundle out) {
        Bundle b = configs.get(key);
        if (b == null || out == null) return PosEmvErrorCode.PARAMETER_ERROR;
        out.putAll(b);
        return PosEmvErrorCode.EMV_OK;
    }

    @Override public int EmvSetAid(PosEmvAid aid) { if (aid == null || aid.AID == null) return PosEmvErrorCode.PARAMETER_ERROR; aids.add(aid); return 0; }
    @Override public int EmvDeleteAid(Bundle p) { aids.clear(); return 0; }
    @Override public List<PosEmvAid> EmvGetAid(Bundle p) { return new ArrayList<>(aids); }
    @Override public int EmvSetCapk(PosEmvCapk capk) { if (capk == null || capk.RID == null) return PosEmvErrorCode.PARAMETER_ERROR; capks.add(capk); return 0; }
    @Override public int EmvDeleteCapk(Bundle p) { capks.clear(); return 0; }
    @Override public List<PosEmvCapk> EmvGetCapk(Bundle p) { return new ArrayList<>(capks); }
    @Override public int EmvSetExceptionFile(PosEmvExceptionFile f) { if (f == null) return PosEmvErrorCode.PARAMETER_ERROR; exceptionFiles.add(f); return 0; }
    @Override public int EmvDeleteExceptionFile(Bundle p) { exceptionFiles.clear(); return 0; }
    @Override public List<PosEmvExceptionFile> EmvGetExceptionFile(Bundle p) { return new ArrayList<>(exceptionFiles); }
    @Override public int EmvSetRevocationIPK(PosEmvRevocationIPK r) { if (r == null) return PosEmvErrorCode.PARAMETER_ERROR; revocations.add(r); return 0; }
    @Override public int EmvDeleteRevocationIPK(Bundle p) { revocations.clear(); return 0; }
    @Override public List<PosEmvRevocationIPK> EmvGetRevocationIPK(Bundle p) { return new ArrayList<>(revocations); }
    @Override public int EmvSetTerminal(int type, Bundle b) { return put("terminal" + type, b); }
    @Override public int EmvGetTerminal(int type, Bundle b) { return get("terminal" + type, b); }
    @Override public int EmvSetDRL(int type, Bundle b) { return put("drl" + type, b); }
    @Override public int EmvDeleteDRL(int type, Bundle p) { return configs.remove("drl" + type) == null ? PosEmvErrorCode.PARAMETER_ERROR : 0; }
    @Override public int EmvGetDRL(int type, Bundle b) { return get("drl" + type, b); }
    @Override public int EmvSetService(Bundle b) { return put("service", b); }
    @Override public int EmvDeleteService(Bundle b) { return configs.remove("service") == null ? PosEmvErrorCode.PARAMETER_ERROR : 0; }
    @Override public int EmvGetService(Bundle b) { return get("service", b); }
    @Override public int AppleSetTerminal(Bundle b) { return put("appleTerminal", b); }
    @Override public int AppleGetTerminal(Bundle b) { return get("appleTerminal", b); }
    @Override public int AppleSetMerchant(Bundle b) { return put("appleMerchant", b); }
    @Override public int AppleDeleteMerchant(Bundle p) { return configs.remove("appleMerchant") == null ? PosEmvErrorCode.PARAMETER_ERROR : 0; }
    @Override public int AppleGetMerchant(Bundle b) { return get("appleMerchant", b); }

    /** SHA-1 over the AIDs and CAPKs configured, as hex. */
    @Override public String EmvGetChecksum(int type) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            for (PosEmvAid a : aids) md.update(a.AID);
            for (PosEmvCapk c : capks) { md.update(c.RID); if (c.Module != null) md.update(c.Module); }
            return hex(md.digest());
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }

    @Override public String EmvGetVersion(int type) { return type == POIEmvCoreManager.GET_LIB_VERSION ? "standin-1.0" : "kernel-" + type + "-1.0"; }

    @Override
    public int startTransaction(Bundle bundle, IPosEmvCoreListener l) throws RemoteException {
        if (bundle == null || l == null) return PosEmvErrorCode.PARAMETER_ERROR;
        listener = l;
        transType = bundle.getInt("transType", POIEmvCoreManager.EMV_GOODS);
        PosCardReaderServiceStandIn.Iso7816Card card = cards.iccCard != null ? cards.iccCard : cards.contactlessCard;
        selectedAid = null;
        // No APDU is sent to the card: the first configured AID found in the card's application
        // map is taken. Unlike an EMV kernel, there is no application selection, GET PROCESSING
        // OPTIONS, record reading, offline data authentication or cardholder verification before
        // the online request.
        if (card != null) {
            for (PosEmvAid a : aids) {
                if (card.applications.containsKey(hex(a.AID))) {
                    selectedAid = hex(a.AID);
                    break;
                }
            }
        }
        if (card == null || selectedAid == null) {
            finish(card == null ? PosEmvErrorCode.EMV_TIMEOUT : PosEmvErrorCode.EMV_APP_EMPTY);
            return 0;
        }
        Bundle info = new Bundle();
        info.putString("AID", selectedAid);
        l.onConfirmCardInfo(cards.iccCard != null ? POIEmvCoreManager.DEVICE_CONTACT : POIEmvCoreManager.DEVICE_CONTACTLESS, info);
        Bundle online = new Bundle(info);
        online.putLong("amount", bundle.getLong("amount"));
        l.onRequestOnlineProcess(online);
        return 0;
    }

    private void finish(int result) throws RemoteException {
        IPosEmvCoreListener l = listener;
        listener = null;
        if (l == null) return;
        Bundle b = new Bundle();
        b.putInt("result", result);
        b.putString("AID", selectedAid);
        l.onTransactionResult(transType, b);
    }

    @Override public int stopTransaction() throws RemoteException { finish(PosEmvErrorCode.EMV_CANCEL); return 0; }
    @Override public void onSetSelectResponse(int index) { }
    @Override public void onSetCardInfoResponse(Bundle b) { }
    @Override public void onSetPinResponse(Bundle b) { }
    @Override public void onSetOnlineResponse(Bundle b) throws RemoteException {
        // The host response code alone decides the result. Unlike an EMV kernel, no second
        // GENERATE AC is sent to the card after the online reply.
        finish(b != null && "00".equals(b.getString("authRespCode")) ? PosEmvErrorCode.EMV_APPROVED_ONLINE : PosEmvErrorCode.EMV_DECLINED);
    }
    @Override public byte[] getKernel(String[] params) { return kernel; }
    @Override public void setKernel(byte[] data) { kernel = data == null ? new byte[0] : data.clone(); }
}

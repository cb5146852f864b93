/*
 * Drives one EMV purchase flow on a MatrizTestTerminal. An AID is stored in the manager's list, a
 * contact card that answers that AID is put in the reader, and startTransaction then reports
 * through the listener. The listener writes each tagged callback as a short string into events and
 * keeps each onTransactionResult bundle in results, so the assertions read calls in the order they
 * arrive. The manager from getDefault keeps its AID list between uses, so the list is cleared
 * first. The same start bundle and answer bundle are reused on every round.
 */
package com.calmeza.pos.sdk.emvcore;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import br.com.brariren.MatrizTestTerminal;

import com.calmeza.pos.service.PosCardReaderServiceStandIn;
import com.calmeza.pos.service.PosSecurityServiceStandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class POIEmvCoreManagerTest {
    /**
     * Holds one tag per callback, in arrival order. The kernel-type and second-tap callbacks add
     * nothing, so the indexes count only tagged calls.
     */
    private final List<String> events = new ArrayList<>();
    private final List<Bundle> results = new ArrayList<>();

    private final IPosEmvCoreListener.Stub listener = new IPosEmvCoreListener.Stub() {
        @Override public void onEmvProcess(int retCode, Bundle bundle) { events.add("process"); }
        @Override public void onSelectApplication(List<String> appNames, boolean reselect) { events.add("select"); }
        @Override public void onConfirmCardInfo(int cardType, Bundle cardInfo) { events.add("card " + cardInfo.getString("AID")); }
        @Override public void onKernelType(int kernelType) { }
        @Override public void onSecondTapCard() { }
        @Override public void onRequestInputPin(Bundle pin) { events.add("pin"); }
        @Override public void onRequestOnlineProcess(Bundle online) { events.add("online " + online.getLong("amount")); }
        @Override public void onTransactionResult(int transType, Bundle result) { results.add(result); }
    };

    @Test
    public void configuredAidIsSelectedOnTheCardAndTheOnlineAnswerDecides() {
        MatrizTestTerminal terminal = new MatrizTestTerminal();
        POIEmvCoreManager emv = POIEmvCoreManager.getDefault();
        // Clears any AIDs left in the shared default manager, so the size check below sees only
        // the one added here.
        emv.EmvDeleteAid();
        PosEmvAid aid = new PosEmvAid();
        aid.AID = PosSecurityServiceStandIn.hex("A0000000041010");
        assertEquals(0, emv.EmvSetAid(aid));
        assertEquals(1, emv.EmvGetAid().size());
        PosCardReaderServiceStandIn.Iso7816Card card = new PosCardReaderServiceStandIn.Iso7816Card();
        // The card answers selection only of the AID keyed here, and this key matches the
        // configured AID.
        card.applications.put("A0000000041010", PosSecurityServiceStandIn.hex("6F0A8407A0000000041010"));
        terminal.cards.iccCard = card;

        Bundle start = new Bundle();
        start.putInt("transType", POIEmvCoreManager.EMV_GOODS);
        start.putLong("amount", 1000);
        assertEquals(0, emv.startTransaction(start, listener));
        assertEquals("card A0000000041010", events.get(0));
        assertEquals("online 1000", events.get(1));
        Bundle answer = new Bundle();
        answer.putString("authRespCode", "00");
        // The answer code decides the outcome: "00" is expected to give EMV_APPROVED_ONLINE, and
        // on the next round "51" gives EMV_DECLINED.
        emv.onSetOnlineResponse(answer);
        assertEquals(PosEmvErrorCode.EMV_APPROVED_ONLINE, results.get(0).getInt("result"));

        emv.startTransaction(start, listener);
        answer.putString("authRespCode", "51");
        emv.onSetOnlineResponse(answer);
        assertEquals(PosEmvErrorCode.EMV_DECLINED, results.get(1).getInt("result"));

        // With both card slots empty nothing is presented, and the third result is expected to be
        // EMV_TIMEOUT.
        terminal.cards.iccCard = null;
        terminal.cards.contactlessCard = null;
        emv.startTransaction(start, listener);
        assertEquals(PosEmvErrorCode.EMV_TIMEOUT, results.get(2).getInt("result"));
    }
}

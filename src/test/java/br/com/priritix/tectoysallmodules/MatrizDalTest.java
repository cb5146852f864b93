/*
 * Drives MatrizDal end to end against a MatrizTestTerminal. After the listener reports the
 * connection, the test uses the printer, PIN pad and chip-card adapters that the dal returns. It
 * reads each effect back from the terminal's own printer, security and card services. A key slot
 * written directly on the terminal is then handled through the dal, so both sides work on the same
 * key store.
 */
package br.com.priritix.tectoysallmodules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.brariren.MatrizTestTerminal;
import br.com.calmeza.dal.HardwareServiceListenerSP;
import br.com.calmeza.dal.SPIDal;
import br.com.calmeza.icc.SPApduSendInfo;
import br.com.calmeza.icc.SPIIcc;
import br.com.calmeza.ped.enums.EPedTypeSP;
import br.com.calmeza.picc.SPApduRespInfo;
import br.com.calmeza.printer.SPIPrinter;
import br.com.calmeza.printer.enums.EPrinterReturnsSP;

import com.calmeza.pos.service.PosCardReaderServiceStandIn;
import com.calmeza.pos.service.PosSecurityServiceStandIn;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatrizDalTest {

    @Test
    public void dalConnectsThroughTheSdkAndHandsOutWorkingAdapters() throws Exception {
        MatrizTestTerminal terminal = new MatrizTestTerminal();
        CountDownLatch connected = new CountDownLatch(1);
        SPIDal[] got = new SPIDal[1];
        MatrizDal dal = new MatrizDal(terminal.context, new HardwareServiceListenerSP() {
            @Override public void onServiceConnected(SPIDal spidal) { got[0] = spidal; connected.countDown(); }
            @Override public void onServiceDisconnected() { }
        });
        assertTrue(connected.await(5, TimeUnit.SECONDS));
        // The listener receives the MatrizDal itself, not a separate object.
        assertEquals(dal, got[0]);
        assertTrue(dal.sdkInitialized);

        SPIPrinter printer = dal.getSPIPrinter();
        assertEquals(EPrinterReturnsSP.SUCCESS, printer.initSP());
        printer.printStrSP("Via do cliente", null);
        // The paper is read after startSP, the call that returns the job's result; initSP and
        // printStrSP come before it in that order.
        assertEquals(EPrinterReturnsSP.SUCCESS, printer.startSP());
        assertTrue(terminal.printer.paper.printedText.contains("Via do cliente"));

        // The TIK goes into slot 7 through the terminal's security service, not the dal. The next
        // two lines show that the dal's PED works on that same slot: one increment turns the
        // counter from 00000 to 00001.
        terminal.security.PedWriteTIK(0, 0, 7, PosSecurityServiceStandIn.hex("6AC292FAA1315B4D858AB3A3D7D5933A"),
                PosSecurityServiceStandIn.hex("FFFF9876543210E00000"), null);
        // getSPIPed is called twice, and the second call sees the increment made through the
        // first.
        dal.getSPIPed(EPedTypeSP.INTERNAL).incDUKPTKsnSP((byte) 7);
        assertArrayEquals(PosSecurityServiceStandIn.hex("FFFF9876543210E00001"), dal.getSPIPed(EPedTypeSP.INTERNAL).getDUKPTKsnSP((byte) 7));

        terminal.cards.iccCard = new PosCardReaderServiceStandIn.Iso7816Card();
        terminal.cards.iccCard.applications.put("A0000000043060", PosSecurityServiceStandIn.hex("6F0B8407A0000000043060A500"));
        SPIIcc icc = dal.getSPIIcc();
        assertTrue(icc.detectSP((byte) 0));
        icc.autoRestSP((byte) 0, true);
        // An ISO 7816 SELECT by name: Lc 7 is the length of the 7-byte AID set below, and Le 256
        // asks for up to 256 response bytes.
        SPApduSendInfo select = new SPApduSendInfo();
        select.setCommandSP(PosSecurityServiceStandIn.hex("00A40400"));
        select.setLcSP(7);
        select.setDataInSP(PosSecurityServiceStandIn.hex("A0000000043060"));
        select.setLeSP(256);
        SPApduRespInfo fci = icc.isoCommandByApduSP((byte) 0, select);
        // The response data is the FCI registered for that AID, and the status words 90 00 mean
        // success.
        assertArrayEquals(PosSecurityServiceStandIn.hex("6F0B8407A0000000043060A500"), fci.getGetDataOutSP());
        assertEquals((byte) 0x90, fci.getSwaSP());
        assertEquals((byte) 0x00, fci.getSwbSP());
    }
}

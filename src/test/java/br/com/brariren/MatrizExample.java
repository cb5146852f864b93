package br.com.brariren;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import br.com.brariren.commmanager.UartParam;
import br.com.brariren.commmanager.impl.CommManager;
import br.com.brariren.comm.IComm;
import br.com.calmeza.dal.HardwareServiceListenerSP;
import br.com.calmeza.dal.SPIDal;
import br.com.calmeza.printer.SPIPrinter;
import br.com.calmeza.sys.enums.EBeepModeSP;
import br.com.calmeza.sys.enums.ETermInfoKeySP;
import br.com.priritix.tectoysallmodules.MatrizDal;

import com.calmeza.pos.sdk.cardreader.POICardManager;
import com.calmeza.pos.sdk.cardreader.PosIccCardReader;
import com.calmeza.pos.sdk.security.POIHsmManage;
import com.calmeza.pos.sdk.security.PedKcvInfo;
import com.calmeza.pos.sdk.security.PedKeyInfo;
import com.calmeza.pos.sdk.utils.PosByteArray;
import com.calmeza.pos.service.PosCardReaderServiceStandIn;
import com.calmeza.pos.service.PosSecurityServiceStandIn;
import com.printer.printersdk.BluetoothPrinterHelper;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The example of the terminal library (devices C) on its stand-ins: gets the DAL and runs the
 * jobs, printing what each returns.
 * mvn -q test -Dtest=MatrizExample                  (all jobs)
 * mvn -q test -Dtest=MatrizExample -Djob=print      (device, print, pin, card, sys or comm)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatrizExample {
    private static String hex(byte[] b) {
        return BluetoothPrinterHelper.bytesToHexString(b);
    }

    /**
     * True when no job property is given, so a plain run does every job; otherwise true only for
     * the exact name.
     */
    private static boolean run(String job) {
        String only = System.getProperty("job");
        return only == null || only.equals(job);
    }

    @Test
    public void run() throws Exception {
        // Must come first: MatrizDal finds its services through the names this constructor
        // registers.
        MatrizTestTerminal terminal = new MatrizTestTerminal();
        CountDownLatch connected = new CountDownLatch(1);
        MatrizDal dal = new MatrizDal(terminal.context, new HardwareServiceListenerSP() {
            @Override public void onServiceConnected(SPIDal spidal) { connected.countDown(); }
            @Override public void onServiceDisconnected() { }
        });
        // The wait is capped at 5 seconds. On timeout up is false, and the jobs still run and
        // print.
        boolean up = connected.await(5, TimeUnit.SECONDS);
        if (run("device")) System.out.println("device: MatrizDal connected=" + up + " sdkInitialized=" + dal.sdkInitialized);

        if (run("print")) {
            SPIPrinter printer = dal.getSPIPrinter();
            printer.initSP();
            printer.printStrSP("CUPOM DE EXEMPLO", null);
            printer.printStrSP("TOTAL R$ 10,00", null);
            System.out.println("print: start=" + printer.startSP() + " page=" + terminal.printer.paper.lastFile
                    + " status=" + printer.getStatusSP());
        }

        if (run("pin")) {
            POIHsmManage hsm = POIHsmManage.getDefault();
            // A 16-byte key built from 32 hex digits.
            byte[] tpk = PosSecurityServiceStandIn.hex("11111111111111112222222222222222");
            // The same 3 and 1 are passed to PedGetKcv, so the check value printed is that of the
            // key written here.
            int write = hsm.PedWriteKey(new PedKeyInfo(0, 0, 3, 1, 0, 16, tpk), null);
            PosByteArray kcv = new PosByteArray();
            hsm.PedGetKcv(3, 1, new PedKcvInfo(0, new byte[5]), kcv);
            // A one-slot array lets the listener hand the PIN block back to this method.
            byte[][] block = new byte[1][];
            POIHsmManage.EventListener l = new PinListener(block);
            hsm.registerListener(l);
            hsm.PedGetPinBlock(1, POIHsmManage.PED_PINBLOCK_TPK_FMT_ISO9564_0, 0x83, "4012345678909".getBytes(), null);
            terminal.security.typePin("1234");
            shadowOf(Looper.getMainLooper()).idle();
            // Removed because POIHsmManage is a singleton that lives across tests and would keep
            // the listener otherwise.
            hsm.unregisterListener(l);
            System.out.println("pin: writeKey=" + write + " kcv=" + hex(Arrays.copyOf(kcv.buffer, 3)) + " pinBlock=" + hex(block[0]));
        }

        if (run("card")) {
            PosCardReaderServiceStandIn.Iso7816Card card = new PosCardReaderServiceStandIn.Iso7816Card();
            card.applications.put("A0000000041010", PosSecurityServiceStandIn.hex("6F0A8407A0000000041010"));
            terminal.cards.iccCard = card;
            PosIccCardReader icc = POICardManager.getDefault(terminal.context).getIccCardReader();
            icc.open();
            PosByteArray rsp = new PosByteArray();
            PosByteArray sw = new PosByteArray();
            // Java evaluates the concatenation left to right: detect, reset and the ATR read come
            // before transmitApdu, and rsp and sw are printed only after transmitApdu has filled
            // them.
            System.out.println("card: detect=" + icc.detect() + " reset=" + icc.reset() + " atr=" + hex(icc.getCardReaderInfo().mAttribute)
                    + " select=" + icc.transmitApdu(PosSecurityServiceStandIn.hex("00A4040007A0000000041010"), rsp, sw)
                    + " rsp=" + hex(rsp.buffer) + " sw=" + hex(sw.buffer));
            icc.close();
        }

        if (run("sys")) {
            System.out.println("sys: model=" + dal.getSPIDeviceInfo().getTermInfoSP().get(ETermInfoKeySP.MODEL)
                    + " beep=" + dal.getSPISys().beepSP(EBeepModeSP.FREQUENCE_3, 200) + " date=" + dal.getSPISys().getDateSP()
                    + " base=" + dal.getSPISys().getBaseInfoSP().getSnSP());
        }

        if (run("comm")) {
            terminal.uart.ports.add("dev/ttyGS0");
            UartParam param = new UartParam();
            param.setAttr("115200,8,N,1");
            IComm uart = new CommManager(terminal.context).createUartComm(param);
            // The ticker is started before connect because the UART client's delayed messages only
            // run as the simulated clock moves; it is interrupted once the job ends.
            Thread ticker = MatrizTestTerminal.tickClock();
            uart.connect();
            uart.send(new byte[]{0x02, 0x41, 0x03});
            System.out.println("comm: uart " + uart.getConnectStatus() + " echo=" + hex(uart.recv(3)));
            uart.disconnect();
            ticker.interrupt();
        }
    }

    /**
     * Records only the PIN block; every other event is ignored.
     */
    private static final class PinListener implements POIHsmManage.EventListener {
        private final byte[][] block;

        PinListener(byte[][] block) {
            this.block = block;
        }

        @Override public void onInfo(POIHsmManage obj, int type, int extra) { }
        @Override public void onError(POIHsmManage obj, int error, int extra) { }
        @Override public void onKeyboardShow(POIHsmManage obj, byte[] mode, int len) { }
        @Override public void onKeyboardInput(POIHsmManage obj, int input) { }
        @Override public void onPedPinBlockRet(POIHsmManage obj, int ret, byte[] b) { block[0] = b; }
        @Override public void onPedVerifyPin(POIHsmManage obj, int ret, byte[] verify) { }
        @Override public void onHwSelfCheckRet(POIHsmManage obj, int mask, int ret) { }
        @Override public void onHwSensorTriggered(POIHsmManage obj, int a, byte[] value, byte[] time) { }
        @Override public void onPedKeyManageRet(POIHsmManage obj, int ret) { }
    }
}

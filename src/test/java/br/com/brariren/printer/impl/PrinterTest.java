package br.com.brariren.printer.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.os.SystemProperties;

import br.com.brariren.BtCradleStandIn;
import br.com.brariren.MatrizTestTerminal;
import br.com.brariren.Sdk;
import br.com.brariren.printer.enums.EPrinterReturns;

import com.printer.printersdk.BluetoothPrinterHelper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrinterTest {

    @Test
    public void serviceRoutePrintsTextToAPageAndReportsPaperOut() throws Exception {
        MatrizTestTerminal terminal = new MatrizTestTerminal();
        Sdk.init(terminal.context);
        Printer printer = new Printer(terminal.context);
        assertEquals(EPrinterReturns.SUCCESS, printer.init());
        printer.printStr("TOTAL R$ 10,00", null);
        printer.lineWrap(2);
        printer.presetCutPaper(0);
        // start is expected to send everything queued since init: the text, two line feeds and the
        // cut preset at 0.
        assertEquals(EPrinterReturns.SUCCESS, printer.start());
        assertNotNull(terminal.printer.paper.lastFile);
        // Only the first byte of the most recent raw write is checked, so this pins down what
        // start sends last and not the whole stream.
        assertEquals(0x21, terminal.printer.paper.rawSent.get(terminal.printer.paper.rawSent.size() - 1)[0]);
        assertTrue(terminal.printer.paper.printedText.contains("TOTAL R$ 10,00"));

        terminal.printer.state = 1;
        assertEquals(EPrinterReturns.WITHOUT_PAPER, printer.getStatus());
        assertEquals(EPrinterReturns.WITHOUT_PAPER, printer.start());
    }

    @Test
    public void bluetoothRouteSendsRasterAndReadsStatusFromTheCradle() throws Exception {
        // The property is set before the Printer is built; the tests pair type 2 with the
        // Bluetooth route and type 1 with the POS SDK route.
        SystemProperties.set("persist.sys.printer.type", "2");
        MatrizTestTerminal terminal = new MatrizTestTerminal();
        Printer printer = new Printer(terminal.context);
        printer.connectBluetooth(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"), null);
        // The link comes up after connectBluetooth returns, so the static btConnected flag is
        // polled for at most 100 rounds of 20 ms, about 2 seconds. The cradle below needs the
        // helper's socket by then.
        for (int i = 0; i < 100 && !BluetoothPrinterHelper.btConnected; i++) Thread.sleep(20);
        BtCradleStandIn cradle = new BtCradleStandIn(BluetoothPrinterHelper.mSocket);
        // the terminal's own printer fonts are not in the app's assets: a font file is given by path
        printer.setFontPath(new File("src/main/assets/fonts/robotomono_bold.ttf").getAbsolutePath());
        printer.printStr("Cupom", null);
        assertEquals(EPrinterReturns.SUCCESS, printer.start());
        // Bytes reach the cradle after start returns, so the same 2-second poll waits for them.
        // The hex dump is also the failure message of the contains check.
        for (int i = 0; i < 100 && cradle.bytes().length == 0; i++) Thread.sleep(20);
        String sent = BluetoothPrinterHelper.bytesToHexString(cradle.bytes());
        assertTrue(sent, sent.contains("1D7630"));

        // Status byte 0x02 from the cradle is read as out of paper.
        cradle.status = 0x02;
        assertEquals(EPrinterReturns.WITHOUT_PAPER, printer.getStatus());
        // The helper's connection state is static, so it is stopped before the next test runs.
        BluetoothPrinterHelper.stop();
    }

    @Test
    public void posSdkRouteRendersLinesAndChecksTheHead() throws Exception {
        SystemProperties.set("persist.sys.printer.type", "1");
        MatrizTestTerminal terminal = new MatrizTestTerminal();
        Sdk.init(terminal.context);
        Printer printer = new Printer(terminal.context);
        printer.printStr("Linha 1", null);
        printer.printStr("Linha 2", null);
        assertEquals(EPrinterReturns.SUCCESS, printer.start());
        assertNotNull(terminal.posPrinter.paper.lastPage);
        // getDotLine must report a positive value once a page has been rendered.
        assertTrue(printer.getDotLine() > 0);

        terminal.posPrinter.temperature = 70;
        assertEquals(EPrinterReturns.OVERHEATED, printer.getStatus());
    }
}

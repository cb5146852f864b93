/*
 * Connects the Bluetooth printer link, puts a BtCradleStandIn on its socket and drives Base
 * through it. The test reads the cradle's identity, sends a reboot and checks that firmware update
 * fails with code 1007.
 */
package br.com.brariren.base.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.bluetooth.BluetoothAdapter;
import android.os.SystemProperties;

import br.com.brariren.BtCradleStandIn;
import br.com.brariren.MatrizTestTerminal;
import br.com.brariren.base.BaseException;
import br.com.brariren.base.BaseExInfo;

import com.printer.printersdk.BluetoothPrinterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseTest {

    @Test
    public void cradleAnswersItsIdentityAndTakesCommandsOverTheBluetoothLink() throws Exception {
        // The printer type property is set before the terminal and Base are created.
        SystemProperties.set("persist.sys.printer.type", "2");
        MatrizTestTerminal terminal = new MatrizTestTerminal();
        BluetoothPrinterHelper.connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66"), null);
        // Waits up to 100 × 20 ms, about 2 seconds, for the connection, because mSocket is used
        // right after.
        for (int i = 0; i < 100 && !BluetoothPrinterHelper.btConnected; i++) Thread.sleep(20);
        // The cradle must sit on the socket before Base sends its first query, or the identity
        // commands get no answer.
        BtCradleStandIn cradle = new BtCradleStandIn(BluetoothPrinterHelper.mSocket);
        Base base = new Base(terminal.context);

        BaseExInfo info = base.getBaseExInfo();
        assertEquals(cradle.mac, info.getMac());
        assertEquals(cradle.sn, info.getSn());
        assertEquals(cradle.pn, info.getPn());

        base.baseReboot();
        // The bytes reach the cradle through its reader thread, so the test polls up to about 2
        // seconds for the reboot command 23 22 01 at the end of the received bytes.
        for (int i = 0; i < 100 && !BluetoothPrinterHelper.bytesToHexString(cradle.bytes()).endsWith("232201"); i++) Thread.sleep(20);
        assertTrue(BluetoothPrinterHelper.bytesToHexString(cradle.bytes()).endsWith("232201"));

        try {
            base.updateBaseFirmware("/firmware/cradle.img");
            fail();
        } catch (BaseException e) {
            assertEquals(1007, e.getCodeError());
        }
        // Stopping the link ends the cradle's reader thread through its read loop.
        BluetoothPrinterHelper.stop();
    }
}

/*
 * Drives a MatrizDal and POIGeneralAPI against a MatrizTestTerminal and compares what each call
 * returned with what the terminal recorded in its fields: beeps, LEDs, cash box count, boot logo
 * and sent parameters. The first test goes through the SPISys and device-info objects taken from
 * the dal. The other two call POIGeneralAPI.getDefault() directly, and their asserts depend on it
 * answering from the terminal built just before it. Each test builds its own terminal first.
 */
package br.com.priritix.tectoysallmodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Build;

import br.com.brariren.MatrizTestTerminal;
import br.com.calmeza.dal.HardwareServiceListenerSP;
import br.com.calmeza.dal.SPIDal;
import br.com.calmeza.sys.SPBaseInfo;
import br.com.calmeza.sys.SPISys;
import br.com.calmeza.sys.SPSysException;
import br.com.calmeza.sys.enums.EBeepModeSP;
import br.com.calmeza.sys.enums.ESysReturnsSP;
import br.com.calmeza.sys.enums.ETermInfoKeySP;

import com.calmeza.pos.sdk.accessory.POIGeneralAPI;
import com.calmeza.pos.sdk.utils.PosByteArray;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatrizSystemTest {
    /**
     * The dal's constructor takes a listener, but these tests call getSPISys right after
     * construction and never wait for onServiceConnected, so both callbacks do nothing.
     */
    private static final HardwareServiceListenerSP NO_LISTENER = new HardwareServiceListenerSP() {
        @Override public void onServiceConnected(SPIDal spidal) { }
        @Override public void onServiceDisconnected() { }
    };

    @Test
    public void systemSettingsInfoAndAppsGoThroughTheSystemService() throws Exception {
        MatrizTestTerminal terminal = new MatrizTestTerminal();
        MatrizDal dal = new MatrizDal(terminal.context, NO_LISTENER);
        SPISys sys = dal.getSPISys();

        assertTrue(sys.beepSP(EBeepModeSP.FREQUENCE_3, 200));
        // Each recorded beep is an array whose second element is the duration passed in, so the
        // latest entry must hold 200.
        assertEquals(200, terminal.sys.beeps.get(terminal.sys.beeps.size() - 1)[1]);

        sys.setDateSP("20250102030405");
        // Only the first 13 of the 14 digits are compared, so the clock may move up to nine
        // seconds between the set and the get, for example reading back 20250102030409.
        assertTrue(sys.getDateSP().startsWith("2025010203040"));
        try {
            // A four-character date must throw with INVALID_PARAMETER; reaching fail() means it
            // was accepted.
            sys.setDateSP("2025");
            fail();
        } catch (SPSysException e) {
            assertEquals(ESysReturnsSP.INVALID_PARAMETER.getCod(), e.getCodeError());
        }

        sys.enableStatusBarSP(false);
        assertFalse(sys.isStatusBarEnabledSP());

        File apk = new File(terminal.context.getCacheDir(), "loja.apk");
        // createNewFile returns false when the file is left over in the cache directory, so either
        // case passes.
        assertTrue(apk.createNewFile() || apk.exists());
        assertEquals(ESysReturnsSP.SUCCESS.getCod(), sys.installAppSP(apk.getPath()));
        // A path with no file behind it comes back as the INSTALL_FAIL code rather than as an
        // exception.
        assertEquals(ESysReturnsSP.INSTALL_FAIL.getCod(), sys.installAppSP("/nao/existe.apk"));

        SPBaseInfo base = sys.getBaseInfoSP();
        assertEquals(terminal.sys.baseSn, base.getSnSP());
        assertEquals(terminal.sys.baseMac, base.getMacSP());

        // a 1x1 24-bit BMP; the boot logo may not be set from the UI thread
        File logo = new File(terminal.context.getCacheDir(), "logo.bmp");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            out.write(new byte[]{'B', 'M', 58, 0, 0, 0, 0, 0, 0, 0, 54, 0, 0, 0, 40, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 24, 0,
                    0, 0, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 255, 0});
        }
        // Running the call on a new thread and joining it keeps it off the test's thread, and the
        // assert runs only after the call has returned.
        Thread t = new Thread(() -> sys.setBootLogoSP(logo.getPath()));
        t.start();
        t.join();
        assertEquals(logo.getPath(), terminal.boot.bootLogo);

        Map<?, ?> info = dal.getSPIDeviceInfo().getTermInfoSP();
        // MODEL must match Build.MODEL, while PN must come from the terminal's own field.
        assertEquals(Build.MODEL, info.get(ETermInfoKeySP.MODEL));
        assertEquals(terminal.sys.pn, info.get(ETermInfoKeySP.PN));
    }

    @Test
    public void accessoriesReportVersionsAndDriveLedBeeperAndCashBox() {
        MatrizTestTerminal terminal = new MatrizTestTerminal();
        POIGeneralAPI api = POIGeneralAPI.getDefault();
        assertEquals(terminal.accessory.spVersion, api.getSpVersion());
        // The terminal keeps LED states keyed by index, so index 2 must now read true.
        api.setLed(2, true);
        assertTrue(terminal.accessory.leds.get(2));
        // Counts are taken before and after the call, so entries the terminal already held do not
        // matter.
        int beeps = terminal.accessory.beeps.size();
        api.setBeep(true, 3, 1);
        assertEquals(beeps + 1, terminal.accessory.beeps.size());
        int opened = terminal.accessory.cashBoxOpened;
        // A result of 0 means success, and the terminal's counter must rise by exactly one.
        assertEquals(0, api.openCashbox());
        assertEquals(opened + 1, terminal.accessory.cashBoxOpened);
        // A timeout of -1 must be refused with a non-zero code.
        assertNotEquals(0, api.setSpCmdTimeout(0, -1));
        // The two scanner LED calls append two entries from index sent onward; on and off must
        // produce different payloads.
        int sent = terminal.accessory.parametersEx.size();
        assertEquals(0, api.setScannerLed(0, true));
        assertEquals(0, api.setScannerLed(0, false));
        assertFalse(Arrays.equals(terminal.accessory.parametersEx.get(sent), terminal.accessory.parametersEx.get(sent + 1)));
        // The battery voltage tag is answered with -1 here.
        assertEquals(-1, api.getSystemInfo(POIGeneralAPI.SYSTEM_INFO_TAG_BATTERY_VOLTAGE, new PosByteArray()));
    }

    @Test
    public void rfTempRegisterReadsBackWhatWasWrittenAndNothingElse() {
        // The terminal is built only for its side effect, even though it is never used after
        // construction.
        new MatrizTestTerminal();
        POIGeneralAPI api = POIGeneralAPI.getDefault();
        assertEquals(0, api.setRFTempRegister(POIGeneralAPI.RF_REGISTER_TYPE_A, 0x12, 0x34));
        // Register 0x12 reads back the 0x34 written to it.
        assertEquals(0x34, api.getRFTempRegisterValue(POIGeneralAPI.RF_REGISTER_TYPE_A, 0x12));
        // Unwritten registers, both the neighbour 0x13 and 0x00, give -1 rather than a default or
        // a nearby value.
        assertEquals(-1, api.getRFTempRegisterValue(POIGeneralAPI.RF_REGISTER_TYPE_A, 0x13));
        assertEquals(-1, api.getRFTempRegisterValue(POIGeneralAPI.RF_REGISTER_TYPE_A, 0x00));
    }
}

package br.com.alvonia.gedi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Build;
import android.os.JalraRixManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.alvonia.gedi.enums.GEDI_INFO_e_ControlNumber;
import br.com.alvonia.gedi.enums.GEDI_LED_e_Id;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.IGEDI;
import br.com.alvonia.gedi.structs.GEDI_CLOCK_st_RTC;

/** LED, beep, clock, info, random numbers and app removal through GEDI. */
@RunWith(RobolectricTestRunner.class)
public class GediSystemTest {

    @Test
    public void ledBeepClockInfoRngAndApps() throws Exception {
        IGEDI gedi = GediTerminal.start();

        gedi.getLED().Set(GEDI_LED_e_Id.GEDI_LED_ID_CONTACTLESS_GREEN, true);
        gedi.getLED().Set(GEDI_LED_e_Id.GEDI_LED_ID_CONTACTLESS_RED, true);
        gedi.getLED().Set(GEDI_LED_e_Id.GEDI_LED_ID_CONTACTLESS_RED, false);
        // Red is switched on and then off again, so only one of the four LED slots is expected to
        // stay at 1.
        assertArrayEquals(new int[]{0, 0, 1, 0}, GediTerminal.base.leds);
        // The count is read first because one base service serves every test of the run; the check
        // is for exactly one more beep, not for an absolute number.
        int beeps = GediTerminal.base.beeps;
        gedi.getAUDIO().Beep();
        assertEquals(beeps + 1, GediTerminal.base.beeps);

        // The secure clock, read through the native-facing path, after a set.
        GediTerminal.base.setDateTime("20300102030405".getBytes());
        // RTCFGet reads back the time just written to the base. bYear holds the year within its
        // century, which is why the set string reads back as 30.
        GEDI_CLOCK_st_RTC rtc = gedi.getCLOCK().RTCFGet();
        assertEquals(30, rtc.bYear);
        assertEquals(1, rtc.bMonth);
        assertEquals(5, rtc.bSecond);
        assertEquals(3, rtc.bDoW); // a Wednesday

        JalraRixManager.customerSN = "GPOS720-000123";
        assertEquals("GPOS720-000123", gedi.getINFO().ControlNumberGet(GEDI_INFO_e_ControlNumber.SN));
        // Math.min keeps substring in range when "SP_" plus Build.ID is shorter than 20
        // characters; a longer value is cut to 20.
        assertEquals(("SP_" + Build.ID).substring(0, Math.min(20, ("SP_" + Build.ID).length())), gedi.getINFO().FirmwareVersionGet());
        try {
            // SEAL is not answered, so the call must throw, with error code 11.
            gedi.getINFO().ControlNumberGet(GEDI_INFO_e_ControlNumber.SEAL);
            fail();
        } catch (GediException e) {
            assertEquals(11, e.getErrorCode().getValue());
        }

        byte[] a = gedi.getCRYPT().RNG(16), b = gedi.getCRYPT().RNG(16);
        assertEquals(16, a.length);
        // Two draws of 16 bytes are expected to differ; equal arrays would fail the test.
        assertFalse(java.util.Arrays.equals(a, b));

        JalraRixManager.packages.add("com.example.old");
        gedi.getPM().ApDelete("com.example.old");
        assertTrue(JalraRixManager.packages.isEmpty());
        try {
            // A package that is not in the list fails with code 12100 instead of being ignored.
            gedi.getPM().ApDelete("com.example.missing");
            fail();
        } catch (GediException e) {
            assertEquals(12100, e.getErrorCode().getValue());
        }
    }
}

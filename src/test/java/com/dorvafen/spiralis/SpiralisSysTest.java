/*
 * Drives the system module and checks where each call lands. Beeps and LEDs land in the MF
 * simulation's arrays, the time zone in the JVM default, and installs in the service's list.
 * Reboot, shutdown and firmware update arrive as broadcasts on the application.
 */
package com.dorvafen.spiralis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorvafen.spiralis.sys.SPISys;
import com.dorvafen.spiralis.sys.enums.EBeepModeSP;
import com.dorvafen.spiralis.sys.enums.ETermInfoKeySP;

import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Beeper, LEDs, time, terminal info, app install, reboot/shutdown/upgrade broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class SpiralisSysTest {

    @Test
    public void beepLedsTimeInfoInstallAndPowerBroadcasts() throws Exception {
        SPISys sys = SpiralisTerminal.dal().getSPISys();

        assertTrue(sys.beepSP(EBeepModeSP.FREQUENCE_3, 200));
        // The latest beep entry holds 1501, the frequency that FREQUENCE_3 maps to, and the
        // duration 200.
        assertArrayEquals(new int[]{1501, 200}, SpiralisTerminal.MF.beeps.get(SpiralisTerminal.MF.beeps.size() - 1));

        // LED 1 is red and LED 2 blue: each reaches the framework under its own colour
        sys.ledControlSP(1, 1);
        sys.ledControlSP(2, 1);
        // LED 1 sets index 0 and LED 2 index 1 of the four-entry array, where 1 turns a LED on and
        // 0 off.
        assertArrayEquals(new boolean[]{true, true, false, false}, SpiralisTerminal.MF.leds);
        sys.ledControlSP(1, 0);
        assertArrayEquals(new boolean[]{false, true, false, false}, SpiralisTerminal.MF.leds);

        sys.setTimeZoneSP("America/Sao_Paulo");
        assertEquals("America/Sao_Paulo", TimeZone.getDefault().getID());

        assertEquals(SpiralisTerminal.MF.serialNumber, sys.getTermInfoSP().get(ETermInfoKeySP.SN));

        assertEquals(0, sys.installAppSP("/sdcard/app.apk"));
        assertTrue(SpiralisTerminal.service().installedApps.contains("/sdcard/app.apk"));

        sys.rebootSP();
        sys.shutdownSP();
        assertEquals(0, sys.updateFirmwareSP("/sdcard/ota.zip"));
        // An empty path returns -1 and sends nothing, so the last three broadcasts are reboot,
        // shutdown and the first update.
        assertEquals(-1, sys.updateFirmwareSP(""));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.dorvafen.reboot", sent.get(sent.size() - 3).getAction());
        assertEquals("com.dorvafen.shutdown", sent.get(sent.size() - 2).getAction());
        // The update broadcast carries the package path as its filepath extra.
        assertEquals("/sdcard/ota.zip", sent.get(sent.size() - 1).getStringExtra("filepath"));
    }
}

package br.com.priritix.tectoysallmodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import br.com.calmeza.sys.SPISys;
import br.com.calmeza.sys.SPSysException;
import br.com.calmeza.sys.enums.EBeepModeSP;
import br.com.calmeza.sys.enums.ESysReturnsSP;

import com.sunmi.tmsmaster.aidl.softwaremanager.ISoftwareManager;
import com.sunmi.tmsmaster.aidl.softwaremanager.StandInSoftwareManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;

import com.pax.dal.PaxTerminal;
import sunmi.paylib.SunmiTerminal;

/** Job 5: system calls on the SUNMI back ends; install and uninstall results reach the code that waits for them. */
@RunWith(RobolectricTestRunner.class)
public class SysTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshTerminal() {
        PaxTerminal.modules.clear();
        SunmiTerminal.services.clear();
        SunmiState.instance = null;
    }

    @Test
    public void installAndUninstallResultsComeBackFromTheListeners() throws Exception {
        StandInSoftwareManager software = new StandInSoftwareManager();
        SunmiTerminal.services.put(ISoftwareManager.class, software);
        ShadowBuild.setModel("P2");
        SPISys sys = PrintTest.connect(listener -> new SunmiDal(app, listener)).getSPISys();

        File apk = folder.newFile("shop.apk");
        assertEquals(0, sys.installAppSP(apk.getPath()));
        assertTrue(software.installed.contains("shop"));
        assertEquals(ESysReturnsSP.INSTALL_FAIL.getCod(), sys.installAppSP(new File(folder.getRoot(), "missing.apk").getPath()));
        assertEquals(0, sys.uninstallAppSP("shop"));
        assertEquals(ESysReturnsSP.UNINSTALL_FAILED_APP_NOT_FOUND.getCod(), sys.uninstallAppSP("shop"));
    }

    @Test
    public void plainAndroidSysOnSpDal() throws Exception {
        ShadowBuild.setModel("V2");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SPISys sys = PrintTest.connect(listener -> new SpDal(activity, listener)).getSPISys();

        assertTrue(sys.getDateSP().matches("\\d{14}"));
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        assertEquals(Settings.Secure.LOCATION_MODE_HIGH_ACCURACY, sys.getLocationModeSP());

        assertEquals(0, sys.installAppSP("/sdcard/shop.apk"));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        SPSysException beep = assertThrows(SPSysException.class, () -> sys.beepSP(EBeepModeSP.FREQUENCE_0, 100));
        assertEquals(ESysReturnsSP.METHOD_UNAVAILABLE.getCod(), beep.getCodeError());
    }
}

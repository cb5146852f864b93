/*
 * Checks system calls on SunmiDal, SpDal and NeptuneDal, each connected through PrintTest.connect:
 * install and uninstall, date, auto time, location mode, permission, beep, terminal info and CPU
 * use. Where a test needs a specific software manager or ISys object, it puts it into the static
 * registry before connecting, and later inspects that same object. The registries are cleared
 * before each test. The TemporaryFolder rule supplies files that do not outlive the test.
 */
package br.com.priritix.tectoysallmodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;

import br.com.calmeza.dal.SPIDal;
import br.com.calmeza.sys.SPISys;
import br.com.calmeza.sys.SPSysException;
import br.com.calmeza.sys.enums.EBeepModeSP;
import br.com.calmeza.sys.enums.ESysReturnsSP;
import br.com.calmeza.sys.enums.ETermInfoKeySP;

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
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import com.pax.dal.ISys;
import com.pax.dal.PaxTerminal;
import com.pax.dal.StandInSys;
import sunmi.paylib.SunmiTerminal;

/** System calls on the PAX and SUNMI back ends; install and uninstall results reach the code that waits for them. */
@RunWith(RobolectricTestRunner.class)
public class SysTest {
    /**
     * The folder is removed after each test, and newFile creates an empty file in it.
     */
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
        // The object is registered before connecting so that its installed list is the one the dal
        // changes.
        StandInSoftwareManager software = new StandInSoftwareManager();
        SunmiTerminal.services.put(ISoftwareManager.class, software);
        ShadowBuild.setModel("P2");
        SPISys sys = PrintTest.connect(listener -> new SunmiDal(app, listener)).getSPISys();

        File apk = folder.newFile("shop.apk");
        // An empty file is enough for a return of 0, and the manager then lists "shop", matching
        // the file name shop.apk.
        assertEquals(0, sys.installAppSP(apk.getPath()));
        assertTrue(software.installed.contains("shop"));
        assertEquals(ESysReturnsSP.INSTALL_FAIL.getCod(), sys.installAppSP(new File(folder.getRoot(), "missing.apk").getPath()));
        assertEquals(0, sys.uninstallAppSP("shop"));
        // The second uninstall of the same name must report UNINSTALL_FAILED_APP_NOT_FOUND, which
        // shows the first one removed it.
        assertEquals(ESysReturnsSP.UNINSTALL_FAILED_APP_NOT_FOUND.getCod(), sys.uninstallAppSP("shop"));
    }

    @Test
    public void plainAndroidSysOnSpDal() throws Exception {
        ShadowBuild.setModel("V2");
        // An activity is passed rather than the application so that shadowOf(activity) can see the
        // install intent that gets started.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SPISys sys = PrintTest.connect(listener -> new SpDal(activity, listener)).getSPISys();

        // The date must be exactly 14 digits.
        assertTrue(sys.getDateSP().matches("\\d{14}"));
        // The mode is written straight into Settings.Secure, and the sys object must read it back
        // unchanged.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        assertEquals(Settings.Secure.LOCATION_MODE_HIGH_ACCURACY, sys.getLocationModeSP());
        assertTrue(sys.checkPermissionSP(app.getPackageName(), android.Manifest.permission.INTERNET));

        // as Android does for an app that targets 24 or later: a file:// URI handed to another app throws
        ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure");
        try {
            assertEquals(0, sys.installAppSP(new File(Environment.getExternalStorageDirectory(), "shop.apk").getPath()));
        } finally {
            // StrictMode is restored in finally so that a failure here does not leave the policy
            // on for later tests.
            ReflectionHelpers.callStaticMethod(StrictMode.class, "disableDeathOnFileUriExposure");
        }
        Intent install = shadowOf(activity).getNextStartedActivity();
        // The intent must be a view of a package archive whose content URI ends in
        // external/shop.apk, the file's place under external storage.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.dorreza.fileprovider/external/shop.apk", install.getData().toString());
        // Without the read-grant flag, the app that receives the intent could not open the content
        // URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // On SpDal a beep is not supported and throws METHOD_UNAVAILABLE rather than returning
        // false.
        SPSysException beep = assertThrows(SPSysException.class, () -> sys.beepSP(EBeepModeSP.FREQUENCE_0, 100));
        assertEquals(ESysReturnsSP.METHOD_UNAVAILABLE.getCod(), beep.getCodeError());
    }

    @Test
    public void paxSystemOnNeptuneDal() throws Exception {
        ShadowBuild.setModel("A920");
        StandInSys device = new StandInSys(app);
        // Registering the ISys object before connecting lets the test read its recorded beeps
        // afterwards.
        PaxTerminal.modules.put(ISys.class, device);
        SPIDal dal = PrintTest.connect(listener -> new NeptuneDal(app, listener));
        SPISys sys = dal.getSPISys();

        // the SP API's seventh frequency is the module's highest, the sixth
        assertTrue(sys.beepSP(EBeepModeSP.FREQUENCE_7, 200));
        // The module records each beep as level/duration.
        assertEquals("[FREQUENCE_LEVEL_6/200]", device.beeps.toString());
        sys.setDateSP("20270102030405");
        // Only the first 12 digits, up to the minutes, are compared, and the actual date is the
        // failure message.
        assertTrue(sys.getDateSP(), sys.getDateSP().startsWith("202701020304"));
        // A date written with dashes is rejected with INVALID_PARAMETER.
        SPSysException badDate = assertThrows(SPSysException.class, () -> sys.setDateSP("2027-01-02"));
        assertEquals(ESysReturnsSP.INVALID_PARAMETER.getCod(), badDate.getCodeError());
        sys.enableAutoTimeSP(true);
        assertTrue(sys.isAutoTimeSP());
        assertEquals("A920", dal.getSPIDeviceInfo().getTermInfoSP().get(ETermInfoKeySP.MODEL));
        // CPU use since boot, from the kernel's time counters (user to steal; idle and iowait not busy)
        long[] times = java.util.Arrays.stream(java.nio.file.Files.readAllLines(java.nio.file.Paths.get("/proc/stat")).get(0).split("\\s+")).skip(1).limit(8).mapToLong(Long::parseLong).toArray();
        long total = java.util.stream.LongStream.of(times).sum();
        // Busy share equals total minus idle and iowait. For example, a total of 1000 with idle
        // 700 and iowait 50 gives 25.0, and the dal's string must parse within 0.5 of that.
        assertEquals(100.0 * (total - times[3] - times[4]) / total, Float.parseFloat(dal.getSPIDeviceInfo().getCPUUsageSP()), 0.5);

        File apk = folder.newFile("shop.apk");
        assertEquals(0, sys.installAppSP(apk.getPath()));
        // NeptuneDal reports a missing file as FILE_NOT_READ_EXIST, where SunmiDal reports
        // INSTALL_FAIL.
        assertEquals(ESysReturnsSP.FILE_NOT_READ_EXIST.getCod(), sys.installAppSP(new File(folder.getRoot(), "missing.apk").getPath()));
        assertEquals(0, sys.uninstallAppSP("shop"));
        // A repeated uninstall here gives PKG_OR_CLASS_NAME_ERROR.
        assertEquals(ESysReturnsSP.PKG_OR_CLASS_NAME_ERROR.getCod(), sys.uninstallAppSP("shop"));
        // A missing resource archive gets the same missing-file code as a missing APK.
        assertEquals(ESysReturnsSP.FILE_NOT_READ_EXIST.getCod(), sys.updateCustomerResource(new File(folder.getRoot(), "missing.zip").getPath()));
    }
}

package br.com.quaneren.posmp_api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import br.com.quaneren.posmp_api.store.AppStatus;
import br.com.quaneren.posmp_api.store.StatisticsRequestReceiver;
import br.com.quaneren.sytaDexService.mifare.IOnMifareDetected;
import br.com.quaneren.sytaDexService.mifare.StandInMifareService;
import br.com.quaneren.sytaDexService.preferences.StandInPreferencesService;
import br.com.quaneren.posmp_api.printer.PrinterHost;

/** SytaDexHelper's Mifare service, preferences and proxy, and the store status exchange. */
@RunWith(RobolectricTestRunner.class)
public class SytaDexHelperTest {
    /**
     * HOST owns the bound services; STORE is the package the status broadcasts are addressed to.
     */
    private static final String HOST = "br.com.quaneren.veromobile", STORE = "br.com.veroStore";

    @Test
    public void mifareProxyAndStoreStatus() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both packages are installed in the package manager so the helper finds the host and the
        // store present; the proxy check at the end relies on the store being there.
        for (String pkg : new String[]{HOST, STORE}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        StandInMifareService mifare = new StandInMifareService();
        mifare.uid = new byte[]{0x04, 0x1A, 0x2B, 0x3C};
        StandInPreferencesService preferences = new StandInPreferencesService();
        preferences.proxyHost = "127.0.0.1";
        preferences.proxyPort = 3128;
        bind(app, "br.com.quaneren.sytaDexService.action.MIFARE_SERVICE", "br.com.quaneren.sytaDexService.mifare.MifareService", mifare);
        bind(app, "br.com.quaneren.sytaDexService.action.PREFERENCES_SERVICE", "br.com.quaneren.sytaDexService.preferences.PreferencesService", preferences);
        // Clears the Printer singleton and maps its bind intent in this application, as the
        // printer tests do.
        PrinterHost.register(app);
        System.setProperty("posmp_api.proxy.host", "127.0.0.1");
        System.setProperty("posmp_api.proxy.port", "41040");

        SytaDexHelper.init(app, AppStatus.ACTIVE);
        SytaDexHelper helper = SytaDexHelper.getInstance();
        // Runs the service binds and the status broadcast that init queued.
        shadowOf(Looper.getMainLooper()).idle();

        // The status went to the store; its answer reaches the listener through the manifest receiver.
        Intent sent = lastBroadcastTo(app, STORE);
        assertEquals("ACTIVE", sent.getStringExtra("br.com.marketPlace.Receivers.AppStatusReceiver.extra.STATUS"));
        List<DeviceInfo> received = new ArrayList<>();
        // The listener is set before the completion broadcast is sent, so the first DeviceInfo it
        // gets is built from that broadcast's merchant name and serial number.
        helper.setDeviceInfoListener(received::add);
        app.sendBroadcast(new Intent("br.com.marketPlace.Receivers.AppStatusReceiver.action.UPDATE_STATUS_COMPLETE")
                .setPackage(app.getPackageName())
                .putExtra("br.com.marketPlace.Receivers.AppStatusReceiver.extra.MERCHANT_NAME", "Padaria Central")
                .putExtra("br.com.marketPlace.Receivers.AppStatusReceiver.extra.SERIAL_NUMBER", "SN123"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Padaria Central", received.get(0).getMerchantName());
        assertEquals("SN123", received.get(0).getSerialNumber());

        // A statistics request resends the saved status.
        int before = shadowOf(app).getBroadcastIntents().size();
        app.sendBroadcast(new Intent(StatisticsRequestReceiver.ACTION_REQUEST_STATISTICS).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // The request broadcast itself is counted too, so more than before + 1 means at least one
        // broadcast went out beyond it.
        assertTrue(shadowOf(app).getBroadcastIntents().size() > before + 1);
        assertEquals("ACTIVE", lastBroadcastTo(app, STORE).getStringExtra("br.com.marketPlace.Receivers.AppStatusReceiver.extra.STATUS"));

        // Mifare through the host app's service.
        helper.getMifare().open();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(helper.getMifare().isConnected());
        List<byte[]> seen = new ArrayList<>();
        assertTrue(helper.getMifare().detectCard(new IOnMifareDetected.Stub() {
            @Override public void onMifareDetected(byte[] uid) { seen.add(uid); }
        }, 1000));
        assertArrayEquals(mifare.uid, seen.get(0));
        assertArrayEquals(new byte[]{0x04, 0x1A, 0x2B, 0x3C, (byte) 0x90, 0x00},
                helper.getMifare().transceiveAPDU(new byte[]{(byte) 0xFF, (byte) 0xCA, 0, 0, 0}));

        // With the store installed the private proxy is the configured address.
        InetSocketAddress proxy = (InetSocketAddress) helper.getConnectivity().getPrivateProxy().address();
        assertEquals("127.0.0.1", proxy.getHostString());
        assertEquals(41040, proxy.getPort());
    }

    /**
     * Maps the explicit intent for this action and host class to the given binder, so a
     * bindService with a matching intent connects to it.
     */
    private static void bind(Application app, String action, String className, android.os.IBinder service) {
        Intent intent = new Intent(action).setClassName(HOST, className);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(HOST, className), service);
    }

    /**
     * Returns the last broadcast whose explicit component belongs to pkg, or null if there is
     * none; broadcasts with no component are skipped.
     */
    private static Intent lastBroadcastTo(Application app, String pkg) {
        Intent last = null;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (i.getComponent() != null && pkg.equals(i.getComponent().getPackageName())) {
                last = i;
            }
        }
        return last;
    }
}

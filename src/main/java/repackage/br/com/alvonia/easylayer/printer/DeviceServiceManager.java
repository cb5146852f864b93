package repackage.br.com.alvonia.easylayer.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.obtatec.cloudpos.aidl.printer.AidlPrinter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Binds the terminal's printer service and hands out its AidlPrinter. getPrintManager waits up to
 * five seconds for the service to connect, so it must not be called on the main thread before the
 * connection (the connection is delivered there); it returns null when nothing connected.
 */
public class DeviceServiceManager {
    public static final String PRINTER_SERVICE_ACTION = "com.obtatec.cloudpos.aidl.printer.AidlPrinter";
    public static final String PRINTER_SERVICE_PACKAGE = "com.obtatec.cloudpos.deviceservice";
    private static DeviceServiceManager instance;
    private final CountDownLatch connected = new CountDownLatch(1);
    private volatile AidlPrinter printer;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            printer = AidlPrinter.Stub.asInterface(service);
            connected.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            printer = null;
        }
    };

    private DeviceServiceManager(Context context) {
        Intent intent = new Intent(PRINTER_SERVICE_ACTION).setPackage(PRINTER_SERVICE_PACKAGE);
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            Log.e("DeviceServiceManager", "printer service not found");
        }
    }

    public static synchronized DeviceServiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceServiceManager(context.getApplicationContext());
        }
        return instance;
    }

    public AidlPrinter getPrintManager() {
        if (printer == null && Looper.myLooper() != Looper.getMainLooper()) {
            try {
                connected.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return printer;
    }
}

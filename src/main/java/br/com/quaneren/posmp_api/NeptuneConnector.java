/*
 * Obtains the NeptuneLite service: it requires the com.pax.ipp.neptune package and exactly one
 * service answering the provider action, then polls the system service registry, starting that
 * service between polls. Once a binder appears, it is wrapped in the service interface and must
 * pass an access check whose key DateHeaderEncoder derives from a fixed date, mode 0 and channel
 * 1.
 */
package br.com.quaneren.posmp_api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.SystemClock;
import android.widget.Toast;

import java.util.List;

class NeptuneConnector {
    public static NeptuneLiteService connect(Context context) throws Exception {
        boolean exist = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo("com.pax.ipp.neptune", 0);
            exist = packageInfo == null ? false : true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (!exist) {
            throw new Exception("PLS INSTALL NEPTUNE");
        }

        Intent intent = new Intent("com.pax.neptunelite.provider.NeptuneLiteProvider");

        List<ResolveInfo> list = context.getPackageManager().queryIntentServices(intent, 0);
        // Zero matches and more than one both count as unusable and end in the update exception.
        if (list != null && list.size() == 1) {
            ServiceInfo service = list.get(0).serviceInfo;
            String packageName = service.packageName;
            String className = service.name;
            ComponentName component = new ComponentName(packageName, className);
            Intent serviceIntent = new Intent(intent);
            serviceIntent.setComponent(component);
            intent = serviceIntent;
        } else {
            intent = null;
        }

        if (intent == null) {
            throw new Exception("PLS UPDATE NEPTUNE");
        }

        // count advances only on polls that find no binder; at 200 ms per try, 15 tries give up
        // after about 3 seconds by ending the process.
        for (int count = 0; ; ) {
            IBinder binder = ServiceManager.getService("com.pax.neptunelite.provider.NeptuneLiteProvider");
            if (binder != null) {
                try {
                    NeptuneLiteService typeServcie = NeptuneLiteService.Stub.asInterface(binder);
                    DateHeaderEncoder d = DateHeaderEncoder.getInstance();
                    DateHeaderEncoder.DateParams param = d.new DateParams("20180208", 0, 1);
                    int dateHeaderEncoder1 = DateHeaderEncoder.getInstance().encode(param);

                    // A refused access check ends the process after a 5 second pause instead of
                    // returning.
                    if (!typeServcie.checkAccess(dateHeaderEncoder1, 16)) {
                        SystemClock.sleep(5000L);
                        System.exit(0);
                    }

                    return typeServcie;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // A remote failure during the check returns null rather than throwing, so
                    // callers must handle a null service.
                    return null;
                }
            } else {
                context.startService(intent);
                SystemClock.sleep(200L);
                if (++count >= 15) {
                    Toast.makeText(context, "Need update your Android OS!", Toast.LENGTH_SHORT).show();
                    System.exit(0);
                }
            }
        }
    }
}

// Stand-in for the SUNMI terminal's services: the printer stand-in, other services given by tests or answering RemoteException.
package sunmi.paylib;

import android.content.Context;
import android.os.RemoteException;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public final class SunmiTerminal {
    /** Service implementations by interface; a service not given answers every call with RemoteException. */
    public static final Map<Class<?>, Object> services = new HashMap<>();

    private SunmiTerminal() {
    }

    public static <T> T service(Class<T> type) {
        if (type == com.sunmi.peripheral.printer.SunmiPrinterService.class) {
            services.computeIfAbsent(type, t -> new com.sunmi.peripheral.printer.StandInPrinterService());
        }
        Object given = services.get(type);
        if (given != null) {
            return type.cast(given);
        }
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            throw new RemoteException(type.getSimpleName() + "." + method.getName() + " is not served on this terminal");
        }));
    }

    static void connect(Context context, SunmiPayKernel kernel) {
        kernel.mBasicOptV2 = service(com.sunmi.pay.hardware.aidlv2.system.BasicOptV2.class);
        kernel.mIDeviceInfo = service(com.sunmi.tmsmaster.aidl.deviceinfo.IDeviceInfo.class);
        kernel.mICertificateManager = service(com.sunmi.tmsmaster.aidl.certificatemanager.ICertificateManager.class);
        kernel.mIDeviceManager = service(com.sunmi.tmsmaster.aidl.devicemanager.IDeviceManager.class);
        kernel.mIServicePreference = service(com.sunmi.tmsmaster.aidl.pm.IServicePreference.class);
        kernel.mINetworkManager = service(com.sunmi.tmsmaster.aidl.networkmanager.INetworkManager.class);
        kernel.mISoftwareManager = service(com.sunmi.tmsmaster.aidl.softwaremanager.ISoftwareManager.class);
        kernel.mISystemManager = service(com.sunmi.tmsmaster.aidl.systemmanager.ISystemManager.class);
        kernel.mISystemUIManager = service(com.sunmi.tmsmaster.aidl.systemuimanager.ISystemUIManager.class);
        kernel.mPinPadOptV2 = service(com.sunmi.pay.hardware.aidlv2.pinpad.PinPadOptV2.class);
        kernel.mReadCardOptV2 = service(com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2.class);
        kernel.mSecurityOptV2 = service(com.sunmi.pay.hardware.aidlv2.security.SecurityOptV2.class);
        kernel.mPrinterOptV2 = service(com.sunmi.pay.hardware.aidlv2.print.PrinterOptV2.class);
        kernel.mSPIPhoneManager = service(sunmi.paylib.adapter.spiphonemanager.SPIPhoneManager.class);
        kernel.mSPICommManager = service(sunmi.paylib.adapter.spicomm.SPICommManager.class);
        kernel.mSPIPed = service(sunmi.paylib.adapter.spiped.SPIPed.class);
        kernel.mSunmiCustomApi = new SunmiCustomApi();
    }
}

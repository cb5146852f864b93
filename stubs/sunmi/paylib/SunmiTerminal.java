// Stand-in for the SUNMI terminal's services: the printer, security, PIN pad, card reader and kernel PED stand-ins, other services given by tests; a call no stand-in answers gets RemoteException.
package sunmi.paylib;

import android.content.Context;
import android.os.RemoteException;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SunmiTerminal {
    /** Service implementations by interface: the interface itself, or an object with same-named methods; a call it does not answer gets RemoteException. */
    public static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private SunmiTerminal() {
    }

    public static <T> T service(Class<T> type) {
        if (type == com.sunmi.peripheral.printer.SunmiPrinterService.class) {
            services.computeIfAbsent(type, t -> new com.sunmi.peripheral.printer.StandInPrinterService());
        }
        if (type == com.sunmi.pay.hardware.aidlv2.security.SecurityOptV2.class) {
            services.computeIfAbsent(type, t -> new com.sunmi.pay.hardware.aidlv2.security.StandInSecurityOpt());
        }
        if (type == com.sunmi.pay.hardware.aidlv2.pinpad.PinPadOptV2.class) {
            services.computeIfAbsent(type, t -> new com.sunmi.pay.hardware.aidlv2.pinpad.StandInPinPad());
        }
        if (type == com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2.class) {
            services.computeIfAbsent(type, t -> new com.sunmi.pay.hardware.aidlv2.readcard.StandInCardReader());
        }
        if (type == sunmi.paylib.adapter.spiped.SPIPed.class) {
            services.computeIfAbsent(type, t -> new sunmi.paylib.adapter.spiped.StandInKernelPed());
        }
        Object given = services.get(type);
        if (type.isInstance(given)) {
            return type.cast(given);
        }
        // When nothing is given, or the given object lacks the method, the call throws the
        // method's first declared exception type other than RemoteException, built with
        // ERROR_REMOTE's code, or else RemoteException. Callers therefore take their
        // remote-failure path where a terminal would answer.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            // a call the stand-in answers (same name and parameters) goes to it
            if (given != null) {
                try {
                    java.lang.reflect.Method own = given.getClass().getMethod(method.getName(), method.getParameterTypes());
                    try {
                        return own.invoke(given, args);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (NoSuchMethodException e) {
                    // not served by this stand-in
                }
            }
            String message = type.getSimpleName() + "." + method.getName() + " is not served on this terminal";
            for (Class<?> ex : method.getExceptionTypes()) {
                if (ex != RemoteException.class) {
                    // the kernel's own exception type, with the remote error's code
                    throw (Exception) ex.getConstructor(int.class).newInstance(com.sunmi.pay.hardware.aidl.AidlErrorCode.ERROR_REMOTE.getCode());
                }
            }
            throw new RemoteException(message);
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

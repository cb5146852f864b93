// Stand-in for the SUNMI pay kernel library (not in the tree): connects the terminal's stand-in services.
package sunmi.paylib;

import android.content.Context;

import com.sunmi.pay.hardware.aidlv2.pinpad.PinPadOptV2;
import com.sunmi.pay.hardware.aidlv2.print.PrinterOptV2;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;
import com.sunmi.pay.hardware.aidlv2.security.SecurityOptV2;
import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2;
import com.sunmi.tmsmaster.aidl.certificatemanager.ICertificateManager;
import com.sunmi.tmsmaster.aidl.deviceinfo.IDeviceInfo;
import com.sunmi.tmsmaster.aidl.devicemanager.IDeviceManager;
import com.sunmi.tmsmaster.aidl.networkmanager.INetworkManager;
import com.sunmi.tmsmaster.aidl.pm.IServicePreference;
import com.sunmi.tmsmaster.aidl.softwaremanager.ISoftwareManager;
import com.sunmi.tmsmaster.aidl.systemmanager.ISystemManager;
import com.sunmi.tmsmaster.aidl.systemuimanager.ISystemUIManager;

import sunmi.paylib.adapter.spicomm.SPICommManager;
import sunmi.paylib.adapter.spiped.SPIPed;
import sunmi.paylib.adapter.spiphonemanager.SPIPhoneManager;

public class SunmiPayKernel {
    private static SunmiPayKernel instance;

    public BasicOptV2 mBasicOptV2;
    public IDeviceInfo mIDeviceInfo;
    public ICertificateManager mICertificateManager;
    public IDeviceManager mIDeviceManager;
    public IServicePreference mIServicePreference;
    public SunmiCustomApi mSunmiCustomApi;
    public INetworkManager mINetworkManager;
    public ISoftwareManager mISoftwareManager;
    public ISystemManager mISystemManager;
    public ISystemUIManager mISystemUIManager;
    public PinPadOptV2 mPinPadOptV2;
    public ReadCardOptV2 mReadCardOptV2;
    public SecurityOptV2 mSecurityOptV2;
    public PrinterOptV2 mPrinterOptV2;
    public SPIPhoneManager mSPIPhoneManager;
    public SPICommManager mSPICommManager;
    public SPIPed mSPIPed;

    public interface ConnectCallback {
        void onConnectPaySDK();

        void onDisconnectPaySDK();
    }

    public static synchronized SunmiPayKernel getInstance() {
        if (instance == null) {
            instance = new SunmiPayKernel();
        }
        return instance;
    }

    /** Connects the services of the terminal (see SunmiTerminal) and reports the connection. */
    public void initPaySDK(Context context, ConnectCallback callback) {
        // The services are attached and onConnectPaySDK runs before initPaySDK returns, and
        // onDisconnectPaySDK never fires, whereas the real kernel binds to the terminal's service
        // and reports the connection later.
        SunmiTerminal.connect(context, this);
        callback.onConnectPaySDK();
    }
}

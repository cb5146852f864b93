/*
 * Wraps an ISystemManager and passes each interface call straight to it, returning its result.
 * getLogcatPath alone changes the data flow: it gives the service its own callback, parses the
 * JSON reply, and hands the caller just the path string.
 */
package sunmi.paylib.proxy;

import android.app.usage.UsageStats;
import android.os.IBinder;
import android.os.RemoteException;

import com.sunmi.tmsmaster.aidl.networkmanager.IUnifiedCallback;
import com.sunmi.tmsmaster.aidl.systemmanager.ISystemManager;
import com.sunmi.tmsmaster.aidl.systemmanager.listener.OnSystemUpdateListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SystemManagerProxy implements ISystemManager {

    /**
     * The wrapped instance is set once in the constructor and is the target of every forwarded
     * call, including asBinder.
     */
    private final ISystemManager manager;

    public SystemManagerProxy(ISystemManager manager) {
        this.manager = manager;
    }

    @Override
    public void updateSystem(String otaFilePath, OnSystemUpdateListener listener) throws RemoteException {
        manager.updateSystem(otaFilePath, listener);
    }

    @Override
    public void enableGoogleMobileServices(boolean enable) throws RemoteException {
        manager.enableGoogleMobileServices(enable);

    }

    @Override
    public Map getBatteryUsageOfEachApp() throws RemoteException {
        return manager.getBatteryUsageOfEachApp();
    }

    @Override
    public List<UsageStats> queryAppUsageStats(int intervalType, long beginTime, long endTime) throws RemoteException {
        return manager.queryAppUsageStats(intervalType, beginTime, endTime);
    }

    @Override
    public void enableSystemOTA(boolean enable) throws RemoteException {
        manager.enableSystemOTA(enable);

    }

    @Override
    public boolean isSystemOTAEnable() throws RemoteException {
        return manager.isSystemOTAEnable();
    }

    @Override
    public void enableGPSLocation(boolean enabled) throws RemoteException {
        manager.enableGPSLocation(enabled);

    }

    @Override
    public void setGooglePlayEnabled(boolean enable) throws RemoteException {
        manager.setGooglePlayEnabled(enable);

    }

    @Override
    public void setGoogleMapEnabled(boolean enable) throws RemoteException {
        manager.setGoogleMapEnabled(enable);

    }

    @Override
    public void setGMSEnabled(boolean enable) throws RemoteException {
        manager.setGMSEnabled(enable);

    }

    @Override
    public void setGmailEnabled(boolean enable) throws RemoteException {
        manager.setGmailEnabled(enable);

    }

    @Override
    public Map getGmsAppEnabled() throws RemoteException {
        return manager.getGmsAppEnabled();
    }

    @Override
    public void setSettingsNeedPassword(String oldPassword, String newPassword) throws RemoteException {
        manager.setSettingsNeedPassword(oldPassword, newPassword);

    }

    @Override
    public void getLogcatPath(IUnifiedCallback callback) throws RemoteException {
        // The caller's callback is not given to the service directly; this stub receives the raw
        // reply first, so the caller only ever sees the extracted path or an empty string.
        manager.getLogcatPath(new IUnifiedCallback.Stub() {
            @Override
            public void onCall(String s) throws RemoteException {
                try {


                    // The reply is expected as {"message":{"data":"{\"path\":\"...\"}"}}, where
                    // data is a string holding JSON, so it is parsed a second time before path is
                    // read.
                    JSONObject json = new JSONObject(s);
                    json = json.getJSONObject("message");
                    String data = json.getString("data");
                    json = new JSONObject(data);
                    String path = json.getString("path");

                    callback.onCall(path);
                } catch (Exception e) {
                    // Any failure, such as invalid JSON or a missing message, data or path key,
                    // prints the stack trace and falls through to the empty-string call below.
                    e.printStackTrace();

                    // The caller still receives a call on failure; an empty string signals that no
                    // path could be extracted.
                    callback.onCall("");
                }
            }
        });
    }

    @Override
    public IBinder asBinder() {
        // Returns the wrapped manager's binder, so this proxy and the manager it wraps share one
        // binder identity.
        return manager.asBinder();
    }

    @Override
    public boolean enableCommonAppLock(boolean lock) throws RemoteException {
        return manager.enableCommonAppLock(lock);
    }

    @Override
    public boolean isCommonAppLockEnabled() throws RemoteException {
        return manager.isCommonAppLockEnabled();
    }

}

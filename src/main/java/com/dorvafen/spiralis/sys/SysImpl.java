/*
 * Implements the SPISys system-control interface as one shared instance that sends each request
 * down one of three paths. The first is a remote system service reached through ServiceHelper,
 * whose calls can throw RemoteException. The second is a direct command to MfManager.tlvCmd, made
 * of a tag string and a small byte payload with a fixed-size reply buffer. The third is a plain
 * Android framework call or broadcast. The shared state is static: the Context set by getInstance,
 * the single MfManager and the key-code receiver. The instance keeps only the LED on/off array.
 * Call getInstance before any method that touches the Context; many methods catch failures, print
 * them and return a default, and unsupported features throw SPSysException with the
 * METHOD_UNAVAILABLE code.
 */
package com.dorvafen.spiralis.sys;

import app.hardware.ipc.MfManager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.LocaleList;
import android.os.RemoteException;
import android.telephony.euicc.EuiccInfo;
import android.telephony.euicc.EuiccManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorvafen.spiralis.EGenericsReturnsSP;
import com.dorvafen.spiralis.sys.enums.EBeepModeSP;
import com.dorvafen.spiralis.sys.enums.ELocationModeSP;
import com.dorvafen.spiralis.sys.enums.ENavigationKeySP;
import com.dorvafen.spiralis.sys.enums.EPosMenuSP;
import com.dorvafen.spiralis.sys.enums.ETermInfoKeySP;
import com.dorvafen.spiralis.sys.enums.ETouchModeSP;
import com.dorvafen.spiralis.util.BytesUtil;
import com.dorvafen.spiralis.util.DeviceUtil;
import com.dorvafen.spiralis.util.Hardware;
import com.dorvafen.spiralis.util.Log;
import com.dorvafen.spiralis.util.Misc;
import com.dorvafen.spiralis.util.ServiceHelper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import dorvafen.hardware.MFLLstr;

import org.json.JSONException;
import org.json.JSONObject;

public class SysImpl implements SPISys {

    private static final String TAG = SysImpl.class.getSimpleName();
    /**
     * Created lazily by getInstance and never replaced, so every caller shares the same LED array.
     */
    private static SysImpl sysImpl;
    /**
     * Overwritten on every getInstance call, so the most recent caller's Context is used for
     * receiver registration, package queries, broadcasts and starting activities.
     */
    private static Context mContext;
    private static Activity mActivity;
    /**
     * Created once when the class loads; every tlvCmd, beep2, getSn, getRandom and getUbootVersion
     * call in this class goes through this one object.
     */
    private static MfManager mfManager = new MfManager();
    /**
     * Last on/off state sent for each of the four LEDs (indices 0 to 3). ledControlSP changes one
     * entry and resends all four, so entries it did not touch keep their earlier value.
     */
    public boolean[] led = new boolean[4];

    /**
     * Used both as the receiver's filter action and as the action checked again inside onReceive.
     */
    private static final String ACTION_MF_KEYCODE = "com.dorvafen.keycode";
    /**
     * Non-null only between registerKeyCodeGetReceiver and unregisterKeyCodeGetReceiver; the
     * unregister path relies on it to know there is something to remove.
     */
    private static KeyCodeGetReceiver keyCodeGetReceiver;

    /**
     * Sends tag 000045 with payload 0. When the reply is non-empty it returns the int decoded from
     * the start of the reply buffer; otherwise, or on any exception, it returns -1.
     * enableFullKeyboard sends the same tag with payload 1.
     */
    private static int disableFullKeyboard() {
        int ret = -1;
        try {
            byte[] data = new byte[] { 0 };
            byte[] receiveData = new byte[64];

            int size = mfManager.tlvCmd(receiveData, "000045", data, data.length);
            if (size > 0) {
                ret = Misc.bytes2int(receiveData, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Sends tag 000048 with payload 1. The polarity is the reverse of the full-keyboard pair: for
     * this tag 1 disables and 0 enables. The return rule is the same: decoded int on a non-empty
     * reply, -1 otherwise.
     */
    private static int disableKeyEvent() {
        int ret = -1;
        try {
            byte[] data = new byte[] { 1 };
            byte[] receiveData = new byte[64];

            int size = mfManager.tlvCmd(receiveData, "000048", data, data.length);
            if (size > 0) {
                ret = Misc.bytes2int(receiveData, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same command as disableFullKeyboard but with payload 1; the callers ignore the return value.
     */
    private static int enableFullKeyboard() {
        int ret = -1;
        try {
            byte[] data = new byte[] { 1 };
            byte[] receiveData = new byte[64];

            int size = mfManager.tlvCmd(receiveData, "000045", data, data.length);
            if (size > 0) {
                ret = Misc.bytes2int(receiveData, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Tag 000048 with payload 0, which is the enabling value for this tag; see disableKeyEvent for
     * the reversed polarity.
     */
    private static int enableKeyEvent() {
        int ret = -1;
        try {
            byte[] data = new byte[] { 0 };
            byte[] receiveData = new byte[64];

            int size = mfManager.tlvCmd(receiveData, "000048", data, data.length);
            if (size > 0) {
                ret = Misc.bytes2int(receiveData, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Private so that only getInstance can create the object. Java already starts boolean arrays
     * as false; the loop just makes the all-LEDs-off start state explicit.
     */
    private SysImpl() {
        for (int i = 0; i < 4; i++) {
            led[i] = false;
        }
    }

    /**
     * Synchronized so that two threads cannot both see null and build two instances. The Context
     * is replaced on every call, even when the instance already exists.
     */
    public static synchronized SysImpl getInstance(Context context) {
        if(sysImpl == null) {
            sysImpl = new SysImpl();
        }
        mContext = context;
        return sysImpl;
    }

    /**
     * Turns the function bit value read from the device into this interface's 0 to 5 numbering,
     * the inverse of mapIntToUSBFunction. For example 0x10 gives 2 and 0x20 gives 5; any unlisted
     * value, such as 0x0C, gives -1.
     */
    private int mapUSBModeToInt(int usbMode){
        Log.d(TAG, "usbMode :" + usbMode);
        switch (usbMode) {
            case 0:
                return 0;
            case 0x04:
                return 1;
            case 0x10:
                return 2;
            case 0x08:
                return 3;
            case 0x80:
                return 4;
            case 0x20:
                return 5;
            default:
                return -1;
        }
    }

    /**
     * Joins the arrays in order into one new array, e.g. {[3], [a,b,c]} becomes [3,a,b,c], and an
     * empty outer array gives an empty result. A null element throws IllegalArgumentException,
     * which only the IOException handler here would not catch, so it reaches the caller. null is
     * returned only after an IOException.
     */
    private static byte[] merage(byte[][] paras){
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            for(byte[] para : paras){
                if(para != null){
                    output.write(para);
                }else{
                    throw new IllegalArgumentException("");
                }
            }
            return output.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Copies every top-level key into a map. getBoolean throws JSONException for a value it cannot
     * read as a boolean, and that aborts the whole parse. The resulting HashMap has no defined
     * iteration order, so callers cannot rely on the order of the JSON.
     */
    private HashMap<String, Boolean> parseJSONObjectBoolean(JSONObject jsonObject) throws JSONException {
        HashMap<String, Boolean> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Boolean value = jsonObject.getBoolean(key);
            map.put(key, value);
        }
        return map;
    }

    /**
     * Same as parseJSONObjectBoolean, but each key must exactly match an EPosMenuSP constant name
     * (case-sensitive). Otherwise valueOf throws IllegalArgumentException and no map is returned.
     */
    private HashMap<EPosMenuSP, Boolean> parseJSONObjectPosMenuMap(JSONObject jsonObject) throws JSONException {
        HashMap<EPosMenuSP, Boolean> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Boolean value = jsonObject.getBoolean(key);
            map.put(EPosMenuSP.valueOf(key), value);
        }
        return map;
    }

    /**
     * Builds a key-to-string map from the object's top-level entries; a JSONException on any value
     * aborts the whole parse.
     */
    private HashMap<String, String> parseJSONObjectString(JSONObject jsonObject) throws JSONException {
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = jsonObject.getString(key);
            map.put(key, value);
        }
        return map;
    }

    /**
     * Reads the file with FileReader's default charset and joins the lines with no separator, so
     * line breaks disappear. For JSON input this is harmless, because newlines there are only
     * whitespace between tokens.
     */
    private String readFile(String filePath) throws IOException {
        File file = new File(filePath);
        StringBuilder fileContent = new StringBuilder();
        BufferedReader reader = new BufferedReader(new FileReader(file));
        String line;
        while ((line = reader.readLine()) != null) {
            fileContent.append(line);
        }
        reader.close();
        return fileContent.toString();
    }

    /**
     * Needs mContext set by getInstance first. A failure, such as a null Context or a registration
     * error, is caught and only its message is logged, so the caller sees no error.
     */
    public static void registerKeyCodeGetReceiver() {
        try {
            Log.i(TAG, "registerKeyCodeGetReceiver");
            keyCodeGetReceiver = new KeyCodeGetReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_MF_KEYCODE);
            mContext.registerReceiver(keyCodeGetReceiver, filter);
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
        }
    }

    /**
     * Listens for the key-code action after disableKeyEventSP; the private constructor means only
     * this class can create it.
     */
    public static class KeyCodeGetReceiver extends BroadcastReceiver {
        private KeyCodeGetReceiver() {
        }
    
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Log.i(TAG, "onReceive:" + intent.getAction());
                // A broadcast with no action makes getAction return null; the resulting exception
                // is caught by the handler below.
                if (intent.getAction().equals(ACTION_MF_KEYCODE)) {
                    Bundle extras = intent.getExtras();
                    // Reads the int extra named keyCode; an intent without extras makes getExtras
                    // return null, which the handler below catches.
                    int keyCode = extras.getInt("keyCode");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the whole map with standard Java serialization; enum keys are written by constant
     * name, so a reader needs the same ETermInfoKeySP class to restore it. Returns null if
     * serialization throws IOException.
     */
    private static byte[] serializeMap(Map<ETermInfoKeySP, String> map) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(map);
            objectOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * If unregistering throws (for example when it was never registered with this Context), the
     * error is logged as a warning. The field is cleared in every case, so the next disable call
     * starts fresh.
     */
    public static void unregisterKeyCodeGetReceiver() {
        Log.i(TAG, "unregisterKeyCodeGetReceiver");
        if (keyCodeGetReceiver != null){
            try{
                mContext.unregisterReceiver(keyCodeGetReceiver);
            }catch (Exception e){
                Log.w(TAG, e.getMessage());
            }
        }
        keyCodeGetReceiver = null;
    }

    @Override
    public void addServiceSP(String name, IBinder iBinder) throws SPSysException {
        Log.d(TAG, "######addServiceSP######");
        Log.d(TAG,"name:"+name);
        Log.d(TAG,"iBinder:"+iBinder);
        try {
            ServiceHelper.getSpSys().addServiceSP(name,iBinder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean beepSP(EBeepModeSP eBeepModeSP, int duration) throws SPSysException {
        Log.d(TAG,"######beepSP######");
        Log.d(TAG,"mode:"+eBeepModeSP);
        Log.d(TAG,"timeMs:"+duration);
        int frequence = 1000;
        switch (eBeepModeSP) {
            case FREQUENCE_0:
                frequence = 750;
                break;
            case FREQUENCE_1:
                frequence = 751;
                break;
            case FREQUENCE_2:
                frequence = 1001;
                break;
            case FREQUENCE_3:
                frequence = 1501;
                break;
            case FREQUENCE_4:
                frequence = 1751;
                break;
            case FREQUENCE_5:
                frequence = 2501;
                break;
            case FREQUENCE_6:
                frequence = 2751;
                break;
            case FREQUENCE_7:
                frequence = 3250;
                break;
        }
        mfManager.beep2(frequence, duration);
        return true;
    }

    @Override
    public boolean checkPermissionSP(String packageName, String usesPermission) throws SPSysException {
        Log.d(TAG,"######checkPermissionSP######");
        Log.d(TAG,"######packageName:"+packageName);
        Log.d(TAG,"######usesPermission:"+usesPermission);
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            if (packageInfo.requestedPermissions == null) {
                return false;
            }
            List<String> lstPermission = Arrays.asList(packageInfo.requestedPermissions);
            return lstPermission.contains(usesPermission);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean clearScheduleRebootSP() throws SPSysException {
        Log.d(TAG,"######clearScheduleRebootSP######");
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public boolean disableKeyEventSP() throws SPSysException {
        Log.d(TAG,"######disableKeyEventSP######");
        disableFullKeyboard();
        disableKeyEvent();
        registerKeyCodeGetReceiver();
        return true;
    }

    @Override
    public void disablePosMenuSP(Map<EPosMenuSP, Boolean> map) throws SPSysException {
        Log.d(TAG, "######disablePosMenuSP######");
        Map<String, Boolean> byteMap = new HashMap<>();
        // A null map throws here, outside the try block, so the NullPointerException reaches the
        // caller.
        for (Map.Entry<EPosMenuSP, Boolean> entry : map.entrySet()) {
            byteMap.put(entry.getKey().toString(), entry.getValue());
        }
    
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(byteMap);
            byte[] serializedMap = byteArrayOutputStream.toByteArray();
            // Wrapping a single array with merage just yields a copy of it.
            byte[] mergedByte = merage(new byte[][] { serializedMap });
            byte[] result = new byte[16];
            int tag = mfManager.tlvCmd(result, "000046", mergedByte, mergedByte.length);
            Log.d(TAG, "ret :" + tag);
            if (tag > 0) {
                String value = BytesUtil.bytes2HexString(result);
                Log.d(TAG, "value : " + value);
            }
            Log.d(TAG, "mergedByte : " + BytesUtil.bytes2HexString(mergedByte));
            for (byte b : mergedByte) {
                System.out.print(b + " ");
            }
            // Decodes the sent payload back into a map purely for the log line below; a decode
            // failure is caught by the outer handler after the command has already gone out.
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(mergedByte);
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            Map<String, Boolean> decodeByteMap = (Map<String, Boolean>) objectInputStream.readObject();
            objectInputStream.close();
            byteArrayInputStream.close();
            Log.d(TAG, "byteMap : " + decodeByteMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean enableADBandMTPSP(boolean enable) throws SPSysException {
        Log.d(TAG,"######enableADBandMTPSP#####");
        Log.d(TAG,"######enable: "+enable);
        try {
            return ServiceHelper.getSpSys().enableADBandMTP(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void enableApplicationSP(String applicationName, boolean enable) throws SPSysException {
        Log.d(TAG,"#####enableApplicationSP#####");
        Log.d(TAG,"#####applicationName: "+applicationName);
        Log.d(TAG,"#####enable: "+enable);
        try {
            ServiceHelper.getSpSys().enableApplicationSP(applicationName,enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enableAuthDownloadSP(boolean enable) throws SPSysException {
        Log.d(TAG,"#####enableAuthDownloadSP#####");
        Log.d(TAG,"#####enadle: "+enable);
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void enableAutoTimeSP(boolean enable) throws SPSysException {
        Log.d(TAG,"#####enableAutoTimeSP#####");
        Log.d(TAG,"#####enadle: "+enable);
        try {
            ServiceHelper.getSpSys().enableAutoTime(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enableAutoTimeZoneSP(boolean enable) throws SPSysException {
        Log.d(TAG,"#####enableAutoTimeZoneSP#####");
        Log.d(TAG,"#####enadle: "+enable);
        try {
            ServiceHelper.getSpSys().enableAutoTimeZone(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enableBaseUsbSP(boolean enable) throws SPSysException {
        Log.d(TAG,"#####enableBaseUsbSP#####");
        Log.d(TAG,"#####enadle: "+enable);
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void enableEthernetTetherSP(boolean enable) throws SPSysException {
        Log.d(TAG,"#####enableEthernetTetherSP#####");
        Log.d(TAG,"#####enadle: "+enable);
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public boolean enableKeyEventSP() throws SPSysException {
        Log.d(TAG,"#####enableKeyEventSP#####");
        enableFullKeyboard();
        enableKeyEvent();
        unregisterKeyCodeGetReceiver();
        return true;
    }

    @Override
    public boolean enableLocationSP(boolean enable) throws SPSysException {
        Log.d(TAG,"#####enableLocationSP#####");
        Log.d(TAG,"#####enadle: "+enable);
        try {
            return ServiceHelper.getSpSys().enableLocation(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void enableNavigationBarSP(boolean enable) throws SPSysException {
        Log.d(TAG,"#####enableNavigationBarSP#####");
        Log.d(TAG,"#####enadle: "+enable);
        try {
            ServiceHelper.getSpSys().enableNavigationBarSP(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enableNavigationKeySP(ENavigationKeySP eNavigationKeySP, boolean enable) throws SPSysException {
        Log.d(TAG,"#####enableNavigationKeySP#####");
        Log.d(TAG,"#####eNavigationKeySP: "+eNavigationKeySP);
        Log.d(TAG,"enable :"+enable);
        switch (eNavigationKeySP){
            case BACK_HOME:
                enableNavigationKeySP(ENavigationKeySP.BACK,enable);
                enableNavigationKeySP(ENavigationKeySP.HOME,enable);
                break;
            case RECENT_HOME:
                enableNavigationKeySP(ENavigationKeySP.HOME,enable);
                enableNavigationKeySP(ENavigationKeySP.RECENT,enable);
                break;
            case BACK_RECENT:
                enableNavigationKeySP(ENavigationKeySP.RECENT,enable);
                enableNavigationKeySP(ENavigationKeySP.BACK,enable);
                break;
            case BACK_HOME_RECENT:
                enableNavigationKeySP(ENavigationKeySP.HOME,enable);
                enableNavigationKeySP(ENavigationKeySP.RECENT,enable);
                enableNavigationKeySP(ENavigationKeySP.BACK,enable);
                break;
            default:;
        }
        // Only constants whose code is 2 or less are sent to the service themselves, using their
        // numeric code; other constants have effect only through the recursion above.
        int code = eNavigationKeySP.getCode();
        if (code <= 2){
            Log.d(TAG,"code :"+code);
            try {
                ServiceHelper.getSpSys().enableNavigationKeySP(code,enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void enablePowerKeySP(boolean enable) throws SPSysException {
        Log.d(TAG,"#####enablePowerKeySP#####");
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void enableScreenSaverSP(boolean enable) throws SPSysException {
        Log.d(TAG,"#####enableScreenSaverSP#####");
        Log.d(TAG,"enable :"+enable);
        try {
            ServiceHelper.getSpSys().enableScreenSaverSP(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enableShortPressPowerKeySP(boolean enable) throws SPSysException {
        Log.d(TAG,"#####enableShortPressPowerKeySP#####");
        try {
            byte[] result = new byte[16];
            byte[] data = new byte[1];
            if (enable){
                data[0] = 0x00;
            }else{
                data[0] = 0x01;
            }
            int ret = mfManager.tlvCmd(result,"000067",data,data.length);
            Log.d(TAG,"ret :"+ret);
            if (ret > 0) {
                String value = BytesUtil.bytes2HexString(result);
                Log.d(TAG, "result :"+value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enableShutdownConfirmSP(boolean enable) throws SPSysException {
        Log.d(TAG,"#####enableShutdownConfirmSP#####");
        Log.d(TAG,"enable :"+enable);
        try {
            byte[] result = new byte[16];
            byte[] input = new byte[1];
            if (enable){
                input[0] = 0x01;
            }else{
                input[0] = 0x00;
            }
            Log.d(TAG,"data :"+input[0]);
            int ret = mfManager.tlvCmd(result,"000062",input,input.length);
            if (ret>0){
                String value = BytesUtil.bytes2HexString(result);
                Log.d(TAG,"value :"+value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enableStatusBarSP(boolean enable) throws SPSysException {
        Log.d(TAG,"#####enableStatusBarSP#####");
        Log.d(TAG,"#####enable: "+enable);
        try {
            byte[] result = new byte[16];
            byte[] data = new byte[1];
            if (enable){
                data[0] = 0x00;
            }else{
                data[0] = 0x01;
            }
            int ret = mfManager.tlvCmd(result,"000064",data,data.length);
            Log.d(TAG,"ret :"+ret);
            if (ret > 0) {
                String value = BytesUtil.bytes2HexString(result);
                Log.d(TAG, "value :"+value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enableSystemOTASP(boolean enable) throws SPSysException {
        Log.d(TAG,"#####enableSystemOTASP#####");
        Log.d(TAG,"#####enable: "+enable);
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void enableUsbPermissionDialogSP(boolean enable) throws SPSysException {
        Log.d(TAG,"#####enableUsbPermissionDialogSP#####");
        Log.d(TAG,"#####enable: "+enable);
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void enableVolumeKeySP(boolean enable) throws SPSysException {
        Log.d(TAG,"#####enableVolumeKeySP#####");
        Log.d(TAG,"#####enable: "+enable);
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public boolean enableWifiDHCPSP() throws SPSysException {
        Log.d(TAG,"#####enableWifiDHCPSP#####");
        try {
            return ServiceHelper.getSpSys().enableWifiDHCP();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean getAppLogsSP(String s, String s1, String s2) throws SPSysException {
        boolean ret = false;
        Log.d(TAG,"#####getAppLogsSP#####");
        try {
            ret = ServiceHelper.getSpSys().getAppLogsSP(s,s1,s2);
            Log.d(TAG,"getAppLogsSP ret :"+ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public List<String> getAppsWhitelistSP(byte[] signData, ASCallerSP signer) throws SPSysException {
        Log.d(TAG,"#####getAppsWhitelistSP#####");
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public SPBaseInfo getBaseInfoSP() {
        Log.d(TAG,"######getBaseInfoSP######");
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.bindProcessToNetwork(null);
        SPBaseInfo spBaseInfo = new SPBaseInfo();
        try {
            spBaseInfo.setMacSP(DeviceUtil.getLocalMacAddressFromWifiInfo());
        } catch (SocketException e) {
            e.printStackTrace();
        }
        spBaseInfo.setPnSP("01");
        spBaseInfo.setSnSP(mfManager.getSn());
        Log.d(TAG, "getBaseInfoSP:" + new Gson().toJson(spBaseInfo));
        return spBaseInfo;
    }

    @Override
    public String getCPUTemperatureSP() {
        Log.d(TAG,"######getCPUTemperatureSP######");
        try {
            return ServiceHelper.getSpSys().getCPUTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "-1";
    }

    @Override
    public String getCPUUsageSP() {
        Log.d(TAG,"######getCPUUsageSP######");
        try {
            return ServiceHelper.getSpSys().getCPUUsage();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "-1";
    }

    @Override
    public String getCustomerResVerSP() throws SPSysException {
        Log.d(TAG,"######getCustomerResVerSP######");
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public String getDateSP() throws SPSysException {
        Log.d(TAG,"######getDateSP######");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssEE");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    @Override
    public String getDevInterfaceVerSP() throws SPSysException {
        Log.d(TAG,"######getDevInterfaceVerSP######");
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHH");
        Date date = new Date(System.currentTimeMillis());
        return "mf-spiralis-sdk-V1.0.2" + "_" + sdf.format(new Date(System.currentTimeMillis()));
    }

    @Override
    public String getInterceptorVersionSP() throws SPSysException {
        Log.d(TAG,"######getInterceptorVersionSP######");
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public SPNtpServerParam getNTPServerParamSP() throws SPSysException {
        Log.d(TAG,"######getNTPServerParamSP######");
        SPNtpServerParam spNtpServerParam = new SPNtpServerParam();
        String ntpServer = null;
        int ntpTimeout = 0;
        try {
            ntpServer = ServiceHelper.getSpSys().getNTPServerName();
            if (ntpServer == null) {
                // getIdentifier returns 0 when the resource does not exist, and getString(0) then
                // throws Resources.NotFoundException, which this method does not catch.
                int id = Resources.getSystem().getIdentifier("config_ntpServer",
                        "string", "android");
                ntpServer = Resources.getSystem().getString(id);
                id = Resources.getSystem()
                        .getIdentifier("config_ntpTimeout", "integer",
                                "android");
                ntpTimeout = Resources.getSystem().getInteger(id);
                spNtpServerParam.setNtpServer(ntpServer);
                spNtpServerParam.setTimeout(ntpTimeout);
            } else {
                spNtpServerParam.setNtpServer(ntpServer);
                spNtpServerParam.setTimeout(ServiceHelper.getSpSys().getNTPServerTimeout());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return spNtpServerParam;
    }

    @Override
    public String getPNSP() throws SPSysException {
        Log.d(TAG,"######getPNSP######");
        return getBaseInfoSP().getPnSP();
    }

    @Override
    public int getPedModeSP() throws SPSysException {
        Log.d(TAG,"######getPedModeSP######");
        return 1;
    }

    @Override
    public byte[] getRandomSP(int length) throws SPSysException {
        Log.d(TAG,"######getRandomSP######");
        MFLLstr mfllStr = new MFLLstr();
        if (mfManager.getRandom(mfllStr, length)){
            return mfllStr.getData();
        }
        return null;
    }

    @Override
    public int getScreenOffTimeSP() throws SPSysException {
        Log.d(TAG,"######getScreenOffTimeSP######");
        int time = 0;
        try {
            time = ServiceHelper.getSpSys().getScreenOffTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public String getScreenSaverSP() throws SPSysException {
        Log.d(TAG,"######getScreenSaverSP######");
        try {
            return ServiceHelper.getSpSys().getScreenSaverSP();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getSystemLanguageSP() throws SPSysException {
        Log.d(TAG,"######getSystemLanguageSP######");
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = mContext.getResources().getConfiguration().getLocales();
            locale = localeList.get(0);
        }else {
            locale = mContext.getResources().getConfiguration().locale;
        }
        return locale.toLanguageTag();
    }

    @Override
    public byte[] getTermInfoExtSP() throws SPSysException {
        Log.d(TAG,"######getTermInfoExtSP######");
        try {
            Log.d(TAG, "######getTermInfoSP######");
            Map<ETermInfoKeySP, String> map = new HashMap<>();
            map.put(ETermInfoKeySP.SN, mfManager.getSn());
            map.put(ETermInfoKeySP.AP_VER, Build.VERSION.RELEASE);
            map.put(ETermInfoKeySP.BIOS_VER, mfManager.getUbootVersion());
            // Everything from RF_TYPE onward is fixed text; only SN, AP_VER and BIOS_VER are read
            // at run time.
            map.put(ETermInfoKeySP.RF_TYPE, "FM17550");
            map.put(ETermInfoKeySP.MODEL, "MF960");
            map.put(ETermInfoKeySP.SP_VER, "1cd st7701 boe397 hc_mipi");
            map.put(ETermInfoKeySP.MODEL_ORIG, "mf960");
            map.put(ETermInfoKeySP.MON_VER, "1cd st7701 boe397 hc_mipi");
            map.put(ETermInfoKeySP.RPC_VER, "v1.0");
            byte[] serializedData = serializeMap(map);
            System.out.println(Arrays.toString(serializedData));
            return serializedData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Map<ETermInfoKeySP, String> getTermInfoSP() throws SPSysException {
        try {
            Log.d(TAG, "######getTermInfoSP######");
            Map<ETermInfoKeySP, String> map = new HashMap<>();
            map.put(ETermInfoKeySP.SN, mfManager.getSn());
            map.put(ETermInfoKeySP.AP_VER, Build.VERSION.RELEASE);
            map.put(ETermInfoKeySP.BIOS_VER, mfManager.getUbootVersion());
            map.put(ETermInfoKeySP.RF_TYPE, "FM17550");
            map.put(ETermInfoKeySP.MODEL, "MF960");
            map.put(ETermInfoKeySP.SP_VER, "1cd st7701 boe397 hc_mipi");
            map.put(ETermInfoKeySP.MODEL_ORIG, "mf960");
            map.put(ETermInfoKeySP.MON_VER, "1cd st7701 boe397 hc_mipi");
            map.put(ETermInfoKeySP.RPC_VER, "v1.0");
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getUsbModeSP() throws SPSysException {
        Log.d(TAG,"######getUsbModeSP######");
        int result = -1;
        try {
            byte[] value = new byte[4];
            byte[] data = new byte[4];
            int ret = mfManager.tlvCmd(value,"000060",data,0);
            Log.d(TAG,"ret :"+ret);
            // Keeps the raw reply size as the result unless a positive reply replaces it with a
            // mapped mode below.
            result = ret;
            if (ret >0){
                String valueStr = BytesUtil.bytes2HexString(value);
                Log.d(TAG,"value :"+valueStr);
                int beforeResult = BytesUtil.bytesToInt(value);
                Log.d(TAG,"before To Int ret :"+beforeResult);
                // For example, if the reply decodes to 0x08 the method returns 3; if it decodes to
                // an unlisted value it returns -1.
                result = mapUSBModeToInt(beforeResult);
                Log.d(TAG,"result :"+result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return result;
    }

    @Override
    public boolean getWifiHotspotStatusSP() throws SPSysException {
        Log.d(TAG,"######getWifiHotspotStatusSP######");
        try {
            return ServiceHelper.getSpSys().getWifiHotspotStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int installAppSP(String filePath) throws SPSysException {
        Log.d(TAG,"######installAppSP######");
        Log.d(TAG,">>>installApp filePath: " + filePath);
        int ret = -1;
        if (TextUtils.isEmpty(filePath)) {
            return ret;
        }
        try {
            ServiceHelper.getSpSys().installAppSP(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // default return 0
        return 0;
    }

    @Override
    public boolean installCA(String filePath) throws SPSysException {
        Log.d(TAG,"######installCA######");
        Log.d(TAG,"filePath :"+filePath);
        try {
            ServiceHelper.getSpSys().changeCApath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean installResult = false;
        byte[] value = new byte[16];
        byte[] bytes = filePath.getBytes();
        byte[] filePathlength = new byte[1];
        // The length is cast to one byte: 200 bytes becomes -56 (0xC8 in the payload), and lengths
        // over 255 lose their high bits, e.g. 300 becomes 44.
        filePathlength[0] = (byte)bytes.length;
        byte[] merages = BytesUtil.merage(filePathlength,bytes);
        int tag = mfManager.tlvCmd(value,"000052",merages,merages.length);
        Log.d(TAG,"installCA ret :" + tag);
        if (tag > 0) {
            String valueStr = BytesUtil.bytes2HexString(value);
            Log.d(TAG,"value :" + valueStr);
            // Thirty-two hex zeros means all 16 reply bytes are zero; that is the only reply taken
            // as success.
            if (valueStr.equals("00000000000000000000000000000000")) {
                installResult = true;
            }
        }
        return installResult;
    }

    @Override
    public boolean isAutoTimeSP() throws SPSysException {
        Log.d(TAG,"######isAutoTimeSP######");
        try {
            return ServiceHelper.getSpSys().isAutoTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isAutoTimeZoneSP() throws SPSysException {
        Log.d(TAG,"######isAutoTimeZoneSP######");
        try {
            return ServiceHelper.getSpSys().isAutoTimeZone();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isDebugSP() throws SPSysException {
        Log.d(TAG,"######isDebugSP######");
        boolean debuggable = false;
        try {
            ApplicationInfo appInfo = mContext.getApplicationInfo();
            debuggable = (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }
        return debuggable;
    }

    @Override
    public boolean isNavigationBarEnabledSP() throws SPSysException {
        Log.d(TAG,"######isNavigationBarEnabledSP######");
        try {
            return ServiceHelper.getSpSys().isNavigationBarEnabledSP();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isNavigationBarVisibleSP() throws SPSysException {
        Log.d(TAG,"######isNavigationBarVisibleSP######");
        int result = -1;
        try {
            byte[] value = new byte[4];
            byte[] data = new byte[4];
            int ret = mfManager.tlvCmd(value,"000066",data,0);
            Log.d(TAG,"ret :"+ret);
            if (ret > 0){
                result = BytesUtil.bytesToInt(value);
                Log.d(TAG,"result :"+result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        if (result == 0){
            return false;
        }
        return true;
    }

    @Override
    public boolean isNavigationKeyEnabledSP(ENavigationKeySP eNavigationKeySP) throws SPSysException {
        Log.d(TAG,"######isNavigationKeyEnabledSP######");
        boolean isEnable = true;
        switch (eNavigationKeySP){
            case BACK_HOME:
                boolean isEnableBack = isNavigationKeyEnabledSP(ENavigationKeySP.BACK);
                boolean isEnableHome = isNavigationKeyEnabledSP(ENavigationKeySP.HOME);
                if ((isEnableBack)&&(isEnableHome)){
                    isEnable = true;
                }else {
                    isEnable = false;
                }
                break;
            case RECENT_HOME:
                boolean isEnableRecent = isNavigationKeyEnabledSP(ENavigationKeySP.RECENT);
                boolean isEnableHome1 = isNavigationKeyEnabledSP(ENavigationKeySP.HOME);
                if ((isEnableRecent)&&(isEnableHome1)){
                    isEnable = true;
                }else {
                    isEnable = false;
                }
                break;
            case BACK_RECENT:
                boolean isEnableBack2 = isNavigationKeyEnabledSP(ENavigationKeySP.BACK);
                boolean isEnableRecent2 = isNavigationKeyEnabledSP(ENavigationKeySP.RECENT);
                if ((isEnableBack2)&&(isEnableRecent2)){
                    isEnable = true;
                }else {
                    isEnable = false;
                }
                break;
            case BACK_HOME_RECENT:
                boolean isEnableBack3 = isNavigationKeyEnabledSP(ENavigationKeySP.BACK);
                boolean isEnableHome3 = isNavigationKeyEnabledSP(ENavigationKeySP.HOME);
                boolean isEnableRecent3 = isNavigationKeyEnabledSP(ENavigationKeySP.RECENT);
                if ((isEnableBack3)&&(isEnableHome3)&&(isEnableRecent3)){
                    isEnable = true;
                }else {
                    isEnable = false;
                }
                break;
            default:;
        }
        int code = eNavigationKeySP.getCode();
        // For codes of 2 or less the service's answer, looked up by constant name, replaces the
        // switch result. If the service throws, the value computed so far is returned.
        if (code <= 2){
            try {
                isEnable = ServiceHelper.getSpSys().isNavigationKeyEnabledSP(eNavigationKeySP.name());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isEnable;
    }

    @Override
    public boolean isOnBaseSP() throws SPSysException {
        Log.d(TAG,"######isOnBaseSP######");
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public boolean isPowerKeyEnabledSP() throws SPSysException {
        Log.d(TAG,"######isPowerKeyEnabledSP######");
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public boolean isStatusBarEnabledSP() throws SPSysException {
        Log.d(TAG,"######isStatusBarEnabledSP######");
        boolean isEable = false;
        byte[] value = new byte[4];
        byte[] data = new byte[4];
        int ret = mfManager.tlvCmd(value,"000063",data,0);
        Log.d(TAG,"ret :"+ret);
        if (ret > 0){
            int result = BytesUtil.bytesToInt(value);
            Log.d(TAG,"value :"+result);
            if (result == 0){
                isEable = true;
            }else if (result == 1){
                isEable = false;
            }else {
                Log.e(TAG,"isStatusBarEnabledSP");
            }
        }
        return isEable;
    }

    @Override
    public boolean isStatusBarVisibleSP() throws SPSysException {
        Log.d(TAG,"######isStatusBarVisibleSP######");
        boolean isVisible = false;
        byte[] value = new byte[4];
        byte[] data = new byte[4];
        int ret = mfManager.tlvCmd(value,"000063",data,0);
        Log.d(TAG,"ret :"+ret);
        if (ret > 0){
            int result = BytesUtil.bytesToInt(value);
            Log.d(TAG,"value :"+result);
            if (result == 0){
                isVisible = true;
            }else if (result == 1){
                isVisible = false;
            }else {
                Log.e(TAG,"isStatusBarVisibleSP");
            }
        }
        return isVisible;
    }

    @Override
    public boolean isSystemOTAEnableSP() throws SPSysException {
        Log.d(TAG,"######isSystemOTAEnableSP######");
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public boolean isVolumeKeyEnableSP() throws SPSysException {
        Log.d(TAG,"######isVolumeKeyEnableSP######");
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void ledControlSP(int num, int status) throws SPSysException {
        Log.d(TAG,"######ledControlSP######");
        Log.d(TAG,"######ledIndex: "+num);
        Log.d(TAG,"######mode: "+status);
        // Worked example: ledControlSP(2, 1) sets num to 4 and then led[3] to true. ledControlSP(4,
        // 0) sets num to 2 and then led[1] to false.
        if (num == 2) {
            num = 4;
        } else if (num == 4) {
            num = 2;
        }
        // Only status 1 turns the LED on; every other value, including 2, turns it off.
        led[num - 1] = status == 1;
        Hardware.setLed(led[0], led[1], led[2], led[3]);
    }

    @Override
    public void lightControlSP(byte light, byte order) throws SPSysException {
        Log.d(TAG,"######ledControlSP######");
        Log.d(TAG,"######type: "+light);
        Log.d(TAG,"######mode: "+order);
        boolean[] b_result = SysUtils.getLightMode(order);
        switch (light){
            case 0x01:
                Hardware.setLed(b_result[1], false, b_result[2], b_result[0]);
                break;
            case 0x02:
                Hardware.setLed(b_result[1], false, b_result[2], b_result[0]);
                break;
            case 0x04:
                Hardware.setLed(b_result[1], false, b_result[2], b_result[0]);
                break;
            case 0x05:
                Hardware.setLed(b_result[1], false, b_result[2], b_result[0]);
                break;
            case 0x06:
                Hardware.setLed(b_result[1], false, b_result[2], b_result[0]);
                break;
            case 0x07:
                Hardware.setLed(b_result[1], false, b_result[2], b_result[0]);
                break;
            case 0x08:
                Hardware.setLed(b_result[1], false, b_result[2], b_result[0]);
                break;
            case 0x09:
                Hardware.setLed(b_result[1], false, b_result[2], b_result[0]);
                break;
            case 0x0A:
                Hardware.setLed(b_result[1], false, b_result[2], b_result[0]);
                break;
            default:;
        }
    }

    @Override
    public String readTUSNSP() throws SPSysException {
        Log.d(TAG,"######readTUSNSP######");
        return mfManager.getSn();
    }

    @Override
    public void rebootSP() {
        Log.d(TAG,"######rebootSP######");
        Intent reBootIntent = new Intent("com.dorvafen.reboot");
        mContext.sendBroadcast(reBootIntent);
    }

    @Override
    public void removeRecentTasksSP(List<String> list) throws SPSysException {
        try {
            ServiceHelper.getSpSys().removeRecentTasks(list);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetNetworkSettingsSP() throws SPSysException {
        Log.d(TAG,"######resetNetworkSettingsSP######");
        try {
            ServiceHelper.getSpSys().resetNetworkSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetStatusBarSP() throws SPSysException {
        Log.d(TAG,"######resetStatusBarSP######");
        try {
            ServiceHelper.getSpSys().resetStatusBar();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean set24HourSP(boolean enable) throws SPSysException {
        Log.d(TAG,"######set24HourSP######");
        Log.d(TAG,"#####enable: "+enable);
        try {
            return ServiceHelper.getSpSys().set24Hour(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean setAirplaneModeSP(boolean enable) throws SPSysException {
        Log.d(TAG,"######setAirplaneModeSP######");
        Log.d(TAG,"######enable: "+enable);
        try {
            ServiceHelper.getSpPhonemanager().enableAirplaneMode(enable);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int setApplicationNeedPasswordSP(String pkgName, String appPw) throws SPSysException {
        try {
            return ServiceHelper.getSpSys().setApplicationNeedPasswordSP(pkgName,appPw);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void setAppsWhitelistSP(byte[] signData, byte[] appInfo, ASCallerSP signer) throws SPSysException {
        // Always throws METHOD_UNAVAILABLE.
        Log.d(TAG,"######setAppsWhitelistSP######");
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void setAutomaticScreenBrightnessSP(boolean automaticBright) throws SPSysException {
        Log.d(TAG,"######setAutomaticScreenBrightnessSP######");
        Log.d(TAG,"#####enable: "+automaticBright);
        try {
            ServiceHelper.getSpSys().setAutomaticScreenBrightness(automaticBright);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setBootAnimationSP(String path) throws SPSysException {
        Log.d(TAG,"######setBootAnimationSP######");
        try {
            byte[] result = new byte[16];
            byte[] bytes = path.getBytes();
            byte[] filePathlength = new byte[1];
            filePathlength[0] = (byte)bytes.length;
            byte[] merages = BytesUtil.merage(filePathlength,bytes);
            int ret = mfManager.tlvCmd(result,"000057",merages,merages.length);
            Log.d(TAG,"setBootAnimationSP ret :"+ret);
            if (ret > 0) {
             String value = BytesUtil.bytes2HexString(result);
                Log.d(TAG,"value :"+value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setBootLogoSP(String path) throws SPSysException {
        Log.d(TAG,"######setBootLogoSP######");
        try {
            byte[] result = new byte[16];
            byte[] bytes = path.getBytes();
            byte[] filePathlength = new byte[1];
            filePathlength[0] = (byte)bytes.length;
            byte[] merages = BytesUtil.merage(filePathlength,bytes);
            int ret = mfManager.tlvCmd(result,"000058",merages,merages.length);
            Log.d(TAG,"setBootLogoSP ret :"+ret);
            if (ret > 0) {
                String value = BytesUtil.bytes2HexString(result);
                Log.d(TAG,"value :"+value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setChargeLimitSP(boolean enable) throws SPSysException {
        Log.d(TAG,"######setChargeLimitSP######");
        Log.d(TAG,"limit :"+enable);
        try {
            ServiceHelper.getSpSys().setChargeLimitSP(enable);;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDateSP(String dateTime) throws SPSysException {
        Log.d(TAG,"######setDateSP######");
        Log.d(TAG,"######date: "+dateTime);
        try {
            ServiceHelper.getSpSys().setDate(dateTime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKioskMode(boolean enable, String packageName) throws SPSysException {
        Log.d(TAG,"######setKioskMode######");
        Log.d(TAG,"value :"+enable);
        Log.d(TAG,"packageName :"+packageName);
        if (enable) {
            try {
                byte[] resultb = new byte[16];
                byte[] bytes = packageName.getBytes();
                byte[] bytesLength = new byte[1];
                bytesLength[0] = (byte) bytes.length;
                // Enabling always uses this built-in password; setKioskModePassWord sends a
                // caller-chosen password with the same tag instead.
                byte[] kioskStr = "123456".getBytes();
                byte[] kioskPasswordLength = new byte[1];
                kioskPasswordLength[0] = (byte) kioskStr.length;
                byte[] merages = merage(new byte[][]{bytesLength, bytes, kioskPasswordLength, kioskStr});
                int resultC = mfManager.tlvCmd(resultb, "000051", merages, merages.length);
                Log.d(TAG,"ret1 :"+resultC);
                if (resultC > 0) {
                    String value = BytesUtil.bytes2HexString(resultb);
                    Log.d(TAG,"value :"+value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                byte[] result = new byte[16];
                byte[] bytes = packageName.getBytes();
                byte[] bytesLength = new byte[1];
                bytesLength[0] = (byte)bytes.length;
                byte[] merages = merage(new byte[][]{bytesLength,bytes});
                int resultD = mfManager.tlvCmd(result,"000051",merages,merages.length);
                Log.d(TAG,"ret2 :"+resultD);
                if (resultD > 0) {
                    String value = BytesUtil.bytes2HexString(result);
                    Log.d(TAG,"value :"+value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setKioskModePassWord(String packageName, String passWord) throws SPSysException {
        Log.d(TAG,"######setKioskModePassWord######");
        Log.d(TAG,"packagename :"+packageName);
        Log.d(TAG,"password :******");
        try {
            byte[] result = new byte[16];
            byte[] packagename = packageName.getBytes();
            byte[] packageNameLength = new byte[1];
            packageNameLength[0] = (byte) packagename.length;
            byte[] merages = new byte[0];
            byte[] password = passWord.getBytes();
            byte[] passwordLength = new byte[1];
            // Tests for the empty string, not for null; a null password has already thrown at
            // getBytes above.
            if (!passWord.equals("")){
                passwordLength[0] = (byte) password.length;
                merages = merage(new byte[][]{packageNameLength, packagename, passwordLength, password});
            }else {

                merages = merage(new byte[][]{packageNameLength, packagename});
            }
            int ret = mfManager.tlvCmd(result,"000051",merages,merages.length);
            Log.d(TAG,"ret :"+ret);
            if (ret > 0) {
                String value = BytesUtil.bytes2HexString(result);
                Log.d(TAG,"value :"+value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean setLocationModeSP(ELocationModeSP eLocationModeSP) throws SPSysException {
        Log.d(TAG,"######setLocationModeSP######");
        Log.d(TAG,"eLocationModeSP :"+eLocationModeSP);
        boolean result = false;
        try {
            result = ServiceHelper.getSpSys().setLocationModeSP(eLocationModeSP.toString());
            Log.d(TAG,"ret :"+result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean setNTPServerParamSP(SPNtpServerParam spNtpServerParam) throws SPSysException {
        Log.d(TAG,"######setNTPServerParamSP######");
        Log.d(TAG,"######NtpServer: "+spNtpServerParam.getNtpServer());
        Log.d(TAG,"######Timeout: "+spNtpServerParam.getTimeout());
        try {
            return ServiceHelper.getSpSys().setNTPServerParam(spNtpServerParam.getNtpServer(),spNtpServerParam.getTimeout());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int setProhibitUninstallSP(String name, boolean secureSP) throws SPSysException, RemoteException {
        try {
            return ServiceHelper.getSpSys().setProhibitUninstallSP(name,secureSP);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void setScanResultModeSP(int mode) throws SPSysException {
        Log.d(TAG,"######setScanResultModeSP######");
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public boolean setScheduleRebootSP(int dataBitType, int startHour, int startMin, int setCount) throws SPSysException {
        Log.d(TAG,"######setScheduleRebootSP######");
        try {
            ServiceHelper.getSpSys().setScheduleRebootSP(dataBitType,startHour,startMin,setCount);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setScreenBrightnessSP(int brightness) throws SPSysException {
        Log.d(TAG,"######setScreenBrightnessSP######");
        Log.d(TAG,"######level:"+brightness);
        try {
            ServiceHelper.getSpSys().setScreenBrightness(brightness);;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setScreenOffTimeSP(int interval) throws SPSysException {
        Log.d(TAG,"######setScreenOffTimeSP######");
        Log.d(TAG,"######millisecond: "+interval);
        try {
            ServiceHelper.getSpSys().setScreenOffTime(interval);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setScreenSaverActivateTypeSP(int setActive) throws SPSysException {
        Log.d(TAG,"######setScreenSaverActivateTypeSP######");
        Log.d(TAG,"type :"+setActive);
        try {
            ServiceHelper.getSpSys().setScreenSaverActivateTypeSP(setActive);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setScreenSaverSP(String packageName, String className) throws SPSysException {
        Log.d(TAG,"######setScreenSaverSP######");
        Log.d(TAG,"packageName :"+packageName);
        Log.d(TAG,"component :"+className);
        try {
            ServiceHelper.getSpSys().setScreenSaverSP(packageName,className);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setScreenSaverTimeSP(int time) throws SPSysException {
        Log.d(TAG,"######setScreenSaverTimeSP######");
        try {
            ServiceHelper.getSpSys().setScreenSaverTime(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSettingNeedPasswordSP(byte[] signData, boolean enable, ASCallerSP signer) throws SPSysException {
        Log.d(TAG,"######setSettingNeedPasswordSP######");
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void setSettingsNeedPasswordSP(boolean isAdmin) throws SPSysException {
        Log.d(TAG,"######setSettingsNeedPasswordSP######");
        Log.d(TAG,"enable :"+isAdmin);
        try {
            byte[] result = new byte[16];
            byte[] data = new byte[1];
            if (isAdmin) {
                data[0] = 0x01;
            } else {
                data[0] = 0x00;
            }
            int ret = mfManager.tlvCmd(result,"000065",data,data.length);
            Log.d(TAG,"ret :"+ret);
            if (ret > 0) {
                String value = BytesUtil.bytes2HexString(result);
                Log.d(TAG,"value :"+value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSettingsPasswordSP(byte[] signData, String password, ASCallerSP signer) throws SPSysException {
        Log.d(TAG,"######setSettingsPasswordSP######");
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void setShortcutActionSP(String shortcutAction) throws SPSysException {
        try {
            ServiceHelper.getSpSys().setShortcutActionSP(shortcutAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSystemLanguageSP(Locale locale) throws SPSysException {
        Log.d(TAG,"######setSystemLanguageSP######");
        String language = locale.toLanguageTag();
        try {
            ServiceHelper.getSpSys().setSystemLanguageSP(language);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTimePower(int i, long l, boolean b, boolean[] booleans) throws SPSysException, RemoteException {
        try {
            ServiceHelper.getSpSys().setTimePower(i,l,b,booleans);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTimeZoneSP(String timeZone) throws SPSysException {
        Log.d(TAG,"######setTimeZoneSP######");
        Log.d(TAG, "timeZone:" + timeZone);
        try {
            ServiceHelper.getSpSys().setTimeZone(timeZone);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inverse of mapUSBModeToInt: for example 3 gives 0x08, and mapUSBModeToInt(0x08) gives 3
     * again. Values outside 0 to 5 give -1.
     */
    private int mapIntToUSBFunction(int usb){
        switch (usb) {
            case 0:
                return 0x00;
            case 1:
                return 0x04;
            case 2:
                return 0x10;
            case 3:
                return 0x08;
            case 4:
                return 0x80;
            case 5:
                return 0x20;
            default:
                return -1;
        }
    }

    @Override
    public void setUsbModeSP(int usbMode) throws SPSysException {
        Log.d(TAG,"######setUsbModeSP######");
        Log.d(TAG,"input mode :"+usbMode);
        int mode = mapIntToUSBFunction(usbMode);
        Log.d(TAG,"mode :"+mode);
        byte[] result = new byte[16];
        byte[] data = new byte[4];
        byte[] modeByte = BytesUtil.intToBytes(mode);
        Log.d(TAG,"mode : "+Arrays.toString(modeByte));
        // Copies the first four bytes of intToBytes' result, so that result must have at least
        // four entries.
        data[0] = modeByte[0];
        data[1] = modeByte[1];
        data[2] = modeByte[2];
        data[3] = modeByte[3];
        int ret = mfManager.tlvCmd(result,"000061",data,data.length);
        Log.d(TAG,"ret :"+ret);
        if (ret > 0) {
            String value = BytesUtil.bytes2HexString(result);
            Log.d(TAG,"value :"+value);
        }
    }

    @Override
    public boolean setWifiStaticIpSP(String s, String s1, int i, String s2, String s3, boolean b) throws SPSysException {
        Log.d(TAG,"######setWifiStaticIpSP######");
        Log.d(TAG,"######ip: "+s);
        Log.d(TAG,"######gateway: "+s1);
        Log.d(TAG,"######networkPrefixLength: "+i);
        Log.d(TAG,"######dns: "+s2);
        Log.d(TAG,"######dn2: "+s3);
        try {
            return ServiceHelper.getSpSys().setWifiStaticIp(s,s1,i,s2,s3,b);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void showNavigationBarSP(boolean show) throws SPSysException {
        Log.d(TAG,"######showNavigationBarSP######");
        Log.d(TAG,"show :"+show);
        byte[] result = new byte[16];
        byte[] filePathlength = new byte[1];
        if (show){
            filePathlength[0] = 1;
        }else {
            filePathlength[0] = 0;
        }
        byte[] merages = merage(new byte[][]{filePathlength});
        mfManager.tlvCmd(result,"000049",merages,merages.length);
    }

    @Override
    public void showStatusBarSP(boolean show) throws SPSysException {
        Log.d(TAG,"######showStatusBarSP######");
        Log.d(TAG,"show : "+show);
        try {
            byte[] result = new byte[16];
            byte[] data = new byte[1];
            if(show){
                data[0] = 0x00;
            }else {
                data[0] = 0x01;
            }
            int ret = mfManager.tlvCmd(result,"000064",data,data.length);
            Log.d(TAG,"ret :" + ret);
            if (ret > 0) {
                String value = BytesUtil.bytes2HexString(result);
                Log.d(TAG,"value :" + value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shutdownSP() {
        Log.d(TAG,"------shutdownSP------");
        Intent shutdownintent = new Intent("com.dorvafen.shutdown");
        mContext.sendBroadcast(shutdownintent);
    }

    @Override
    public boolean switchPrintServiceSP(Context context, String s, String s1, boolean b) throws SPSysException {
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public boolean switchSimCardSP(int holder) throws SPSysException {
        Log.d(TAG,"######switchSimCardSP######");
        Log.d(TAG,"######slot: "+holder);
        try {
            int[] subIds = ServiceHelper.getSpPhonemanager().getSubId(holder-1);
            return ServiceHelper.getSpSys().switchSimCard(subIds[0]);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void switchTouchModeSP(ETouchModeSP eTouchModeSP) throws SPSysException {
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public boolean turnOffWifiHotspotSP() throws SPSysException {
        Log.d(TAG,"######turnOffWifiHotspotSP######");
        try {
            return ServiceHelper.getSpSys().turnOffWifiHotspot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean turnOnWifiHotspotSP(String ssid, String password, int i) throws SPSysException {
        Log.d(TAG,"######turnOnWifiHotspotSP######");
        Log.d(TAG,"######ssid: "+ssid);
        Log.d(TAG,"######preShareKey: ******");
        Log.d(TAG,"######keyManagementType: "+i);
        try {
            return ServiceHelper.getSpSys().turnOnWifiHotspot(ssid,password,i);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int uninstallAppSP(String packageName) throws SPSysException {
        Log.d(TAG,"--------unInstallApp--------");
        Log.d(TAG,"packageName:"+packageName);
        Intent unInstallAppIntent = new Intent();
        unInstallAppIntent.setAction("android.intent.action.DELETE.HIDE");
        unInstallAppIntent.setData(Uri.parse("package:" + packageName));
        unInstallAppIntent.setFlags(268435456);
        mContext.startActivity(unInstallAppIntent);
        return 0;
    }

    @Override
    public boolean uninstallCA(String fileName) throws SPSysException {
        Log.d(TAG,"######uninstallCA######");
        Log.d(TAG,"fileName :"+fileName);
        boolean uninstallResult = false;
        byte[] value = new byte[16];
        byte[] bytes = fileName.getBytes();
        byte[] filePathlength = new byte[1];
        filePathlength[0] = (byte)bytes.length;
        byte[] merages = BytesUtil.merage(filePathlength,bytes);
        int tag = mfManager.tlvCmd(value,"000053",merages,merages.length);
        Log.d(TAG,"uninstallCA ret :"+tag);
        if (tag > 0) {
            String valueStr = BytesUtil.bytes2HexString(value);
            Log.d(TAG,"value :" + valueStr);
            if (valueStr.equals("00000000000000000000000000000000")) {
                uninstallResult = true;
            }
        }
        return uninstallResult;
    }

    @Override
    public void updateCustomerResource(String path) throws SPSysException {
        try {
            String config = readFile(path);
            JSONObject jsonObject = new JSONObject(config);

            // Each key is a package name and each value the kiosk on/off flag; the calls run in
            // HashMap order, not file order.
            JSONObject kioskmodeJSON = jsonObject.optJSONObject("kioskmode");
            if (kioskmodeJSON != null) {
                HashMap<String, Boolean> kioskMode = parseJSONObjectBoolean(kioskmodeJSON);
                for (Map.Entry<String, Boolean> entry : kioskMode.entrySet()) {
                    setKioskMode(entry.getValue(), entry.getKey());
                }
            }

            // Each key is a package name and each value its password; the service's return codes
            // are ignored.
            JSONObject setappaspasswordJSON = jsonObject.optJSONObject("setapppassword");
            if (setappaspasswordJSON != null) {
                HashMap<String, String> setappaspassword = parseJSONObjectString(setappaspasswordJSON);
                for (Map.Entry<String, String> entry : setappaspassword.entrySet()) {
                    setApplicationNeedPasswordSP(entry.getKey(), entry.getValue());
                }
            }

            // A key that is absent defaults to true, so an empty object enables all three keys.
            // They are applied as HOME, RECENT, BACK, one single-key call each.
            JSONObject enablenavigationkeyJSON = jsonObject.optJSONObject("enablenavigationkey");
            if (enablenavigationkeyJSON != null) {
                boolean isBackEnabled = enablenavigationkeyJSON.optBoolean("back", true);
                boolean isRecentEnabled = enablenavigationkeyJSON.optBoolean("recent", true);
                boolean isHomeEnabled = enablenavigationkeyJSON.optBoolean("home", true);
                enableNavigationKeySP(ENavigationKeySP.HOME, isHomeEnabled);
                enableNavigationKeySP(ENavigationKeySP.RECENT, isRecentEnabled);
                enableNavigationKeySP(ENavigationKeySP.BACK, isBackEnabled);
            }
            
            // Each key is a package name and each value a password; an empty string sends the
            // payload without a password part.
            JSONObject kioskmodepasswordJSON = jsonObject.optJSONObject("kioskmodepassword");
            if (kioskmodepasswordJSON != null) {
                HashMap<String, String> kioskmodepassword = parseJSONObjectString(kioskmodepasswordJSON);
                for (Map.Entry<String, String> entry : kioskmodepassword.entrySet()) {
                    setKioskModePassWord(entry.getKey(), entry.getValue());
                }
            }

            // Keys must match EPosMenuSP names exactly; an unknown name throws during parsing and
            // also skips the enablenavigationBar step below.
            JSONObject disableposmenuJSON = jsonObject.optJSONObject("disableposmenu");
            if (disableposmenuJSON != null) {
                HashMap<EPosMenuSP, Boolean> disableposmenu = parseJSONObjectPosMenuMap(disableposmenuJSON);
                disablePosMenuSP(disableposmenu);
            }

            // Unlike the other sections this one is a top-level boolean rather than an object; a
            // non-boolean value throws and is caught by the outer handler.
            if (jsonObject.has("enablenavigationBar")) {
                boolean enableNavigationBar = jsonObject.getBoolean("enablenavigationBar");
                enableNavigationBarSP(enableNavigationBar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int updateFirmwareSP(String path) throws SPSysException {
        Log.d(TAG,"------updateFirmwareSP------");
        Log.d(TAG,"path:"+path);
        try {
            if(path!=null && !path.isEmpty()){
                Log.d(TAG,"updateFirmwareSP path:"+path);
                Intent intent = new Intent("com.dorvafen.upgrade");
                intent.putExtra("filepath", path);
                mContext.sendBroadcast(intent);
                return 0;
            }
        }catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
        return -1;
    }

    @Override
    public boolean verifySignSP(int csnType, String servBase64) throws SPSysException {
        Log.d(TAG,"######verifySignSP######");
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void writeCSNSP(String csn) throws SPSysException {
        Log.d(TAG,"######writeCSNSP######");
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void writeCustomerResConfigSP(String args) throws SPSysException {
        Log.d(TAG,"######writeCustomerResConfigSP######");
        throw new SPSysException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void setLauncherSP(String packageName, String activityName, boolean enable) throws SPSysException {
        try {
            byte[] result = new byte[16];
            byte[] packagename = packageName.getBytes();
            byte[] packageNameLength = new byte[1];
            byte[] activity = activityName.getBytes();
            byte[] activityLength = new byte[1];
            activityLength[0] = (byte)activity.length;
            packageNameLength[0] = (byte) packagename.length;
            byte[] eb = new byte[1];
            if(enable){
                eb[0] = 1;
            }else {
                eb[0] = 0;
            }
            byte[] data = BytesUtil.merage(new byte[][]{packageNameLength,packagename,activityLength,activity,eb});
            int tag = mfManager.tlvCmd(result,"000059",data,data.length);
            Log.d(TAG,"setLauncherSP ret :"+tag);
            if (tag > 0) {
                String value = BytesUtil.bytes2HexString(result);
                Log.d(TAG,"value :"+value);
            }

            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                EuiccManager mgr = (EuiccManager)mContext.getSystemService(Context.EUICC_SERVICE);
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
                    mgr.createForCardId(2);
                }
                EuiccInfo info = mgr.getEuiccInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean beepSP(EBeepModeSP sp, int timeMs, int countBeeps, int interval) throws SPSysException {
        Log.d(TAG, "######beepSP######");
        Log.d(TAG, "mode:" + sp);
        Log.d(TAG, "timeMs:" + timeMs);
        Log.d(TAG, "countBeeps:" + countBeeps);
        Log.d(TAG, "interval:" + interval);
        int frequence = 1000;
        switch (sp) {
            case FREQUENCE_0:
                frequence = 750;
                break;
            case FREQUENCE_1:
                frequence = 751;
                break;
            case FREQUENCE_2:
                frequence = 1001;
                break;
            case FREQUENCE_3:
                frequence = 1501;
                break;
            case FREQUENCE_4:
                frequence = 1751;
                break;
            case FREQUENCE_5:
                frequence = 2501;
                break;
            case FREQUENCE_6:
                frequence = 2751;
                break;
            case FREQUENCE_7:
                frequence = 3250;
                break;
        }
        // The sleep follows every beep, the last one included, so the call blocks for at least
        // countBeeps times interval milliseconds. A negative interval makes Thread.sleep throw
        // IllegalArgumentException, which ends the loop after the first beep; an interrupt ends it
        // the same way.
        for (int i = 0; i < countBeeps; i++) {
            try {
                mfManager.beep2(frequence, timeMs);
                Thread.sleep(interval);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        return true;
    }

    @Override
    public void beepSP(String params) throws SPSysException {
        Log.d(TAG, "######beepSP######");
        Log.d(TAG, "params:" + params);
        try {
            // A null params string throws here and is caught below. split drops trailing empty
            // strings, so a final semicolon does no harm, but an empty input gives one empty piece
            // that fails the pair check.
            String[] strArray = params.split(";");
            Log.d(TAG,"split :"+Arrays.toString(strArray));
            if (strArray != null) {
                for (String str : strArray) {
                    String[] parameterArray = str.split(":");
                    Log.d(TAG, "str :" + str);
                    // A malformed piece, or a number that Integer.parseInt rejects, stops the rest
                    // of the sequence; the tones before it have already played.
                    if (parameterArray.length != 2) {
                        throw new IllegalArgumentException("Invalid parameter format: " + str);
                    }
            
                    int frequency = Integer.parseInt(parameterArray[0]);
                    int timeMs = Integer.parseInt(parameterArray[1]);
                    Log.d(TAG, "frequency :" + frequency);
                    Log.d(TAG, "timeMs :" + timeMs);
                    mfManager.beep2(frequency, timeMs);
                    // Waits for each tone's own duration before starting the next, so consecutive
                    // tones follow one another instead of overlapping.
                    Thread.sleep(timeMs);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

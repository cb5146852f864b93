/*
 * Static helpers that inspect an Activity's window for a navigation bar or the fullscreen flag,
 * launch shell commands, read system properties by reflection, and decode a light byte into four
 * on/off states. Both window checks first resolve their Context through getActivityFromContext, so
 * they only inspect a real Activity. The byte constants are numeric codes for peripherals, and no
 * mutable state is shared.
 */
package com.dorvafen.spiralis.sys;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SysUtils {
    public static final String TAG = "Sys";

    private static final String NAVIGATION = "navigationBarBackground";

    /**
     * Looks only at direct children of the decor view and stops at the first one whose resource
     * entry name is navigationBarBackground.
     */
    public static boolean checkDeviceHasNavigationBar(Context mContext) {
        // Null for an Application, Service or unwrapped context; no navigation bar is reported
        // for such callers.
        Activity context = getActivityFromContext(mContext);
        boolean hasNavigationBar = false;
        if (context == null) {
            return hasNavigationBar;
        }
        ViewGroup viewGroup = (ViewGroup) context.getWindow().getDecorView();
        Resources rs = context.getResources();
        if (viewGroup != null) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                viewGroup.getChildAt(i).getContext().getPackageName();
                int id = viewGroup.getChildAt(i).getId();
                // An id of -1 means the child has no id, so no resource name is looked up for it.
                if (id != -1 && NAVIGATION.equals(rs.getResourceEntryName(id))) {
                    hasNavigationBar = true;
                    break;
                }
            }
        }
        return hasNavigationBar;
    }


    /**
     * With no Activity to inspect, the status bar is assumed to be shown.
     */
    public static boolean checkStatusBarShown(Context context) {
        Activity activity = getActivityFromContext(context);
        if (activity == null) {
            return true;
        }
        int flag = activity.getWindow().getAttributes().flags;
        // Masking out FLAG_FULLSCREEN leaves the flags unchanged only when that bit was already
        // clear, so this is true exactly for non-fullscreen windows.
        return (flag & ~WindowManager.LayoutParams.FLAG_FULLSCREEN) == flag;
    }


    public static void command(String cmd) {
        try {
            Log.i(TAG, "Command: " + cmd);
            // The process is started but not waited on, and its output is never read; a launch
            // failure is only printed.
            Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    //Bz codes
    public static final byte MAG_CARD = 0x01;	// 磁卡
    public static final byte IC_CARD = 0x02;	// IC卡
    public static final byte RF_CARD = 0x03;	// 非接卡
    public static final byte PED = 0x04;		// 密码键盘
    public static final byte FINGERPRINT = 0x05;	// 指纹仪
    public static final byte CAMERA = 0x06;		// 摄像头
    public static final byte SCANNER = 0x07;	// 扫描仪
    public static final byte PRINTER = 0x08;	// 打印机
    public static final byte MDB = 0x09;		// MDB
    public static final byte BREATHING_LAMP = 0x0A;	// 呼吸灯


    /**
     * Gets activity from context.
     *
     * @param context
     *            context.
     * @return activity.
     */
    public static Activity getActivityFromContext(Context context) {
        if (null == context) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Application and Service contexts are not unwrapped. Other wrappers are peeled through
        // getBaseContext until an Activity or a non-wrapper context is reached.
        if (!(context instanceof Application) && !(context instanceof Service)) {
            while (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
                if (context instanceof Activity) {
                    return (Activity) context;
                }
            }
        }
        return null;
    }


    /**
     * 通过反射读取系统属性
     *
     * @param key
     *                     属性名
     * @param def
     *                     默认值
     * @return 属性值，失败时返回默认值
     */
    public static String getProperty(String key, String def) {

        String ret = def;
        try {
            try {
                Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
                Method get = null;
                get = SystemProperties.getMethod("get", String.class, String.class);
                // SystemProperties.get is static, so the receiver passed to invoke is ignored; any
                // failure in this block leaves ret at def.
                ret = (String) get.invoke(SystemProperties, key, def);
            } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (Throwable th) {
            // ignore, use def as result.
        }
        return ret;
    }


    /**
     * Entry k (0-3) is true only when both bit k and bit k+4 of light are set. For example, 0x31
     * sets bits 0, 4 and 5, giving {true, false, false, false}.
     */
    public static boolean[] getLightMode(byte light) {
        boolean[] order = new boolean[4];
        boolean[] status = new boolean[4];
        for (int i = 0; i < 4; i++) {
            order[i] = ((1 << i) & light) != 0;
        }
        for (int j = 0; j < 4; j++) {
            status[j] = ((16 << j) & light) != 0;
        }
        for (int k = 0; k < 4; k++) {
            order[k] = status[k] && order[k];
        }
        return order;
    }
}

/*
 * String constants for hardware-key handling: intent action names for volume, FN, PTT, app-launch
 * and scanner keys, keys for event extras, event type names, and the values a key can be assigned.
 * It holds no state and no methods, so senders and receivers agree only through these exact
 * literals.
 */
package com.android.server.policy.toolbox;

public class KeyConstants {

    public static final String PACKAGE_TOOLBOX = "com.sunmi.toolbox";

    public static final String ACTION_VOLUME_KEY = "com.sunmi.volume.key";
    public static final String ACTION_FN_OPEN = "com.sunmi.fn.open";
    public static final String ACTION_FN_CLOSE = "com.sunmi.fn.close";
    /**
     * The PPT-named constants hold values spelled with "ptt", so code that matches on the literal
     * must use the value, not the constant name.
     */
    public static final String ACTION_PPT_KEY_DOWN = "com.sunmi.ptt.key.down";
    public static final String ACTION_PPT_KEY_UP = "com.sunmi.ptt.key.up";
    public static final String ACTION_LAUNCH_APP = "com.sunmi.launch_app";
    public static final String ACTION_NO_SETTINGS = "com.sunmi.no_settings";
    public static final String ACTION_SCANNER_KEY = "com.sunmi.scanner.key";

    /**
     * Package-private, so only code in this package can reference these extra keys, while
     * PACKAGE_NAME below is public.
     */
    static final String EVENT_TYPE = "event_type";
    static final String EVENT_KEY = "event_key";
    static final String EVENT_VALUE = "event_value";

    public static final String PACKAGE_NAME = "package_name";


    // --- EVENT TYPE

    /**
     * Non-definite type
     *
     */
    public static final String TYPE_NONE = "none";

    /**
     * KEY type
     *
     */
    public static final String TYPE_APP_LAUNCH = "app_launch";

    /**
     * KEY type
     *
     */
    public static final String TYPE_NATIVE = "native";

    /**
     * KEY type
     *
     */
    public static final String TYPE_FUNCTION = "function";
    /**
     * TYPE_FN_MODE shares the value "fn_mode" with FN_MODE below, and TYPE_NONE shares "none" with
     * NO_SETTING, so a bare string cannot tell an event type from a key value.
     */
    public static final String TYPE_FN_MODE = "fn_mode";
    public static final String TYPE_FN_OPEN = "fn_open";



    // --- KEY DEFAULT VALUE

    /**
     * None of key-event
     *
     */
    public static final String NO_SETTING = "none";
    /**
     * All FN key-event function mode
     *
     */
    public static final String FN_OPEN_0 = "close";
    /**
     * Pairs with FN_OPEN_0: suffix 1 holds "open" and suffix 0 holds "close", the two values an FN
     * on/off setting takes.
     */
    public static final String FN_OPEN_1 = "open";
    /**
     * All FN key-event function mode
     *
     */
    public static final String FN_MODE = "fn_mode";
    /**
     * FN/Volume key behavior SET_1
     *
     */
    public static final String FN_MODE_1 = "1";
    /**
     * FN/Volume key behavior SET_2
     *
     */
    public static final String FN_MODE_2 = "2";
    /**
     * FN/ key-event list
     *
     */
    public static final String FN = "fn";
    /**
     * Values are lower case, e.g. F1 is "f1", so a string built as "F1" does not equal this
     * constant.
     */
    public static final String F1 = "f1";
    public static final String F2 = "f2";
    public static final String F3 = "f3";
    public static final String F4 = "f4";
    public static final String F5 = "f5";
    public static final String F6 = "f6";
    public static final String F7 = "f7";
    public static final String F8 = "f8";
    public static final String F9 = "f9";
    /**
     * Scan key-event list
     *
     */
    public static final String SCAN = "scan";
    /**
     * PTT key-event list
     *
     */
    public static final String INTERCOM = "intercom";
    public static final String VOLUME_UP = "volume_up";
    public static final String VOLUME_DOWN = "volume_down";
    public static final String HEADSET_HOOK = "headset_hook";
    /**
     * Volume key-event list
     *
     */
    public static final String VOLUME_1 = "volume_1";
    public static final String VOLUME_2 = "volume_2";
    public static final String FUNCTION_1 = "function_1";
    public static final String FUNCTION_2 = "function_2";
    public static final String FUNCTION_3 = "function_3";
    public static final String FUNCTION_P1 = "function_p1";
    public static final String FUNCTION_P2 = "function_p2";
    /**
     * Differs from TYPE_NATIVE ("native"), so the key value and the event type are separate
     * strings.
     */
    public static final String NATIVE_ACTION = "native_action";


}

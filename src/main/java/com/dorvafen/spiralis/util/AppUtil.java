package com.dorvafen.spiralis.util;

import android.content.Context;
import android.nfc.NfcAdapter;

/**
 * App-side checks of the system's state.
 */
public class AppUtil {

    /** True when the device has NFC and the system NFC reader is switched on. */
    public static boolean checkNFC(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }
}

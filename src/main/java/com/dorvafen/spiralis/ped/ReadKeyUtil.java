/*
 * Stores PedKey objects as JSON bytes in ApKeyStore slots addressed by index. Read returns null
 * when the slot is empty or any step throws. Write returns true only when keyWrite reports 1.
 */
package com.dorvafen.spiralis.ped;

import com.google.gson.Gson;
import com.dorvafen.spiralis.util.Log;

public class ReadKeyUtil {
    private static final String TAG = "ReadKeyUtil.class";
    public static PedKey readKey(int keyIndex){
        try {
            byte[] data = ApKeyStore.keyRead(keyIndex);
            if (null == data){
                return null;
            }else {
                // Decoding and the write's getBytes both use the platform default charset, so the
                // two directions match.
                return new Gson().fromJson(new String(data), PedKey.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    public static boolean writeKey(int keyIndex, PedKey pedKey){
        if (null == pedKey)return false;
        boolean ret = false;
        try {
            String json = new Gson().toJson(pedKey);
            Log.d(TAG, "write key");
            // Any return value from keyWrite other than 1 counts as failure.
            ret = 1 == ApKeyStore.keyWrite(keyIndex, json.getBytes());
        }catch (Exception e){
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }
}

/*
 * Holds the inputs for a MAC calculation and packs them into a Bundle under fixed string keys.
 */
package com.obtatec.cloudpos.aidl.pinpad;

import android.os.Bundle;

public class MacParam {
    private int keyType;
    private int keyIndex;
    private int algType;
    private byte[] macData;
    private boolean isUseSm4;

    public MacParam(int keyType, int keyIndex, int algType, byte[] macData) {
        // SM4 stays off unless setUseSm4 turns it on after construction.
        this.isUseSm4 = false;
        this.keyType = keyType;
        this.keyIndex = keyIndex;
        this.algType = algType;
        // Keeps a reference to the caller's array, so later changes to that array appear in any
        // Bundle that getParam builds afterwards.
        this.macData = macData;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    public void setAlgType(int algType) {
        this.algType = algType;
    }

    public void setMacData(byte[] macData) {
        this.macData = macData;
    }

    public void setUseSm4(boolean isUseSm4) {
        this.isUseSm4 = isUseSm4;
    }

    public Bundle getParam() {
        Bundle data = new Bundle();
        // These keys are the names the receiving service reads: keyIndex goes under wkeyid and
        // algType under type.
        data.putInt("wkeyid", this.keyIndex);
        data.putInt("key_type", this.keyType);
        data.putInt("type", this.algType);
        data.putBoolean("is_use_sm4", this.isUseSm4);
        data.putByteArray("data", this.macData);
        return data;
    }
}

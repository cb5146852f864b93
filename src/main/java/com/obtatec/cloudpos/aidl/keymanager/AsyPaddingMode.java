/*
 * Wraps one int code so it can cross a binder call as a Parcelable. Only that int is written and
 * read back, so both sides must agree on what the codes mean.
 */
package com.obtatec.cloudpos.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An asymmetric padding mode (its code).
 */
public class AsyPaddingMode implements Parcelable {
    /**
     * Public and mutable; no code here limits which values it takes.
     */
    public int type;

    public AsyPaddingMode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    protected AsyPaddingMode(Parcel in) {
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the value on the receiving side from the single int.
     */
    public static final Creator<AsyPaddingMode> CREATOR = new Creator<AsyPaddingMode>() {
        @Override
        public AsyPaddingMode createFromParcel(Parcel in) {
            return new AsyPaddingMode(in);
        }

        @Override
        public AsyPaddingMode[] newArray(int size) {
            return new AsyPaddingMode[size];
        }
    };
}

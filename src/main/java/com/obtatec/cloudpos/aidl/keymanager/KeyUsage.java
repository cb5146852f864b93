/*
 * Wraps one int code so it can cross a binder call as a Parcelable. Only that int is written and
 * read back.
 */
package com.obtatec.cloudpos.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a key may be used for (its code).
 */
public class KeyUsage implements Parcelable {
    /**
     * Public and mutable; no code here limits which values it takes.
     */
    public int type;

    public KeyUsage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    protected KeyUsage(Parcel in) {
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
    public static final Creator<KeyUsage> CREATOR = new Creator<KeyUsage>() {
        @Override
        public KeyUsage createFromParcel(Parcel in) {
            return new KeyUsage(in);
        }

        @Override
        public KeyUsage[] newArray(int size) {
            return new KeyUsage[size];
        }
    };
}

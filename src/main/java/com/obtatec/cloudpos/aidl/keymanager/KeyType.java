/*
 * Wraps one int code so it can cross a binder call as a Parcelable. Only that int is written and
 * read back.
 */
package com.obtatec.cloudpos.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The kind of a stored key (its type code, as the key manager service numbers it).
 */
public class KeyType implements Parcelable {
    /**
     * Public and mutable; no code here limits which values it takes.
     */
    public int type;

    public KeyType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    protected KeyType(Parcel in) {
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
    public static final Creator<KeyType> CREATOR = new Creator<KeyType>() {
        @Override
        public KeyType createFromParcel(Parcel in) {
            return new KeyType(in);
        }

        @Override
        public KeyType[] newArray(int size) {
            return new KeyType[size];
        }
    };
}

/*
 * Wraps one int code so it can cross a binder call as a Parcelable. Only that int is written and
 * read, so the Parcel constructor and writeToParcel stay in step.
 */
package com.obtatec.cloudpos.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An asymmetric operation (its code).
 */
public class AsyCalType implements Parcelable {
    /**
     * Public and mutable; no code here limits which values it takes.
     */
    public int type;

    public AsyCalType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    protected AsyCalType(Parcel in) {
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
    public static final Creator<AsyCalType> CREATOR = new Creator<AsyCalType>() {
        @Override
        public AsyCalType createFromParcel(Parcel in) {
            return new AsyCalType(in);
        }

        @Override
        public AsyCalType[] newArray(int size) {
            return new AsyCalType[size];
        }
    };
}

/*
 * Wraps one int code so it can cross a binder call as a Parcelable. Only that int is written and
 * read back.
 */
package com.obtatec.cloudpos.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The kind of a DUKPT key (its code).
 */
public class DukptKeyType implements Parcelable {
    /**
     * Public and mutable; no code here limits which values it takes.
     */
    public int type;

    public DukptKeyType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    protected DukptKeyType(Parcel in) {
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
    public static final Creator<DukptKeyType> CREATOR = new Creator<DukptKeyType>() {
        @Override
        public DukptKeyType createFromParcel(Parcel in) {
            return new DukptKeyType(in);
        }

        @Override
        public DukptKeyType[] newArray(int size) {
            return new DukptKeyType[size];
        }
    };
}

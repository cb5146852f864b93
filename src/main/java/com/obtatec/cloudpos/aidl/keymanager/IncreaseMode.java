/*
 * Wraps one int code so it can cross a binder call as a Parcelable. Only that int is written and
 * read back.
 */
package com.obtatec.cloudpos.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * When a DUKPT KSN is increased (its code).
 */
public class IncreaseMode implements Parcelable {
    /**
     * Public and mutable; no code here limits which values it takes.
     */
    public int type;

    public IncreaseMode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    protected IncreaseMode(Parcel in) {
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
    public static final Creator<IncreaseMode> CREATOR = new Creator<IncreaseMode>() {
        @Override
        public IncreaseMode createFromParcel(Parcel in) {
            return new IncreaseMode(in);
        }

        @Override
        public IncreaseMode[] newArray(int size) {
            return new IncreaseMode[size];
        }
    };
}

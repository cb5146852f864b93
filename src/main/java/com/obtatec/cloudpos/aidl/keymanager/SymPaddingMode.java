package com.obtatec.cloudpos.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A symmetric padding mode (its code).
 */
public class SymPaddingMode implements Parcelable {
    public int type;

    public SymPaddingMode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    protected SymPaddingMode(Parcel in) {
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

    public static final Creator<SymPaddingMode> CREATOR = new Creator<SymPaddingMode>() {
        @Override
        public SymPaddingMode createFromParcel(Parcel in) {
            return new SymPaddingMode(in);
        }

        @Override
        public SymPaddingMode[] newArray(int size) {
            return new SymPaddingMode[size];
        }
    };
}

package com.obtatec.cloudpos.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A MAC algorithm (its code).
 */
public class MacAlgMode implements Parcelable {
    public int type;

    public MacAlgMode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    protected MacAlgMode(Parcel in) {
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

    public static final Creator<MacAlgMode> CREATOR = new Creator<MacAlgMode>() {
        @Override
        public MacAlgMode createFromParcel(Parcel in) {
            return new MacAlgMode(in);
        }

        @Override
        public MacAlgMode[] newArray(int size) {
            return new MacAlgMode[size];
        }
    };
}

package com.obtatec.cloudpos.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A symmetric cipher mode (its code).
 */
public class SymAlgMode implements Parcelable {
    public int type;

    public SymAlgMode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    protected SymAlgMode(Parcel in) {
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

    public static final Creator<SymAlgMode> CREATOR = new Creator<SymAlgMode>() {
        @Override
        public SymAlgMode createFromParcel(Parcel in) {
            return new SymAlgMode(in);
        }

        @Override
        public SymAlgMode[] newArray(int size) {
            return new SymAlgMode[size];
        }
    };
}

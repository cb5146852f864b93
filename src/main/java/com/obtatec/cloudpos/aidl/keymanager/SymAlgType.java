package com.obtatec.cloudpos.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A symmetric algorithm (its code).
 */
public class SymAlgType implements Parcelable {
    public int type;

    public SymAlgType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    protected SymAlgType(Parcel in) {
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

    public static final Creator<SymAlgType> CREATOR = new Creator<SymAlgType>() {
        @Override
        public SymAlgType createFromParcel(Parcel in) {
            return new SymAlgType(in);
        }

        @Override
        public SymAlgType[] newArray(int size) {
            return new SymAlgType[size];
        }
    };
}

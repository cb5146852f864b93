package com.selravel.transireservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A serial port the terminal offers, by its index in the port list (COM1 = 0).
 */
public class SupportUartInfo implements Parcelable {
    private int enumIndex;
    private String path;

    public SupportUartInfo() {
    }

    public int getEnumIndex() {
        return enumIndex;
    }

    public void setEnumIndex(int enumIndex) {
        this.enumIndex = enumIndex;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    protected SupportUartInfo(Parcel in) {
        enumIndex = in.readInt();
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enumIndex);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SupportUartInfo> CREATOR = new Creator<SupportUartInfo>() {
        @Override
        public SupportUartInfo createFromParcel(Parcel in) {
            return new SupportUartInfo(in);
        }

        @Override
        public SupportUartInfo[] newArray(int size) {
            return new SupportUartInfo[size];
        }
    };
}

/*
 * Parcels a byte array and a count, array first. The reading constructor goes through
 * readFromParcel, so both reading paths keep the same order. len can be less than buffer.length,
 * and only the first len bytes are meant as content.
 */
package com.calmeza.pos.sdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Byte output holder the services fill: the bytes and how many of them are valid.
 */
public class PosByteArray implements Parcelable {
    public byte[] buffer;
    public int len;

    public PosByteArray() {
    }

    public PosByteArray(byte[] buffer, int len) {
        this.buffer = buffer;
        this.len = len;
    }

    protected PosByteArray(Parcel in) {
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
        // createByteArray returns null when a null array was written, so buffer may be null after
        // reading.
        buffer = in.createByteArray();
        len = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(buffer);
        dest.writeInt(len);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PosByteArray> CREATOR = new Creator<PosByteArray>() {
        @Override
        public PosByteArray createFromParcel(Parcel in) {
            return new PosByteArray(in);
        }

        @Override
        public PosByteArray[] newArray(int size) {
            return new PosByteArray[size];
        }
    };
}

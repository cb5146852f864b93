/*
 * Parcels a printer's paper flag and head temperature as two ints, in that order. readFromParcel
 * and writeToParcel must keep the same order. The creator fills a new empty instance through
 * readFromParcel, and the same method can refill an existing object from a reply parcel.
 */
package com.calmeza.pos.sdk.printer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * State of one printer as the printer service reports it: paper present (1) or not (0), and the
 * print head temperature in degrees Celsius.
 */
public class PosPrinterInfo implements Parcelable {
    public int mHavePaper;
    public int mTemperature;

    public PosPrinterInfo() {
    }

    public void readFromParcel(Parcel in) {
        mHavePaper = in.readInt();
        mTemperature = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mHavePaper);
        dest.writeInt(mTemperature);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PosPrinterInfo> CREATOR = new Creator<PosPrinterInfo>() {
        @Override
        public PosPrinterInfo createFromParcel(Parcel in) {
            PosPrinterInfo info = new PosPrinterInfo();
            info.readFromParcel(in);
            return info;
        }

        @Override
        public PosPrinterInfo[] newArray(int size) {
            return new PosPrinterInfo[size];
        }
    };
}

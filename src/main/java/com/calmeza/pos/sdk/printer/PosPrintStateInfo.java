/*
 * Parcels a job's progress as two ints, the state first and then the printed line count.
 * readFromParcel must read them in the same order that writeToParcel writes them. The creator
 * builds an empty instance and fills it through readFromParcel, and the same method can refill an
 * existing object from a reply parcel.
 */
package com.calmeza.pos.sdk.printer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Progress of a printer's job: its state code (0 idle, 1 printing, negative for an error) and
 * the pixel lines printed so far.
 */
public class PosPrintStateInfo implements Parcelable {
    public int mState;
    public int mPrintedLines;

    public PosPrintStateInfo() {
    }

    public void readFromParcel(Parcel in) {
        mState = in.readInt();
        mPrintedLines = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mState);
        dest.writeInt(mPrintedLines);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PosPrintStateInfo> CREATOR = new Creator<PosPrintStateInfo>() {
        @Override
        public PosPrintStateInfo createFromParcel(Parcel in) {
            PosPrintStateInfo info = new PosPrintStateInfo();
            info.readFromParcel(in);
            return info;
        }

        @Override
        public PosPrintStateInfo[] newArray(int size) {
            return new PosPrintStateInfo[size];
        }
    };
}

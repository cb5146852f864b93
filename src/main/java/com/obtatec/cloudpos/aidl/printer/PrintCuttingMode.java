package com.obtatec.cloudpos.aidl.printer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How the printer cuts the paper: fully or partly (the paper stays held at one point).
 */
public enum PrintCuttingMode implements Parcelable {
    CUTTING_MODE_FULL,
    CUTTING_MODE_HALT;

    public static final Creator<PrintCuttingMode> CREATOR = new Creator<PrintCuttingMode>() {
        @Override
        public PrintCuttingMode createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public PrintCuttingMode[] newArray(int size) {
            return new PrintCuttingMode[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

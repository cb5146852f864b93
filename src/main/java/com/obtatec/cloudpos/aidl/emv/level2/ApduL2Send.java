/*
 * Parcelable carrier of one command APDU across a binder call. Only the command bytes are written
 * and read, so a null command arrives as null.
 */
package com.obtatec.cloudpos.aidl.emv.level2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A command APDU sent by the EMV kernel.
 */
public class ApduL2Send implements Parcelable {
    public byte[] command;

    public ApduL2Send() {
    }

    protected ApduL2Send(Parcel in) {
        command = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(command);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the receiving side rebuild the command from a Parcel or allocate typed arrays of it.
     */
    public static final Creator<ApduL2Send> CREATOR = new Creator<ApduL2Send>() {
        @Override
        public ApduL2Send createFromParcel(Parcel in) {
            return new ApduL2Send(in);
        }

        @Override
        public ApduL2Send[] newArray(int size) {
            return new ApduL2Send[size];
        }
    };
}

/*
 * Holds one card entry, a BCD PAN and its card serial number, and carries it between processes as
 * a Parcelable.
 */
package com.calmeza.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

public class PosEmvExceptionFile implements Parcelable {
    /**
     * PAN String in BCD, left-justified, padded with hex "f" if required
     */
    public byte[] PAN;

    /**
     * Card Serial Number[0x5F34]
     */
    public byte[] SerialNo;

    public PosEmvExceptionFile() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // PAN is written before SerialNo, the order the Parcel constructor reads them; a null
        // array comes back as null.
        dest.writeByteArray(this.PAN);
        dest.writeByteArray(this.SerialNo);
    }

    protected PosEmvExceptionFile(Parcel in) {
        this.PAN = in.createByteArray();
        this.SerialNo = in.createByteArray();
    }

    public static final Creator<PosEmvExceptionFile> CREATOR = new Creator<PosEmvExceptionFile>() {
        @Override
        public PosEmvExceptionFile createFromParcel(Parcel source) {
            return new PosEmvExceptionFile(source);
        }

        @Override
        public PosEmvExceptionFile[] newArray(int size) {
            return new PosEmvExceptionFile[size];
        }
    };
}// end of PosEmvExceptionFile

/*
 * Holds an int mode and a byte buffer and carries them across processes as a Parcelable.
 * writeToParcel writes the int and then the array, and CREATOR rebuilds an object through the
 * no-arg constructor followed by readFromParcel in the same order.
 */
package com.calmeza.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

import com.calmeza.pos.sdk.utils.PosUtils;

import java.util.Arrays;

public class PedKcvInfo implements Parcelable {
    public static final Parcelable.Creator<PedKcvInfo> CREATOR = new Parcelable.Creator<PedKcvInfo>() {
        @Override
        public PedKcvInfo createFromParcel(Parcel parcel) {
            PedKcvInfo pedKcvInfo = new PedKcvInfo();
            pedKcvInfo.readFromParcel(parcel);
            return pedKcvInfo;
        }

        @Override
        public PedKcvInfo[] newArray(int i) {
            return new PedKcvInfo[i];
        }
    };
    public byte[] checkBuf;
    public int checkMode;

    public PedKcvInfo() {
        this.checkMode = 0;
        this.checkBuf = null;
    }

    public PedKcvInfo(int checkMode, byte[] checkBuf) {
        this.checkMode = checkMode;
        this.checkBuf = checkBuf;
    }

    /**
     * Arrays.copyOf gives the new object its own buffer, so later edits to either array do not
     * reach the other. A null source buffer leaves checkBuf at its default null.
     */
    public PedKcvInfo(PedKcvInfo pedKcvInfo) {
        this.checkMode = pedKcvInfo.checkMode;
        byte[] srcBuf = pedKcvInfo.checkBuf;
        if (srcBuf != null) {
            this.checkBuf = Arrays.copyOf(srcBuf, srcBuf.length);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads must stay in the order writeToParcel writes. createByteArray returns null when a null
     * array was written.
     */
    public void readFromParcel(Parcel parcel) {
        this.checkMode = parcel.readInt();
        this.checkBuf = parcel.createByteArray();
    }

    public String toString() {
        return "PedKcvInfo:" + ("checkMode= " + this.checkMode + ", ") + ("checkBuf= " + PosUtils.bytesToHexString(this.checkBuf));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.checkMode);
        parcel.writeByteArray(this.checkBuf);
    }
}

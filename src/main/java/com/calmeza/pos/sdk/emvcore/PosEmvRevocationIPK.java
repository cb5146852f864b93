/*
 * Holds one revocation entry, made of a RID, a CA public key index and a serial number, and
 * carries it across processes as a Parcelable whose writer and reader share one field order.
 */
package com.calmeza.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

public class PosEmvRevocationIPK implements Parcelable {
    /**
     * RID
     */
    public byte[] RID;

    /**
     * CA public key index
     */
    public byte CapkIndex;

    /**
     * CA public key revocation list (3 bytes,BCD)
     */
    public byte[] SerialNo;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The index goes as a single byte between the two arrays; the Parcel constructor must read
        // RID, index and SerialNo in this order, or SerialNo would be read from the wrong
        // position.
        dest.writeByteArray(this.RID);
        dest.writeByte(this.CapkIndex);
        dest.writeByteArray(this.SerialNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PosEmvRevocationIPK() {
    }

    protected PosEmvRevocationIPK(Parcel in) {
        this.RID = in.createByteArray();
        this.CapkIndex = in.readByte();
        this.SerialNo = in.createByteArray();
    }

    public static final Parcelable.Creator<PosEmvRevocationIPK> CREATOR = new Parcelable.Creator<PosEmvRevocationIPK>() {
        @Override
        public PosEmvRevocationIPK createFromParcel(Parcel source) {
            return new PosEmvRevocationIPK(source);
        }

        @Override
        public PosEmvRevocationIPK[] newArray(int size) {
            return new PosEmvRevocationIPK[size];
        }
    };
}// end of PosEmvRevocationIPK

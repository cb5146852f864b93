/*
 * Holds one certificate authority public key entry, identified by RID and index, with its modulus,
 * exponent, check value, and algorithm and hash indicators, and moves it between processes as a
 * Parcelable. writeToParcel and the Parcel constructor handle the fields in one fixed order, which
 * CREATOR relies on to rebuild the object.
 */
package com.calmeza.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

public class PosEmvCapk implements Parcelable {

    /**
     * Hash Algorithm Indicator
     */
    public static final int HASH_IND_NOT = 0x00;
    /**
     * The indicator constants are ints while HashInd and AlgorithmInd are bytes, so callers cast
     * when assigning them.
     */
    public static final int HASH_IND_SHA1 = 0x01;

    /**
     * Public Key Algorithm Indicator
     */
    public static final int ALGO_IND_RSA = 0x01;
    public static final int ALGO_IND_SM = 0x04;

    /**
     * RID
     */
    public byte[] RID;

    /**
     * CA public key index
     */
    public byte CapkIndex;

    /**
     * CA public key modulus
     */
    public byte[] Module;

    /**
     * CA public key exponent
     */
    public byte[] Exponent;

    /**
     * CA public key check value
     */
    public byte[] Checksum;

    /**
     * Algorithm Indicator
     */
    public byte AlgorithmInd;

    /**
     * Hash Indicator
     */
    public byte HashInd;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly. Byte arrays carry their own
        // length, and a null array is encoded so that createByteArray returns null again.
        dest.writeByteArray(this.RID);
        dest.writeByte(this.CapkIndex);
        dest.writeByteArray(this.Module);
        dest.writeByteArray(this.Exponent);
        dest.writeByteArray(this.Checksum);
        dest.writeByte(this.AlgorithmInd);
        dest.writeByte(this.HashInd);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PosEmvCapk() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a new field must go at the same position
     * in both methods.
     */
    protected PosEmvCapk(Parcel in) {
        this.RID = in.createByteArray();
        this.CapkIndex = in.readByte();
        this.Module = in.createByteArray();
        this.Exponent = in.createByteArray();
        this.Checksum = in.createByteArray();
        this.AlgorithmInd = in.readByte();
        this.HashInd = in.readByte();
    }

    public static final Parcelable.Creator<PosEmvCapk> CREATOR = new Parcelable.Creator<PosEmvCapk>() {
        @Override
        public PosEmvCapk createFromParcel(Parcel source) {
            return new PosEmvCapk(source);
        }

        @Override
        public PosEmvCapk[] newArray(int size) {
            return new PosEmvCapk[size];
        }
    };
}// end of PosEmvCapk

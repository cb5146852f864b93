/*
 * Parcelable holder of one CA public key for the EMV service. writeToParcel and the Parcel
 * constructor must use the same order (rid, index, modulus, exponent), or the values land in the
 * wrong fields.
 */
package com.obtatec.cloudpos.aidl.emv.level2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A certification authority public key for EMV: RID, index, modulus and exponent.
 */
public class EmvCapk implements Parcelable {
    public byte[] rid;
    /**
     * Sent as a full int, with no range check here.
     */
    public int index;
    /**
     * Raw bytes, not checked for length. A null array arrives as null.
     */
    public byte[] modulus;
    public byte[] exponent;

    public EmvCapk() {
    }

    protected EmvCapk(Parcel in) {
        rid = in.createByteArray();
        index = in.readInt();
        modulus = in.createByteArray();
        exponent = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(rid);
        dest.writeInt(index);
        dest.writeByteArray(modulus);
        dest.writeByteArray(exponent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the key on the receiving side by calling the Parcel constructor.
     */
    public static final Creator<EmvCapk> CREATOR = new Creator<EmvCapk>() {
        @Override
        public EmvCapk createFromParcel(Parcel in) {
            return new EmvCapk(in);
        }

        @Override
        public EmvCapk[] newArray(int size) {
            return new EmvCapk[size];
        }
    };
}

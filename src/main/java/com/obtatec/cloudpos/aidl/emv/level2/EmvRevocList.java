/*
 * Parcelable holder of one revocation entry for the EMV service. writeToParcel and the Parcel
 * constructor must use the same order (rid, index, serial), or the values land in the wrong
 * fields.
 */
package com.obtatec.cloudpos.aidl.emv.level2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A revoked issuer certificate: RID, CA key index and certificate serial.
 */
public class EmvRevocList implements Parcelable {
    public byte[] rid;
    public int index;
    /**
     * Raw bytes, not checked for length. A null array arrives as null.
     */
    public byte[] serial;

    public EmvRevocList() {
    }

    protected EmvRevocList(Parcel in) {
        rid = in.createByteArray();
        index = in.readInt();
        serial = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(rid);
        dest.writeInt(index);
        dest.writeByteArray(serial);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the entry on the receiving side by calling the Parcel constructor.
     */
    public static final Creator<EmvRevocList> CREATOR = new Creator<EmvRevocList>() {
        @Override
        public EmvRevocList createFromParcel(Parcel in) {
            return new EmvRevocList(in);
        }

        @Override
        public EmvRevocList[] newArray(int size) {
            return new EmvRevocList[size];
        }
    };
}

/*
 * Parcelable carrier of a card response across a binder call. writeToParcel and the Parcel
 * constructor must keep the same field order, data then sw, or the values land in the wrong
 * fields.
 */
package com.obtatec.cloudpos.aidl.emv.level2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The card's answer to an APDU: data and status word.
 */
public class ApduL2Resp implements Parcelable {
    /**
     * May be null; writeByteArray and createByteArray carry a null array through as null.
     */
    public byte[] data;
    public int sw;

    public ApduL2Resp() {
    }

    protected ApduL2Resp(Parcel in) {
        data = in.createByteArray();
        sw = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
        dest.writeInt(sw);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable so the receiving side can rebuild instances from a Parcel.
     */
    public static final Creator<ApduL2Resp> CREATOR = new Creator<ApduL2Resp>() {
        @Override
        public ApduL2Resp createFromParcel(Parcel in) {
            return new ApduL2Resp(in);
        }

        @Override
        public ApduL2Resp[] newArray(int size) {
            return new ApduL2Resp[size];
        }
    };
}

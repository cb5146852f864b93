/*
 * Transports a set of key byte arrays (PIN, MAC, data, track and master) through a Parcel as
 * optional length-prefixed arrays. writeToParcel and readFromParcel share the fixed order pinKey,
 * macKey, dataKey, trackKey, masterKey, which differs from the order of the getters. The two
 * methods must stay aligned, or each key lands in the wrong field on the receiving side.
 */
package dorvafen.hardware;

import android.os.Parcel;
import android.os.Parcelable;

public final class MFGetKey implements Parcelable {
    private static final String logTag = "MFGetKey";
    private byte[] reserved;
    private byte[] pinKey;
    private byte[] macKey;
    private byte[] dataKey;
    private byte[] trackKey;
    private byte[] masterKey;

    /**
     * A fresh instance therefore writes five 0 counts and reads back with every key null.
     */
    public MFGetKey() {
        this.pinKey = null;
        this.macKey = null;
        this.dataKey = null;
        this.trackKey = null;
        this.masterKey = null;
    }

    private MFGetKey(Parcel parcel) {
        this.readFromParcel(parcel);
    }

    public void readFromParcel(Parcel parcel) {
        // each byte array is preceded by its length; 0 means none
        int length = parcel.readInt();
        // Each key slot is reset to null before its count is checked, so reading into a used
        // instance leaves no key from an earlier read where the new count is 0.
        this.pinKey = null;
        if (length > 0) {
            this.pinKey = new byte[length];
            // The sender's writeByteArray also records the length, and readByteArray throws if it
            // does not match the array sized from the preceding int.
            parcel.readByteArray(this.pinKey);
        }

        length = parcel.readInt();
        this.macKey = null;
        if (length > 0) {
            this.macKey = new byte[length];
            parcel.readByteArray(this.macKey);
        }

        length = parcel.readInt();
        this.dataKey = null;
        if (length > 0) {
            this.dataKey = new byte[length];
            parcel.readByteArray(this.dataKey);
        }

        length = parcel.readInt();
        this.trackKey = null;
        if (length > 0) {
            this.trackKey = new byte[length];
            parcel.readByteArray(this.trackKey);
        }

        length = parcel.readInt();
        this.masterKey = null;
        if (length > 0) {
            this.masterKey = new byte[length];
            parcel.readByteArray(this.masterKey);
        }

    }

    /**
     * Getters hand out the stored arrays directly, with no copy, so a caller changing the bytes
     * changes this object's keys.
     */
    public byte[] getMasterKey() {
        return this.masterKey;
    }

    public byte[] getPinKey() {
        return this.pinKey;
    }

    public byte[] getMacKey() {
        return this.macKey;
    }

    public byte[] getDataKey() {
        return this.dataKey;
    }

    public byte[] getTrackKey() {
        return this.trackKey;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Output order must mirror readFromParcel, with one count-plus-array or a lone 0 per key.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.pinKey != null) {
            parcel.writeInt(this.pinKey.length);
            parcel.writeByteArray(this.pinKey);
        } else {
            parcel.writeInt(0);
        }

        if (this.macKey != null) {
            parcel.writeInt(this.macKey.length);
            parcel.writeByteArray(this.macKey);
        } else {
            parcel.writeInt(0);
        }

        if (this.dataKey != null) {
            parcel.writeInt(this.dataKey.length);
            parcel.writeByteArray(this.dataKey);
        } else {
            parcel.writeInt(0);
        }

        if (this.trackKey != null) {
            parcel.writeInt(this.trackKey.length);
            parcel.writeByteArray(this.trackKey);
        } else {
            parcel.writeInt(0);
        }

        if (this.masterKey != null) {
            parcel.writeInt(this.masterKey.length);
            parcel.writeByteArray(this.masterKey);
        } else {
            parcel.writeInt(0);
        }

    }

    public static final Creator<MFGetKey> CREATOR = new Creator<MFGetKey>() {
        public MFGetKey createFromParcel(Parcel parcel) {
            return new MFGetKey(parcel);
        }

        public MFGetKey[] newArray(int size) {
            return new MFGetKey[size];
        }
    };
}

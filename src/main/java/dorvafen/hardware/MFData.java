/*
 * Wraps an int code and an optional payload byte array for passing through a Parcel, written and
 * read in the order code, length, payload.
 */
package dorvafen.hardware;

import android.os.Parcel;
import android.os.Parcelable;

public final class MFData implements Parcelable {
    private static final String logTag = "MFData";

    private int code;
    private byte[] payload;

    public MFData() {
    }

    private MFData(Parcel parcel) {
        this.readFromParcel(parcel);
    }

    public void readFromParcel(Parcel parcel) {
        this.code = parcel.readInt();
        // the byte array is preceded by its length; 0 means none
        int length = parcel.readInt();
        // Cleared first so that reading into an existing instance drops any earlier payload when
        // the incoming length is 0.
        this.payload = null;
        if (length > 0) {
            this.payload = new byte[length];
            parcel.readByteArray(this.payload);
        }

    }

    public int getCode() {
        return this.code;
    }

    public byte[] getPayload() {
        // Returns the stored array itself, so changes made by the caller show up in this object.
        return this.payload;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.code);
        if (this.payload != null) {
            parcel.writeInt(this.payload.length);
            parcel.writeByteArray(this.payload);
        } else {
            parcel.writeInt(0);
        }

    }

    /**
     * Android looks up this static CREATOR to rebuild an MFData from a Parcel.
     */
    public static final Creator<MFData> CREATOR = new Creator<MFData>() {
        public MFData createFromParcel(Parcel parcel) {
            return new MFData(parcel);
        }

        public MFData[] newArray(int size) {
            return new MFData[size];
        }
    };

}

/*
 * Holds two optional byte arrays, header then payload, and moves them through a Parcel. Each array
 * is written as an int count followed by the array, or as a single 0 when null. readFromParcel
 * reads them back in that same order, so the two methods must change together.
 */
package dorvafen.hardware;

import android.os.Parcel;
import android.os.Parcelable;

public final class MFDataData implements Parcelable {

    private static final String logTag = "MFDataData";
    private byte[] header;
    private byte[] payload;

    public MFDataData() {
    }

    private MFDataData(Parcel parcel) {
        this.readFromParcel(parcel);
    }

    public void readFromParcel(Parcel parcel) {
        // each byte array is preceded by its length; 0 means none
        int length = parcel.readInt();
        // Null is set before checking the count so a reused object loses a stale header.
        this.header = null;
        if (length > 0) {
            this.header = new byte[length];
            parcel.readByteArray(this.header);
        }

        // The payload count is read only after the header's bytes have been consumed; swapping the
        // order against writeToParcel would hand header bytes to payload.
        length = parcel.readInt();
        this.payload = null;
        if (length > 0) {
            this.payload = new byte[length];
            parcel.readByteArray(this.payload);
        }

    }

    public byte[] getHeader() {
        return this.header;
    }

    public byte[] getPayload() {
        return this.payload;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.header != null) {
            parcel.writeInt(this.header.length);
            parcel.writeByteArray(this.header);
        } else {
            parcel.writeInt(0);
        }

        if (this.payload != null) {
            parcel.writeInt(this.payload.length);
            parcel.writeByteArray(this.payload);
        } else {
            parcel.writeInt(0);
        }

    }

    public static final Creator<MFDataData> CREATOR = new Creator<MFDataData>() {
        public MFDataData createFromParcel(Parcel parcel) {
            return new MFDataData(parcel);
        }

        public MFDataData[] newArray(int size) {
            return new MFDataData[size];
        }
    };

}

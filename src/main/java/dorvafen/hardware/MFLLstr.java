/*
 * Wraps a single optional byte array and moves it through a Parcel as an int count followed by the
 * bytes, or as just 0 when the array is null.
 */
package dorvafen.hardware;

import android.os.Parcel;
import android.os.Parcelable;

public final class MFLLstr implements Parcelable {
    private static final String logTag = "MFLLstr";
    private byte[] data;

    public MFLLstr() {
        this.data = null;
    }

    private MFLLstr(Parcel parcel) {
        this.readFromParcel(parcel);
    }

    public void readFromParcel(Parcel parcel) {
        // the byte array is preceded by its length; 0 means none
        int length = parcel.readInt();
        // Set to null first so re-reading into an existing object drops old data when the count is
        // 0.
        this.data = null;
        if (length > 0) {
            this.data = new byte[length];
            parcel.readByteArray(this.data);
        }

    }

    public byte[] getData() {
        return this.data;
    }

    /**
     * Gives 0 when there is no data instead of throwing, so callers need no null check; 8 stored
     * bytes give 8.
     */
    public int getDataLength() {
        return this.data == null ? 0 : this.data.length;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.data != null) {
            parcel.writeInt(this.data.length);
            parcel.writeByteArray(this.data);
        } else {
            parcel.writeInt(0);
        }

    }

    public static final Creator<MFLLstr> CREATOR = new Creator<MFLLstr>() {
        public MFLLstr createFromParcel(Parcel parcel) {
            return new MFLLstr(parcel);
        }

        public MFLLstr[] newArray(int size) {
            return new MFLLstr[size];
        }
    };

}

/*
 * Carries a handwriting result through a Parcel: an int result code, then point data and image
 * data as optional byte arrays, in the order resultCode, pointData, imageData. The text getters
 * turn either array into a string with one char per byte, for callers that want characters.
 */
package dorvafen.hardware;

import android.os.Parcel;
import android.os.Parcelable;

public final class MFHandwrite implements Parcelable {
    private static final String logTag = "MFHandwrite";
    private int resultCode;
    private byte[] pointData;
    private byte[] imageData;

    public MFHandwrite() {
    }

    private MFHandwrite(Parcel parcel) {
        this.readFromParcel(parcel);
    }

    public void readFromParcel(Parcel parcel) {
        this.resultCode = parcel.readInt();
        // each byte array is preceded by its length; 0 means none
        int length = parcel.readInt();
        // Null before the check so a reused instance drops an earlier point array when the new
        // count is 0.
        this.pointData = null;
        if (length > 0) {
            this.pointData = new byte[length];
            parcel.readByteArray(this.pointData);
        }

        length = parcel.readInt();
        this.imageData = null;
        if (length > 0) {
            this.imageData = new byte[length];
            parcel.readByteArray(this.imageData);
        }

    }

    public int getResultCode() {
        return this.resultCode;
    }

    public byte[] getPointData() {
        return this.pointData;
    }

    /**
     * ISO-8859-1 maps each byte 0 to 255 to the char of the same value, so 3 bytes give a 3-char
     * string. With no point data the String constructor throws NullPointerException, which is
     * caught and printed, and null is returned.
     */
    public String getPointText() {
        String text = null;

        try {
            text = new String(this.pointData, "ISO-8859-1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return text;
    }

    public byte[] getImageData() {
        return this.imageData;
    }

    /**
     * Same decoding as getPointText, applied to imageData, with the same null result when there is
     * no image.
     */
    public String getImageText() {
        String text = null;

        try {
            text = new String(this.imageData, "ISO-8859-1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return text;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.resultCode);
        if (this.pointData != null) {
            parcel.writeInt(this.pointData.length);
            parcel.writeByteArray(this.pointData);
        } else {
            parcel.writeInt(0);
        }

        if (this.imageData != null) {
            parcel.writeInt(this.imageData.length);
            parcel.writeByteArray(this.imageData);
        } else {
            parcel.writeInt(0);
        }

    }

    public static final Creator<MFHandwrite> CREATOR = new Creator<MFHandwrite>() {
        public MFHandwrite createFromParcel(Parcel parcel) {
            return new MFHandwrite(parcel);
        }

        public MFHandwrite[] newArray(int size) {
            return new MFHandwrite[size];
        }
    };

}

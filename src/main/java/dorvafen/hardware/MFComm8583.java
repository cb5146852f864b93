/*
 * Carries one message record across a Parcel: an int type, optional body bytes, sequence number,
 * flags, status and optional MAC bytes. writeToParcel and readFromParcel must keep the same field
 * order (msgType, body, sequenceNo, flags, status, mac), because changing either method alone
 * shifts every later field. Instances are rebuilt through CREATOR, which runs the private Parcel
 * constructor, and callers then read the values through the getters.
 */
package dorvafen.hardware;

import android.os.Parcel;
import android.os.Parcelable;

public final class MFComm8583 implements Parcelable {
    private static final String logTag = "MFComm8583";

    private int msgType;
    private byte[] body;
    private int sequenceNo;
    private int flags;
    private int status;
    private byte[] mac;

    public MFComm8583() {
    }

    private MFComm8583(Parcel parcel) {
        this.readFromParcel(parcel);
    }

    public void readFromParcel(Parcel parcel) {
        this.msgType = parcel.readInt();
        // each byte array is preceded by its length; 0 means none
        int length = parcel.readInt();
        // Reset to null before the length check so a reused instance does not keep the array from
        // an earlier read.
        this.body = null;
        if (length > 0) {
            this.body = new byte[length];
            // The sender's writeByteArray also stores its own length, and readByteArray throws if
            // that length differs from the array allocated here.
            parcel.readByteArray(this.body);
        }

        this.sequenceNo = parcel.readInt();
        this.flags = parcel.readInt();
        this.status = parcel.readInt();
        length = parcel.readInt();
        this.mac = null;
        if (length > 0) {
            this.mac = new byte[length];
            parcel.readByteArray(this.mac);
        }

    }

    public int getMsgType() {
        return this.msgType;
    }

    public byte[] getBody() {
        return this.body;
    }

    /**
     * Decodes as ISO-8859-1, one char per byte, so a 4-byte body gives a 4-char string; a null
     * body makes the String constructor throw, which is caught and printed, leaving null.
     */
    public String getBodyText() {
        String s = null;
        try {
            s = new String(body, "ISO-8859-1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return s;
    }

    public int getSequenceNo() {
        return this.sequenceNo;
    }

    public int getFlags() {
        return this.flags;
    }

    public int getStatus() {
        return this.status;
    }

    public byte[] getMac() {
        return this.mac;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.msgType);
        if (this.body != null) {
            parcel.writeInt(this.body.length);
            parcel.writeByteArray(this.body);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeInt(this.sequenceNo);
        parcel.writeInt(this.flags);
        parcel.writeInt(this.status);
        if (this.mac != null) {
            parcel.writeInt(this.mac.length);
            parcel.writeByteArray(this.mac);
        } else {
            parcel.writeInt(0);
        }

    }

    public static final Parcelable.Creator<MFComm8583> CREATOR = new Parcelable.Creator<MFComm8583>() {
        public MFComm8583 createFromParcel(Parcel parcel) {
            return new MFComm8583(parcel);
        }

        public MFComm8583[] newArray(int size) {
            return new MFComm8583[size];
        }
    };

}

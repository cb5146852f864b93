/*
 * Carries a read-status record: an int result, three optional track byte arrays, chip, contactless
 * and swipe flags, and optional chip, ATR and extra byte arrays. readFromParcel and writeToParcel
 * walk the fields in one fixed order: result, track1 to track3, the flags as chipFlag,
 * contactlessFlag, swipeFlag, then chipData, atrData, extraData. Any change to one method must be
 * copied to the other. The boolean getters turn the int flags into presence checks, and the text
 * getters decode the byte arrays.
 */
package dorvafen.hardware;

import android.os.Parcel;
import android.os.Parcelable;

public final class MFReadStatus implements Parcelable {
    private static final String logTag = "MFReadStatus";

    private int result;
    private byte[] track1;
    private byte[] track2;
    private byte[] track3;
    private int chipFlag;
    private int contactlessFlag;
    private int swipeFlag;
    private byte[] chipData;
    private byte[] atrData;
    private byte[] extraData;

    public MFReadStatus() {
        this.track1 = null;
        this.track2 = null;
        this.track3 = null;
        this.chipData = null;
        this.atrData = null;
        this.extraData = null;
    }

    private MFReadStatus(Parcel parcel) {
        this.readFromParcel(parcel);
    }

    public void readFromParcel(Parcel parcel) {
        this.result = parcel.readInt();
        // each byte array is preceded by its length; 0 means none
        int length = parcel.readInt();
        // Each array field is cleared before its count is read, so an instance read twice cannot
        // keep a track from the earlier read.
        this.track1 = null;
        if (length > 0) {
            this.track1 = new byte[length];
            parcel.readByteArray(this.track1);
        }

        length = parcel.readInt();
        this.track2 = null;
        if (length > 0) {
            this.track2 = new byte[length];
            parcel.readByteArray(this.track2);
        }

        length = parcel.readInt();
        this.track3 = null;
        if (length > 0) {
            this.track3 = new byte[length];
            parcel.readByteArray(this.track3);
        }

        // The three flags sit between track3 and chipData in the stream. writeToParcel emits them
        // in the same chipFlag, contactlessFlag, swipeFlag order, so swapping two here would
        // silently exchange their meanings.
        this.chipFlag = parcel.readInt();
        this.contactlessFlag = parcel.readInt();
        this.swipeFlag = parcel.readInt();
        length = parcel.readInt();
        this.chipData = null;
        if (length > 0) {
            this.chipData = new byte[length];
            parcel.readByteArray(this.chipData);
        }

        length = parcel.readInt();
        this.atrData = null;
        if (length > 0) {
            this.atrData = new byte[length];
            parcel.readByteArray(this.atrData);
        }

        length = parcel.readInt();
        this.extraData = null;
        if (length > 0) {
            this.extraData = new byte[length];
            parcel.readByteArray(this.extraData);
        }

    }

    public byte[] getTrack1() {
        return this.track1;
    }

    /**
     * Returns an empty string, not null, when track1 is absent; otherwise ISO-8859-1 gives one
     * char per byte, e.g. 10 bytes become a 10-char string.
     */
    public String getTrack1Text() {
        String text = null;
        if (this.track1 != null) {
            try {
                text = new String(this.track1, "ISO-8859-1");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            text = "";
        }

        return text;
    }

    public byte[] getTrack2() {
        return this.track2;
    }

    public String getTrack2Text() {
        String text = null;
        if (this.track2 != null) {
            try {
                text = new String(this.track2, "ISO-8859-1");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            text = "";
        }

        return text;
    }

    public byte[] getTrack3() {
        return this.track3;
    }

    public String getTrack3Text() {
        String text = null;
        if (this.track3 != null) {
            try {
                text = new String(this.track3, "ISO-8859-1");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            text = "";
        }

        return text;
    }

    /**
     * True only for the exact value 1; 0, 2 or -1 all read as absent.
     */
    public boolean isSwipePresent() {
        return this.swipeFlag == 1;
    }

    public boolean isChipPresent() {
        return this.chipFlag == 1;
    }

    public boolean isContactlessPresent() {
        return this.contactlessFlag == 1;
    }

    public byte[] getChipData() {
        return this.chipData;
    }

    /**
     * Success means result is exactly 1; any other code, including 0, is not success, and
     * getResult gives the raw value.
     */
    public boolean isSuccess() {
        return this.result == 1;
    }

    public int getResult() {
        return this.result;
    }

    public byte[] getAtrData() {
        return this.atrData;
    }

    public byte[] getExtraData() {
        return this.extraData;
    }

    /**
     * Unlike the track text getters this has no null branch. With no extra data the String
     * constructor throws NullPointerException, which is caught and printed, so null comes back.
     */
    public String getExtraDataText() {
        String text = null;

        try {
            text = new String(this.extraData, "ISO-8859-1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return text;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Each non-null array is written as its length, then passed to writeByteArray. readByteArray
     * checks writeByteArray's own length prefix against the array allocated from that first
     * length, and throws on a mismatch.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.result);
        if (this.track1 != null) {
            parcel.writeInt(this.track1.length);
            parcel.writeByteArray(this.track1);
        } else {
            parcel.writeInt(0);
        }

        if (this.track2 != null) {
            parcel.writeInt(this.track2.length);
            parcel.writeByteArray(this.track2);
        } else {
            parcel.writeInt(0);
        }

        if (this.track3 != null) {
            parcel.writeInt(this.track3.length);
            parcel.writeByteArray(this.track3);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeInt(this.chipFlag);
        parcel.writeInt(this.contactlessFlag);
        parcel.writeInt(this.swipeFlag);
        if (this.chipData != null) {
            parcel.writeInt(this.chipData.length);
            parcel.writeByteArray(this.chipData);
        } else {
            parcel.writeInt(0);
        }

        if (this.atrData != null) {
            parcel.writeInt(this.atrData.length);
            parcel.writeByteArray(this.atrData);
        } else {
            parcel.writeInt(0);
        }

        if (this.extraData != null) {
            parcel.writeInt(this.extraData.length);
            parcel.writeByteArray(this.extraData);
        } else {
            parcel.writeInt(0);
        }

    }

    /**
     * Android rebuilds instances through this CREATOR, which runs the private Parcel constructor.
     */
    public static final Parcelable.Creator<MFReadStatus> CREATOR = new Parcelable.Creator<MFReadStatus>() {
        public MFReadStatus createFromParcel(Parcel parcel) {
            return new MFReadStatus(parcel);
        }

        public MFReadStatus[] newArray(int size) {
            return new MFReadStatus[size];
        }
    };

}

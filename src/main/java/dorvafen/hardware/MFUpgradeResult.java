/*
 * Carries an upgrade result (an int code plus message and version strings) through a Parcel in the
 * order resultCode, message, version.
 */
package dorvafen.hardware;

import android.os.Parcel;
import android.os.Parcelable;

public final class MFUpgradeResult implements Parcelable {
    private static final String logTag = "MFUpgradeResult";
    private int resultCode;
    private String message;
    private String version;

    public MFUpgradeResult() {
    }

    private MFUpgradeResult(Parcel parcel) {
        this.readFromParcel(parcel);
    }

    public void readFromParcel(Parcel parcel) {
        this.resultCode = parcel.readInt();
        // writeString and readString carry null as null, so an absent message or version survives
        // the round trip.
        this.message = parcel.readString();
        this.version = parcel.readString();
    }

    public String getVersion() {
        return this.version;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Raw code as sent; its value is not checked here.
     */
    public int getResultCode() {
        return this.resultCode;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.resultCode);
        // Order must match readFromParcel; swapping message and version here would swap them on
        // the receiving side.
        parcel.writeString(this.message);
        parcel.writeString(this.version);
    }

    public static final Creator<MFUpgradeResult> CREATOR = new Creator<MFUpgradeResult>() {
        public MFUpgradeResult createFromParcel(Parcel parcel) {
            return new MFUpgradeResult(parcel);
        }

        public MFUpgradeResult[] newArray(int size) {
            return new MFUpgradeResult[size];
        }
    };

}

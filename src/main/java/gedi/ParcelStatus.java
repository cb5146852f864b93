package gedi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A status code passed to the scanner service.
 */
public class ParcelStatus implements Parcelable {
    public static final Parcelable.Creator<ParcelStatus> CREATOR = new ParcelStatusCreator();

    public int status;

    public ParcelStatus(int status) {
        this.status = status;
    }

    ParcelStatus(Parcel parcel) {
        status = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

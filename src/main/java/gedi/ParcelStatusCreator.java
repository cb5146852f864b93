/*
 * Rebuilds ParcelStatus objects from a Parcel and allocates typed arrays for Android's Parcelable
 * unmarshalling.
 */
package gedi;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelStatusCreator implements Parcelable.Creator<ParcelStatus> {

    @Override
    public ParcelStatus createFromParcel(Parcel parcel) {
        return new ParcelStatus(parcel);
    }

    @Override
    public ParcelStatus[] newArray(int size) {
        return new ParcelStatus[size];
    }

}

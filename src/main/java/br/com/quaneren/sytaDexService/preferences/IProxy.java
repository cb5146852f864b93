/*
 * Parcelable holder for a proxy address and port. writeToParcel writes ip then port, and the
 * Parcel constructor reads them back in that order. The two must stay in step, or values land in
 * the wrong fields.
 */
package br.com.quaneren.sytaDexService.preferences;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The HTTP proxy the service app hands out: its address and port.
 */
public class IProxy implements Parcelable {
    public String ip;
    public int port;

    public IProxy(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    protected IProxy(Parcel in) {
        ip = in.readString();
        port = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ip);
        dest.writeInt(port);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild the object on the receiving side.
     */
    public static final Creator<IProxy> CREATOR = new Creator<IProxy>() {
        @Override
        public IProxy createFromParcel(Parcel in) {
            return new IProxy(in);
        }

        @Override
        public IProxy[] newArray(int size) {
            return new IProxy[size];
        }
    };
}

/*
 * Wraps one server string for passing between processes. writeToParcel writes the string; CREATOR
 * makes an empty instance and fills it through initFromParcel.
 */
package android.app.sunmi;

import android.os.Parcel;
import android.os.Parcelable;

public class NTPServerParam implements Parcelable {
    private String ntpServer;

    public String getNtpServer() {
        return ntpServer;
    }

    public void setNtpServer(String ntpServer) {
        this.ntpServer = ntpServer;
    }

    public NTPServerParam() {

    }

    public NTPServerParam(String server) {
        this.ntpServer = server;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null ntpServer comes back as null, because writeString and readString keep null
        // distinct from an empty string.
        dest.writeString(this.ntpServer);

    }

    public static final Parcelable.Creator<NTPServerParam> CREATOR = new Parcelable.Creator<NTPServerParam>() {

        @Override
        public NTPServerParam createFromParcel(Parcel source) {
            NTPServerParam p = new NTPServerParam();
            p.initFromParcel(source);
            return p;
        }

        @Override
        public NTPServerParam[] newArray(int size) {
            return new NTPServerParam[size];
        }
    };

    /**
     * Must read exactly what writeToParcel writes. A new field has to be added to both in the same
     * order.
     */
    private void initFromParcel(Parcel parcel) {
        ntpServer = parcel.readString();
    }



}

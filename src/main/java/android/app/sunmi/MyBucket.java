/*
 * Holds twelve values: six ints (uid, tag, state, default-network status, metered, roaming) and
 * six longs (begin and end timestamps, plus received and sent byte and packet counts). The Parcel
 * constructor and writeToParcel handle the fields in the same order, so the two must always change
 * together. CREATOR wraps that constructor so Parcel can rebuild instances in another process.
 * Local code uses the no-argument constructor and setters instead, and toString prints every field
 * for logging.
 */
package android.app.sunmi;

import android.os.Parcel;
import android.os.Parcelable;

public class MyBucket implements Parcelable {

    /**
     * The ints go first on the wire. Swapping two of them on one side only exchanges their values
     * silently, with no error.
     */
    private int mUid;
    private int mTag;
    private int mState;
    private int mDefaultNetworkStatus;
    private int mMetered;
    private int mRoaming;
    /**
     * The longs follow the ints. Each long takes 8 bytes against 4 for an int, so a type mismatch
     * on either side misreads every later field.
     */
    private long mBeginTimeStamp;
    private long mEndTimeStamp;
    private long mRxBytes;
    private long mRxPackets;
    private long mTxBytes;
    private long mTxPackets;

    /**
     * Reads in exactly the order writeToParcel writes. If a field is added to one method and not
     * the other, all later fields are misread.
     */
    protected MyBucket(Parcel in) {
        mUid = in.readInt();
        mTag = in.readInt();
        mState = in.readInt();
        mDefaultNetworkStatus = in.readInt();
        mMetered = in.readInt();
        mRoaming = in.readInt();
        mBeginTimeStamp = in.readLong();
        mEndTimeStamp = in.readLong();
        mRxBytes = in.readLong();
        mRxPackets = in.readLong();
        mTxBytes = in.readLong();
        mTxPackets = in.readLong();
    }

    /**
     * flags is ignored because every field is a primitive written directly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mUid);
        dest.writeInt(mTag);
        dest.writeInt(mState);
        dest.writeInt(mDefaultNetworkStatus);
        dest.writeInt(mMetered);
        dest.writeInt(mRoaming);
        dest.writeLong(mBeginTimeStamp);
        dest.writeLong(mEndTimeStamp);
        dest.writeLong(mRxBytes);
        dest.writeLong(mRxPackets);
        dest.writeLong(mTxBytes);
        dest.writeLong(mTxPackets);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Parcel looks up this public static field by name when unparceling a MyBucket. newArray lets
     * callers build typed arrays of the right size.
     */
    public static final Creator<MyBucket> CREATOR = new Creator<MyBucket>() {
        @Override
        public MyBucket createFromParcel(Parcel in) {
            return new MyBucket(in);
        }

        @Override
        public MyBucket[] newArray(int size) {
            return new MyBucket[size];
        }
    };

    /**
     * These accessors do no checks, so negative counters or an end timestamp before the begin pass
     * through unchanged.
     */
    public int getUid() {
        return mUid;
    }

    public void setUid(int mUid) {
        this.mUid = mUid;
    }

    public int getTag() {
        return mTag;
    }

    public void setTag(int mTag) {
        this.mTag = mTag;
    }

    public int getState() {
        return mState;
    }

    public void setState(int mState) {
        this.mState = mState;
    }

    public int getDefaultNetworkStatus() {
        return mDefaultNetworkStatus;
    }

    public void setDefaultNetworkStatus(int mDefaultNetworkStatus) {
        this.mDefaultNetworkStatus = mDefaultNetworkStatus;
    }

    public int getMetered() {
        return mMetered;
    }

    public void setMetered(int mMetered) {
        this.mMetered = mMetered;
    }

    public int getRoaming() {
        return mRoaming;
    }

    public void setRoaming(int mRoaming) {
        this.mRoaming = mRoaming;
    }

    public long getBeginTimeStamp() {
        return mBeginTimeStamp;
    }

    public void setBeginTimeStamp(long mBeginTimeStamp) {
        this.mBeginTimeStamp = mBeginTimeStamp;
    }

    public long getEndTimeStamp() {
        return mEndTimeStamp;
    }

    public void setEndTimeStamp(long mEndTimeStamp) {
        this.mEndTimeStamp = mEndTimeStamp;
    }

    public long getRxBytes() {
        return mRxBytes;
    }

    public void setRxBytes(long mRxBytes) {
        this.mRxBytes = mRxBytes;
    }

    public long getRxPackets() {
        return mRxPackets;
    }

    public void setRxPackets(long mRxPackets) {
        this.mRxPackets = mRxPackets;
    }

    public long getTxBytes() {
        return mTxBytes;
    }

    public void setTxBytes(long mTxBytes) {
        this.mTxBytes = mTxBytes;
    }

    public long getTxPackets() {
        return mTxPackets;
    }

    public void setTxPackets(long mTxPackets) {
        this.mTxPackets = mTxPackets;
    }

    /**
     * Every field stays 0 until a setter assigns it.
     */
    public MyBucket() {
    }

    /**
     * Prints the field names with their m prefix, e.g. MyBucket{mUid=1000, mTag=0, ...}, in parcel
     * order.
     */
    @Override
    public String toString() {
        return "MyBucket{" +
                "mUid=" + mUid +
                ", mTag=" + mTag +
                ", mState=" + mState +
                ", mDefaultNetworkStatus=" + mDefaultNetworkStatus +
                ", mMetered=" + mMetered +
                ", mRoaming=" + mRoaming +
                ", mBeginTimeStamp=" + mBeginTimeStamp +
                ", mEndTimeStamp=" + mEndTimeStamp +
                ", mRxBytes=" + mRxBytes +
                ", mRxPackets=" + mRxPackets +
                ", mTxBytes=" + mTxBytes +
                ", mTxPackets=" + mTxPackets +
                '}';
    }
}

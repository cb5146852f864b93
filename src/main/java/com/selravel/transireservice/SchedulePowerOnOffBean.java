package com.selravel.transireservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A scheduled power on or off: on/off, mode, hour, minute and the repeat day mask.
 */
public class SchedulePowerOnOffBean implements Parcelable {
    private boolean onOff;
    private boolean mode;
    private int hour;
    private int minute;
    private int repeat;

    public SchedulePowerOnOffBean() {
    }

    public SchedulePowerOnOffBean(boolean onOff, boolean mode, int hour, int minute, int repeat) {
        this.onOff = onOff;
        this.mode = mode;
        this.hour = hour;
        this.minute = minute;
        this.repeat = repeat;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    public boolean isMode() {
        return mode;
    }

    public void setMode(boolean mode) {
        this.mode = mode;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    protected SchedulePowerOnOffBean(Parcel in) {
        onOff = in.readInt() != 0;
        mode = in.readInt() != 0;
        hour = in.readInt();
        minute = in.readInt();
        repeat = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(onOff ? 1 : 0);
        dest.writeInt(mode ? 1 : 0);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(repeat);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SchedulePowerOnOffBean> CREATOR = new Creator<SchedulePowerOnOffBean>() {
        @Override
        public SchedulePowerOnOffBean createFromParcel(Parcel in) {
            return new SchedulePowerOnOffBean(in);
        }

        @Override
        public SchedulePowerOnOffBean[] newArray(int size) {
            return new SchedulePowerOnOffBean[size];
        }
    };
}

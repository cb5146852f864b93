// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class TrackData {

    public TrackData(int resultCode, String track1, String track2, String track3) {
        this.resultCode = resultCode;
        this.track1 = track1;
        this.track2 = track2;
        this.track3 = track3;
    }

    private int resultCode;

    private String track4;

    private String track3;

    private String track2;

    private String track1;

    public String getTrack1() {
        return track1;
    }

    public String getTrack2() {
        return track2;
    }

    public String getTrack3() {
        return track3;
    }

    public String getTrack4() {
        return track4;
    }

    public int getResultCode() {
        return resultCode;
    }
}

/*
 * Carries one swipe: a result code and up to four track strings. MagCardSearchThread fills tracks
 * 1 to 3 only when they are non-empty, so an empty track stays null, and it sets the result code
 * to 15. It does not set track 4.
 */
package com.dorvafen.spiralis.mag;

public class SPTrackData {
    private int resultCodeSP;            //刷卡结果
    private String track1SP;
    private String track2SP;
    private String track3SP;
    private String track4SP;   // 磁道4信息

    public int getResultCodeSP() {
        return resultCodeSP;
    }

    public String getTrack1SP() {
        return track1SP;
    }

    public String getTrack2SP() {
        return track2SP;
    }

    public String getTrack3SP() {
        return track3SP;
    }

    public String getTrack4SP() {
        return track4SP;
    }

    public void setResultCodeSP(int resultCodeSP) {
        this.resultCodeSP = resultCodeSP;
    }

    public void setTrack1SP(String track1SP) {
        this.track1SP = track1SP;
    }

    public void setTrack2SP(String track2SP) {
        this.track2SP = track2SP;
    }

    public void setTrack3SP(String track3SP) {
        this.track3SP = track3SP;
    }

    public void setTrack4SP(String track4SP) {
        this.track4SP = track4SP;
    }
}

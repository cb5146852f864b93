package br.com.calmeza.mag;

/**
 * Mutable holder with no validation. Unset tracks stay null and the result code defaults to 0,
 * which equals EMagReturnsSP.SUCCESS's code.
 */
public class SPTrackData {
    private String track1SP;
    private String track2SP;
    private String track3SP;
    /**
     * Track 4 may stay null, since readSP fills it only if the card has one.
     */
    private String track4SP;
    /**
     * The reading outcome lives here alongside the tracks, so check it before trusting any track
     * string.
     */
    private int resultCodeSP;

    /**
     * Returns the track1SP read from the card
     *
     * @return track1SP
     */
    public String getTrack1SP() {
        return track1SP;
    }

    /**
     * Method that sets the track 1 of SPTrackData
     *
     * @param track1SP track1SP read from the card
     */
    public void setTrack1SP(String track1SP) {
        this.track1SP = track1SP;
    }

    /**
     * Returns the track2SP read from the card
     *
     * @return track2SP
     */
    public String getTrack2SP() {
        return track2SP;
    }

    /**
     * Set track2SP
     *
     * @param track2SP track2SP read from the card
     */
    public void setTrack2SP(String track2SP) {
        this.track2SP = track2SP;
    }

    /**
     * Returns the track3SP read from the card
     *
     * @return track3SP
     */
    public String getTrack3SP() {
        return track3SP;
    }

    /**
     * Set track3SP
     *
     * @param track3SP track3SP read from the card
     */
    public void setTrack3SP(String track3SP) {
        this.track3SP = track3SP;
    }

    /**
     * Returns the track4SP read from the card
     *
     * @return track4SP
     */
    public String getTrack4SP() {
        return track4SP;
    }

    /**
     * Set track4SP
     *
     * @param track4SP track4SP read from the card
     */
    public void setTrack4SP(String track4SP) {
        this.track4SP = track4SP;
    }

    /**
     * Returns the result of the reading
     *
     * @return resultCode
     */
    public int getResultCodeSP() {
        return resultCodeSP;
    }

    /**
     * Set resultCode
     *
     * @param resultCodeSP result code of the reading
     */
    public void setResultCodeSP(int resultCodeSP) {
        this.resultCodeSP = resultCodeSP;
    }
}

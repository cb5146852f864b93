package br.com.brariren.mag;

/**
 * Every accessor is a placeholder: track getters return null, getResultCode returns 0, and every
 * setter discards its argument.
 */
public class TrackData {

    String getTrack1() {
        // TODO: Not implemented
        return null;
    }

    void setTrack1(String track1Data) {
        // TODO: Not implemented
    }

    String getTrack2() {
        // TODO: Not implemented
        return null;
    }

    void setTrack2(String track2Data) {
        // TODO: Not implemented
    }

    String getTrack3() {
        // TODO: Not implemented
        return null;
    }

    void setTrack3(String track3Data) {
        // TODO: Not implemented
    }

    String getTrack4() {
        // TODO: Not implemented
        return null;
    }

    void setTrack4(String track4Data) {
        // TODO: Not implemented
    }

    int getResultCode() {
        // TODO: Not implemented
        return 0;
    }

    void setResultCode(int result) {
        // TODO: Not implemented
    }

}

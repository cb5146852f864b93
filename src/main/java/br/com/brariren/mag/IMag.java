/*
 * Declares open, setup, reset, close, an isSwiped check and two reads returning TrackData.
 */
package br.com.brariren.mag;

public interface IMag {

    void open();

    void setup(byte isOpenCardConf);

    TrackData read();

    TrackData readExt();

    void reset();

    boolean isSwiped();

    void close();

}

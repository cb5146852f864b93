/*
 * Copies the four track values and the result code from a Dorvafen SPTrackData into a new SDK
 * SPTrackData, or marks it failed when no track is present.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.mag.SPTrackData;

/**
 * Static helper that copies Dorvafen track data into the SDK track type.
 */
public abstract class TrackDataConverter {

    //----------------------------------------------------------------------------------------------
    //  CONVERT
    //----------------------------------------------------------------------------------------------
    public static SPTrackData convert(com.dorvafen.spiralis.mag.SPTrackData sourceData) {

        SPTrackData source = new SPTrackData();

        // No track was read at all: report failure
        if (sourceData.getTrack1SP() == null && sourceData.getTrack2SP() == null
                && sourceData.getTrack3SP() == null
                && sourceData.getTrack4SP() == null) {
            // With all four tracks null, the result code is forced to -1, the vendor's own code is
            // ignored and no track setter is called.
            source.setResultCodeSP(-1);
            return source;
        }

        // Each ternary yields the getter's value in both branches, so the track is copied as is,
        // null included.
        source.setTrack1SP(
                (sourceData.getTrack1SP() == null) ? null :
                        sourceData.getTrack1SP());

        source.setTrack2SP(
                (sourceData.getTrack2SP() == null) ? null :
                        sourceData.getTrack2SP());

        source.setTrack3SP(
                (sourceData.getTrack3SP() == null) ? null :
                        sourceData.getTrack3SP());

        source.setTrack4SP(
                (sourceData.getTrack4SP() == null) ? null :
                        sourceData.getTrack4SP());

        // The vendor result code is carried over only when at least one track exists.
        source.setResultCodeSP(sourceData.getResultCodeSP());

        return source;
    }
}

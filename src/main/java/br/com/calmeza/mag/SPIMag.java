package br.com.calmeza.mag;

/**
 *  Interface User to read the magnetic tracks
 */
public interface SPIMag {
    /**
     * Method to close a magnetic card reading session
     */
    void closeSP() throws SPMagException;

    /**
     *  Method to detect whether the card is swiped
     *
     * @return whether the card is swiped
     */
    boolean isSwipedSP() throws SPMagException;

    /**
     * Method to open a magnetic card reading session
     */
    void openSP() throws SPMagException;

    /**
     * Method to read tracks 1, 2 and 3 in one session
     *
     * @return result and read tracks
     */
    SPTrackData readExtSP() throws SPMagException;


    /**
     * Method to read tracks 1, 2 and 3. Track 4 if existing
     *
     * @return result and read tracks
     */
    SPTrackData readSP() throws SPMagException;
    /**
     * Method to reset the magnetic card
     */
    void resetSP() throws SPMagException;


    /**
     * Method to control the magnetic card driver and configure the active and priority track
     *
     * @param trackConfig this parameter is a bitmask that cannot be cleared
     *                    The lower order uses 3 ~ 0, which represent tracks 1, 2, 3, and 4
     *                    respectively; 1 is set to enabled, otherwise: disabled;
     *                    The higher order uses 7 ~ 4, which represent tracks 1, 2, 3, and
     *                    4 respectively, 1 is set to the track priority, 0 is set to the
     *                    normal track
     */
    void setupSP(byte trackConfig) throws SPMagException;
}

package br.com.calmeza.sys;

/**
 * Methods to set the lamp control
 */
public interface SPIStateLamp {

    /**
     * It closes all lamps
     */
    void closeAllLampSP();

    /**
     * Method to light a lamp
     *
     * @param num   position to be lighted
     * @param color color string in hexadecimal
     */
    void controlLampSP(int num, String color);

    /**
     * Method to blink a lamp
     *
     * @param num   position to blink
     * @param on    time in ms which will remains lighted
     * @param off   time in ms which will remains off
     * @param color the hexadecimal string color
     */
    void controlLampForLoopSP(int num, long on, long off, String color);
}

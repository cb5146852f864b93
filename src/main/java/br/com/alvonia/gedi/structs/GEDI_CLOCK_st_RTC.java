/*
 * Holds a plain clock reading in seven public byte fields, set either one by one after the empty
 * constructor or all at once.
 */
package br.com.alvonia.gedi.structs;


/**
 * A real-time clock reading: year since 2000, month 1-12, day, hour, minute, second, day of week (0 = Sunday).
 */
public class GEDI_CLOCK_st_RTC {
    public byte bYear;
    public byte bMonth;
    public byte bDay;
    public byte bHour;
    public byte bMinute;
    public byte bSecond;
    public byte bDoW;

    public GEDI_CLOCK_st_RTC() {
    }

    /**
     * Stores the arguments unchanged, with no check against the ranges in the class comment, so a
     * month of 13 is kept as given.
     */
    public GEDI_CLOCK_st_RTC(byte bYear, byte bMonth, byte bDay, byte bHour, byte bMinute, byte bSecond, byte bDoW) {
        this.bYear = bYear;
        this.bMonth = bMonth;
        this.bDay = bDay;
        this.bHour = bHour;
        this.bMinute = bMinute;
        this.bSecond = bSecond;
        this.bDoW = bDoW;
    }
}

package br.com.alvonia.gedi.interfaces;

import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.structs.GEDI_CLOCK_st_RTC;

import java.util.TimeZone;

/**
 * This interface gives low level access to the device system clock.
 */
public interface ICLOCK {

    /**
     * Sets Time Zone.
     *
     * @param timeZone new time zone.
     * @return true if successful.
     * @throws GediException when some error occurs.
     */
    boolean TimeZoneSet(TimeZone timeZone) throws GediException;

    /**
     * Get the RTC structure in a struct.
     *
     * @return the GEDI_CLOCK_st_RTC struct.
     * @throws GediException when some error occurs.
     */
    GEDI_CLOCK_st_RTC RTCGet() throws GediException;

    /**
     * Set the RTC in a struct.
     *
     * @param rtc
     *         the GEDI_CLOCK_st_RTC struct.
     *
     * @throws GediException when some error occurs.
     */
    void RTCSet(final GEDI_CLOCK_st_RTC rtc) throws GediException;

    /**
     * Get the RTCF structure in a struct.
     *
     * @return the GEDI_CLOCK_st_RTC struct.
     * @throws GediException when some error occurs.
     */
    GEDI_CLOCK_st_RTC RTCFGet() throws GediException;

    /**
     * This method get a scheduled reboot.
     *
     * @return String with the scheduled reboot.
     * @throws Exception when some error occurs.
     */
    String ScheduledRebootGet() throws Exception;

    /**
     * This method is used to schedule a reboot.
     *
     * @param hour the reboot schedule.
     * @throws Exception when some error occurs.
     */
    void ScheduledRebootSet(final String hour) throws Exception;
}

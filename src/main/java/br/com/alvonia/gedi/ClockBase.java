/*
 * Reads the real-time clock from the local calendar and sets it through AlarmManager or
 * SystemClock, mapping to and from GEDI_CLOCK_st_RTC with a year offset from 2000, a 1-based month
 * and a 0-based weekday. RTCSet chooses its path by whether a Context was given at construction.
 * The final int wrappers pass the seven fields as plain bytes and one-element arrays and return 0
 * or an error code. RTCFGet and TimeZoneSet throw Ret.NOT_AVAILABLE, and the scheduled-reboot pair
 * does nothing.
 */
package br.com.alvonia.gedi;

import android.app.AlarmManager;
import android.content.Context;
import android.os.SystemClock;

import br.com.alvonia.Logger;
import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.ICLOCK;
import br.com.alvonia.gedi.structs.GEDI_CLOCK_st_RTC;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * RTC class.
 */
public abstract class ClockBase implements ICLOCK {
    private Logger log = Logger.getLogger("c");

    /**
     * Null when the no-argument constructor is used, which makes RTCSet fall back to SystemClock.
     */
    protected Context context;

    protected ClockBase() { }

    protected ClockBase(Context ctx) {
        context = ctx;
    }

    @Override
    public GEDI_CLOCK_st_RTC RTCFGet() throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public GEDI_CLOCK_st_RTC RTCGet() throws GediException {
        GEDI_CLOCK_st_RTC st = new GEDI_CLOCK_st_RTC();
        try {
            Calendar cal = GregorianCalendar.getInstance();
            // A year of 2000+n is stored as n; the byte cast keeps only the low eight bits.
            st.bYear = (byte) (cal.get(Calendar.YEAR) - 2000);
            st.bMonth = (byte) (cal.get(Calendar.MONTH) + 1);
            st.bDay = (byte) (cal.get(Calendar.DAY_OF_MONTH));
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6.
            st.bDoW = (byte) (cal.get(Calendar.DAY_OF_WEEK)-1);
            st.bHour = (byte) (cal.get(Calendar.HOUR_OF_DAY));
            st.bMinute = (byte) (cal.get(Calendar.MINUTE));
            st.bSecond = (byte) (cal.get(Calendar.SECOND));
        } catch (Exception e) {
            throw new GediException(Ret.CLOCK_ERROR, "[RTCGet] Error.", e);
        }

        return st;
    }

    @Override
    public void RTCSet(GEDI_CLOCK_st_RTC rtc) throws GediException {
        log.info("[RTCSet] Init");

        try {
            Calendar cal = Calendar.getInstance();
            // Reverses RTCGet's mapping, and bDoW is not used because the calendar derives the
            // weekday from the date. The default lenient calendar rolls out-of-range values over,
            // so bMonth 13 becomes January of the next year.
            cal.set(rtc.bYear + 2000, rtc.bMonth - 1, rtc.bDay, rtc.bHour, rtc.bMinute, rtc.bSecond);
            // Without a context the system clock is set directly; a failure becomes CLOCK_ERROR.
            // Setting the time also needs system permission.
            if (context != null) {
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                am.setTime(cal.getTimeInMillis());
            } else if (!SystemClock.setCurrentTimeMillis(cal.getTimeInMillis())) {
                throw new IllegalStateException("[RTCSet] Clock not set.");
            }
        } catch (Exception e) {
            throw new GediException(Ret.CLOCK_ERROR, "[RTCSet] Error.", e);
        }
    }

    @Override
    public String ScheduledRebootGet() throws Exception {
        return null;
    }

    @Override
    public void ScheduledRebootSet(String schedule) throws Exception {
    }

    @Override
    public boolean TimeZoneSet(TimeZone newTimezone) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    /* Native-facing wrappers: return 0 on success or the error code. */
    final int setRtcCode(byte year, byte month, byte day, byte hour, byte minute, byte second, byte dow) {
        try {
            RTCSet(new GEDI_CLOCK_st_RTC(year, month, day, hour, minute, second, dow));
            return 0;
        } catch (GediException e) {
            return e.getErrorCode().getValue();
        }
    }

    /**
     * Writes each field into element 0 of its array; when RTCGet throws, none of the arrays is
     * touched.
     */
    final int getRtcCode(byte[] year, byte[] month, byte[] day, byte[] hour, byte[] minute, byte[] second, byte[] dow) {
        try {
            GEDI_CLOCK_st_RTC rtc = RTCGet();
            year[0] = rtc.bYear;
            month[0] = rtc.bMonth;
            day[0] = rtc.bDay;
            hour[0] = rtc.bHour;
            minute[0] = rtc.bMinute;
            second[0] = rtc.bSecond;
            dow[0] = rtc.bDoW;
            return 0;
        } catch (GediException e) {
            return e.getErrorCode().getValue();
        }
    }
}

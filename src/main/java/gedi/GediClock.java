/*
 * Adapts the bridge's clock services to ClockBase. It reads the hardware date-time string into an
 * RTC structure, reads and writes the scheduled-reboot setting, and sets the system time zone
 * through AlarmManager. Failures surface as CLOCK_ERROR, except in TimeZoneSet, which reports them
 * through its boolean result.
 */
package gedi;

import android.app.AlarmManager;
import android.content.Context;

import br.com.alvonia.Logger;
import br.com.alvonia.gedi.ClockBase;
import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.structs.GEDI_CLOCK_st_RTC;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GediClock extends ClockBase {

    private static final Logger logger = Logger.getLogger(GediClock.class.getName());

    private Context context2;

    private GediBridge device;

    GediClock(GediBridge sdk, Context context) {
        super(context);

        this.device = sdk;
        this.context2 = context;
    }

    @Override
    public GEDI_CLOCK_st_RTC RTCFGet() throws GediException {
        GEDI_CLOCK_st_RTC retVal = new GEDI_CLOCK_st_RTC();

        try {
            byte[] buffer = new byte[14]; // yyyyMMddHHmmss

            device.getDateTime(buffer);

            String dateTime = new String(buffer);

            // Pattern definition uses two char groups for each data element.
            Pattern pattern = Pattern.compile("^(\\d{2})(\\d{2})(\\d{2})(\\d{2})(\\d{2})(\\d{2})(\\d{2})$");

            // Requires exactly 14 ASCII digits, and any other text throws. Group 1 holds the first
            // two year digits and is skipped, so bYear keeps only the last two. Every two-digit
            // group fits in a byte.
            Matcher matcher = pattern.matcher(dateTime);
            if (matcher.matches() == false) throw new GediException(Ret.CLOCK_ERROR);

            // Assigments to numeric data elements with signed representation.
            retVal.bYear = Byte.valueOf(matcher.group(2));
            retVal.bMonth = Byte.valueOf(matcher.group(3));
            retVal.bDay = Byte.valueOf(matcher.group(4));
            retVal.bHour = Byte.valueOf(matcher.group(5));
            retVal.bMinute = Byte.valueOf(matcher.group(6));
            retVal.bSecond = Byte.valueOf(matcher.group(7));

            Calendar calTime = Calendar.getInstance();
            SimpleDateFormat sdfTime = new SimpleDateFormat("yyyyMMddHHmmss");

            // Only the weekday is taken from this lenient parse: Sunday (1) becomes 0 and Saturday
            // (7) becomes 6.
            calTime.setTime(sdfTime.parse(dateTime));

            // To convert to the SDK API format (less significative value is zero, greater is six).
            retVal.bDoW = (byte) (calTime.get(Calendar.DAY_OF_WEEK) - 1);
        }
        catch(Exception e) {
            // Every failure, including the format mismatch above, is replaced by a bare
            // CLOCK_ERROR without the cause.
            logger.error("[RTCFGet] Error={}", e);
            throw new GediException(Ret.CLOCK_ERROR);
        }

        return retVal;
    }

    @Override
    public String ScheduledRebootGet() throws GediException {
        String ret;

        // the return should be in format "HH:mm,true,true,true,true,true,true,true"
        // the first part determines the time

        try {
            ret = device.getScheduledReboot();
        } catch (Exception e) {
            throw new GediException(Ret.CLOCK_ERROR, "[GetScheduledReboot] Error.", e);
        }

        // Returns the text before the first comma; for example, '03:00,true,...' gives '03:00'.
        // With no comma, the whole string comes back. A null from the bridge throws
        // NullPointerException here, outside the try.
        String[] splited = ret.split(",");

        return splited[0];
    }

    @Override
    public void ScheduledRebootSet(String newScheduledReboot) throws GediException {
        String reboot;

        // the format required is "HH:mm,true,true,true,true,true,true,true"
        // "newScheduledReboot" receives the time as "HH:mm" and we need add the second part

        if(newScheduledReboot.length() < 6) {
            // Only the length is checked, so any text under six characters, such as '03:00', gets
            // the seven flags appended. Longer input is rejected before the bridge is called.
            reboot = newScheduledReboot + ",true,true,true,true,true,true,true";
        }
        else {
            throw new GediException(Ret.CLOCK_ERROR, "wrong time format: 'HH:mm'");
        }

        try {
            device.setScheduledReboot(reboot);
        } catch (Exception e) {
            throw new GediException(Ret.CLOCK_ERROR, "[ScheduledRebootSet] Error.", e);
        }
    }

    @Override
    public boolean TimeZoneSet(TimeZone timeZone) {
        boolean retVal = false;

        try {
            AlarmManager am = (AlarmManager) context2.getSystemService(Context.ALARM_SERVICE);

            // Needs the SET_TIME_ZONE permission. A SecurityException or any other failure is only
            // printed, and false is returned.
            am.setTimeZone(timeZone.getID());

            retVal = true;
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return retVal;
    }

}

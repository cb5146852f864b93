/*
 * Packs a yyyyMMdd date, a mode and a channel into one int: the day count since 1970-01-01 in the
 * top 16 bits, then the low byte of mode, then the low byte of channel. DateParams is an inner
 * class, so it must be created through the shared, lazily made instance.
 */
package br.com.quaneren.posmp_api;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHeaderEncoder {

    private static DateHeaderEncoder instance = null;

    private DateHeaderEncoder() {

    }

    public static synchronized DateHeaderEncoder getInstance() {
        if (instance == null)
            instance = new DateHeaderEncoder();
        return instance;
    }

    public int encode(DateHeaderEncoder.DateParams param) {
        String dateInStr = param.getDate();
        SimpleDateFormat dateFormat;
        short daysAfterStart;
        dateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date;
        try {
            // Both dates go through the same format, so the day count is their millisecond
            // difference over 86,400,000; a string that fails to parse encodes as day 0.
            date = dateFormat.parse(dateInStr);
            Date originDate = dateFormat.parse("19700101");
            daysAfterStart = (short) ((date.getTime() - originDate.getTime()) / (24 * 3600 * 1000));

        } catch (ParseException e) {
            e.printStackTrace();
            daysAfterStart = 0;
        }

        byte[] dataSeg = new byte[4];
        dataSeg[0] = (byte) ((daysAfterStart >>> 8) & 0xff);
        dataSeg[1] = (byte) (daysAfterStart & 0xff);
        dataSeg[2] = (byte) param.getMode();
        dataSeg[3] = (byte) param.getChannel();

        // The masks strip the sign extension each byte gets when promoted to int; e.g. 17570 days
        // (0x44A2), mode 0 and channel 1 give 0x44A20001.
        return (  (  dataSeg[0] << 24) & 0xFF000000  | ( (dataSeg[1] << 16) & 0x00FF0000 ) | ( (dataSeg[2] << 8) & 0x0000FF00 ) |   ( (dataSeg[3] << 0) & 0x000000FF) );
    }

    public class DateParams {
        private String date;
        private int mode;
        private int channel;

        public DateParams(String date, int mode, int channel) {
            this.date = date;
            this.mode = mode;
            this.channel = channel;
        }

        public String getDate() {
            return date;
        }

        public int getChannel() {
            return channel;
        }

        public int getMode() {
            return mode;
        }
    }
}

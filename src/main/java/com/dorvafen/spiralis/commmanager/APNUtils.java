/*
 * Converts APN rows between Android Cursor results, ContentValues and SPApnInfo objects, keyed by
 * the PROJECTION column list. Both cursor readers fetch columns by position, so the cursor must be
 * queried with PROJECTION in this exact order. The name column is carried in SPApnInfo's carrier
 * field in both directions. Cursors are only moved, never closed, so closing them stays with the
 * caller.
 */
package com.dorvafen.spiralis.commmanager;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class APNUtils {

    /**
     * The readers rely on these positions; inserting or reordering a column shifts every index
     * passed to getString. _id at 0 is never read or written.
     */
    public static final String[] PROJECTION = {
            "_id",           //0
            "name",          //1
            "apn",           //2
            "proxy",         //3
            "port",          //4
            "user",          //5
            "password",      //6
            "server",        //7
            "mmsc",          //8
            "mmsproxy",      //9
            "mmsport",       //10
            "mcc",           //11
            "mnc",           //12
            "authtype",      //13
            "type",          //14
            "protocol",      //15
            "roaming_protocol",        //16
    };

    /**
     * Returns one SPApnInfo per row, starting from the first row; an empty cursor yields an empty
     * list and is not moved.
     */
    public static List<SPApnInfo> getApnList(Cursor cursor) {
        final List<SPApnInfo> apnList = new ArrayList<SPApnInfo>();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                final SPApnInfo APNInfo = new SPApnInfo();
                APNInfo.setApnCarrierSP(cursor.getString(1));

                APNInfo.setApnSP(cursor.getString(2));

                APNInfo.setProxySP(cursor.getString(3));

                APNInfo.setPortSP(cursor.getString(4));

                APNInfo.setUserSP(cursor.getString(5));

                APNInfo.setPasswordSP(cursor.getString(6));

                APNInfo.setServerSP(cursor.getString(7));

                APNInfo.setMmscSP(cursor.getString(8));

                APNInfo.setMmsProxySP(cursor.getString(9));

                APNInfo.setMmsportSP(cursor.getString(10));

                APNInfo.setMccSP(cursor.getString(11));

                APNInfo.setMncSP(cursor.getString(12));

                // authtype is the only column read as an int.
                APNInfo.setAuthtypeSP(cursor.getInt(13));

                APNInfo.setTypeSP(cursor.getString(14));

                APNInfo.setProtocolSP(cursor.getString(15));

                APNInfo.setRoamingProtocolSP(cursor.getString(16));

                apnList.add(APNInfo);

            } while (cursor.moveToNext());

        }
        return apnList;
    }

    /**
     * Builds values for every PROJECTION column except _id. name and apn are stored as given,
     * possibly null, while the other string fields have null replaced by an empty string through
     * checkNotSet.
     */
    public static ContentValues mAPNInfo2Values(SPApnInfo APNInfo) {
        ContentValues cv = new ContentValues();
        cv.put(PROJECTION[1], APNInfo.getApnCarrierSP());
        cv.put(PROJECTION[2], APNInfo.getApnSP());
        cv.put(PROJECTION[3], checkNotSet(APNInfo.getProxySP()));
        cv.put(PROJECTION[4], checkNotSet(APNInfo.getPortSP()));
        cv.put(PROJECTION[5], checkNotSet(APNInfo.getUserSP()));
        cv.put(PROJECTION[6], checkNotSet(APNInfo.getPasswordSP()));
        cv.put(PROJECTION[7], checkNotSet(APNInfo.getServerSP()));
        cv.put(PROJECTION[8], checkNotSet(APNInfo.getMmscSP()));
        cv.put(PROJECTION[9], checkNotSet(APNInfo.getMmsProxySP()));
        cv.put(PROJECTION[10], checkNotSet(APNInfo.getMmsportSP()));
        cv.put(PROJECTION[11], checkNotSet(APNInfo.getMccSP()));
        cv.put(PROJECTION[12], checkNotSet(APNInfo.getMncSP()));
        cv.put(PROJECTION[13], Integer.valueOf(APNInfo.getAuthtypeSP()));
        cv.put(PROJECTION[14], checkNotSet(APNInfo.getTypeSP()));
        cv.put(PROJECTION[15], checkNotSet(APNInfo.getProtocolSP()));
        cv.put(PROJECTION[16], checkNotSet(APNInfo.getRoamingProtocolSP()));

        return cv;
    }

    private static String checkNotSet(String value) {
        if (value == null) {
            return "";
        } else {
            return value;
        }
    }

    /**
     * Reads only the first row; with an empty cursor it returns a fresh SPApnInfo with no field
     * set, not null.
     */
    public static SPApnInfo mValues2APNInfo(Cursor cursor) {

        final SPApnInfo APNInfo = new SPApnInfo();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            APNInfo.setApnCarrierSP(cursor.getString(1));

            APNInfo.setApnSP(cursor.getString(2));

            APNInfo.setProxySP(cursor.getString(3));

            APNInfo.setPortSP(cursor.getString(4));

            APNInfo.setUserSP(cursor.getString(5));

            APNInfo.setPasswordSP(cursor.getString(6));

            APNInfo.setServerSP(cursor.getString(7));

            APNInfo.setMmscSP(cursor.getString(8));

            APNInfo.setMmsProxySP(cursor.getString(9));

            APNInfo.setMmsportSP(cursor.getString(10));

            APNInfo.setMccSP(cursor.getString(11));

            APNInfo.setMncSP(cursor.getString(12));

            APNInfo.setAuthtypeSP(cursor.getInt(13));

            APNInfo.setTypeSP(cursor.getString(14));

            APNInfo.setProtocolSP(cursor.getString(15));

            APNInfo.setRoamingProtocolSP(cursor.getString(16));
        }

        return APNInfo;
    }
}

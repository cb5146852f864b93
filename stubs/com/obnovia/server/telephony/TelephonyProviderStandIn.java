// Stand-in for the terminal's telephony provider ("content://telephony/carriers"): the APN table and the preferred APN in an in-memory SQLite database.
package com.obnovia.server.telephony;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class TelephonyProviderStandIn extends ContentProvider {
    private SQLiteDatabase db;
    private long preferredId = -1;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE carriers (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, numeric TEXT, mcc TEXT, mnc TEXT,"
                + " apn TEXT, user TEXT, server TEXT, password TEXT, proxy TEXT, port TEXT, mmsproxy TEXT, mmsport TEXT,"
                + " mmsc TEXT, authtype INTEGER, type TEXT, protocol TEXT, roaming_protocol TEXT)");
        return true;
    }

    private static boolean preferred(Uri uri) {
        return "preferapn".equals(uri.getLastPathSegment());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (preferred(uri)) {
            return db.query("carriers", projection, "_id=?", new String[]{String.valueOf(preferredId)}, null, null, null);
        }
        return db.query("carriers", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert("carriers", null, values);
        return id < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("carriers", selection, args);
    }

    /** On preferapn, "apn_id" chooses the preferred APN. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        if (preferred(uri)) {
            Integer id = values.getAsInteger("apn_id");
            if (id == null) return 0;
            preferredId = id;
            return 1;
        }
        return db.update("carriers", values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/telephony-carrier";
    }
}

/*
 * Stores one test start-time string in a private SharedPreferences file and reads it back, using
 * the current time when nothing has been saved.
 */
package yqy.yichip.yc_lib_ota_2_gen.helper;

import android.content.Context;
import android.content.SharedPreferences;

import yqy.yichip.lib_common.util.TimeUtil;

public class _2GenOtaSPHelper {
    private static final String SHP_NAME = "_2_gen_ota_test";
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private static final String SHP_TEST_START_TIME = "test_start_time";

    public _2GenOtaSPHelper(Context context) {
        super();
        this.sharedPreferences = context.getSharedPreferences(SHP_NAME, Context.MODE_PRIVATE);
    }

    public String getTestStartTime() {
        return sharedPreferences.getString(SHP_TEST_START_TIME, TimeUtil.getCurTimeWithYear());
    }

    /**
     * Uses commit, which writes at once, so the result tells whether the write succeeded; each
     * call replaces the editor field with a new editor.
     */
    public boolean saveTestStartTime(String sTime) {
        editor = sharedPreferences.edit();
        editor.putString(SHP_TEST_START_TIME, sTime);
        return editor.commit();
    }

}

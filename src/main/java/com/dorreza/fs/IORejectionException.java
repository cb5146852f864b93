/*
 * Holds an errno-style code such as ENOENT or EISDIR next to its message and logs both whenever an
 * instance is constructed.
 */
package com.dorreza.fs;

import android.util.Log;

class IORejectionException extends Exception {
    private static final String LOG_TAG = "FSManager.IORejectionException";
    private String code;

    public IORejectionException(String code, String message) {
        super(message);
        this.code = code;
        Log.e(LOG_TAG, "CODE: "+ code + " | MESSAGE: "+message);
    }

    public String getCode() {
        return code;
    }
}

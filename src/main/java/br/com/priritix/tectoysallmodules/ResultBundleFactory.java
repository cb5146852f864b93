/*
 * Builds a Bundle holding the given key plus a type and value string that depend only on
 * supported.
 */
package br.com.priritix.tectoysallmodules;

import android.os.Bundle;

import br.com.calmeza.sys.SPSysException;
import br.com.calmeza.sys.enums.ESysReturnsSP;

public abstract class ResultBundleFactory {

    public static Bundle createResultBundle(boolean supported, String key) throws SPSysException {
        Bundle bundle = new Bundle();
        try {
            bundle.putString("key", key);

            // type and value always match: both are "native" when supported is true and "Empty"
            // otherwise.
            bundle.putString("type", supported ? "native" : "Empty");

            bundle.putString("value", supported ? "native" : "Empty");
        } catch (Exception e) {
           e.printStackTrace();
           throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }

        return bundle;
    }
}

// Stand-in for the PAX terminal SDK (not served by any registry): hands out the terminal's device access layer.
package com.pax.neptunelite.api;

import android.content.Context;

import com.pax.dal.IDAL;
import com.pax.dal.PaxTerminal;

public class NeptuneLiteUser {
    private static NeptuneLiteUser instance;

    public static synchronized NeptuneLiteUser getInstance() {
        if (instance == null) {
            instance = new NeptuneLiteUser();
        }
        return instance;
    }

    public IDAL getDal(Context context) {
        return PaxTerminal.dal(context);
    }
}

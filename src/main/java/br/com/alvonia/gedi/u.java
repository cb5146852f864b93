package br.com.alvonia.gedi;

import android.app.Activity;
import android.widget.Button;

import br.com.alvonia.gedi.structs.GEDI_KBD_st_Info;

/**
 * The keypad's buttons taken from a GEDI_KBD_st_Info: a-j are the digits 0-9, k cancel, l clear,
 * m enter.
 */
public class u {
    public final Button a, b, c, d, e, f, g, h, i, j, k, l, m;
    public final Activity activity;

    public u(GEDI_KBD_st_Info info) {
        a = info.btn0;
        b = info.btn1;
        c = info.btn2;
        d = info.btn3;
        e = info.btn4;
        f = info.btn5;
        g = info.btn6;
        h = info.btn7;
        i = info.btn8;
        j = info.btn9;
        k = info.btnCancel;
        l = info.btnClear;
        m = info.btnEnter;
        activity = info.activity;
    }

    /** Lists the buttons, for the log. */
    public String b() {
        return java.util.Arrays.asList(a, b, c, d, e, f, g, h, i, j, k, l, m).toString();
    }
}

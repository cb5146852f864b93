/*
 * Copies the thirteen button references and the activity out of a keypad info struct into final
 * fields, so later changes to the struct's fields do not affect this object. listButtons renders
 * the buttons for logging.
 */
package br.com.alvonia.gedi;

import android.app.Activity;
import android.widget.Button;

import br.com.alvonia.gedi.structs.GEDI_KBD_st_Info;

/**
 * The keypad's buttons taken from a GEDI_KBD_st_Info.
 */
public class KeypadButtons {
    public final Button btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnCancel, btnClear, btnEnter;
    public final Activity activity;

    /**
     * Reads every field of info, so a null info throws NullPointerException; buttons that are null
     * are copied as null.
     */
    public KeypadButtons(GEDI_KBD_st_Info info) {
        btn0 = info.btn0;
        btn1 = info.btn1;
        btn2 = info.btn2;
        btn3 = info.btn3;
        btn4 = info.btn4;
        btn5 = info.btn5;
        btn6 = info.btn6;
        btn7 = info.btn7;
        btn8 = info.btn8;
        btn9 = info.btn9;
        btnCancel = info.btnCancel;
        btnClear = info.btnClear;
        btnEnter = info.btnEnter;
        activity = info.activity;
    }

    /** Lists the buttons, for the log. */
    public String listButtons() {
        // Arrays.asList(...).toString() prints each Button's toString in a fixed order: 0 to 9,
        // then cancel, clear and enter. Null entries appear as null.
        return java.util.Arrays.asList(btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnCancel, btnClear, btnEnter).toString();
    }
}

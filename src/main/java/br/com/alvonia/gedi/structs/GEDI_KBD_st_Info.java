/*
 * A mutable holder passed to IKBD.Set and copied field by field into KeypadButtons. All fields
 * start as null until the caller assigns them.
 */
package br.com.alvonia.gedi.structs;

import android.app.Activity;
import android.widget.Button;

/**
 * The on-screen keypad: its digit buttons, the cancel, clear and enter buttons, and its activity.
 */
public class GEDI_KBD_st_Info {
    public Button btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9;
    public Button btnCancel, btnClear, btnEnter;
    /** The activity showing the keypad. */
    public Activity activity;
}

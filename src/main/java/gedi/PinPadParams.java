package gedi;

import android.app.Activity;
import android.widget.Button;

/**
 * What the PIN pad needs to know about the on-screen keypad: the buffer for the button positions,
 * the 13 key buttons (0-9, cancel, clear, enter), the back button and the activity showing them.
 */
public class PinPadParams {
    public Activity activity;
    public byte[] pinPrepareData;
    public Button keyButton0, keyButton1, keyButton2, keyButton3, keyButton4, keyButton5, keyButton6,
            keyButton7, keyButton8, keyButton9, keyButton10, keyButton11, keyButton12;
    public Button btnback;
}

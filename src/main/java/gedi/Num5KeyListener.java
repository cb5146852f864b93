package gedi;

import android.view.View;

import br.com.alvonia.gedi.enums.GEDI_KBD_e_Key;

/**
 * Records NUM5 as the pending key for VirtualKeypad.a to pick up.
 */
class Num5KeyListener implements View.OnClickListener {
    final VirtualKeypad keypad;

    Num5KeyListener (VirtualKeypad kypd) {
        keypad = kypd;
    }

    @Override
    public void onClick(View v) {
        keypad.lastKey = GEDI_KBD_e_Key.NUM5;
    }
}

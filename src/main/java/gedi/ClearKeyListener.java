package gedi;

import android.view.View;

import br.com.alvonia.gedi.enums.GEDI_KBD_e_Key;

/**
 * Records CLEAR as the pending key for VirtualKeypad.a to pick up.
 */
class ClearKeyListener implements View.OnClickListener {
    final VirtualKeypad keypad;

    ClearKeyListener (VirtualKeypad kypd) {
        keypad = kypd;
    }

    @Override
    public void onClick(View v) {
        keypad.lastKey = GEDI_KBD_e_Key.CLEAR;
    }
}

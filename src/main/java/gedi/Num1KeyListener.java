package gedi;

import android.view.View;

import br.com.alvonia.gedi.enums.GEDI_KBD_e_Key;

/**
 * Records NUM1 as the pending key in VirtualKeypad.lastKey.
 */
class Num1KeyListener implements View.OnClickListener {
    final VirtualKeypad keypad;

    Num1KeyListener (VirtualKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View v) {
        keypad.lastKey = GEDI_KBD_e_Key.NUM1;
    }
}

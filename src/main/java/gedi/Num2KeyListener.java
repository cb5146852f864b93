package gedi;

import android.view.View;

import br.com.alvonia.gedi.enums.GEDI_KBD_e_Key;

/**
 * Records NUM2 as the pending key in VirtualKeypad.lastKey.
 */
class Num2KeyListener implements View.OnClickListener {
    final VirtualKeypad keypad;

    Num2KeyListener (VirtualKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View v) {
        keypad.lastKey = GEDI_KBD_e_Key.NUM2;
    }
}

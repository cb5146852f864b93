package gedi;

import android.view.View;

import br.com.alvonia.gedi.enums.GEDI_KBD_e_Key;

/**
 * Records NUM0 as the pending key in VirtualKeypad.lastKey.
 */
class Num0KeyListener implements View.OnClickListener {
    final VirtualKeypad keypad;

    Num0KeyListener (VirtualKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View v) {
        keypad.lastKey = GEDI_KBD_e_Key.NUM0;
    }
}

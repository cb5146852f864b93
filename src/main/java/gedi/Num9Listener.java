package gedi;

import android.view.View;

import br.com.alvonia.gedi.enums.GEDI_KBD_e_Key;

class Num9Listener implements View.OnClickListener {

    final VirtualKeypad keypad;

    Num9Listener(VirtualKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View v) {
        // Records the key for VirtualKeypad to read; it does not consume or clear earlier keys.
        keypad.lastKey = GEDI_KBD_e_Key.NUM9;
    }
}

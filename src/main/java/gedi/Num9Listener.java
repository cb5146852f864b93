package gedi;

import android.view.View;

import br.com.alvonia.gedi.enums.GEDI_KBD_e_Key;

class Num9Listener implements View.OnClickListener {

    final KeypadHandler keypad;

    Num9Listener(KeypadHandler keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View v) {
        // Records the key for KeypadHandler to read; it does not consume or clear earlier keys.
        keypad.lastKey = GEDI_KBD_e_Key.NUM9;
    }
}

package gedi;

import android.view.View;

import br.com.alvonia.gedi.enums.GEDI_KBD_e_Key;

class EnterListener implements View.OnClickListener {

    final VirtualKeypad keypad;

    EnterListener(VirtualKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View v) {
        // Records ENTER as the last key pressed for VirtualKeypad.
        keypad.lastKey = GEDI_KBD_e_Key.ENTER;
    }
}

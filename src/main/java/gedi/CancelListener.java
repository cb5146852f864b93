package gedi;

import android.view.View;

import br.com.alvonia.gedi.enums.GEDI_KBD_e_Key;

class CancelListener implements View.OnClickListener {

    final VirtualKeypad keypad;
    
    CancelListener(VirtualKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View v) {
        // Records CANCEL as the last key pressed for VirtualKeypad.
        keypad.lastKey = GEDI_KBD_e_Key.CANCEL;
    }
}

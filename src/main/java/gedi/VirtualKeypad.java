/*
 * Implements a touch keypad. Set builds the button set from the supplied info and attaches click
 * listeners that write the pressed key into the shared lastKey field. readKey polls that field to
 * hand keys to callers. lastKey works as a one-slot buffer: a click overwrites it and each readKey
 * clears it after reading, so a press not yet read is replaced by the next one. Set must run
 * before any press can be recorded, since listeners are attached only there.
 */
package gedi;

import br.com.alvonia.Logger;
import br.com.alvonia.gedi.enums.GEDI_KBD_e_Key;
import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.KbdBase;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.structs.GEDI_KBD_st_Info;

class VirtualKeypad extends KbdBase {
    private static final Logger LOG = Logger.getLogger(VirtualKeypad.class.getName());
    private br.com.alvonia.gedi.KeypadButtons keyboard;
    private GediBridge bridge;

    /**
     * Written by the button listeners and resetLastKey, read and cleared by readKey; NONE means no
     * key is pending.
     */
    GEDI_KBD_e_Key lastKey = GEDI_KBD_e_Key.NONE;

    public VirtualKeypad(GediBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Binds each of the thirteen buttons to a listener built with this keypad; keyboard must
     * already exist, which Set ensures by creating it first.
     */
    private void registerButtons() {
        keyboard.btn0.setOnClickListener(new Num0KeyListener(this));
        keyboard.btn1.setOnClickListener(new Num1KeyListener(this));
        keyboard.btn2.setOnClickListener(new Num2KeyListener(this));
        keyboard.btn3.setOnClickListener(new Num3KeyListener(this));
        keyboard.btn4.setOnClickListener(new Num4KeyListener(this));
        keyboard.btn5.setOnClickListener(new Num5KeyListener(this));
        keyboard.btn6.setOnClickListener(new Num6KeyListener(this));
        keyboard.btn7.setOnClickListener(new Num7KeyListener(this));
        keyboard.btn8.setOnClickListener(new Num8KeyListener(this));
        keyboard.btn9.setOnClickListener(new Num9Listener(this));
        keyboard.btnEnter.setOnClickListener(new EnterListener(this));
        keyboard.btnCancel.setOnClickListener(new CancelListener(this));
        keyboard.btnClear.setOnClickListener(new ClearKeyListener(this));

    }

    @Override
    public void Set(GEDI_KBD_st_Info info) throws GediException {
        keyboard = new br.com.alvonia.gedi.KeypadButtons(info);

        LOG.debug("[Set] This: " + this + " " + System.identityHashCode(this) + "\n" +
                "Buttons: " + keyboard.listButtons());

        // Drops any key pressed on the previous button set before the new listeners go live.
        lastKey = GEDI_KBD_e_Key.NONE;
        registerButtons();
    }

    @Override
    public GEDI_KBD_e_Key readKey(int timeout, boolean read_flush) throws GediException {
        // With read_flush, a key pressed before this call is discarded and only a new press is
        // returned.
        if (read_flush) {
            lastKey = GEDI_KBD_e_Key.NONE;
        }
        GEDI_KBD_e_Key tmpKey = GEDI_KBD_e_Key.NONE;
        try {
            // A timeout of zero or less skips waiting and returns whatever is pending, possibly
            // NONE.
            if (timeout > 0) {
                long now = System.currentTimeMillis();
                // Polls every 50 ms; for example, timeout 1000 with no press gives about 20 checks
                // and then returns NONE.
                while ((lastKey == GEDI_KBD_e_Key.NONE) && (System.currentTimeMillis() - now < timeout)) {
                    Thread.sleep(50);
                }
            }
            // Reads and then clears the slot, so the same press is never returned twice.
            tmpKey = lastKey;
            lastKey = GEDI_KBD_e_Key.NONE;
            return tmpKey;
        } catch (Exception e) {
            // An interrupted sleep or any other failure is wrapped in a GediException with
            // Ret.SYS_ERROR.
            throw new GediException(Ret.SYS_ERROR, "[Get] Error.", e);
        }
    }

    void resetLastKey() {
        lastKey = GEDI_KBD_e_Key.NONE;
    }

    /**
     * Returns null until Set has been called.
     */
    public br.com.alvonia.gedi.KeypadButtons getKeyboard() {
        return keyboard;
    }
}

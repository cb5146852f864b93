/*
 * Bridges PIN-pad key events from an IPed device to an SPIPed listener. Registering installs a
 * lambda on the device that converts each EKeyCode into the matching EKeyCodeSP and forwards it.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.ped.SPIPed;
import br.com.calmeza.ped.enums.EKeyCodeSP;

import com.pax.dal.IPed;
import com.pax.dal.entity.EKeyCode;

public final class PinKeyListenerAdapter {
    public final IPed pinDevice;

    public PinKeyListenerAdapter(IPed device) {
        this.pinDevice = device;
    }

    public void registerInputPinListener(SPIPed.SPIPedInputPinListener listener) {
        // The lambda captures listener, so key events reach the SP listener that was passed at
        // registration.
        IPed.IPedInputPinListener pinListener = code -> dispatchKeyEvent(listener, code);
        pinDevice.setInputPinListener(pinListener);
    }

    /**
     * A null code makes the switch throw NullPointerException before the listener is called. An
     * EKeyCode that is not listed reaches onKeyEventSP as null.
     */
    public void dispatchKeyEvent(SPIPed.SPIPedInputPinListener listener, EKeyCode code) {
        EKeyCodeSP result = switch (code) {
            case KEY_0 -> EKeyCodeSP.KEY_0;
            case KEY_1 -> EKeyCodeSP.KEY_1;
            case KEY_2 -> EKeyCodeSP.KEY_2;
            case KEY_3 -> EKeyCodeSP.KEY_3;
            case KEY_4 -> EKeyCodeSP.KEY_4;
            case KEY_5 -> EKeyCodeSP.KEY_5;
            case KEY_6 -> EKeyCodeSP.KEY_6;
            case KEY_7 -> EKeyCodeSP.KEY_7;
            case KEY_8 -> EKeyCodeSP.KEY_8;
            case KEY_9 -> EKeyCodeSP.KEY_9;
            case KEY_ENTER -> EKeyCodeSP.KEY_ENTER;
            case KEY_CANCEL -> EKeyCodeSP.KEY_CANCEL;
            case KEY_CLEAR -> EKeyCodeSP.KEY_CLEAR;
            case KEY_FUNC -> EKeyCodeSP.KEY_FUNC;
            case KEY_ALPH -> EKeyCodeSP.KEY_ALPH;
            case KEY_STAR -> EKeyCodeSP.KEY_STAR;
            case NO_KEY -> EKeyCodeSP.NO_KEY;
            default -> null; // unmapped keys are reported as null
        };
        listener.onKeyEventSP(result);
    }
}

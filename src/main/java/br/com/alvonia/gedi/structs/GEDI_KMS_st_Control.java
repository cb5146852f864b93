/*
 * Holds the settings passed to IKMS.CapturePINBlock. The int fields default to 0 and cb to null
 * until they are set.
 */
package br.com.alvonia.gedi.structs;

import br.com.alvonia.gedi.enums.GEDI_KBD_e_Key;

/**
 * How a PIN is captured: timeouts (ms), PIN lengths, whether an empty PIN is allowed, and the callbacks.
 */
public class GEDI_KMS_st_Control {
    public int uiEventTimeout;
    public int uiGlobalTimeout;
    public int uiMinPINLen;
    public int uiMaxPINLen;
    public boolean boNullPIN;
    public Callbacks cb;

    /** Called during PIN capture. */
    public interface Callbacks {
        /** True to cancel the capture. */
        boolean testCancel();

        /**
         * Receives each key pressed during capture as a GEDI_KBD_e_Key constant.
         */
        void onKeyPress(GEDI_KBD_e_Key key);
    }
}

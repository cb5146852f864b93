package gedi;

import android.content.Context;

import br.com.alvonia.Logger;
import br.com.alvonia.gedi.KmsBase;
import br.com.alvonia.gedi.structs.GEDI_KMS_st_Control;

/**
 * The KMS over the terminal's key manager and PIN pad: key presence, KCV, DUKPT KSN and PIN block
 * capture with the on-screen keypad (PinCallback reports the PIN pad's progress here).
 */
class PinPadKms extends KmsBase {
    static final Logger logger = Logger.getLogger(PinPadKms.class.getName());

    private final GediBridge bridge;
    private final Context context;
    private final VirtualKeypad keypad;
    /** Digits entered so far, as the PIN pad last reported. */
    int retryCount;
    /** 0 when the PIN pad returned an encrypted PIN block, else the error code. */
    int lastError;
    final byte[] pinBuffer = new byte[64];
    int resultLength;
    /** The control of the capture in progress; its callbacks get the key presses. */
    GEDI_KMS_st_Control control2 = new GEDI_KMS_st_Control();

    PinPadKms(GediBridge bridge, Context context, VirtualKeypad keypad) {
        this.bridge = bridge;
        this.context = context;
        this.keypad = keypad;
    }

    /** PIN_CMD_PREPARE: answers with the positions of the keypad's buttons on screen. */
    void preparePin(byte[] data, byte[] result, int[] resultLen) {
        br.com.alvonia.gedi.u keys = keypad.getKeyboard();
        int ret = bridge.generatePinPrepareData(result, keys.a, keys.b, keys.c, keys.d, keys.e, keys.f, keys.g,
                keys.h, keys.i, keys.j, keys.k, keys.l, keys.m, keys.activity);
        resultLen[0] = ret == 0 ? 105 : 0;
    }
}

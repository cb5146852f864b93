/*
 * Handles PIN-entry events sent through the callback stub and mirrors them into a PinPadKms
 * instance. onResult accepts only callbacks whose ret is 2818, then dispatches on the command byte
 * data[0]. Prepare delegates to pinPad.preparePin. Update turns changes in the entered digit count
 * into CLEAR or ASTERISK presses on pinPad.control2.cb. Quit records a result code in
 * pinPad.lastError and, for an encrypted result, copies the PIN block into pinPad.pinBuffer.
 * pinPad.retryCount carries the last seen digit count from one update to the next.
 */
package gedi;

import android.os.RemoteException;
import android.util.Log;

import br.com.alvonia.gedi.enums.GEDI_KBD_e_Key;

class PinCallback extends CallbackListener.CallbackListenerStub {
    final PinPadKms pinPad;

    PinCallback(PinPadKms pinPadd) {
        pinPad = pinPadd;
    }

    /**
     * Returns -1 for callbacks it does not handle and 0 otherwise, even for unknown command bytes;
     * replies to the service go in result and resultLen.
     */
    @Override
    public int onResult(int ret, byte[] data, byte[] result, int[] resultLen)
            throws RemoteException {

        PinPadKms.logger.info("[Pin Input Callback]");

        // Only PIN command callbacks are handled
        if (ret != 2818) {
            return -1;
        } else {
            switch (data[0]) {
                case 1: // PIN_CMD_PREPARE
                    try {
                        // Exceptions from preparePin are logged and swallowed, so the callback
                        // still returns 0.
                        pinPad.preparePin(data, result, resultLen);
                        PinPadKms.logger.info("[Pin Input Callback] prepare resultLen={}; result={}", resultLen[0],
                                ByteUtil2.toHexString(result, resultLen[0]));
                    } catch (Exception e) {
                        PinPadKms.logger.error("[Pin Input Callback] PIN_CMD_PREPARE error. " + e.toString());
                    }
                    break;
                case 2: // PIN_CMD_UPDATE
                    PinPadKms.logger.info("PIN_CMD_UPDATE");
                    // Each update is acknowledged with a single zero byte.
                    result[0] = 0x0;
                    resultLen[0] = 1;
                    // data[1] holds the digit count currently reported by the service.
                    int nLen = data[1];
                    // A count that fell or stayed equal emits one CLEAR per removed digit: with
                    // retryCount 4 and nLen 2, two CLEAR presses; equal counts emit none.
                    if (nLen <= pinPad.retryCount) {
                        int tmp = pinPad.retryCount;
                        for (int i = 0; i < tmp - nLen; i++) {
                            if(null != pinPad.control2.cb){
                                pinPad.control2.cb.onKeyPress(GEDI_KBD_e_Key.CLEAR);
                            }

                        }
                    } else {
                        // A higher count emits a single ASTERISK however many digits were added,
                        // e.g. going from 2 to 3 gives one press.
                        if(null != pinPad.control2.cb){
                            pinPad.control2.cb.onKeyPress(GEDI_KBD_e_Key.ASTERISK);
                        }
                        
                    }
                    // Stores the new count so the next update is compared against it.
                    pinPad.retryCount = nLen;

                    break;
                case 3: // PIN_CMD_QUIT
                    PinPadKms.logger.info("PIN_CMD_QUIT");
                    result[0] = 0x0;
                    resultLen[0] = 1;
                    // Error result until the quit reason below says otherwise
                    pinPad.lastError = 12200;
                    // data[1] carries the quit reason; for a normal quit data[2] selects how the
                    // PIN comes back, data[3] gives its length and the bytes start at data[4].
                    byte value = data[1];
                    switch (value) {
                        case -4:
                            PinPadKms.logger.debug("PIN quit cancel.");
                            // The CANCEL press reaches the listener only when one is set, but
                            // lastError is updated either way.
                            if(null != pinPad.control2.cb) {
                                pinPad.control2.cb.onKeyPress(GEDI_KBD_e_Key.CANCEL);
                            }
                            pinPad.lastError = 12214;
                            break;
                        case 0:
                                int message = data[2];
                            switch (message){
                                    case 0:
                                        PinPadKms.logger.debug("[Pin Input Callback] PIN quit noupload.");
                                        break;
                                    case 1:
                                        int quitLen = data[3];
                                        Log.e("PINPad", "Plain pinlen is " + quitLen);
                                        byte[] pin = new byte[quitLen + 1];
                                        pin[0] = data[1];
                                        System.arraycopy(data, 4, pin, 1, quitLen);
                                        new String(pin);
                                        break;
                                    case 2:
                                        // Copies data[3] bytes starting at data[4]; pinBuffer must
                                        // hold at least that many.
                                        pinPad.resultLength = data[3];
                                        PinPadKms.logger.debug("Encrypt pinlen is " + pinPad.resultLength);
                                        System.arraycopy(data, 4, pinPad.pinBuffer, 0, pinPad.resultLength);
                                        // Only this path clears lastError to 0; a normal quit with
                                        // message 0 or 1 keeps 12200.
                                        pinPad.lastError = 0;
                                        break;
                                }
                            break;
                        case -5:
                            PinPadKms.logger.debug("[Pin Input Callback] PIN quit timeout.");
                            pinPad.lastError = 5;
                            break;
                        // This reason and the -14 one leave lastError at 12200.
                        case -10:
                            PinPadKms.logger.debug("PIN quit error.");

                            break;
                        case -11:
                            PinPadKms.logger.debug("PIN quit bypass.");
                            pinPad.lastError = 12215;
                            break;
                        case -14:
                            PinPadKms.logger.debug("PIN quit error pan.");

                            break;
                        case -112:
                            pinPad.lastError = 43;
                            PinPadKms.logger.debug("Card Removed{}.", pinPad.lastError);
                            break;
                        default:
                            PinPadKms.logger.debug("PIN quit else{}.", data[1]);
                    }
                    break;
                default:
                    break;
            }
        }
        PinPadKms.logger.info("[Callback] exit.");
        return 0;
    }
}

/*
 * Switches the contactless LEDs through the device bridge by turning each LED id into a four-flag
 * mask of blue, orange, green and red. The mask is passed to the device together with the on/off
 * state as 1 or 0. Numbered ids and colour ids share a mask (1 blue, 2 red, 3 green, 4 orange),
 * and ALL sets every flag.
 */
package gedi;

import br.com.alvonia.Logger;
import br.com.alvonia.gedi.LedBase;
import br.com.alvonia.gedi.enums.GEDI_LED_e_Id;
import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.exceptions.GediException;

public class LedController extends LedBase {
    private static final Logger log = Logger.getLogger(LedController.class.getName());
    private GediBridge device;

    LedController(GediBridge device) {
        this.device = device;
    }

    public void Set(GEDI_LED_e_Id ledId, boolean on) throws GediException {
        try {
            int blue;
            int orange;
            int green;
            int red;
            switch(ledId) {
                case GEDI_LED_ID_CONTACTLESS_1:
                case GEDI_LED_ID_CONTACTLESS_BLUE:
                    blue = 1;
                    orange = 0;
                    green = 0;
                    red = 0;
                    break;
                case GEDI_LED_ID_CONTACTLESS_2:
                case GEDI_LED_ID_CONTACTLESS_RED:
                    blue = 0;
                    orange = 0;
                    green = 0;
                    red = 1;
                    break;
                case GEDI_LED_ID_CONTACTLESS_3:
                case GEDI_LED_ID_CONTACTLESS_GREEN:
                    blue = 0;
                    orange = 0;
                    green = 1;
                    red = 0;
                    break;
                case GEDI_LED_ID_CONTACTLESS_ALL:
                    blue = 1;
                    orange = 1;
                    green = 1;
                    red = 1;
                    break;
                case GEDI_LED_ID_CONTACTLESS_4:
                case GEDI_LED_ID_CONTACTLESS_ORANGE:
                    blue = 0;
                    orange = 1;
                    green = 0;
                    red = 0;
                    break;
                // Any other id is refused before the device is touched; the exception then lands
                // in the catch below like every other failure.
                default:
                    throw new GediException(Ret.NOT_SUPPORTED, "[Set] Parameter eLED: " + ledId + " not supported.");
            }

            // The device reports success as 0, and any other value is turned into a GediException.
            int ret = this.device.led(blue, orange, green, red, on ? 1 : 0);
            if (ret != 0) {
                throw new GediException(Ret.AUDIO_ERROR, "[Set] led ret=" + ret);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new GediException(Ret.AUDIO_ERROR, "[Set] error.", e);
        }
    }
}

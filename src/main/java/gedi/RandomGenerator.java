/*
 * Produces random bytes for the crypto layer by asking the bridge for one byte more than requested
 * and returning only the leading bytes. Bridge failures and runtime errors both surface as
 * CRYPT_ERROR.
 */
package gedi;

import br.com.alvonia.Logger;
import br.com.alvonia.gedi.CryptoBase;
import br.com.alvonia.gedi.exceptions.GediException;
import repackage.br.com.alvonia.easylayer.utils.Ret;

public class RandomGenerator extends CryptoBase {

    private static final Logger logger2 = Logger.getLogger(RandomGenerator.class.getName());

    private GediBridge device;

    RandomGenerator(GediBridge sdk) {

        this.device = sdk;

    }

    @Override
    public byte[] RNG(int numBytes) throws GediException {
        // For example, RNG(8) requests 9 bytes and returns the first 8. A negative count fails at
        // array allocation and is wrapped as CRYPT_ERROR.
        int genLen = numBytes + 1;
        byte[] random0;
        int ret;
        byte[] retl;

        try {
            random0 = new byte[genLen];
            ret = device.genRandomNum(genLen, random0);
            if (ret != 0) {
                throw new GediException(Ret.CRYPT_ERROR, "[RNG] Native ret: " + ret);
            }

            retl = new byte[numBytes];

            System.arraycopy(random0, 0, retl, 0, numBytes); // Drop the extra byte
        }
        catch(GediException e) {
            throw e;
        }
        catch(Exception e) {
            throw new GediException(Ret.CRYPT_ERROR, "[RNG] Error.", e);
        }

        return retl;
    }
}

/*
 * Implements the ICRYPT operations with standard Java crypto: random bytes, DES or DESede and AES
 * in ECB mode without padding, SHA-1, and raw RSA modular exponentiation. The methods that return
 * byte arrays report failure by throwing a GediException carrying CRYPT_ERROR. The int-returning
 * variants call those methods or the cipher API directly and copy the result into a
 * caller-supplied array. They return 0 on success or an error code, so each destination array must
 * be large enough for the result.
 */
package br.com.alvonia.gedi;

import br.com.alvonia.Logger;
import br.com.alvonia.gedi.enums.GEDI_CRYPT_e_Op;
import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.ICRYPT;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public abstract class CryptoBase implements ICRYPT {

    private final static Logger logger = Logger.getLogger(CryptoBase.class.getName());

    @Override
    public byte[] RNG(int uiDstLen) throws GediException {
        byte[] bts = new byte[uiDstLen];
        SecureRandom rand = new SecureRandom();
        rand.nextBytes(bts);
        return bts;
    }

    /**
     * Fills the whole of dst. The base RNG never throws GediException, so the error branch only
     * matters when a subclass overrides RNG.
     */
    public int randomFill(byte[] dst) {
        try {
            byte[] randomBytes = RNG(dst.length);
            System.arraycopy(randomBytes, 0, dst, 0, dst.length);
        } catch (GediException e) {
            return e.getErrorCode().getValue();
        }
        return 0;
    }

    /**
     * Keys longer than 8 bytes select DESede (for example uiKeyLen 16 or 24); otherwise single DES
     * is used. Because NoPadding is used, uiSrcLen must be a multiple of 8, and abDst must hold
     * uiSrcLen bytes from index 0. Any failure is logged and returned as CRYPT_ERROR.
     */
    public int desCryptInPlace(GEDI_CRYPT_e_Op eOp, byte[] abKey, int uiKeyPos, int uiKeyLen, byte[] abSrc, int uiSrcPos, int uiSrcLen, byte[] abDst) {
        try {
            // Every op value other than DECRYPTION, including null, encrypts.
            int mode = eOp == GEDI_CRYPT_e_Op.DECRYPTION ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE;
            String algorithm = "DES";

            if (uiKeyLen > 8) {
                algorithm += "ede";
            }

            Cipher cipher = Cipher.getInstance(algorithm + "/ECB/NoPadding");
            // The key is read from abKey at uiKeyPos for uiKeyLen bytes, so it may sit inside a
            // larger buffer.
            SecretKey key = new SecretKeySpec(abKey, uiKeyPos, uiKeyLen, algorithm);
            cipher.init(mode, key);
            cipher.doFinal(abSrc, uiSrcPos, uiSrcLen, abDst);
        } catch (Exception e) {
            logger.error("[DES]", e);
            return Ret.CRYPT_ERROR.getValue();
        }
        return 0;
    }

    /**
     * abDst must have room for the 20-byte SHA-1 digest. A shorter array makes the copy fail, and
     * the method returns CRYPT_ERROR after logging.
     */
    public int sha1DigestInto(byte[] abSrc, byte[] abDst) {
        try {
            byte[] output = sha1(abSrc);
            System.arraycopy(output, 0, abDst, 0, output.length);
        } catch (Exception e) {
            logger.error("[SHA1]", e);
            return Ret.CRYPT_ERROR.getValue();
        }
        return 0;
    }

    /**
     * rsaModPow sizes its result to the modulus length, so resRsa needs at least abN.length bytes.
     * Failures are printed rather than logged and become CRYPT_ERROR.
     */
    public int rsaInto(byte[] abN, byte[] abE, byte[] abSrc, byte[] resRsa) {
        try {
            byte[] output = rsaModPow(abN, abE, abSrc);
            System.arraycopy(output, 0, resRsa, 0, output.length);
        } catch (Exception e) {
            e.printStackTrace();
            return Ret.CRYPT_ERROR.getValue();
        }
        return 0;
    }

    public byte[] aesCrypt(GEDI_CRYPT_e_Op eOp, byte[] abKey, byte[] abInput) throws GediException {
        return gediTransform("AES", "[AES]", eOp, abKey, abInput);
    }

    /**
     * Computes abSrc to the power abE modulo abN, reading all three as unsigned big-endian
     * numbers. The result is returned at exactly the modulus byte length held in bits. An empty or
     * zero modulus makes modPow throw, which is reported as CRYPT_ERROR.
     */
    public byte[] rsaModPow(final byte[] abN, byte[] abE, byte[] abSrc) throws GediException {
        try {
            int bits = abN.length;
            byte[] outPut = new byte[bits];
            byte[] baBin;
            BigInteger oN = new BigInteger(1, abN);
            BigInteger oE = new BigInteger(1, abE);
            BigInteger oNewM = new BigInteger(1, abSrc);
            baBin = oNewM.modPow(oE, oN).toByteArray();
            // toByteArray is signed, so a result with its top bit set gains a leading zero byte,
            // and that byte is dropped here. A shorter result is left-padded with zeros. For
            // example, with a 128-byte modulus, a 129-byte array loses its first byte, and a
            // 126-byte array is copied to offset 2 with bytes 0 and 1 left zero.
            if (baBin.length > bits) {
                System.arraycopy(baBin, 1, outPut, 0, bits);
            } else if (baBin.length < bits) {
                System.arraycopy(baBin, 0, outPut, (bits - baBin.length), baBin.length);
            } else {
                outPut = baBin;
            }
            return outPut;
        } catch (Exception e) {
            throw new GediException(Ret.CRYPT_ERROR, "[RSA]", e);
        }
    }

    /**
     * Makes the same DES or DESede choice as desCryptInPlace, judged on the whole key array. A
     * null key stays on DES and then fails in the transform with CRYPT_ERROR.
     */
    public byte[] desCrypt(GEDI_CRYPT_e_Op eOp, byte[] abKey, byte[] abInput) throws GediException {
        String algorithm = "DES";

        if (abKey != null && abKey.length > 8) {
            algorithm += "ede";
        }

        return gediTransform(algorithm, "[DES]", eOp, abKey, abInput);
    }

    /**
     * Returns the 20-byte digest. Any failure, including a missing SHA-1 provider, becomes
     * CRYPT_ERROR.
     */
    public byte[] sha1(final byte[] abData) throws GediException {
        try {
            MessageDigest sha1;
            sha1 = MessageDigest.getInstance("SHA-1");
            sha1.reset();
            sha1.update(abData);
            return sha1.digest();
        } catch (Exception e) {
            throw new GediException(Ret.CRYPT_ERROR, "[SHA1]", e);
        }
    }

    // ECB transform without padding; the tag names the algorithm in the raised error.
    private byte[] gediTransform(String algorithm, String tag, GEDI_CRYPT_e_Op eOp, byte[] abKey, byte[] abInput) throws GediException {
        try {
            // Every op value other than DECRYPTION encrypts.
            int mode = eOp == GEDI_CRYPT_e_Op.DECRYPTION ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE;
            Cipher cipher = Cipher.getInstance(algorithm + "/ECB/NoPadding");
            SecretKey key = new SecretKeySpec(abKey, algorithm);

            cipher.init(mode, key);
            // The whole input goes through one doFinal call, so its length must be a multiple of
            // the block size: 8 bytes for DES, 16 for AES.
            return cipher.doFinal(abInput);
        } catch (Exception e) {
            throw new GediException(Ret.CRYPT_ERROR, tag, e);
        }
    }
}

/*
 * Checks the PED adapters of NeptuneDal and SunmiDal against keys and results computed in the test
 * with the JDK's DESede cipher. Keys are loaded as a chain: the TMK first, then working keys
 * enciphered under it, each checked by a KCV. The PIN blocks, MACs and DUKPT counters the pad
 * returns are compared with values from the helpers below or with the published DUKPT test
 * vectors. Each test starts from cleared terminal state and a new connection made through
 * PrintTest.connect.
 */
package br.com.priritix.tectoysallmodules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import br.com.calmeza.dal.SPIDal;
import br.com.calmeza.ped.SPDUKPTResult;
import br.com.calmeza.ped.SPIPed;
import br.com.calmeza.ped.SPPedException;
import br.com.calmeza.ped.enums.ECheckModeSP;
import br.com.calmeza.ped.enums.EDUKPTMacModeSP;
import br.com.calmeza.ped.enums.EDUKPTPinModeSP;
import br.com.calmeza.ped.enums.EPedKeyTypeSP;
import br.com.calmeza.ped.enums.EPedMacModeSP;
import br.com.calmeza.ped.enums.EPedReturnsSP;
import br.com.calmeza.ped.enums.EPedTypeSP;

import com.pax.dal.PaxTerminal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import sunmi.paylib.SunmiTerminal;

/** Keys, KCVs, PIN block, MAC and DUKPT on the PAX PIN pad (NeptuneDal) and the SUNMI kernel and security service (SunmiDal). */
@RunWith(RobolectricTestRunner.class)
public class PedTest {
    /**
     * Clear 16-byte keys; the TMK is written as it is, while the working keys are usually sent
     * enciphered under it.
     */
    private static final byte[] TMK = hex("0123456789ABCDEFFEDCBA9876543210");
    private static final byte[] TPK = hex("1111111111111111222222222222222" + "2");
    private static final byte[] TAK = hex("3333333333333333444444444444444" + "4");

    /** ANSI X9.24-1's test IPEK and KSN, and the transaction keys it derives for the KSN counters 1 and 2. */
    private static final byte[] IPEK = hex("6AC292FAA1315B4D858AB3A3D7D5933A");
    private static final byte[] KSN_0 = hex("FFFF9876543210E00000");
    private static final byte[] KEY_1 = hex("042666B49184CFA368DE9628D0397BC9");
    private static final byte[] KEY_2 = hex("C46551CEF9FD24B0AA9AD834130D3BC7");
    /**
     * XORed with a DUKPT transaction key to give the MAC key that the DUKPT MAC checks use.
     */
    private static final byte[] MAC_VARIANT = hex("000000000000FF00000000000000FF00");
    /**
     * 16 bytes, two whole DES blocks, which the NoPadding CBC helpers require.
     */
    private static final byte[] DATA = "0200 TOTAL 12,34".getBytes();

    private SPIPed ped;

    @Before
    public void connect() throws Exception {
        PaxTerminal.modules.clear();
        SunmiTerminal.services.clear();
        SunmiState.instance = null;
        // Static modules are cleared first, so the PAX pad reached through this new NeptuneDal
        // starts with every key slot empty.
        ped = PrintTest.connect(listener -> new NeptuneDal(RuntimeEnvironment.getApplication(), listener)).getSPIPed(EPedTypeSP.INTERNAL);
    }

    static byte[] hex(String s) {
        // Two hex digits per byte; an odd-length string drops its last digit, so "ABC" gives the
        // single byte 0xAB.
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    static byte[] tdes(byte[] key, byte[] data, int mode, String transformation) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        // A 16-byte key K1K2 becomes K1K2K1K2 and is cut to 24 bytes, K1K2K1, the three-part form
        // DESede takes.
        SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(concat(key, key), 24), "DESede");
        // CBC needs an 8-byte IV, here all zeros, while ECB must be initialised without one.
        if (transformation.contains("CBC")) cipher.init(mode, spec, new IvParameterSpec(new byte[8]));
        else cipher.init(mode, spec);
        return cipher.doFinal(data);
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    static byte[] xor(byte[] a, byte[] b) {
        byte[] r = a.clone();
        for (int i = 0; i < r.length; i++) r[i] ^= b[i];
        return r;
    }

    /** CBC-MAC (TDES, zero IV): the last block. */
    static byte[] mac(byte[] key, byte[] data) throws Exception {
        byte[] cbc = tdes(key, data, Cipher.ENCRYPT_MODE, "DESede/CBC/NoPadding");
        // NoPadding needs data in multiples of 8 bytes; for the 16-byte DATA this returns bytes 8
        // to 15.
        return Arrays.copyOfRange(cbc, cbc.length - 8, cbc.length);
    }

    static byte[] kcv(byte[] key) throws Exception {
        // The KCV is the first 3 bytes of the key's ECB encryption of one 8-byte block of zeros.
        return Arrays.copyOf(tdes(key, new byte[8], Cipher.ENCRYPT_MODE, "DESede/ECB/NoPadding"), 3);
    }

    @Test
    public void keysPinBlockAndMac() throws Exception {
        // The TMK is written in clear under TLK slot 0, and the pad checks it against the KCV of
        // those clear bytes before storing it in TMK slot 1.
        ped.writeKeySP(EPedKeyTypeSP.TLK, (byte) 0, EPedKeyTypeSP.TMK, (byte) 1, TMK, ECheckModeSP.KCV_ENCRYPT_0, kcv(TMK));
        byte[] tpkUnderTmk = tdes(TMK, TPK, Cipher.ENCRYPT_MODE, "DESede/ECB/NoPadding");
        // The TPK is sent enciphered under TMK slot 1 but its KCV is that of the clear TPK, so the
        // check passes only if the pad deciphers it with the right TMK.
        ped.writeKeySP(EPedKeyTypeSP.TMK, (byte) 1, EPedKeyTypeSP.TPK, (byte) 1, tpkUnderTmk, ECheckModeSP.KCV_ENCRYPT_0, kcv(TPK));
        assertArrayEquals(kcv(TPK), ped.getKcvSP(EPedKeyTypeSP.TPK, (byte) 1, (byte) 0, null));

        // ISO-0: 04 1234 FF.. xor 0000 + 12 PAN digits before the check digit
        byte[] pinBlock = ped.getPinBlockSP((byte) 1, "4111111111111111", "4".getBytes(), (byte) 0, 30000);
        // The returned block is deciphered under the clear TPK and compared with the expected
        // ISO-0 block.
        assertArrayEquals(hex("04122 5EEEEEEEEEE".replace(" ", "")), tdes(TPK, pinBlock, Cipher.DECRYPT_MODE, "DESede/ECB/NoPadding"));

        // KCV_NONE skips the check, so a null KCV is accepted.
        ped.writeKeySP(EPedKeyTypeSP.TMK, (byte) 1, EPedKeyTypeSP.TAK, (byte) 2, tdes(TMK, TAK, Cipher.ENCRYPT_MODE, "DESede/ECB/NoPadding"), ECheckModeSP.KCV_NONE, null);
        byte[] data = "0200 TOTAL 12,34".getBytes();
        byte[] cbc = tdes(TAK, data, Cipher.ENCRYPT_MODE, "DESede/CBC/NoPadding");
        // MODE_00 is plain TDES CBC-MAC: the second 8-byte block of the CBC output, the same value
        // mac(TAK, data) gives.
        assertArrayEquals(Arrays.copyOfRange(cbc, 8, 16), ped.getMacSP((byte) 2, data, EPedMacModeSP.MODE_00));
    }

    @Test
    public void wrongKcvAndMissingKeyAreRefused() {
        // {1, 2, 3} is not the TMK's KCV, so the write is refused with PED_ERR_KCV_CHECK_FAIL.
        SPPedException badKcv = assertThrows(SPPedException.class, () ->
                ped.writeKeySP(EPedKeyTypeSP.TLK, (byte) 0, EPedKeyTypeSP.TMK, (byte) 1, TMK, ECheckModeSP.KCV_ENCRYPT_0, new byte[]{1, 2, 3}));
        assertEquals(EPedReturnsSP.PED_ERR_KCV_CHECK_FAIL.getCod(), badKcv.getCodeError());
        // No key was ever written to TPK slot 9 in this test.
        SPPedException noKey = assertThrows(SPPedException.class, () -> ped.getKcvSP(EPedKeyTypeSP.TPK, (byte) 9, (byte) 0, null));
        assertEquals(EPedReturnsSP.PED_ERR_NO_KEY.getCod(), noKey.getCodeError());
    }

    /** DUKPT: each PIN block is enciphered under the key of its KSN (ANSI X9.24-1's published PIN blocks for PIN 1234). */
    @Test
    public void dukptPinAndMacFollowTheKsn() throws Exception {
        ped.writeTIKSP((byte) 1, (byte) 0, IPEK, KSN_0, ECheckModeSP.KCV_ENCRYPT_0, kcv(IPEK));
        // ISO9564_0_INC advances the counter before use: the KSN goes from 00000 to 00001, and the
        // block is the published one for counter 1.
        SPDUKPTResult first = ped.getDUKPTPinSP((byte) 1, "4012345678909", "4".getBytes(), EDUKPTPinModeSP.ISO9564_0_INC, 30000);
        assertArrayEquals(hex("1B9C1845EB993A7A"), first.getResultSP());
        assertArrayEquals(hex("FFFF9876543210E00001"), first.getKsnSP());
        // Plain ISO9564_0 does not advance the counter, so after this explicit increment the next
        // PIN block and the MAC both use counter 2.
        ped.incDUKPTKsnSP((byte) 1);
        assertArrayEquals(hex("FFFF9876543210E00002"), ped.getDUKPTKsnSP((byte) 1));
        assertArrayEquals(hex("10A01C8D02C69107"), ped.getDUKPTPinSP((byte) 1, "4012345678909", "4".getBytes(), EDUKPTPinModeSP.ISO9564_0, 30000).getResultSP());
        // The expected MAC is mac() under KEY_2 XOR MAC_VARIANT, the key for counter 2.
        assertArrayEquals(mac(xor(KEY_2, MAC_VARIANT), DATA), ped.getDUKPTMacSP((byte) 1, DATA, EDUKPTMacModeSP.MODE_00).getResultSP());

        // Slot 2 never received a TIK.
        SPPedException noKey = assertThrows(SPPedException.class, () -> ped.getDUKPTKsnSP((byte) 2));
        assertEquals(EPedReturnsSP.PED_ERR_NO_KEY.getCod(), noKey.getCodeError());
        // the device info lists the KSN though the other DUKPT slots are empty
        SPIDal dal = PrintTest.connect(listener -> new NeptuneDal(RuntimeEnvironment.getApplication(), listener));
        // A second NeptuneDal sees the KSN written through the first, so the key state outlives
        // one adapter. The entry at index 1 is slot 1's counter after the increment.
        assertEquals("FFFF9876543210E00002", dal.getSPIDeviceInfo().getInjectedKeys().getListDUKPT().get(1));
    }

    private static SPIPed sunmiPed() throws Exception {
        // The same connection helper as for PAX, opened with SunmiDal.
        return PrintTest.connect(listener -> new SunmiDal(RuntimeEnvironment.getApplication(), listener)).getSPIPed(EPedTypeSP.INTERNAL);
    }

    @Test
    public void sunmiKeysMacAndPinEntry() throws Exception {
        SPIPed sunmi = sunmiPed();
        sunmi.writeKeySP(EPedKeyTypeSP.TLK, (byte) 0, EPedKeyTypeSP.TMK, (byte) 1, TMK, ECheckModeSP.KCV_ENCRYPT_0, kcv(TMK));
        sunmi.writeKeySP(EPedKeyTypeSP.TMK, (byte) 1, EPedKeyTypeSP.TAK, (byte) 2, tdes(TMK, TAK, Cipher.ENCRYPT_MODE, "DESede/ECB/NoPadding"), ECheckModeSP.KCV_ENCRYPT_0, kcv(TAK));
        assertArrayEquals(kcv(TAK), sunmi.getKcvSP(EPedKeyTypeSP.TAK, (byte) 2, (byte) 0, null));
        // On SUNMI, MODE_00 gives plain CBC-MAC under the TAK itself, with no variant applied.
        assertArrayEquals(mac(TAK, DATA), sunmi.getMacSP((byte) 2, DATA, EPedMacModeSP.MODE_00));

        // every kernel error reaches the caller as GENERIC_ERROR: a wrong KCV, a PIN entry without a PIN key
        SPPedException badKcv = assertThrows(SPPedException.class, () ->
                sunmi.writeKeySP(EPedKeyTypeSP.TMK, (byte) 1, EPedKeyTypeSP.TPK, (byte) 3, TPK, ECheckModeSP.KCV_ENCRYPT_0, new byte[]{1, 2, 3}));
        assertEquals(EPedReturnsSP.GENERIC_ERROR.getCod(), badKcv.getCodeError());
        // Slot 3 holds no TPK yet, so PIN entry is refused.
        assertThrows(SPPedException.class, () -> sunmi.inputPinSP("4012345678909", 30000, (byte) 3));
        sunmi.writeKeySP(EPedKeyTypeSP.TMK, (byte) 1, EPedKeyTypeSP.TPK, (byte) 3, tdes(TMK, TPK, Cipher.ENCRYPT_MODE, "DESede/ECB/NoPadding"), ECheckModeSP.KCV_NONE, null);
        // Once the TPK is in slot 3, the same entry completes without an exception.
        sunmi.inputPinSP("4012345678909", 30000, (byte) 3);
        // the SUNMI adapter gives no PIN block back
        assertThrows(SPPedException.class, () -> sunmi.getPinBlockSP((byte) 3, "4012345678909", "4".getBytes(), (byte) 0, 30000));
    }

    @Test
    public void sunmiDukptMac() throws Exception {
        SPIPed sunmi = sunmiPed();
        sunmi.writeAesDUKPTTIKSP((byte) 1, (byte) 0, IPEK, KSN_0, (byte) 0, kcv(IPEK));
        sunmi.incDUKPTKsnSP((byte) 1);
        // One increment from counter 00000 gives 00001.
        assertArrayEquals(hex("FFFF9876543210E00001"), sunmi.getDUKPTKsnSP((byte) 1));
        SPDUKPTResult mac = sunmi.getDUKPTMacSP((byte) 1, DATA, (byte) 0);
        // The MAC uses the counter-1 key with the MAC variant, and the result's KSN shows that
        // getDUKPTMacSP did not advance the counter.
        assertArrayEquals(mac(xor(KEY_1, MAC_VARIANT), DATA), mac.getResultSP());
        assertArrayEquals(hex("FFFF9876543210E00001"), mac.getKsnSP());
        // the AES DUKPT counters are slots 100 to 199 only
        SPPedException range = assertThrows(SPPedException.class, () -> sunmi.incAesDUKPTKsnSP((byte) 1));
        assertEquals(EPedReturnsSP.UNAVAILABLE_PARAMETER.getCod(), range.getCodeError());
    }
}

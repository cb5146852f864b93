package br.com.priritix.tectoysallmodules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import br.com.calmeza.ped.SPIPed;
import br.com.calmeza.ped.SPPedException;
import br.com.calmeza.ped.enums.ECheckModeSP;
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

/** Job 3: keys, KCVs, PIN block, MAC and DUKPT KSN on the PAX PIN pad (NeptuneDal). */
@RunWith(RobolectricTestRunner.class)
public class PedTest {
    private static final byte[] TMK = hex("0123456789ABCDEFFEDCBA9876543210");
    private static final byte[] TPK = hex("1111111111111111222222222222222" + "2");
    private static final byte[] TAK = hex("3333333333333333444444444444444" + "4");

    private SPIPed ped;

    @Before
    public void connect() throws Exception {
        PaxTerminal.modules.clear();
        ped = PrintTest.connect(listener -> new NeptuneDal(RuntimeEnvironment.getApplication(), listener)).getSPIPed(EPedTypeSP.INTERNAL);
    }

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    static byte[] tdes(byte[] key, byte[] data, int mode, String transformation) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(concat(key, key), 24), "DESede");
        if (transformation.contains("CBC")) cipher.init(mode, spec, new IvParameterSpec(new byte[8]));
        else cipher.init(mode, spec);
        return cipher.doFinal(data);
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    static byte[] kcv(byte[] key) throws Exception {
        return Arrays.copyOf(tdes(key, new byte[8], Cipher.ENCRYPT_MODE, "DESede/ECB/NoPadding"), 3);
    }

    @Test
    public void keysPinBlockAndMac() throws Exception {
        ped.writeKeySP(EPedKeyTypeSP.TLK, (byte) 0, EPedKeyTypeSP.TMK, (byte) 1, TMK, ECheckModeSP.KCV_ENCRYPT_0, kcv(TMK));
        byte[] tpkUnderTmk = tdes(TMK, TPK, Cipher.ENCRYPT_MODE, "DESede/ECB/NoPadding");
        ped.writeKeySP(EPedKeyTypeSP.TMK, (byte) 1, EPedKeyTypeSP.TPK, (byte) 1, tpkUnderTmk, ECheckModeSP.KCV_ENCRYPT_0, kcv(TPK));
        assertArrayEquals(kcv(TPK), ped.getKcvSP(EPedKeyTypeSP.TPK, (byte) 1, (byte) 0, null));

        // ISO-0: 04 1234 FF.. xor 0000 + 12 PAN digits before the check digit
        byte[] pinBlock = ped.getPinBlockSP((byte) 1, "4111111111111111", "4".getBytes(), (byte) 0, 30000);
        assertArrayEquals(hex("04122 5EEEEEEEEEE".replace(" ", "")), tdes(TPK, pinBlock, Cipher.DECRYPT_MODE, "DESede/ECB/NoPadding"));

        ped.writeKeySP(EPedKeyTypeSP.TMK, (byte) 1, EPedKeyTypeSP.TAK, (byte) 2, tdes(TMK, TAK, Cipher.ENCRYPT_MODE, "DESede/ECB/NoPadding"), ECheckModeSP.KCV_NONE, null);
        byte[] data = "0200 TOTAL 12,34".getBytes();
        byte[] cbc = tdes(TAK, data, Cipher.ENCRYPT_MODE, "DESede/CBC/NoPadding");
        assertArrayEquals(Arrays.copyOfRange(cbc, 8, 16), ped.getMacSP((byte) 2, data, EPedMacModeSP.MODE_00));
    }

    @Test
    public void wrongKcvAndMissingKeyAreRefused() {
        SPPedException badKcv = assertThrows(SPPedException.class, () ->
                ped.writeKeySP(EPedKeyTypeSP.TLK, (byte) 0, EPedKeyTypeSP.TMK, (byte) 1, TMK, ECheckModeSP.KCV_ENCRYPT_0, new byte[]{1, 2, 3}));
        assertEquals(EPedReturnsSP.PED_ERR_KCV_CHECK_FAIL.getCod(), badKcv.getCodeError());
        SPPedException noKey = assertThrows(SPPedException.class, () -> ped.getKcvSP(EPedKeyTypeSP.TPK, (byte) 9, (byte) 0, null));
        assertEquals(EPedReturnsSP.PED_ERR_NO_KEY.getCod(), noKey.getCodeError());
    }

    @Test
    public void dukptKsnCountsTransactions() throws Exception {
        byte[] ipek = hex("6AC292FAA1315B4D858AB3A3D7D5933A");
        ped.writeTIKSP((byte) 1, (byte) 0, ipek, hex("FFFF9876543210E00000"), ECheckModeSP.KCV_ENCRYPT_0, kcv(ipek));
        ped.incDUKPTKsnSP((byte) 1);
        ped.incDUKPTKsnSP((byte) 1);
        assertArrayEquals(hex("FFFF9876543210E00002"), ped.getDUKPTKsnSP((byte) 1));
    }
}

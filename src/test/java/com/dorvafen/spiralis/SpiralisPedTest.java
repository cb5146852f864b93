package com.dorvafen.spiralis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.dorvafen.spiralis.ped.SPDUKPTResult;
import com.dorvafen.spiralis.ped.SPIPed;
import com.dorvafen.spiralis.ped.PinEncryptUtils;
import com.dorvafen.spiralis.ped.SPPedException;
import com.dorvafen.spiralis.ped.enums.ECheckModeSP;
import com.dorvafen.spiralis.ped.enums.EDUKPTMacModeSP;
import com.dorvafen.spiralis.ped.enums.EPedKeyTypeSP;
import com.dorvafen.spiralis.ped.enums.EPedMacModeSP;
import com.dorvafen.spiralis.ped.enums.EPedTypeSP;
import com.dorvafen.spiralis.ped.enums.EPinBlockModeSP;
import com.dorvafen.spiralis.sdk.R;
import com.dorvafen.spiralis.util.BytesUtil;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Key store and KCV, PIN block through the PIN pad, MAC, DUKPT. */
@RunWith(RobolectricTestRunner.class)
public class SpiralisPedTest {
    private static final byte[] TPK = BytesUtil.hexString2Bytes("0123456789ABCDEFFEDCBA9876543210");

    private static byte[] tdes(int mode, byte[] key16, byte[] data) throws Exception {
        byte[] k = Arrays.copyOf(key16, 24);
        System.arraycopy(key16, 0, k, 16, 8);
        Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
        c.init(mode, new SecretKeySpec(k, "DESede"));
        return c.doFinal(data);
    }

    @Test
    public void keysKcvPinPadMacAndDukpt() throws Exception {
        SPIPed ped = SpiralisTerminal.dal().getSPIPed(EPedTypeSP.INTERNAL);
        ped.eraseSP();
        byte[] tmk = BytesUtil.hexString2Bytes("11111111111111112222222222222222");
        ped.writeKeySP(null, (byte) 0, EPedKeyTypeSP.TMK, (byte) 1, tmk, ECheckModeSP.KCV_NONE, null);

        // the TPK comes encrypted under the TMK with its check value
        byte[] kcv = Arrays.copyOf(tdes(Cipher.ENCRYPT_MODE, TPK, new byte[8]), 3);
        byte[] tpkUnderTmk = tdes(Cipher.ENCRYPT_MODE, tmk, TPK);
        ped.writeKeySP(EPedKeyTypeSP.TMK, (byte) 1, EPedKeyTypeSP.TPK, (byte) 1, tpkUnderTmk, ECheckModeSP.KCV_ENCRYPT_0, kcv);
        assertArrayEquals(kcv, ped.getKcvSP(EPedKeyTypeSP.TPK, (byte) 1, (byte) 0, null));
        try {
            ped.writeKeySP(EPedKeyTypeSP.TMK, (byte) 1, EPedKeyTypeSP.TAK, (byte) 1, tpkUnderTmk, ECheckModeSP.KCV_ENCRYPT_0, new byte[]{1, 2, 3});
            fail("a wrong check value must be refused");
        } catch (SPPedException expected) {
            // refused
        }

        // PIN typed on the PIN pad: the block is the ISO 9564-0 block of it, under the TPK
        byte[] pan = BytesUtil.hexString2Bytes("4761739001010010");
        ExecutorService worker = Executors.newSingleThreadExecutor();
        Future<byte[]> pinBlock = worker.submit(() -> ped.getPinBlockSP((byte) 1, "4,6", pan, EPinBlockModeSP.ISO9564_0, 30000));
        Dialog dialog = null;
        for (int i = 0; i < 200 && (dialog == null || !dialog.isShowing()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull(dialog);
        for (int id : new int[]{R.id.bank_card_safe_keyboard_one_iv, R.id.bank_card_safe_keyboard_two_iv,
                R.id.bank_card_safe_keyboard_three_iv, R.id.bank_card_safe_keyboard_four_iv,
                R.id.bank_card_safe_keyboard_confirm_view}) {
            dialog.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // ISO 9564-0: 041234FFFFFFFFFF XOR 0000173900101001 (PAN digits 173900101001) = 041223C6FFEFEFFE;
        // under the TPK by `openssl enc -des-ede-ecb -nopad -K 0123456789ABCDEFFEDCBA9876543210`
        assertEquals("621F91F5470F2CFE", BytesUtil.bytes2HexString(pinBlock.get(5, TimeUnit.SECONDS)));
        // HKEPS: "1", PIN length, PIN, then the PAN's first digits: 1412344761739001, under the TPK
        assertArrayEquals(tdes(Cipher.ENCRYPT_MODE, TPK, BytesUtil.hexString2Bytes("1412344761739001")),
                PinEncryptUtils.mfsGetOnlinePin("1234".getBytes(), 1, pan, EPinBlockModeSP.HKEPS));

        // MAC (mode 00): ANSI X9.9 under the TAK of the key index
        byte[] tak = BytesUtil.hexString2Bytes("89ABCDEF0123456776543210FEDCBA98");
        ped.writeKeySP(null, (byte) 0, EPedKeyTypeSP.TAK, (byte) 1, tak, ECheckModeSP.KCV_NONE, null);
        byte[] data = "0200 transaction".getBytes();
        byte[] chain = new byte[8];
        for (int off = 0; off < data.length; off += 8) {
            for (int i = 0; i < 8; i++) {
                chain[i] ^= data[off + i];
            }
            chain = tdes(Cipher.ENCRYPT_MODE, tak, chain);
        }
        assertArrayEquals(chain, ped.getMacSP((byte) 1, data, EPedMacModeSP.MODE_00));

        // DUKPT: the IPEK and KSN load; a MAC in mode 20 first moves the KSN on by one. The IPEK is
        // that of ANSI X9.24-1's published example (BDK 0123456789ABCDEFFEDCBA9876543210, KSN
        // FFFF9876543210E00000; at KSN ...E00001 its PIN key enciphers PIN 1234, PAN 4012345678909
        // to the published 1B9C1845EB993A7A). The MAC was computed apart, in Python with the
        // cryptography package, which gave that IPEK and block too: the key of KSN ...E00001 with
        // the MAC request variant, 042666B4918430A368DE9628D03984C9, enciphering "0200 tra"
        // (mode 00: TDES of the first block).
        byte[] ksn = BytesUtil.hexString2Bytes("FFFF9876543210E00000");
        byte[] ipek = BytesUtil.hexString2Bytes("6AC292FAA1315B4D858AB3A3D7D5933A");
        ped.writeTIKSP((byte) 2, (byte) 0, ipek, ksn, ECheckModeSP.KCV_NONE, null);
        assertArrayEquals(ksn, ped.getDUKPTKsnSP((byte) 2));
        SPDUKPTResult mac = ped.getDUKPTMacSP((byte) 2, data, EDUKPTMacModeSP.MODE_20);
        assertEquals("FFFF9876543210E00001", BytesUtil.bytes2HexString(mac.getKsnSP()));
        assertEquals("8ACE60073D2E0654", BytesUtil.bytes2HexString(mac.getResultSP()));
        // the same IPEK sent under a TLK (index 3) loads the same key: the same KSN gives the same MAC
        byte[] tlk = BytesUtil.hexString2Bytes("33333333333333334444444444444444");
        ped.writeKeySP(null, (byte) 0, EPedKeyTypeSP.TLK, (byte) 3, tlk, ECheckModeSP.KCV_NONE, null);
        ped.writeTIKSP((byte) 2, (byte) 3, tdes(Cipher.ENCRYPT_MODE, tlk, ipek), ksn, ECheckModeSP.KCV_NONE, null);
        assertEquals("8ACE60073D2E0654", BytesUtil.bytes2HexString(ped.getDUKPTMacSP((byte) 2, data, EDUKPTMacModeSP.MODE_20).getResultSP()));
        worker.shutdown();
    }
}

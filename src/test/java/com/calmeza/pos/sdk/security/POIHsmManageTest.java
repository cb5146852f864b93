/*
 * Tests key loading and PIN block building through POIHsmManage on a MatrizTestTerminal. Keys go
 * in as a chain: a master key in clear, then a PIN key encrypted under it and checked by its KCV.
 * The local tdes helper computes the expected values, so they do not come from the code under
 * test. PIN blocks arrive asynchronously: PedGetPinBlock returns at once, typePin feeds the
 * digits, and the block reaches onPedPinBlockRet only after the main looper is idled. The listener
 * is registered for the whole test and removed in finally, so the shared default instance keeps no
 * reference to it.
 */
package com.calmeza.pos.sdk.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import br.com.brariren.MatrizTestTerminal;

import com.calmeza.pos.sdk.utils.PosByteArray;
import com.calmeza.pos.service.PosSecurityServiceStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class POIHsmManageTest {
    /**
     * TMK and TPK are 16-byte double-length keys. The same bytes feed tdes to compute every
     * expected ciphertext and KCV.
     */
    private static final byte[] TMK = PosSecurityServiceStandIn.hex("0123456789ABCDEFFEDCBA9876543210");
    private static final byte[] TPK = PosSecurityServiceStandIn.hex("11111111111111112222222222222222");

    /**
     * Each entry is {ret, block} in arrival order. Index 0 is the TPK block, 1 is the DUKPT block
     * and 2 is the cancelled entry.
     */
    private final List<Object[]> pinBlocks = new ArrayList<>();

    /**
     * Two-key triple DES in ECB with no padding. copyOf pads the 16-byte key to 24 bytes with
     * zeros, and the arraycopy then puts the first 8 bytes in positions 16 to 23, giving K1|K2|K1.
     * Data must be a multiple of 8 bytes, for example 8 zero bytes for a KCV or the 16-byte TPK.
     */
    private static byte[] tdes(byte[] key16, byte[] data) throws Exception {
        Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
        byte[] k24 = Arrays.copyOf(key16, 24);
        System.arraycopy(key16, 0, k24, 16, 8);
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k24, "DESede"));
        return c.doFinal(data);
    }

    private final POIHsmManage.EventListener listener = new POIHsmManage.EventListener() {
        @Override public void onInfo(POIHsmManage obj, int type, int extra) { }
        @Override public void onError(POIHsmManage obj, int error, int extra) { }
        @Override public void onKeyboardShow(POIHsmManage obj, byte[] mode, int len) { }
        @Override public void onKeyboardInput(POIHsmManage obj, int input) { }
        @Override public void onPedPinBlockRet(POIHsmManage obj, int ret, byte[] block) {
            pinBlocks.add(new Object[]{ret, block});
            // The listener removes itself while a callback is being delivered, so the
            // unregisterListener in finally later runs for a listener that is already removed.
            if (ret == PosSecurityServiceStandIn.ERR_CANCEL) obj.unregisterListener(this); // leaves from inside its callback
        }
        @Override public void onPedVerifyPin(POIHsmManage obj, int ret, byte[] verify) { }
        @Override public void onHwSelfCheckRet(POIHsmManage obj, int mask, int ret) { }
        @Override public void onHwSensorTriggered(POIHsmManage obj, int a, byte[] value, byte[] time) { }
        @Override public void onPedKeyManageRet(POIHsmManage obj, int ret) { }
    };

    @Test
    public void writesKeysChecksKcvAndBuildsPinBlocksWithTpkAndDukpt() throws Exception {
        MatrizTestTerminal terminal = new MatrizTestTerminal();
        POIHsmManage hsm = POIHsmManage.getDefault();
        hsm.registerListener(listener);
        try {
            // master key in clear, then the PIN key under it with its KCV; a wrong KCV is refused
            assertEquals(0, hsm.PedWriteKey(new PedKeyInfo(0, 0, 1, 1, 0, 16, TMK), null));
            // The KCV is the first 3 bytes of 8 zero bytes encrypted under the clear TPK.
            byte[] kcv = Arrays.copyOf(tdes(TPK, new byte[8]), 3);
            assertEquals(PosSecurityServiceStandIn.ERR_KCV,
                    hsm.PedWriteKey(new PedKeyInfo(1, 1, 3, 1, 0, 16, tdes(TMK, TPK)), new PedKcvInfo(1, new byte[3])));
            assertEquals(0, hsm.PedWriteKey(new PedKeyInfo(1, 1, 3, 1, 0, 16, tdes(TMK, TPK)), new PedKcvInfo(1, kcv)));
            PosByteArray out = new PosByteArray();
            // PedGetKcv fills out.buffer. Only its first 3 bytes are compared with the locally
            // computed kcv.
            assertEquals(0, hsm.PedGetKcv(3, 1, new PedKcvInfo(0, new byte[5]), out));
            assertArrayEquals(kcv, Arrays.copyOf(out.buffer, 3));

            // PIN block under the PIN key: the digits are typed on the pad, the block comes to the listener
            assertEquals(0, hsm.PedGetPinBlock(1, POIHsmManage.PED_PINBLOCK_TPK_FMT_ISO9564_0, 0x83, "4012345678909".getBytes(), null));
            terminal.security.typePin("1234");
            // Idling the main looper delivers the pending onPedPinBlockRet. Without it, pinBlocks
            // would still be empty here.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, pinBlocks.get(0)[0]);
            // iso0 builds the clear format 0 block from the PIN and the PAN bytes, and tdes
            // encrypts it under the TPK to give the expected value.
            assertArrayEquals(tdes(TPK, PosSecurityServiceStandIn.iso0("1234", "4012345678909")), (byte[]) pinBlocks.get(0)[1]);

            // DUKPT (ANSI X9.24 test key): KSN counter 1 gives the published PIN block
            assertEquals(0, hsm.PedWriteTIK(0, 0, 1, PosSecurityServiceStandIn.hex("6AC292FAA1315B4D858AB3A3D7D5933A"),
                    PosSecurityServiceStandIn.hex("FFFF9876543210E00000"), null));
            // Increasing the counter moves the last digit of the KSN from 0 to 1, as the next two
            // assertions check.
            assertEquals(0, hsm.PedDukptIncreaseKsn(1));
            assertEquals(0, hsm.PedGetDukptKsn(1, out));
            assertArrayEquals(PosSecurityServiceStandIn.hex("FFFF9876543210E00001"), out.buffer);
            hsm.PedGetPinBlock(1, POIHsmManage.PED_PINBLOCK_DUKPT_FMT_ISO9564_0, 0x83, "4012345678909".getBytes(), null);
            terminal.security.typePin("1234");
            shadowOf(Looper.getMainLooper()).idle();
            // The expected block is a fixed value for this initial key, KSN and PIN, so the DUKPT
            // derivation is checked against a constant.
            assertArrayEquals(PosSecurityServiceStandIn.hex("1B9C1845EB993A7A"), (byte[]) pinBlocks.get(1)[1]);

            // cancel a pending entry, then erase every key
            hsm.PedGetPinBlock(1, 0, 0x83, "4012345678909".getBytes(), null);
            assertEquals(0, hsm.PedCancelPinBlock());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(PosSecurityServiceStandIn.ERR_CANCEL, pinBlocks.get(2)[0]);
            assertEquals(0, hsm.PedErase());
            // After PedErase, the KCV of the PIN key slot that was readable above can no longer be
            // read, so a nonzero code is expected.
            assertNotEquals(0, hsm.PedGetKcv(3, 1, new PedKcvInfo(0, new byte[5]), out));
        } finally {
            hsm.unregisterListener(listener);
        }
    }
}

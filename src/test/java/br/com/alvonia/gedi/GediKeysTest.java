package br.com.alvonia.gedi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.alvonia.gedi.enums.GEDI_KBD_e_Key;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_BLOCKTYPE;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_EncMode;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_KEYPURPOSE;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_KEYTYPE;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_OP;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.IGEDI;
import br.com.alvonia.gedi.structs.GEDI_KBD_st_Info;
import br.com.alvonia.gedi.structs.GEDI_KMS_st_Control;
import br.com.alvonia.gedi.structs.GEDI_KMS_st_Data;
import br.com.alvonia.gedi.structs.GEDI_KMS_st_PINBlock;

/** PIN and keys: key presence, DUKPT KSN, KCV, data encryption and PIN capture (TDES and DUKPT) on the keypad through GEDI's KMS. */
@RunWith(RobolectricTestRunner.class)
public class GediKeysTest {
    /** The well-known double-length test key 0123456789ABCDEF FEDCBA9876543210 (KCV 08D7B4). */
    private static final byte[] KEY = hex("0123456789ABCDEFFEDCBA9876543210");

    private static byte[] hex(String s) {
        // Two characters per byte, so "0A1B" gives {0x0A, 0x1B}; a trailing odd character is
        // ignored.
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private static void assertFails(int code, ThrowingRunnable call) {
        try {
            call.run();
            // fail() throws an AssertionError, not a GediException, so a call that succeeds still
            // fails the test.
            fail();
        } catch (GediException e) {
            assertEquals(code, e.getErrorCode().getValue());
        }
    }

    /**
     * Needed because Runnable cannot throw the checked GediException that the KMS calls declare.
     */
    private interface ThrowingRunnable {
        void run() throws GediException;
    }

    @Test
    public void keyPresenceAndKsn() throws Exception {
        IGEDI gedi = GediTerminal.start();
        // Stored under the name by which the DUKPT PIN key of index 1 is looked up.
        GediTerminal.keys.keys.put("DUKPT_TDES.PIN.1/1", new byte[16]);
        byte[] ksn = {(byte) 0xFF, (byte) 0xFF, (byte) 0x98, 0x76, 0x54, 0x32, 0x10, (byte) 0xE0, 0x00, 0x05};
        GediTerminal.keys.ksns.put("DUKPT_TDES.PIN.1", ksn);

        assertTrue(gedi.getKMS().KeyPresenceTest(GEDI_KMS_e_KEYTYPE.DUKPT_TDES, GEDI_KMS_e_KEYPURPOSE.PIN, 1));
        assertFalse(gedi.getKMS().KeyPresenceTest(GEDI_KMS_e_KEYTYPE.TDES, GEDI_KMS_e_KEYPURPOSE.DATA, 2));
        assertArrayEquals(ksn, gedi.getKMS().DUKPTKSNGet(GEDI_KMS_e_KEYTYPE.DUKPT_TDES, GEDI_KMS_e_KEYPURPOSE.PIN, 1));
        // Index 9 has no stored KSN, so the call fails with 12202.
        assertFails(12202, () -> gedi.getKMS().DUKPTKSNGet(GEDI_KMS_e_KEYTYPE.DUKPT_TDES, GEDI_KMS_e_KEYPURPOSE.PIN, 9));
    }

    @Test
    public void kcvAndDataEncryption() throws Exception {
        IGEDI gedi = GediTerminal.start();
        GediTerminal.keys.keys.put("TDES.DATA.3/3", KEY);

        assertArrayEquals(hex("08D7B4"), gedi.getKMS().KCVGet(GEDI_KMS_e_KEYTYPE.TDES, GEDI_KMS_e_KEYPURPOSE.DATA, 3));
        // Index 4 has no key, so the KCV read fails with 12202, while encryption below fails with
        // 12200.
        assertFails(12202, () -> gedi.getKMS().KCVGet(GEDI_KMS_e_KEYTYPE.TDES, GEDI_KMS_e_KEYPURPOSE.DATA, 4));

        // The first block is all zeros, so its ciphertext starts with the key's KCV, which is what
        // the check on the first 8 output bytes relies on.
        byte[] plain = hex("00000000000000001122334455667788");
        GEDI_KMS_st_Data enc = gedi.getKMS().EncryptData(new GEDI_KMS_st_Data((byte) 0, GEDI_KMS_e_OP.ENCRYPT, GEDI_KMS_e_KEYTYPE.TDES, 3,
                GEDI_KMS_e_EncMode.ECB, plain, null, null));
        assertArrayEquals(hex("08D7B4FB629D0885"), java.util.Arrays.copyOf(enc.abOutput, 8));
        GEDI_KMS_st_Data dec = gedi.getKMS().EncryptData(new GEDI_KMS_st_Data((byte) 0, GEDI_KMS_e_OP.DECRYPT, GEDI_KMS_e_KEYTYPE.TDES, 3,
                GEDI_KMS_e_EncMode.ECB, enc.abOutput, null, null));
        // Decrypting with the same key returns the original 16 bytes.
        assertArrayEquals(plain, dec.abOutput);
        assertFails(12200, () -> gedi.getKMS().EncryptData(new GEDI_KMS_st_Data((byte) 0, GEDI_KMS_e_OP.ENCRYPT, GEDI_KMS_e_KEYTYPE.TDES, 4,
                GEDI_KMS_e_EncMode.ECB, plain, null, null)));
    }

    @Test
    public void pinBlockTypedOnTheKeypad() throws Exception {
        IGEDI gedi = GediTerminal.start();
        GediTerminal.keys.keys.put("TDES.PIN.1/1", KEY);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout pad = new LinearLayout(activity);
        pad.setOrientation(LinearLayout.VERTICAL);
        // Index k is digit k for 0–9, and 10, 11 and 12 are cancel, clear and enter, as wired into
        // info below. Each 300×60 button sits below the previous one, so every button has its own
        // screen position.
        Button[] keys = new Button[13];
        for (int k = 0; k < 13; k++) {
            keys[k] = new Button(activity);
            pad.addView(keys[k], new LinearLayout.LayoutParams(300, 60));
        }
        activity.setContentView(pad);
        // Runs layout so that screen locations and sizes are set before the centres are taken.
        shadowOf(Looper.getMainLooper()).idle();
        GEDI_KBD_st_Info info = new GEDI_KBD_st_Info();
        info.btn0 = keys[0]; info.btn1 = keys[1]; info.btn2 = keys[2]; info.btn3 = keys[3]; info.btn4 = keys[4];
        info.btn5 = keys[5]; info.btn6 = keys[6]; info.btn7 = keys[7]; info.btn8 = keys[8]; info.btn9 = keys[9];
        info.btnCancel = keys[10]; info.btnClear = keys[11]; info.btnEnter = keys[12];
        info.activity = activity;
        gedi.getKBD().Set(info);

        List<GEDI_KBD_e_Key> pressed = new ArrayList<>();
        GEDI_KMS_st_Control control = new GEDI_KMS_st_Control();
        control.uiGlobalTimeout = 30000;
        control.uiMinPINLen = 4;
        control.uiMaxPINLen = 12;
        control.cb = new GEDI_KMS_st_Control.Callbacks() {
            @Override public boolean testCancel() { return false; }
            @Override public void onKeyPress(GEDI_KBD_e_Key key) { pressed.add(key); }
        };
        // 1 9 clear 1 2 3 4 enter, touched on the buttons' places on screen
        for (int k : new int[]{1, 9, 11, 1, 2, 3, 4, 12}) {
            // The capture call takes the queued touches in order.
            GediTerminal.base.touches.add(center(keys[k]));
        }
        GEDI_KMS_st_Data data = new GEDI_KMS_st_Data((byte) 0, GEDI_KMS_e_OP.ENCRYPT, GEDI_KMS_e_KEYTYPE.TDES, 1, GEDI_KMS_e_EncMode.ECB,
                null, "4111111111111111".getBytes(), null);
        GEDI_KMS_st_PINBlock block = new GEDI_KMS_st_PINBlock((byte) 0, GEDI_KMS_e_BLOCKTYPE.ISO9564_0, null, null, (byte) 0, (byte) 0);
        // Captures the PIN, encrypts its block with TDES PIN key 1 and writes the result into
        // block.abEncPINBlock.
        gedi.getKMS().CapturePINBlock(control, true, data, Collections.singletonList(block));

        Cipher tdes = Cipher.getInstance("DESede/ECB/NoPadding");
        // JCE DESede needs 24 bytes: copyOf pads with zeros, then the first 8 bytes fill the tail,
        // giving K1 K2 K1 for the 16-byte key.
        byte[] key24 = java.util.Arrays.copyOf(KEY, 24);
        System.arraycopy(KEY, 0, key24, 16, 8);
        tdes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key24, "DESede"));
        // ISO 9564-0: 041234FFFFFFFFFF xor 0000111111111111 (the PAN's 12 digits before the check digit)
        assertArrayEquals(hex("041225EEEEEEEEEE"), tdes.doFinal(block.abEncPINBlock));
        // two digits, cleared (one CLEAR each), then four
        assertEquals(8, pressed.size());
        assertEquals(GEDI_KBD_e_Key.CLEAR, pressed.get(3));

        // cancel on the pad, then a PIN key that is not loaded
        GediTerminal.base.touches.add(center(keys[10]));
        // Touching cancel ends the capture with 12214.
        assertFails(12214, () -> gedi.getKMS().CapturePINBlock(control, true, data, Collections.singletonList(block)));
        // Key index 2 is not loaded, so the typed PIN still ends in 12200.
        data.uiKeyIndex = 2;
        for (int k : new int[]{1, 2, 3, 4, 12}) {
            GediTerminal.base.touches.add(center(keys[k]));
        }
        assertFails(12200, () -> gedi.getKMS().CapturePINBlock(control, true, data, Collections.singletonList(block)));

        // DUKPT (ANSI X9.24 test key): the PIN pad goes to KSN counter 1 and gives the published PIN block
        GediTerminal.keys.keys.put("DUKPT_TDES.PIN.7/7", hex("6AC292FAA1315B4D858AB3A3D7D5933A"));
        GediTerminal.keys.ksns.put("DUKPT_TDES.PIN.7", hex("FFFF9876543210E00000"));
        for (int k : new int[]{1, 2, 3, 4, 12}) {
            GediTerminal.base.touches.add(center(keys[k]));
        }
        GEDI_KMS_st_Data dukpt = new GEDI_KMS_st_Data((byte) 0, GEDI_KMS_e_OP.ENCRYPT, GEDI_KMS_e_KEYTYPE.DUKPT_TDES, 7,
                GEDI_KMS_e_EncMode.ECB, null, "4012345678909".getBytes(), null);
        // The same block object is reused, so this capture overwrites its earlier output.
        gedi.getKMS().CapturePINBlock(control, true, dukpt, Collections.singletonList(block));
        assertArrayEquals(hex("1B9C1845EB993A7A"), block.abEncPINBlock);
        assertArrayEquals(hex("FFFF9876543210E00001"), dukpt.abKSN);
    }

    private static int[] center(Button b) {
        int[] at = new int[2];
        b.getLocationOnScreen(at);
        // Gives the middle in screen coordinates: a 300×60 button whose top left is at (0, 60)
        // gives (150, 90).
        return new int[]{at[0] + b.getWidth() / 2, at[1] + b.getHeight() / 2};
    }
}

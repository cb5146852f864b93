package br.com.alvonia.gedi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.alvonia.gedi.enums.GEDI_CL_e_ISO_Type;
import br.com.alvonia.gedi.enums.GEDI_CL_e_MF_KeyType;
import br.com.alvonia.gedi.enums.GEDI_MSR_e_Status;
import br.com.alvonia.gedi.enums.GEDI_SMART_e_Slot;
import br.com.alvonia.gedi.enums.GEDI_SMART_e_Status;
import br.com.alvonia.gedi.enums.GEDI_SMART_e_Voltage;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.ICL;
import br.com.alvonia.gedi.interfaces.IGEDI;
import br.com.alvonia.gedi.interfaces.IMSR;
import br.com.alvonia.gedi.interfaces.ISMART;
import br.com.alvonia.gedi.structs.GEDI_CL_st_ISO_PollingInfo;
import br.com.alvonia.gedi.structs.GEDI_CL_st_MF_Key;
import br.com.alvonia.gedi.structs.GEDI_MSR_st_LastErrors;
import br.com.alvonia.gedi.structs.GEDI_MSR_st_Tracks;
import jalrarix.sdk4.base.StandInContactlessCard;

/** Cards through GEDI: the chip card, the contactless card (Mifare) and the magnetic stripe. */
@RunWith(RobolectricTestRunner.class)
public class GediCardTest {

    @Test
    public void statusPowerOnAndApdu() throws Exception {
        IGEDI gedi = GediTerminal.start();
        ISMART smart = gedi.getSMART();
        // With no ATR there is no card in the slot, so the status is absent and powering on fails
        // with error 11301.
        GediTerminal.base.chipAtr = null;
        assertEquals(GEDI_SMART_e_Status.ABSENT, smart.Status(GEDI_SMART_e_Slot.USER));
        try {
            smart.ResetEMV(GEDI_SMART_e_Slot.USER, GEDI_SMART_e_Voltage.V_5);
            fail();
        } catch (GediException e) {
            assertEquals(11301, e.getErrorCode().getValue());
        }

        byte[] atr = {0x3B, 0x68, 0x00, 0x00, (byte) 0x80, 0x66, (byte) 0xB0, 0x07, 0x01, 0x01, 0x07, 0x02};
        GediTerminal.base.chipAtr = atr;
        // Record 1 is what the READ RECORD for record 1 returns below.
        GediTerminal.base.chipRecords.put(1, new byte[]{0x70, 0x03, 0x5A, 0x01, 0x42});
        assertEquals(GEDI_SMART_e_Status.PRESENT, smart.Status(GEDI_SMART_e_Slot.USER));
        assertArrayEquals(atr, smart.ResetEMV(GEDI_SMART_e_Slot.USER, GEDI_SMART_e_Voltage.V_5).abATR);

        // Selecting 3F00 succeeds with 90 00; selecting 3F01 gives an error status word and no
        // data.
        assertArrayEquals(new byte[]{(byte) 0x90, 0x00},
                smart.SendAPDU(GEDI_SMART_e_Slot.USER, new byte[]{0x00, (byte) 0xA4, 0x04, 0x00, 0x02, 0x3F, 0x00}));
        assertArrayEquals(new byte[]{0x6A, (byte) 0x82},
                smart.SendAPDU(GEDI_SMART_e_Slot.USER, new byte[]{0x00, (byte) 0xA4, 0x04, 0x00, 0x02, 0x3F, 0x01}));
        // 00 B2 01 0C reads record 1: the stored bytes, then 90 00.
        assertArrayEquals(new byte[]{0x70, 0x03, 0x5A, 0x01, 0x42, (byte) 0x90, 0x00},
                smart.SendAPDU(GEDI_SMART_e_Slot.USER, new byte[]{0x00, (byte) 0xB2, 0x01, 0x0C, 0x00}));
        // The last byte asks for 8 bytes, so 10 come back: 8 of data plus the 2 status bytes.
        assertEquals(10, smart.SendAPDU(GEDI_SMART_e_Slot.USER, new byte[]{0x00, (byte) 0x84, 0x00, 0x00, 0x08}).length);
    }

    @Test
    public void contactlessPollApduAndMifare() throws Exception {
        ICL cl = GediTerminal.start().getCL();
        cl.PowerOn();
        GediTerminal.base.picc = null;
        // With no card in the field, polling returns info whose type is null instead of throwing.
        assertNull(cl.ISO_Polling(500).peType);

        byte[] uid = {0x1A, 0x2B, 0x3C, 0x4D};
        byte[] keyA = {0x0A, 0x1B, 0x2C, 0x3D, 0x4E, 0x5F};
        byte[] block4 = "balance=0000150;".getBytes();
        StandInContactlessCard card = new StandInContactlessCard(0x37, uid, new byte[]{0x04, 0x00}, (byte) 0x28);
        card.blocks.put(4, block4);
        // Block 7 begins with keyA, the key that later authenticates block 4; its other bytes are
        // used as given.
        card.blocks.put(7, new byte[]{0x0A, 0x1B, 0x2C, 0x3D, 0x4E, 0x5F, (byte) 0xFF, 0x07, (byte) 0x80, 0x69, 1, 2, 3, 4, 5, 6});
        card.records.put(1, new byte[]{0x70, 0x03, 0x5A, 0x01, 0x42});
        GediTerminal.base.picc = card;
        GEDI_CL_st_ISO_PollingInfo info = cl.ISO_Polling(500);
        assertEquals(GEDI_CL_e_ISO_Type.A_3, info.peType);
        assertArrayEquals(uid, info.abUID);
        assertArrayEquals(new byte[]{0x04, 0x00}, info.abATQA);
        assertEquals(0x28, info.bSAK);
        assertArrayEquals(new byte[]{0x70, 0x03, 0x5A, 0x01, 0x42, (byte) 0x90, 0x00},
                cl.SendAPDU(new byte[]{0x00, (byte) 0xB2, 0x01, 0x0C, 0x00}));

        // An all-zero key fails with 11611, and reading before a successful authentication fails
        // with 11610.
        try {
            cl.MF_Authentication(4, new GEDI_CL_st_MF_Key(GEDI_CL_e_MF_KeyType.KEY_A, new byte[6]), uid);
            fail();
        } catch (GediException e) {
            assertEquals(11611, e.getErrorCode().getValue());
        }
        try {
            cl.MF_BlockRead(4);
            fail();
        } catch (GediException e) {
            assertEquals(11610, e.getErrorCode().getValue());
        }
        cl.MF_Authentication(4, new GEDI_CL_st_MF_Key(GEDI_CL_e_MF_KeyType.KEY_A, keyA), uid);
        assertArrayEquals(block4, cl.MF_BlockRead(4));
        byte[] block5 = "balance=0000099;".getBytes();
        cl.MF_BlockWrite(5, block5);
        assertArrayEquals(block5, cl.MF_BlockRead(5));
        assertArrayEquals(block5, card.blocks.get(5));

        cl.PowerOff();
    }

    @Test
    public void stripeSwipeIsReadOnce() throws Exception {
        IMSR msr = GediTerminal.start().getMSR();
        String tk1 = "B4111111111111111^TESTE/CARTAO^28121010000000000000", tk2 = "4111111111111111=2812101000000000";
        long end = System.currentTimeMillis() + 5000;
        // swipe returns false until the reader is ready, so it is retried every 10 ms for up to 5
        // seconds.
        while (!GediTerminal.base.swipe(RuntimeEnvironment.getApplication(), tk1, tk2, "")) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        // Runs the work posted to the main looper so the swipe reaches the reader before Read is
        // called.
        shadowOf(Looper.getMainLooper()).idle();

        GEDI_MSR_st_Tracks tracks = msr.Read();
        assertArrayEquals(tk1.getBytes(), tracks.abTk1Buf);
        assertArrayEquals(tk2.getBytes(), tracks.abTk2Buf);
        // Track 3 was passed empty, so its buffer is empty and its status is ABSENT_TRACK instead
        // of an error.
        assertEquals(0, tracks.abTk3Buf.length);
        GEDI_MSR_st_LastErrors errors = msr.LastErrorGet();
        assertEquals(GEDI_MSR_e_Status.SUCCESS, errors.peTk1Err);
        assertEquals(GEDI_MSR_e_Status.SUCCESS, errors.peTk2Err);
        assertEquals(GEDI_MSR_e_Status.ABSENT_TRACK, errors.peTk3Err);
        // A swipe is read only once: the second Read finds nothing and returns null.
        assertNull(msr.Read());
    }
}

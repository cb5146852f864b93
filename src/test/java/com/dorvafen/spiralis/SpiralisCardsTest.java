package com.dorvafen.spiralis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.nfc.cardemulation.HostApduService;

import com.dorvafen.spiralis.dal.SPIDal;
import com.dorvafen.spiralis.icc.SPAT88SC102Exception;
import com.dorvafen.spiralis.icc.SPAT88SC153Exception;
import com.dorvafen.spiralis.icc.SPAT88SC1608Exception;
import com.dorvafen.spiralis.icc.SPICardSle4428;
import com.dorvafen.spiralis.icc.SPICardSle4442;
import com.dorvafen.spiralis.icc.SPIIcc;
import com.dorvafen.spiralis.icc.SPSle4428Exception;
import com.dorvafen.spiralis.icc.SPSle4442Exception;
import com.dorvafen.spiralis.mag.SPIMag;
import com.dorvafen.spiralis.mag.SPTrackData;
import com.dorvafen.spiralis.picc.CardEmulateService;
import com.dorvafen.spiralis.picc.SPIPicc;
import com.dorvafen.spiralis.picc.SPPiccCardInfo;
import com.dorvafen.spiralis.picc.SPPiccException;
import com.dorvafen.spiralis.picc.enums.EM1KeyTypeSP;
import com.dorvafen.spiralis.picc.enums.EPiccTypeSP;
import com.dorvafen.spiralis.util.BytesUtil;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Chip card, contactless and Mifare, magnetic stripe, SLE4442 memory card, card emulation. */
@RunWith(RobolectricTestRunner.class)
public class SpiralisCardsTest {
    private static final byte[] SELECT_VISA = BytesUtil.hexString2Bytes("00A4040007A000000003101000");

    @Test
    public void chipContactlessMifareAndStripe() throws Exception {
        SPIDal dal = SpiralisTerminal.dal();

        // chip: detected in the slot, a SELECT of its application answers with the FCI
        SpiralisTerminal.MF.chipAtr = BytesUtil.hexString2Bytes("3B6800000073C84013009000");
        SpiralisTerminal.MF.chipAids.add("A0000000031010");
        SPIIcc icc = dal.getSPIIcc();
        assertTrue(icc.detectSP((byte) 1));
        byte[] rsp = icc.isoCommandSP((byte) 1, SELECT_VISA);
        assertEquals("6F098407A00000000310109000", BytesUtil.bytes2HexString(rsp));
        icc.closeSP((byte) 1);

        // contactless Type A card, then its Mifare block 4 after authentication
        SpiralisTerminal.MF.rfUid = BytesUtil.hexString2Bytes("04A1B2C3");
        SpiralisTerminal.MF.rfMifare = true;
        byte[] block = BytesUtil.hexString2Bytes("00112233445566778899AABBCCDDEEFF");
        SpiralisTerminal.MF.mifareBlocks.put(4, block);
        SPIPicc picc = dal.getSPIPicc(EPiccTypeSP.INTERNAL);
        SPPiccCardInfo card = picc.detectSP((byte) 'A');
        assertEquals("04A1B2C3", BytesUtil.bytes2HexString(Arrays.copyOf(card.getSerialInfoSP(), 4)));
        picc.openSP();
        picc.m1AuthSP(EM1KeyTypeSP.TYPE_A, (byte) 4, BytesUtil.hexString2Bytes("FFFFFFFFFFFF"), card.getSerialInfoSP());
        assertArrayEquals(block, picc.m1ReadSP((byte) 4));
        // a wrong key opens no sector: the authentication fails, and the block is then refused
        try {
            picc.m1AuthSP(EM1KeyTypeSP.TYPE_A, (byte) 4, BytesUtil.hexString2Bytes("A0A1A2A3A4A5"), card.getSerialInfoSP());
            fail("a wrong key must fail the authentication");
        } catch (SPPiccException expected) {
            // refused
        }
        try {
            picc.m1ReadSP((byte) 4);
            fail("a block is served only after its sector's key");
        } catch (SPPiccException expected) {
            // refused
        }
        picc.closeSP();

        // magnetic stripe: the swipe the reader saw
        SPIMag mag = dal.getSPIMag();
        mag.openSP();
        // the reader first drops any earlier swipe: swipe again until it has seen one
        for (int i = 0; i < 500 && !mag.isSwipedSP(); i++) {
            if (SpiralisTerminal.MF.swipedTracks == null) {
                SpiralisTerminal.MF.swipedTracks = new String[]{"", "4761739001010010=25122011143804400000", ""};
            }
            Thread.sleep(20);
        }
        SPTrackData track = mag.readSP();
        assertEquals("4761739001010010=25122011143804400000", track.getTrack2SP());
        // a second card in the same session leaves the first swipe's data as it was read
        SpiralisTerminal.MF.swipedTracks = new String[]{"", "5500000000000004=26012011143804400000", ""};
        for (int i = 0; i < 500 && !mag.isSwipedSP(); i++) {
            Thread.sleep(20);
        }
        assertEquals("5500000000000004=26012011143804400000", mag.readSP().getTrack2SP());
        assertEquals("4761739001010010=25122011143804400000", track.getTrack2SP());
        mag.closeSP();
    }

    @Test
    public void sle4442ResetReadAndWriteAfterPsc() throws Exception {
        SpiralisTerminal.MF.memoryCardAtr = BytesUtil.hexString2Bytes("A2131091");
        SpiralisTerminal.MF.memoryCardPsc = BytesUtil.hexString2Bytes("123456");
        System.arraycopy(BytesUtil.hexString2Bytes("A1B2C3D4"), 0, SpiralisTerminal.MF.memoryCard, 32, 4);
        SPICardSle4442 card = SpiralisTerminal.dal().getSPIIcc().getCardSle4442SP();
        assertEquals("A2131091", BytesUtil.bytes2HexString(card.resetSP()));
        // the read comes back as the reader frames it: command, length, then the bytes from offset 8
        assertEquals("A1B2C3D4", BytesUtil.bytes2HexString(Arrays.copyOfRange(card.readMMemSP(32, 4), 8, 12)));

        // a write before the PSC is verified does not land and is refused, as is a wrong PSC; after the right one, it lands
        assertThrows(SPSle4442Exception.class, () -> card.writeMMemSP(32, 4, BytesUtil.hexString2Bytes("11223344")));
        assertEquals("A1B2C3D4", BytesUtil.bytes2HexString(Arrays.copyOfRange(card.readMMemSP(32, 4), 8, 12)));
        assertThrows(SPSle4442Exception.class, () -> card.verifyScSP(BytesUtil.hexString2Bytes("654321")));
        card.verifyScSP(BytesUtil.hexString2Bytes("123456"));
        card.writeMMemSP(32, 4, BytesUtil.hexString2Bytes("11223344"));
        assertEquals("11223344", BytesUtil.bytes2HexString(Arrays.copyOfRange(card.readMMemSP(32, 4), 8, 12)));
        // a wrong PSC is not kept: the writes go on with the one verified before
        assertThrows(SPSle4442Exception.class, () -> card.verifyScSP(BytesUtil.hexString2Bytes("654321")));
        card.writeMMemSP(32, 4, BytesUtil.hexString2Bytes("55667788"));
        assertEquals("55667788", BytesUtil.bytes2HexString(Arrays.copyOfRange(card.readMMemSP(32, 4), 8, 12)));
        // changing the PSC is not done on this terminal, and is not reported as done
        assertThrows(SPSle4442Exception.class, () -> card.updateScSP(BytesUtil.hexString2Bytes("654321")));
    }

    @Test
    public void sle4428SendsItsPinToTheCard() throws Exception {
        SpiralisTerminal.MF.memoryCardAtr = BytesUtil.hexString2Bytes("92231091");
        SpiralisTerminal.MF.memoryCardPsc = BytesUtil.hexString2Bytes("1234");
        SPICardSle4428 card = SpiralisTerminal.dal().getSPIIcc().getCardSle4428SP();
        // a write before the PIN is refused and says so; the card takes the right PIN, not a wrong one
        assertThrows(SPSle4428Exception.class, () -> card.writeWithoutPBSP((short) 32, (short) 2, BytesUtil.hexString2Bytes("1122")));
        assertThrows(SPSle4428Exception.class, () -> card.verifyPinSP(BytesUtil.hexString2Bytes("4321")));
        card.verifyPinSP(BytesUtil.hexString2Bytes("1234"));
    }

    @Test
    public void at88CodeChecksAreNotPassedUnchecked() throws Exception {
        // the AT88SC cards are sent nothing on this terminal: their code checks and authentications say so
        SPIIcc icc = SpiralisTerminal.dal().getSPIIcc();
        int unavailable = EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode();
        byte[] code = BytesUtil.hexString2Bytes("0102030405060708");
        assertEquals(unavailable, assertThrows(SPAT88SC102Exception.class, () -> icc.getCardAT88SC102SP().verifySCSP(code)).getCodeError());
        assertEquals(unavailable, assertThrows(SPAT88SC1608Exception.class, () -> icc.getCardAT88SC1608SP().verifySCSP(0, 0, code)).getCodeError());
        assertEquals(unavailable, assertThrows(SPAT88SC1608Exception.class, () -> icc.getCardAT88SC1608SP().verifyAuthSP(code)).getCodeError());
        assertEquals(unavailable, assertThrows(SPAT88SC153Exception.class, () -> icc.getCardAT88SC153SP().verifySCSP(0, 0, code)).getCodeError());
        assertEquals(unavailable, assertThrows(SPAT88SC153Exception.class, () -> icc.getCardAT88SC153SP().verifyAuthSP(code)).getCodeError());
    }

    @Test
    public void cardEmulationIsDeclaredAndAnswersSelectAndGetChallenge() {
        assertFalse(RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(
                new Intent(HostApduService.SERVICE_INTERFACE)
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0).isEmpty());
        CardEmulateService hce = Robolectric.setupService(CardEmulateService.class);
        assertEquals("9000", BytesUtil.bytes2HexString(hce.processCommandApdu(SELECT_VISA, null)));
        assertEquals("6300", BytesUtil.bytes2HexString(hce.processCommandApdu(BytesUtil.hexString2Bytes("00B2010C00"), null)));
        // GET CHALLENGE (a 5-byte APDU, Le 8): eight random bytes and 9000
        String challenge = BytesUtil.bytes2HexString(hce.processCommandApdu(BytesUtil.hexString2Bytes("0084000008"), null));
        assertEquals(20, challenge.length());
        assertTrue(challenge.endsWith("9000"));
    }
}

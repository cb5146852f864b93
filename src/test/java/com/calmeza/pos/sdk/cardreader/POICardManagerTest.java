/*
 * Each test builds a MatrizTestTerminal, asks POICardManager for readers on its context, and sets
 * fields on terminal.cards to decide what card each reader finds. Readers are opened, driven and
 * closed one after another. Results are checked through return codes, where 0 is success, and
 * through PosByteArray outputs whose buffer and len hold the last answer. The same PosByteArray
 * objects are reused across calls, each call overwriting them.
 */
package com.calmeza.pos.sdk.cardreader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import br.com.brariren.MatrizTestTerminal;

import com.calmeza.pos.sdk.utils.PosByteArray;
import com.calmeza.pos.service.PosCardReaderServiceStandIn;
import com.calmeza.pos.service.PosSecurityServiceStandIn;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class POICardManagerTest {
    private static byte[] hex(String s) {
        return PosSecurityServiceStandIn.hex(s);
    }

    @Test
    public void contactAndContactlessCardsAnswerApdus() {
        MatrizTestTerminal terminal = new MatrizTestTerminal();
        POICardManager manager = POICardManager.getDefault(terminal.context);
        PosIccCardReader icc = manager.getIccCardReader();
        assertEquals(0, icc.open());
        // With no contact card present, detect reports NO_CARD instead of 0.
        terminal.cards.iccCard = null;
        assertEquals(PosCardReaderServiceStandIn.NO_CARD, icc.detect());
        PosCardReaderServiceStandIn.Iso7816Card card = new PosCardReaderServiceStandIn.Iso7816Card();
        // A command naming a registered application gets back the bytes stored for it in this map.
        card.applications.put("A0000000041010", hex("6F0A8407A0000000041010"));
        terminal.cards.iccCard = card;
        assertEquals(0, icc.detect());
        assertEquals(0, icc.reset());
        assertArrayEquals(card.atr, icc.getCardReaderInfo().mAttribute);
        PosByteArray rsp = new PosByteArray();
        PosByteArray sw = new PosByteArray();
        assertEquals(0, icc.transmitApdu(hex("00A4040007A0000000041010"), rsp, sw));
        assertArrayEquals(hex("9000"), sw.buffer);
        assertArrayEquals(hex("6F0A8407A0000000041010"), rsp.buffer);
        // An application missing from card.applications gives a different status word; the return
        // code is not checked here.
        icc.transmitApdu(hex("00A4040007A0000000031010"), rsp, sw);
        assertArrayEquals(hex("6A82"), sw.buffer);
        icc.close();

        PosPiccCardReader picc = manager.getPiccCardReader();
        picc.open();
        // The same card object serves as the contactless card, so one model answers both readers.
        terminal.cards.contactlessCard = card;
        assertEquals(0, picc.detect());
        assertEquals(0, picc.transmitApdu(hex("0084000008"), rsp, sw));
        // rsp is the object from the contact exchange; len shows it now carries the 8 bytes of the
        // new response.
        assertEquals(8, rsp.len);
        picc.close();
    }

    @Test
    public void mifareNeedsTheSectorKeyAndStripeGivesTracks() {
        MatrizTestTerminal terminal = new MatrizTestTerminal();
        POICardManager manager = POICardManager.getDefault(terminal.context);
        terminal.cards.insertMifareCard();
        PosMifareCardReader mifare = manager.getMifareCardReader();
        mifare.open();
        assertEquals(0, mifare.detect());
        // auth is refused with AUTH_FAILED for one key and succeeds with the other, and the writes
        // and reads below follow the successful one.
        assertEquals(PosCardReaderServiceStandIn.AUTH_FAILED, mifare.auth(4, 0, hex("000000000000")));
        assertEquals(0, mifare.auth(4, 0, hex("FFFFFFFFFFFF")));
        // "R$ 25,00" is 8 bytes, padded with zeros to the 16-byte block that write and read
        // exchange.
        byte[] block = Arrays.copyOf("R$ 25,00".getBytes(), 16);
        assertEquals(0, mifare.write(0, 5, block));
        PosByteArray data = new PosByteArray();
        assertEquals(0, mifare.read(5, data));
        assertArrayEquals(block, data.buffer);
        // Block 8 cannot be read under the same authentication, so read returns non-zero.
        assertNotEquals(0, mifare.read(8, data));
        mifare.close();

        PosMagCardReader mag = manager.getMagCardReader();
        mag.open();
        terminal.cards.magTracks = null;
        assertNotEquals(0, mag.detect());
        // magTracks holds tracks by zero-based index while getTraceData counts from 1, so the
        // string at index 1 is what getTraceData(2) returns; with null tracks, detect fails.
        terminal.cards.magTracks = new String[]{null, "4012345678909=25121011234", null};
        assertEquals(0, mag.detect());
        assertEquals("4012345678909=25121011234", new String(mag.getTraceData(2)));
        mag.close();
    }

    @Test
    public void memoryFelicaAndVicinityCardsReadAndWrite() {
        MatrizTestTerminal terminal = new MatrizTestTerminal();
        POICardManager manager = POICardManager.getDefault(terminal.context);
        terminal.cards.memoryCard = new byte[256];
        PosMemoryCardReader memory = manager.getMemoryCardReader();
        assertEquals(0, memory.open());
        // The memory card refuses writes until verify succeeds, so the first write fails and the
        // same write after verify returns 0.
        assertNotEquals(0, memory.write(32, hex("CAFE")));
        assertEquals(0, memory.verify(hex("FFFFFF")));
        assertEquals(0, memory.write(32, hex("CAFE")));
        PosByteArray out = new PosByteArray();
        assertEquals(0, memory.read(32, 2, out));
        assertArrayEquals(hex("CAFE"), out.buffer);
        memory.close();

        // An empty block map gives a card with nothing stored; its IDm comes from
        // terminal.cards.felicaIdm, which both calls below pass.
        terminal.cards.felicaBlocks = new HashMap<>();
        PosFelicaCardReader felica = manager.getFelicaCardReader();
        felica.open();
        assertEquals(0, felica.detect());
        byte[] idm = terminal.cards.felicaIdm;
        // One service code, one block code and one 16-byte block, "saldo 10" followed by zero
        // padding, are written without security and then read back with the same codes.
        assertEquals(0, felica.writeNoSecure(idm, Collections.singletonList(hex("0900")), Collections.singletonList(hex("8001")),
                Collections.singletonList(Arrays.copyOf("saldo 10".getBytes(), 16)), out));
        assertEquals(0, felica.readNoSecure(idm, Collections.singletonList(hex("0900")), Collections.singletonList(hex("8001")), out));
        assertEquals("saldo 10", new String(out.buffer, 0, 8));
        felica.close();

        // Eight blocks of four bytes; inventory reports the card's viccUid, and block 3 then
        // round-trips four bytes.
        terminal.cards.viccBlocks = new byte[8][4];
        PosViccCardReader vicc = manager.getViccCardReader();
        vicc.open();
        assertEquals(0, vicc.inventory(out));
        assertArrayEquals(terminal.cards.viccUid, out.buffer);
        assertEquals(0, vicc.writeBlock(3, hex("01020304")));
        assertEquals(0, vicc.readBlock(3, out));
        assertArrayEquals(hex("01020304"), out.buffer);
        vicc.close();
    }
}

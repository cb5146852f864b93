package br.com.priritix.tectoysallmodules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import br.com.calmeza.dal.SPIDal;
import br.com.calmeza.mag.SPIMag;
import br.com.calmeza.mag.SPTrackData;
import br.com.calmeza.picc.SPIPicc;
import br.com.calmeza.picc.SPPiccException;
import br.com.calmeza.picc.enums.EM1KeyTypeSP;
import br.com.calmeza.picc.enums.EPiccReturnsSP;
import br.com.calmeza.picc.enums.EPiccTypeSP;

import com.pax.dal.IMag;
import com.pax.dal.IPicc;
import com.pax.dal.PaxTerminal;
import com.pax.dal.StandInCardReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: contactless (detect, APDU, Mifare) and magnetic stripe on the PAX back end (NeptuneDal). */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    private final StandInCardReader reader = new StandInCardReader();
    private SPIDal dal;

    @Before
    public void connect() throws Exception {
        PaxTerminal.modules.clear();
        PaxTerminal.modules.put(IPicc.class, reader);
        PaxTerminal.modules.put(IMag.class, reader);
        dal = PrintTest.connect(listener -> new NeptuneDal(RuntimeEnvironment.getApplication(), listener));
    }

    @Test
    public void contactlessCard() throws Exception {
        SPIPicc picc = dal.getSPIPicc(EPiccTypeSP.INTERNAL);
        SPPiccException none = assertThrows(SPPiccException.class, () -> picc.detectSP((byte) 0));
        assertEquals(EPiccReturnsSP.PICC_ERR_NOT_SEARCH_CARD.getCod(), none.getCodeError());

        byte[] uid = {0x04, 0x5A, 0x21, 0x7C};
        reader.presentCard(uid);
        byte[] select = PedTest.hex("00A404000E325041592E5359532E444446303100");
        reader.apdus.put("00A404000E325041592E5359532E444446303100", PedTest.hex("6F10840E325041592E5359532E44444630319000"));
        assertArrayEquals(uid, picc.detectSP((byte) 0).getSerialInfoSP());
        assertArrayEquals(PedTest.hex("6F10840E325041592E5359532E44444630319000"), picc.isoCommandSP((byte) 0, select));

        byte[] key = PedTest.hex("FFFFFFFFFFFF");
        reader.sectorKeys.put(1, key);
        picc.m1AuthSP(EM1KeyTypeSP.TYPE_A, (byte) 4, key, uid);
        byte[] block = "saldo: R$ 10,00".getBytes();
        picc.m1WriteSP((byte) 5, java.util.Arrays.copyOf(block, 16));
        assertArrayEquals(java.util.Arrays.copyOf(block, 16), picc.m1ReadSP((byte) 5));
        assertThrows(SPPiccException.class, () -> picc.m1AuthSP(EM1KeyTypeSP.TYPE_A, (byte) 4, new byte[6], uid));
    }

    @Test
    public void magneticStripe() throws Exception {
        SPIMag mag = dal.getSPIMag();
        mag.openSP();
        assertFalse(mag.isSwipedSP());
        reader.swipe("B4111111111111111^CLIENTE/TESTE^2812101", "4111111111111111=28121010000000000000", null);
        assertTrue(mag.isSwipedSP());
        SPTrackData data = mag.readSP();
        assertEquals("4111111111111111=28121010000000000000", data.getTrack2SP());
        mag.closeSP();
    }
}

/*
 * Tests the card adapters of the DAL: contactless, magnetic stripe, contact and memory cards.
 * NeptuneDal reads them through the PAX module map and SunmiDal through the SUNMI service map,
 * while the Spiralis adapters are driven through dynamic proxies. connect() runs before each test.
 * It empties both maps and refills them with this class's reader objects, clears SunmiState and
 * the static PiccCardReader.cardInfo, and opens a new NeptuneDal, so no card, key or detection
 * result carries over between tests. Each test presents, inserts or swipes a card on a reader
 * field, calls the SP interface, and checks either the returned bytes or the getCodeError of the
 * exception thrown.
 */
package br.com.priritix.tectoysallmodules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import br.com.calmeza.dal.SPIDal;
import br.com.calmeza.icc.SPApduSendInfo;
import br.com.calmeza.icc.SPAT88SC102Exception;
import br.com.calmeza.icc.SPAT88SC153Exception;
import br.com.calmeza.icc.SPAT88SC1608Exception;
import br.com.calmeza.icc.SPICCException;
import br.com.calmeza.icc.SPICardAT24Cxx;
import br.com.calmeza.icc.SPICardAT88SC102;
import br.com.calmeza.icc.SPICardAT88SC153;
import br.com.calmeza.icc.SPICardAT88SC1608;
import br.com.calmeza.icc.SPICardSle4428;
import br.com.calmeza.icc.SPICardSle4442;
import br.com.calmeza.icc.SPIIcc;
import br.com.calmeza.icc.SPSle4428Exception;
import br.com.calmeza.icc.SPSle4442Exception;
import br.com.calmeza.icc.enums.EAT88SC102SP;
import br.com.calmeza.icc.enums.EAT88SC153SP;
import br.com.calmeza.icc.enums.EAT88SC1608SP;
import br.com.calmeza.icc.enums.EIccReturnsSP;
import br.com.calmeza.icc.enums.ESle4428SP;
import br.com.calmeza.icc.enums.ESle4442SP;
import br.com.calmeza.mag.SPIMag;
import br.com.calmeza.mag.SPMagException;
import br.com.calmeza.mag.SPTrackData;
import br.com.calmeza.mag.enums.EMagReturnsSP;
import br.com.calmeza.picc.SPApduRespInfo;
import br.com.calmeza.picc.SPIPicc;
import br.com.calmeza.picc.SPPiccException;
import br.com.calmeza.picc.enums.EDetectModeSP;
import br.com.calmeza.picc.enums.EM1KeyTypeSP;
import br.com.calmeza.picc.enums.EPiccReturnsSP;
import br.com.calmeza.picc.enums.EPiccTypeSP;

import com.pax.dal.IIcc;
import com.pax.dal.IMag;
import com.pax.dal.IPicc;
import com.pax.dal.PaxTerminal;
import com.pax.dal.StandInCardReader;
import com.pax.dal.StandInIccReader;
import com.pax.dal.exceptions.PiccDevException;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import sunmi.paylib.SunmiTerminal;

/** Contactless (detect, APDU, Mifare), contact and memory cards, magnetic stripe on the PAX (NeptuneDal) and SUNMI (SunmiDal) back ends. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    /**
     * The answer-to-reset the contact reader reports for the inserted card. initSP is expected to
     * return exactly these bytes.
     */
    private static final String ATR = "3B6800000073C84013009000";
    /**
     * The data written to and read back from every memory card. Its length sets the size of each
     * write and read.
     */
    private static final byte[] NAME = "CLIENTE".getBytes();
    /**
     * A single object is registered for both IPicc and IMag in connect(), so contactless cards and
     * stripe swipes are both set up through this field.
     */
    private final StandInCardReader reader = new StandInCardReader();
    private final StandInIccReader iccReader = new StandInIccReader();
    /**
     * Registered as the ReadCardOptV2 service, which every DAL made by sunmi() reaches.
     */
    private final com.sunmi.pay.hardware.aidlv2.readcard.StandInCardReader sunmiReader = new com.sunmi.pay.hardware.aidlv2.readcard.StandInCardReader();
    /**
     * Replaced in connect() before every test. Only the NeptuneDal tests use it; the SUNMI tests
     * build their own DAL with sunmi().
     */
    private SPIDal dal;

    @Before
    public void connect() throws Exception {
        PaxTerminal.modules.clear();
        PaxTerminal.modules.put(IPicc.class, reader);
        PaxTerminal.modules.put(IMag.class, reader);
        PaxTerminal.modules.put(IIcc.class, iccReader);
        SunmiTerminal.services.clear();
        SunmiTerminal.services.put(ReadCardOptV2.class, sunmiReader);
        // Both fields are static. Without clearing them here, an earlier test's SUNMI state or
        // detected card would reach the next test.
        SunmiState.instance = null;
        PiccCardReader.cardInfo = null;
        // PrintTest.connect is given a factory that takes the listener and builds the NeptuneDal.
        dal = PrintTest.connect(listener -> new NeptuneDal(RuntimeEnvironment.getApplication(), listener));
    }

    @Test
    public void contactlessCard() throws Exception {
        SPIPicc picc = dal.getSPIPicc(EPiccTypeSP.INTERNAL);
        // With no card presented, this back end throws PICC_ERR_NOT_SEARCH_CARD. The SUNMI test
        // further down expects null in the same case instead.
        SPPiccException none = assertThrows(SPPiccException.class, () -> picc.detectSP((byte) 0));
        assertEquals(EPiccReturnsSP.PICC_ERR_NOT_SEARCH_CARD.getCod(), none.getCodeError());

        byte[] uid = {0x04, 0x5A, 0x21, 0x7C};
        reader.presentCard(uid);
        byte[] select = PedTest.hex("00A404000E325041592E5359532E444446303100");
        // The response is stored under the command's hex text, and isoCommandSP must return it
        // byte for byte.
        reader.apdus.put("00A404000E325041592E5359532E444446303100", PedTest.hex("6F10840E325041592E5359532E44444630319000"));
        assertArrayEquals(uid, picc.detectSP((byte) 0).getSerialInfoSP());
        assertArrayEquals(PedTest.hex("6F10840E325041592E5359532E44444630319000"), picc.isoCommandSP((byte) 0, select));

        byte[] key = PedTest.hex("FFFFFFFFFFFF");
        // The key is stored for sector 1 and authentication is done on block 4. Block 5 is then
        // written and read with no further authentication.
        reader.sectorKeys.put(1, key);
        picc.m1AuthSP(EM1KeyTypeSP.TYPE_A, (byte) 4, key, uid);
        byte[] block = "saldo: R$ 10,00".getBytes();
        // copyOf pads the 15 bytes of text to 16 bytes with zeros, and the read is compared
        // against that padded block, not the raw text.
        picc.m1WriteSP((byte) 5, java.util.Arrays.copyOf(block, 16));
        assertArrayEquals(java.util.Arrays.copyOf(block, 16), picc.m1ReadSP((byte) 5));
        // A key other than the one stored for the sector makes authentication throw.
        assertThrows(SPPiccException.class, () -> picc.m1AuthSP(EM1KeyTypeSP.TYPE_A, (byte) 4, new byte[6], uid));
    }

    @Test
    public void magneticStripe() throws Exception {
        SPIMag mag = dal.getSPIMag();
        mag.openSP();
        assertFalse(mag.isSwipedSP());
        // Tracks 1 and 2 are given and track 3 is null. Until this swipe, isSwipedSP stays false.
        reader.swipe("B4111111111111111^CLIENTE/TESTE^2812101", "4111111111111111=28121010000000000000", null);
        assertTrue(mag.isSwipedSP());
        SPTrackData data = mag.readSP();
        assertEquals("4111111111111111=28121010000000000000", data.getTrack2SP());
        mag.closeSP();

        // a Spiralis reader whose first open fails with a connect error: the adapter stays closed, so the retry opens it
        int[] opens = {0};
        // The proxy answers every method call. openSP throws only on its first call, which
        // opens[0] counts. Every other call returns false from boolean methods and null from all
        // others.
        SPIMag spiralis = new MagAdapter((com.dorvafen.spiralis.mag.SPIMag) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{com.dorvafen.spiralis.mag.SPIMag.class}, (proxy, method, args) -> {
                    if (method.getName().equals("openSP") && opens[0]++ == 0) throw new com.dorvafen.spiralis.mag.SPMagException(EMagReturnsSP.DEVICES_ERR_CONNECT.ordinal());
                    return method.getReturnType() == boolean.class ? false : null;
                }), new StatusFlags());
        assertEquals(EMagReturnsSP.DEVICES_ERR_CONNECT.getCod(), assertThrows(SPMagException.class, spiralis::openSP).getCodeError());
        spiralis.openSP();
        // This false comes from the proxy, so after the second open the adapter is passing calls
        // through to the wrapped reader.
        assertFalse(spiralis.isSwipedSP());
    }

    @Test
    public void contactAndMemoryCards() throws Exception {
        SPIIcc icc = dal.getSPIIcc();
        // Before any card is inserted, detectSP reports false and initSP throws
        // ICC_ERR_PULLOUT_CARD rather than returning an empty answer.
        assertFalse(icc.detectSP((byte) 0));
        SPICCException out = assertThrows(SPICCException.class, () -> icc.initSP((byte) 0));
        assertEquals(EIccReturnsSP.ICC_ERR_PULLOUT_CARD.getCod(), out.getCodeError());
        // A contact card is inserted with null as its second argument. The memory cards below pass
        // there the code that their verify call later has to present.
        iccReader.insert(ATR, null);
        iccReader.apdus.put("0084000008", PedTest.hex("11223344556677889000"));
        assertTrue(icc.detectSP((byte) 0));
        assertArrayEquals(PedTest.hex(ATR), icc.initSP((byte) 0));
        assertArrayEquals(PedTest.hex("11223344556677889000"), icc.isoCommandSP((byte) 0, PedTest.hex("0084000008")));

        // a memory card: its writes wait for the PSC
        iccReader.insert("A2131091", PedTest.hex("FFFFFF"));
        SPICardSle4442 sle = icc.getCardSle4442SP();
        sle.openSP();
        assertArrayEquals(PedTest.hex("A2131091"), sle.resetSP());
        // The code from insert has not been verified yet, so this write at address 32 throws
        // SLE4442_VER_SC_ERR.
        SPSle4442Exception locked = assertThrows(SPSle4442Exception.class, () -> sle.writeMMemSP(32, NAME.length, NAME));
        assertEquals(ESle4442SP.SLE4442_VER_SC_ERR.getCod(), locked.getCodeError());
        sle.verifyScSP(PedTest.hex("FFFFFF"));
        sle.writeMMemSP(32, NAME.length, NAME);
        assertArrayEquals(NAME, sle.readMMemSP(32, NAME.length));

        SPICardAT88SC1608 at88 = icc.getCardAT88SC1608SP();
        at88.openSP();
        // Zone 2 is selected first, and verifySCSP below uses the same zone number 2. The program
        // and read calls then use offset 0.
        at88.setUserZoneSP(2);
        SPAT88SC1608Exception wrongCode = assertThrows(SPAT88SC1608Exception.class, () -> at88.verifySCSP(2, 0, new byte[3]));
        assertEquals(EAT88SC1608SP.AT88SC1608_VER_SC_ERR.getCod(), wrongCode.getCodeError());
        at88.verifySCSP(2, 0, PedTest.hex("FFFFFF"));
        at88.progUserZoneSP(0, NAME);
        assertArrayEquals(NAME, at88.readUserZoneSP(0, NAME.length));

        SPICardAT24Cxx at24 = icc.getCardAT24CxxSP();
        // The AT24Cxx has no code to verify. Address 1000 is written and read back straight after
        // openSP.
        at24.openSP(0, (byte) 2);
        at24.writeSP(1000, NAME);
        assertArrayEquals(NAME, at24.readSP(1000, NAME.length));
        at24.closeSP();

        iccReader.insert("92231091", PedTest.hex("FFFF"));
        SPICardSle4428 sle28 = icc.getCardSle4428SP();
        sle28.openSP();
        // A write before verifyPinSP throws SLE4428_PSC_ERR. Once the two-byte code from insert is
        // verified, the write at address 64 succeeds.
        SPSle4428Exception pinFirst = assertThrows(SPSle4428Exception.class, () -> sle28.writeWithoutPBSP((short) 64, (short) NAME.length, NAME));
        assertEquals(ESle4428SP.SLE4428_PSC_ERR.getCod(), pinFirst.getCodeError());
        sle28.verifyPinSP(PedTest.hex("FFFF"));
        sle28.writeWithoutPBSP((short) 64, (short) NAME.length, NAME);
        assertArrayEquals(NAME, sle28.readWithoutPBSP((short) 64, (short) NAME.length));
    }

    @Test
    public void at88MemoryCards() throws Exception {
        SPIIcc icc = dal.getSPIIcc();
        // The AT88SC102 is powered with turnOnSP before use and turnOffSP after. A write before
        // verifySCSP throws AT88SC102_NO_ALLOW.
        iccReader.insert("3B02", PedTest.hex("F0F0"));
        SPICardAT88SC102 sc102 = icc.getCardAT88SC102SP();
        sc102.turnOnSP();
        SPAT88SC102Exception notVerified = assertThrows(SPAT88SC102Exception.class, () -> sc102.writeAZSL2SP(92, NAME.length, NAME));
        assertEquals(EAT88SC102SP.AT88SC102_NO_ALLOW.getCod(), notVerified.getCodeError());
        sc102.verifySCSP(PedTest.hex("F0F0"));
        sc102.writeAZSL2SP(92, NAME.length, NAME);
        assertArrayEquals(NAME, sc102.readStringSP(92, NAME.length));
        sc102.turnOffSP();

        iccReader.insert("3B53", PedTest.hex("112233"));
        SPICardAT88SC153 sc153 = icc.getCardAT88SC153SP();
        // On the AT88SC153, openSP itself returns the card's answer, which is the text given to
        // insert.
        assertArrayEquals(PedTest.hex("3B53"), sc153.openSP());
        SPAT88SC153Exception wrong153 = assertThrows(SPAT88SC153Exception.class, () -> sc153.verifySCSP(1, 0, new byte[3]));
        assertEquals(EAT88SC153SP.AT88SC153_VER_SC_ERR.getCod(), wrong153.getCodeError());
        // The failed verify just above leaves the card locked, so programming also fails with
        // AT88SC153_VER_SC_ERR until the right code is verified.
        SPAT88SC153Exception locked = assertThrows(SPAT88SC153Exception.class, () -> sc153.progEEPROMSP((byte) 1, 8, NAME));
        assertEquals(EAT88SC153SP.AT88SC153_VER_SC_ERR.getCod(), locked.getCodeError());
        sc153.verifySCSP(1, 0, PedTest.hex("112233"));
        sc153.progEEPROMSP((byte) 1, 8, NAME);
        assertArrayEquals(NAME, sc153.readEEPROMSP((byte) 1, 8, NAME.length));
        sc153.closeSP();
    }

    /**
     * Each call builds a new SunmiDal over the SUNMI service map filled in connect().
     */
    private SPIDal sunmi() throws Exception {
        return PrintTest.connect(listener -> new SunmiDal(RuntimeEnvironment.getApplication(), listener));
    }

    @Test
    public void sunmiContactlessCard() throws Exception {
        SPIPicc picc = sunmi().getSPIPicc(EPiccTypeSP.INTERNAL);
        // On SunmiDal an empty field makes detectSP return null instead of throwing.
        assertNull(picc.detectSP((byte) 'A'));
        byte[] uid = {0x04, 0x5A, 0x21, 0x7C};
        sunmiReader.presentContactless(uid);
        assertArrayEquals(uid, picc.detectSP((byte) 'A').getSerialInfoSP());

        // The stored key lacks the final two hex digits of the raw command sent below. The
        // structured APDU, isoCommandSP and cmdExchangeSP are all expected to get this same
        // response.
        sunmiReader.apdus.put("00A404000E325041592E5359532E4444463031", PedTest.hex("6F10840E325041592E5359532E44444630319000"));
        SPApduSendInfo select = new SPApduSendInfo();
        select.setCommandSP(PedTest.hex("00A40400"));
        // Lc 14 is the byte count of the data set on the next line.
        select.setLcSP(14);
        select.setDataInSP("2PAY.SYS.DDF01".getBytes());
        select.setLeSP(256);
        SPApduRespInfo fci = picc.isoCommandByApduSP((byte) 0, select);
        // isoCommandByApduSP splits the stored response. The data out is the response minus its
        // final two bytes, and getSwaSP is the first of those two bytes.
        assertArrayEquals(PedTest.hex("6F10840E325041592E5359532E4444463031"), fci.getGetDataOutSP());
        assertEquals((byte) 0x90, fci.getSwaSP());
        assertArrayEquals(PedTest.hex("6F10840E325041592E5359532E44444630319000"), picc.isoCommandSP((byte) 0, PedTest.hex("00A404000E325041592E5359532E444446303100")));
        assertArrayEquals(PedTest.hex("6F10840E325041592E5359532E44444630319000"), picc.cmdExchangeSP(PedTest.hex("00A404000E325041592E5359532E444446303100"), 1000));

        byte[] key = PedTest.hex("FFFFFFFFFFFF");
        byte[] block = Arrays.copyOf("saldo: R$ 10,00".getBytes(), 16);
        sunmiReader.sectorKeys.put(1, key);
        picc.m1AuthSP(EM1KeyTypeSP.TYPE_A, (byte) 4, key, uid);
        picc.m1WriteSP((byte) 5, block);
        assertArrayEquals(block, picc.m1ReadSP((byte) 5));
        // a wrong key fails and closes the sector: writes are refused and reads come back empty
        assertThrows(SPPiccException.class, () -> picc.m1AuthSP(EM1KeyTypeSP.TYPE_A, (byte) 4, new byte[6], uid));
        assertThrows(SPPiccException.class, () -> picc.m1WriteSP((byte) 5, block));
        assertEquals(0, picc.m1ReadSP((byte) 5).length);
    }

    @Test
    public void sunmiContactMagneticAndMemoryCards() throws Exception {
        SPIDal sunmi = sunmi();
        SPIIcc icc = sunmi.getSPIIcc();
        assertFalse(icc.detectSP((byte) 0));
        sunmiReader.insertCard(ATR, null);
        // The key here is shorter than the commands sent below. Both isoCommandSP and
        // cmdExchangeSP are still expected to get this response.
        sunmiReader.apdus.put("00840000", PedTest.hex("11223344556677889000"));
        assertTrue(icc.detectSP((byte) 0));
        assertArrayEquals(PedTest.hex("11223344556677889000"), icc.isoCommandSP((byte) 0, PedTest.hex("0084000008")));
        assertArrayEquals(PedTest.hex("11223344556677889000"), icc.cmdExchangeSP((byte) 0, PedTest.hex("0084000008")));
        // Only slot 0 is accepted. Closing slot 1 throws INVALID_PARAMETER.
        SPICCException slot = assertThrows(SPICCException.class, () -> icc.closeSP((byte) 1));
        assertEquals(EIccReturnsSP.INVALID_PARAMETER.getCod(), slot.getCodeError());

        SPIMag mag = sunmi.getSPIMag();
        mag.openSP();
        assertFalse(mag.isSwipedSP());
        sunmiReader.swipe("B4111111111111111^CLIENTE/TESTE^2812101", "4111111111111111=28121010000000000000", null);
        assertTrue(mag.isSwipedSP());
        assertEquals("4111111111111111=28121010000000000000", mag.readSP().getTrack2SP());
        mag.closeSP();
        // A second closeSP is not ignored: it throws ALREADY_CLOSED.
        SPMagException closed = assertThrows(SPMagException.class, mag::closeSP);
        assertEquals(EMagReturnsSP.ALREADY_CLOSED.getCod(), closed.getCodeError());

        // a memory card: without the PSC its memory stays as it was; its reset answers once the reader's search has found it
        sunmiReader.insertCard("A2131091", PedTest.hex("FFFFFF"));
        // The reader's search now takes 100 ms. resetSP is still expected to return the card's
        // answer, so it has to wait out that search.
        sunmiReader.searchMillis = 100;
        SPICardSle4442 sle = icc.getCardSle4442SP();
        assertEquals("A2131091", new String(sle.resetSP()));
        sle.writeMMemSP(32, NAME.length, NAME);
        // On this back end an unverified write is dropped without an exception, and the area reads
        // back as NAME.length zero bytes.
        assertArrayEquals(new byte[NAME.length], sle.readMMemSP(32, NAME.length));
        sle.verifyScSP(PedTest.hex("FFFFFF"));
        sle.writeMMemSP(32, NAME.length, NAME);
        assertArrayEquals(NAME, sle.readMMemSP(32, NAME.length));
        // A two-byte code is refused with INVALID_PARAMETER, whereas the three-byte code above was
        // accepted.
        SPSle4442Exception shortCode = assertThrows(SPSle4442Exception.class, () -> sle.verifyScSP(new byte[2]));
        assertEquals(ESle4442SP.INVALID_PARAMETER.getCod(), shortCode.getCodeError());

        SPICardAT88SC1608 at88 = icc.getCardAT88SC1608SP();
        at88.setUserZoneSP(2);
        at88.verifySCSP(2, 0, PedTest.hex("FFFFFF"));
        at88.progUserZoneSP(0, NAME);
        assertArrayEquals(NAME, at88.readUserZoneSP(0, NAME.length));
        // Zone 8 is refused with INVALID_PARAMETER, while zone 2 was accepted above.
        SPAT88SC1608Exception zone = assertThrows(SPAT88SC1608Exception.class, () -> at88.setUserZoneSP(8));
        assertEquals(EAT88SC1608SP.INVALID_PARAMETER.getCod(), zone.getCodeError());

        SPICardAT24Cxx at24 = icc.getCardAT24CxxSP();
        at24.openSP(0, (byte) 2);
        at24.writeSP(1000, NAME);
        assertArrayEquals(NAME, at24.readSP(1000, NAME.length));
        at24.closeSP();

        sunmiReader.insertCard("92231091", PedTest.hex("FFFF"));
        SPICardSle4428 sle28 = icc.getCardSle4428SP();
        assertEquals("92231091", new String(sle28.resetSP()));
        sle28.verifyPinSP(PedTest.hex("FFFF"));
        // After the correct code is verified, the PIN counter reads 3.
        assertEquals(3, sle28.readPinCounterSP());
        sle28.writeWithoutPBSP((short) 64, (short) NAME.length, NAME);
        assertArrayEquals(NAME, sle28.readWithoutPBSP((short) 64, (short) NAME.length));
    }

    @Test
    public void contactlessDetectionAndDriverFailures() throws Exception {
        // SUNMI: a detection waits for the card that comes into the field, not an earlier one
        SPIPicc picc = sunmi().getSPIPicc(EPiccTypeSP.INTERNAL);
        // Two different UIDs let the test tell which card each detection returned.
        byte[] first = {0x04, 0x5A, 0x21, 0x7C};
        byte[] second = {0x04, 0x11, 0x22, 0x33};
        sunmiReader.presentContactless(first);
        assertArrayEquals(first, picc.detectSP((byte) 'A').getSerialInfoSP());
        ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor();
        sunmiReader.removeContactless();
        // The second card only appears 300 ms after detectSP starts. detectSP must keep searching
        // instead of returning the removed first card or giving up at once.
        later.schedule(() -> { sunmiReader.presentContactless(second); return null; }, 300, TimeUnit.MILLISECONDS);
        assertArrayEquals(second, picc.detectSP((byte) 'A').getSerialInfoSP());
        sunmiReader.removeContactless();
        later.schedule(() -> { sunmiReader.presentContactless(first); return null; }, 300, TimeUnit.MILLISECONDS);
        // The same delayed detection, this time through the EDetectModeSP overload with ONLY_A.
        assertArrayEquals(first, picc.detectSP(EDetectModeSP.ONLY_A).getSerialInfoSP());
        // Both scheduled tasks have run by now, so shutdown ends the executor's worker thread.
        later.shutdown();

        // PAX: an open that failed (reader busy) is tried again; no card in the field is not-found
        int[] opens = {0};
        // Every driver call returns null except the first open, which throws PiccDevException.
        // opens[0] counts each open.
        IPicc driver = (IPicc) Proxy.newProxyInstance(IPicc.class.getClassLoader(), new Class<?>[]{IPicc.class}, (proxy, method, args) -> {
            if (method.getName().equals("open") && opens[0]++ == 0) {
                throw new PiccDevException(10, "reader busy");
            }
            return null;
        });
        PiccAdapter pax = new PiccAdapter(driver, new ResultHolder());
        // The busy open becomes an SPPiccException. The second openSP has to call the driver
        // again, which is why opens[0] ends at 2.
        assertThrows(SPPiccException.class, pax::openSP);
        pax.openSP();
        assertEquals(2, opens[0]);
        // The driver's null detection result is reported as PICC_ERR_NOT_SEARCH_CARD by both
        // detectSP overloads.
        assertEquals(EPiccReturnsSP.PICC_ERR_NOT_SEARCH_CARD.getCod(), assertThrows(SPPiccException.class, () -> pax.detectSP((byte) 0)).getCodeError());
        assertEquals(EPiccReturnsSP.PICC_ERR_NOT_SEARCH_CARD.getCod(), assertThrows(SPPiccException.class, () -> pax.detectSP((byte) 0, null)).getCodeError());
    }
}

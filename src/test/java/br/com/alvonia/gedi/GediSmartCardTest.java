package br.com.alvonia.gedi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.alvonia.gedi.enums.GEDI_SMART_e_Slot;
import br.com.alvonia.gedi.enums.GEDI_SMART_e_Status;
import br.com.alvonia.gedi.enums.GEDI_SMART_e_Voltage;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.IGEDI;
import br.com.alvonia.gedi.interfaces.ISMART;

/** Job 4 (chip card): status, power-on (ATR) and APDUs through GEDI's smart card reader. */
@RunWith(RobolectricTestRunner.class)
public class GediSmartCardTest {

    @Test
    public void statusPowerOnAndApdu() throws Exception {
        IGEDI gedi = GediTerminal.start();
        ISMART smart = gedi.getSMART();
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
        GediTerminal.base.chipRecords.put(1, new byte[]{0x70, 0x03, 0x5A, 0x01, 0x42});
        assertEquals(GEDI_SMART_e_Status.PRESENT, smart.Status(GEDI_SMART_e_Slot.USER));
        assertArrayEquals(atr, smart.ResetEMV(GEDI_SMART_e_Slot.USER, GEDI_SMART_e_Voltage.V_5).abATR);

        assertArrayEquals(new byte[]{(byte) 0x90, 0x00},
                smart.SendAPDU(GEDI_SMART_e_Slot.USER, new byte[]{0x00, (byte) 0xA4, 0x04, 0x00, 0x02, 0x3F, 0x00}));
        assertArrayEquals(new byte[]{0x70, 0x03, 0x5A, 0x01, 0x42, (byte) 0x90, 0x00},
                smart.SendAPDU(GEDI_SMART_e_Slot.USER, new byte[]{0x00, (byte) 0xB2, 0x01, 0x0C, 0x00}));
        assertEquals(10, smart.SendAPDU(GEDI_SMART_e_Slot.USER, new byte[]{0x00, (byte) 0x84, 0x00, 0x00, 0x08}).length);
    }
}

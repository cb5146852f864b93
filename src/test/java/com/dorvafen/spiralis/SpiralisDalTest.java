package com.dorvafen.spiralis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorvafen.spiralis.dal.SPIDal;
import com.dorvafen.spiralis.ped.enums.EPedTypeSP;
import com.dorvafen.spiralis.picc.enums.EPiccTypeSP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the device's DAL, with each module getter answering. */
@RunWith(RobolectricTestRunner.class)
public class SpiralisDalTest {

    @Test
    public void dalHandsOutEveryModule() throws Exception {
        SPIDal dal = SpiralisTerminal.dal();
        assertNotNull(dal.getSPIComm());
        assertNotNull(dal.getSPICommManager());
        assertNotNull(dal.getSPIDeviceInfo());
        assertNotNull(dal.getSPIIcc());
        assertNotNull(dal.getSPIMag());
        assertNotNull(dal.getSPINetwork());
        assertNotNull(dal.getSPIPed(EPedTypeSP.INTERNAL));
        assertNotNull(dal.getSPIPhoneManager());
        assertNotNull(dal.getSPIPicc(EPiccTypeSP.INTERNAL));
        assertNotNull(dal.getSPIPrinter());
        // the system module reaches the MFFramework: the serial is the terminal's
        assertEquals(SpiralisTerminal.MF.serialNumber, dal.getSPISys().readTUSNSP());
        assertTrue(SpiralisUser.getInstance().getSpiralisService() != null);
    }
}

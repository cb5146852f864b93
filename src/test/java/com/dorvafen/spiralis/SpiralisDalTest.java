/*
 * Checks that the DAL's system module reaches the simulated MFFramework, by reading back the
 * terminal's serial number. Also checks that the SpiralisUser singleton holds a service once the
 * DAL has been obtained.
 */
package com.dorvafen.spiralis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvafen.spiralis.dal.SPIDal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device's DAL, its system module reaching the MFFramework. */
@RunWith(RobolectricTestRunner.class)
public class SpiralisDalTest {

    @Test
    public void dalReachesTheTerminal() throws Exception {
        SPIDal dal = SpiralisTerminal.dal();
        // the system module reaches the MFFramework: the serial is the terminal's
        assertEquals(SpiralisTerminal.MF.serialNumber, dal.getSPISys().readTUSNSP());
        assertTrue(SpiralisUser.getInstance().getSpiralisService() != null);
    }
}

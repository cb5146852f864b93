package br.com.alvonia.gedi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.alvonia.gedi.enums.GEDI_KMS_e_KEYPURPOSE;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_KEYTYPE;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.IGEDI;

/** Job 5 (keys): key presence and the DUKPT KSN through GEDI's KMS. */
@RunWith(RobolectricTestRunner.class)
public class GediKeysTest {

    @Test
    public void keyPresenceAndKsn() throws Exception {
        IGEDI gedi = GediTerminal.start();
        GediTerminal.keys.keys.put("DUKPT_TDES.PIN.1/1", new byte[16]);
        byte[] ksn = {(byte) 0xFF, (byte) 0xFF, (byte) 0x98, 0x76, 0x54, 0x32, 0x10, (byte) 0xE0, 0x00, 0x05};
        GediTerminal.keys.ksns.put("DUKPT_TDES.PIN.1", ksn);

        assertTrue(gedi.getKMS().KeyPresenceTest(GEDI_KMS_e_KEYTYPE.DUKPT_TDES, GEDI_KMS_e_KEYPURPOSE.PIN, 1));
        assertFalse(gedi.getKMS().KeyPresenceTest(GEDI_KMS_e_KEYTYPE.TDES, GEDI_KMS_e_KEYPURPOSE.DATA, 2));
        assertArrayEquals(ksn, gedi.getKMS().DUKPTKSNGet(GEDI_KMS_e_KEYTYPE.DUKPT_TDES, GEDI_KMS_e_KEYPURPOSE.PIN, 1));
        try {
            gedi.getKMS().DUKPTKSNGet(GEDI_KMS_e_KEYTYPE.DUKPT_TDES, GEDI_KMS_e_KEYPURPOSE.PIN, 9);
            fail();
        } catch (GediException e) {
            assertEquals(12202, e.getErrorCode().getValue());
        }
    }
}

package br.com.priritix.tectoysallmodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import br.com.calmeza.dal.HardwareServiceListenerSP;
import br.com.calmeza.dal.SPIDal;
import br.com.calmeza.ped.enums.EPedTypeSP;
import br.com.calmeza.picc.enums.EPiccTypeSP;
import br.com.calmeza.printer.SPIPrinter;
import br.com.calmeza.printer.enums.EPrinterBitmapModeSP;
import br.com.calmeza.printer.enums.EPrinterReturnsSP;

import com.dorvafen.spiralis.SpiralisTerminal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 1 and 2 from the entry: CalmezaUser on a Dorvafen terminal gives the Spiralis DAL, which prints. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalmezaUserDorvafenTest {

    @Test
    public void dorvafenTerminalGetsTheSpiralisDalAndPrints() throws Exception {
        SpiralisTerminal.dal();
        ShadowBuild.setManufacturer("Dorvafen");
        ReflectionHelpers.setStaticField(CalmezaUser.class, "calmezaUser", null);
        final SPIDal[] connected = new SPIDal[1];
        CalmezaUser.getInstance().getSPDal(RuntimeEnvironment.getApplication(), new HardwareServiceListenerSP() {
            @Override
            public void onServiceConnected(SPIDal spidal) {
                connected[0] = spidal;
            }

            @Override
            public void onServiceDisconnected() {
            }
        });
        SPIDal dal = connected[0];
        assertTrue(dal instanceof SpiralisDalAdapter);
        assertNotNull(dal.getSPICommManager());
        assertNotNull(dal.getSPIDeviceInfo());
        assertNotNull(dal.getSPIIcc());
        assertNotNull(dal.getSPIMag());
        assertNotNull(dal.getSPINetwork());
        assertNotNull(dal.getSPIPed(EPedTypeSP.INTERNAL));
        assertNotNull(dal.getSPIPhoneManager());
        assertNotNull(dal.getSPIPicc(EPiccTypeSP.INTERNAL));
        assertEquals(SpiralisTerminal.MF.serialNumber, dal.getSPISys().getBaseInfoSP().getSnSP());

        // the payment kit's print sequence on the SP* printer
        SPIPrinter printer = dal.getSPIPrinter();
        Bitmap receipt = Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888);
        receipt.eraseColor(Color.DKGRAY);
        printer.initSP();
        printer.lineWrapSP(1);
        printer.printBitmapWithMonoThresholdSP(receipt, EPrinterBitmapModeSP.HIGH_INTENSITY_BLACK_WHITE);
        printer.lineWrapSP(3);
        printer.startSP();
        assertEquals(EPrinterReturnsSP.SUCCESS, printer.getStatusSP());
        assertTrue(SpiralisTerminal.service().lastReceipt.exists());
        SpiralisTerminal.service().printerStatus = 0;
        assertEquals(EPrinterReturnsSP.WITHOUT_PAPER, printer.getStatusSP());
        SpiralisTerminal.service().printerStatus = 1;
    }
}

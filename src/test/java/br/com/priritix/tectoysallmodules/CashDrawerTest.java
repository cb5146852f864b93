/*
 * Checks the cash drawer through SPIDal on two back ends, picking each by the Build model set with
 * ShadowBuild. On SunmiDal the drawer status starts at -1. An open returns 0, raises the open
 * count to 1 and sets the status to 0. SpDal has no drawer module and throws with the message
 * shown.
 */
package br.com.priritix.tectoysallmodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import br.com.calmeza.cashdrawer.SPICashDrawer;
import br.com.calmeza.dal.SPIDal;

import com.pax.dal.PaxTerminal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import sunmi.paylib.SunmiTerminal;

/** Cash drawer: the SUNMI drawer opens through the printer service; SpDal has none. */
@RunWith(RobolectricTestRunner.class)
public class CashDrawerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void opensTheDrawerOnSunmiDal() throws Exception {
        PaxTerminal.modules.clear();
        SunmiTerminal.services.clear();
        // Registries and SunmiState are static, so they are cleared and no earlier instance is
        // reused.
        SunmiState.instance = null;
        ShadowBuild.setModel("P2");
        SPICashDrawer drawer = PrintTest.connect(listener -> new SunmiDal(app, listener)).getSPICashDrawer();
        assertEquals(-1, drawer.getDrawerStatusSP());
        assertEquals(0, drawer.open());
        assertEquals(1, drawer.getOpenDrawerTimesSP());
        assertEquals(0, drawer.getDrawerStatusSP());

        ShadowBuild.setModel("V2");
        SPIDal spDal = PrintTest.connect(listener -> new SpDal(app, listener));
        Exception none = assertThrows(Exception.class, spDal::getSPICashDrawer);
        assertEquals("Módulo não disponivel", none.getMessage());
    }
}

/*
 * Checks which SPIDal CalmezaUser.getSPDal hands out for each Build manufacturer and model, and
 * which devices it refuses. Each lookup first resets the CalmezaUser singleton by reflection so
 * that the new Build values are read. It then waits on a latch for the listener's
 * onServiceConnected before checking the adapter's class. Static terminal state is cleared before
 * each test so that modules and services from one test don't reach the next.
 */
package br.com.priritix.tectoysallmodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.os.IInterface;

import br.com.brariren.MatrizTestTerminal;
import br.com.calmeza.dal.HardwareServiceListenerSP;
import br.com.calmeza.dal.SPIDal;

import com.pax.dal.PaxTerminal;
import com.selravel.transireservice.ISysService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import sunmi.paylib.SunmiPayKernel;
import sunmi.paylib.SunmiTerminal;

/** CalmezaUser.getSPDal hands each terminal family its SPIDal through onServiceConnected. */
@RunWith(RobolectricTestRunner.class)
public class GetDeviceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshTerminal() {
        // These registries and SunmiState.instance are static, so without clearing them a test
        // would start with whatever the previous test left connected.
        PaxTerminal.modules.clear();
        SunmiTerminal.services.clear();
        SunmiState.instance = null;
    }

    /** A device whose Build says this manufacturer and model; CalmezaUser reads it once, when it is first built. */
    private static CalmezaUser userOn(String manufacturer, String model) throws Exception {
        ShadowBuild.setManufacturer(manufacturer);
        ShadowBuild.setModel(model);
        // The singleton field is nulled so that getInstance builds a new CalmezaUser. Without
        // this, the instance built for the first manufacturer would serve every later lookup.
        Field instance = CalmezaUser.class.getDeclaredField("calmezaUser");
        instance.setAccessible(true);
        instance.set(null, null);
        return CalmezaUser.getInstance();
    }

    private SPIDal dalOf(String manufacturer, String model) throws Exception {
        CalmezaUser user = userOn(manufacturer, model);
        // The callback may arrive on another thread, so the result goes through an AtomicReference
        // and is set before countDown; once await returns, the get below sees it.
        CountDownLatch connected = new CountDownLatch(1);
        AtomicReference<SPIDal> dal = new AtomicReference<>();
        user.getSPDal(context, new HardwareServiceListenerSP() {
            @Override
            public void onServiceConnected(SPIDal spiDal) {
                dal.set(spiDal);
                connected.countDown();
            }

            @Override
            public void onServiceDisconnected() {
            }
        });
        // Waits at most 10 seconds; the message names the manufacturer whose connection never
        // came.
        assertTrue(manufacturer + " connected", connected.await(10, TimeUnit.SECONDS));
        return dal.get();
    }

    @Test
    public void eachKnownManufacturerGetsItsDal() throws Exception {
        assertTrue(dalOf("PAX", "A920") instanceof NeptuneDal);
        assertTrue(dalOf("lephone", "W280P") instanceof NeptuneDal);
        // Same manufacturer, different adapters: the model decides, with P2 giving SunmiDal and V2
        // giving SpDal.
        assertTrue(dalOf("SUNMI", "P2") instanceof SunmiDal);
        assertTrue(dalOf("SUNMI", "V2") instanceof SpDal);
        assertTrue(dalOf("Dorvafen", "S1") instanceof SpiralisDalAdapter);
        // The Matriz terminal is built only here, before the two lookups below that both expect
        // MatrizDal.
        new MatrizTestTerminal();
        // the Matriz SDK counts as connected once the system service is there
        ShadowServiceManager.addBinderService(ISysService.class.getName(), ISysService.class, (IInterface) Binder::new);
        assertTrue(dalOf("CALMEZA", "K1") instanceof MatrizDal);
        assertTrue(dalOf("Kozen", "P12") instanceof MatrizDal);
    }

    @Test
    public void otherDevicesAreRefused() throws Exception {
        // An unknown manufacturer makes getSPDal throw, and the message check below tells this
        // refusal apart from any other exception.
        Exception unknown = assertThrows(Exception.class, () -> userOn("Generic", "X1").getSPDal(context, null));
        assertEquals("Terminal não disponível", unknown.getMessage());
        // the match is exact: an upper-cased name is another manufacturer
        assertThrows(Exception.class, () -> userOn("DORVAFEN", "S1").getSPDal(context, null));
        // the overload with a pay kernel is for SUNMI devices only
        Exception notSunmi = assertThrows(Exception.class,
                () -> userOn("PAX", "A920").getSPDal(context, SunmiPayKernel.getInstance(), null));
        assertEquals("Método não é a Sunmi", notSunmi.getMessage());
    }
}

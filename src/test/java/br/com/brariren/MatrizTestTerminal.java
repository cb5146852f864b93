package br.com.brariren;

import android.content.Context;

import com.calmeza.pos.sdk.accessory.IPosAccessory;
import com.calmeza.pos.sdk.cardreader.IPosCardReaderService;
import com.calmeza.pos.sdk.printer.IPosPrinterService;
import com.calmeza.pos.sdk.security.IPosSecurity;
import com.calmeza.pos.service.PosAccessoryServiceStandIn;
import com.calmeza.pos.sdk.emvcore.IPosEmvCore;
import com.calmeza.pos.service.PosCardReaderServiceStandIn;
import com.calmeza.pos.service.PosEmvCoreStandIn;
import com.calmeza.pos.service.PosPrinterServiceStandIn;
import com.calmeza.pos.service.PosSecurityServiceStandIn;
import com.printer.printerservice.IPrinterService;
import com.printer.printerservice.PrinterServiceStandIn;

import com.obnovia.server.uart.UartManagerStandIn;
import com.selravel.transireservice.BootServiceStandIn;
import com.selravel.transireservice.CommServiceStandIn;
import com.selravel.transireservice.IBootService;
import com.selravel.transireservice.ICommService;
import com.selravel.transireservice.INetworkService;
import com.selravel.transireservice.IPhonemanagerService;
import com.selravel.transireservice.ISysService;
import com.selravel.transireservice.NetworkServiceStandIn;
import com.selravel.transireservice.PhoneServiceStandIn;
import com.selravel.transireservice.SysServiceStandIn;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Puts the terminal's system-service stand-ins (stubs/) where the code finds them: ServiceManager
 * names and Context.getSystemService names. The stand-ins live as long as the JVM, like the SDK
 * singletons that keep their binders (POIHsmManage, POICardManager, SelravelServiceManager); each
 * test re-registers them and puts the printers back in order.
 */
public final class MatrizTestTerminal {
    /**
     * One instance per JVM: fields a test changes stay changed for later tests unless this class
     * resets them.
     */
    public static final PrinterServiceStandIn PRINTER = new PrinterServiceStandIn();
    public static final PosPrinterServiceStandIn POS_PRINTER = new PosPrinterServiceStandIn();
    public static final PosAccessoryServiceStandIn ACCESSORY = new PosAccessoryServiceStandIn();
    public static final PosSecurityServiceStandIn SECURITY = new PosSecurityServiceStandIn();
    public static final PosCardReaderServiceStandIn CARDS = new PosCardReaderServiceStandIn();
    public static final PosEmvCoreStandIn EMV = new PosEmvCoreStandIn(CARDS);
    /**
     * Created without a context; the constructor sets it each time, because the application
     * changes between tests.
     */
    public static final SysServiceStandIn SYS = new SysServiceStandIn(null);
    public static final BootServiceStandIn BOOT = new BootServiceStandIn();
    public static final CommServiceStandIn COMM = new CommServiceStandIn();
    public static final NetworkServiceStandIn NETWORK = new NetworkServiceStandIn();
    public static final PhoneServiceStandIn PHONE = new PhoneServiceStandIn();
    public static final UartManagerStandIn UART = new UartManagerStandIn();

    /**
     * The application of the test that built this terminal.
     */
    public final Context context = RuntimeEnvironment.getApplication();
    public final PrinterServiceStandIn printer = PRINTER;
    public final PosPrinterServiceStandIn posPrinter = POS_PRINTER;
    public final PosAccessoryServiceStandIn accessory = ACCESSORY;
    public final PosSecurityServiceStandIn security = SECURITY;
    public final PosCardReaderServiceStandIn cards = CARDS;
    public final PosEmvCoreStandIn emv = EMV;
    public final SysServiceStandIn sys = SYS;
    public final BootServiceStandIn boot = BOOT;
    public final CommServiceStandIn comm = COMM;
    public final NetworkServiceStandIn network = NETWORK;
    public final PhoneServiceStandIn phone = PHONE;
    public final UartManagerStandIn uart = UART;

    public MatrizTestTerminal() {
        // Puts both printers back to normal, with paper present and a temperature of 35, since
        // earlier tests may have left them in another state.
        PRINTER.state = PrinterServiceStandIn.STATE_NORMAL;
        POS_PRINTER.havePaper = true;
        POS_PRINTER.temperature = 35;
        // The printer service is registered under its interface name, and the POS services under
        // their "com.pos.service" names.
        ShadowServiceManager.addBinderService(IPrinterService.class.getName(), IPrinterService.class, PRINTER);
        ShadowServiceManager.addBinderService("com.pos.service.printer", IPosPrinterService.class, POS_PRINTER);
        ShadowServiceManager.addBinderService("com.pos.service.accessory", IPosAccessory.class, ACCESSORY);
        ShadowServiceManager.addBinderService("com.pos.service.security", IPosSecurity.class, SECURITY);
        ShadowServiceManager.addBinderService("com.pos.service.cardreader", IPosCardReaderService.class, CARDS);
        ShadowServiceManager.addBinderService("com.pos.service.emvcore", IPosEmvCore.class, EMV);
        // Must be set before the sys service is registered, so it uses this test's application.
        SYS.context = context;
        ShadowServiceManager.addBinderService(ISysService.class.getName(), ISysService.class, SYS);
        ShadowServiceManager.addBinderService(IBootService.class.getName(), IBootService.class, BOOT);
        ShadowServiceManager.addBinderService(ICommService.class.getName(), ICommService.class, COMM);
        ShadowServiceManager.addBinderService(INetworkService.class.getName(), INetworkService.class, NETWORK);
        ShadowServiceManager.addBinderService(IPhonemanagerService.class.getName(), IPhonemanagerService.class, PHONE);
        // The UART manager is found through Context.getSystemService, not ServiceManager, so it is
        // put on the shadow of the application's base context under "XCUartManager".
        ShadowContextImpl app = Shadow.extract(RuntimeEnvironment.getApplication().getBaseContext());
        app.setSystemService("XCUartManager", UART);
    }

    /**
     * The UART client waits on its own handler threads, whose delayed messages follow the simulated clock:
     * a daemon ticker moves it on as real time would, until interrupted.
     */
    public static Thread tickClock() {
        // Each pass adds 10 ms of simulated time and sleeps 5 ms of real time, so the simulated
        // clock runs about twice as fast as real time.
        Thread ticker = new Thread(() -> {
            // The loop ends either on the interrupt flag or on an InterruptedException during
            // sleep, which clears the flag and so needs its own return.
            while (!Thread.currentThread().isInterrupted()) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(10));
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // Daemon, so a ticker that is never interrupted does not keep the JVM running.
        ticker.setDaemon(true);
        ticker.start();
        return ticker;
    }
}

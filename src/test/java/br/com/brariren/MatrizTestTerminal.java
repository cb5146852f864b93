package br.com.brariren;

import android.content.Context;

import com.calmeza.pos.sdk.accessory.IPosAccessory;
import com.calmeza.pos.sdk.printer.IPosPrinterService;
import com.calmeza.pos.service.PosAccessoryServiceStandIn;
import com.calmeza.pos.service.PosPrinterServiceStandIn;
import com.printer.printerservice.IPrinterService;
import com.printer.printerservice.PrinterServiceStandIn;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * Puts the terminal's system-service stand-ins (stubs/) where the code finds them: ServiceManager
 * names and Context.getSystemService names.
 */
public final class MatrizTestTerminal {
    public final Context context = RuntimeEnvironment.getApplication();
    public final PrinterServiceStandIn printer = new PrinterServiceStandIn();
    public final PosPrinterServiceStandIn posPrinter = new PosPrinterServiceStandIn();
    public final PosAccessoryServiceStandIn accessory = new PosAccessoryServiceStandIn();

    public MatrizTestTerminal() {
        ShadowServiceManager.addBinderService(IPrinterService.class.getName(), IPrinterService.class, printer);
        ShadowServiceManager.addBinderService("com.pos.service.printer", IPosPrinterService.class, posPrinter);
        ShadowServiceManager.addBinderService("com.pos.service.accessory", IPosAccessory.class, accessory);
    }
}

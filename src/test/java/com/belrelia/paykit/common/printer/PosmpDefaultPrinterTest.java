package com.belrelia.paykit.common.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;

import br.com.quaneren.posmp_api.printer.PrinterHost;
import com.belrelia.paykit.config.shared.SharedPreferencesWrapper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Job 3: on a device PrinterManager does not know, its default branch prints through posmp_api's Printer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosmpDefaultPrinterTest {

    @Test
    public void unknownDevicePrintsThroughPosmp() throws Exception {
        ShadowBuild.setManufacturer("ACME");
        Application app = RuntimeEnvironment.getApplication();
        PrinterHost.register(app);
        // As PaykitFactory does before any printer starts.
        SharedPreferencesWrapper.Companion.create(app, "private_encrypted", true);
        BasePrinter printer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> PrinterManager.INSTANCE.init(app, continuation));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(printer.isAvailable());

        Bitmap receipt = Bitmap.createBitmap(300, 80, Bitmap.Config.ARGB_8888);
        new Canvas(receipt).drawColor(Color.BLACK);
        List<PrintResult> results = new ArrayList<>();
        printer.printBitmap(receipt, results::add);
        assertEquals(1, results.size());
        assertTrue(results.get(0).getSuccess());
        assertTrue(PrinterHost.SERVICE.paper.last().isFile());
    }
}

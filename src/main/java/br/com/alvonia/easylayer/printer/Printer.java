/*
 * Queues print jobs for the built-in thermal printer of the device and sends them, one at a time
 * and in the order they were added, to the GEDI printer interface on a background thread. The
 * public print methods build a GEDI config for text, image, barcode or paper scroll, store it as a
 * PrintRequest in the shared map printRequests, and post a message to PrintWorker. The worker
 * takes the first entry, runs processRequest, reports the result through the static Listener, and
 * removes the entry. HTML and table jobs are queued as placeholders first and filled in when
 * Html2BitmapTask calls onHtml2BitmapCompleted, so later jobs wait behind them. getInstance must
 * run first, because it creates the worker and waits until the worker's handler exists.
 */
package br.com.alvonia.easylayer.printer;

import repackage.br.com.alvonia.easylayer.printer.Alignment;
import repackage.br.com.alvonia.easylayer.printer.BarcodeFormat;
import repackage.br.com.alvonia.easylayer.printer.Html2BitmapTask;
import repackage.br.com.alvonia.easylayer.printer.PrintConfig;
import repackage.br.com.alvonia.easylayer.printer.PrintRequest;
import repackage.br.com.alvonia.easylayer.printer.PrinterErrorCode;
import repackage.br.com.alvonia.easylayer.printer.PrinterException;
import repackage.br.com.alvonia.easylayer.printer.PrinterUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import br.com.alvonia.gedi.GEDI;
import br.com.alvonia.gedi.interfaces.IGEDI;
import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_Alignment;
import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_BarCodeType;
import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_Status;
import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.IPRNTR;
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_BarCodeConfig;
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_PictureConfig;
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_StringConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Only one instance exists, held in the static field printer, so the queue, worker thread and
 * listener are shared by every caller of getInstance.
 */
public class Printer implements Html2BitmapTask.Callback {
    private static final String manufacturer = "ALVONIA";
    private static final String model = "GPOS7";
    /**
     * Printable width in dots, used as the full-paper size for auto-resized images, HTML rendering
     * and barcodes.
     */
    private static int MAX_PRINT_WIDTH = 384;
    private static int DEFAULT_OFFSET = 0;
    private static Printer printer;
    private static PrinterUtils printerUtils;
    /**
     * Static, so it is replaced by each getInstance or setListener call, and processRequest and
     * handlerException call it without a null check.
     */
    private static Listener listener;
    private static PrintWorker printWorker;
    /**
     * Insertion-ordered queue of pending jobs; the worker always takes the first key. Every access
     * is made while synchronized on this map, because callers and the worker thread both use it.
     */
    private final LinkedHashMap<Integer, PrintRequest> printRequests;
    private int requestCounter = 0;
    private IPRNTR gediPrinter;
    /**
     * Map key for the next request; it is incremented under the same lock as requestCounter, so a
     * request's key equals its id until the counter wraps.
     */
    private Integer printId = 0;

    private Printer(IPRNTR gediPrinter) {
        this.gediPrinter = gediPrinter;
        printRequests = new LinkedHashMap<Integer, PrintRequest>();

        printWorker = new PrintWorker();
        printWorker.start();
    }

    public static Printer getInstance(Context context, Listener printListener) {
        // A Printer is only created on a device whose manufacturer or model matches the constants;
        // elsewhere printer stays null and null is returned.
        if (printer == null && (Build.MANUFACTURER.equalsIgnoreCase(manufacturer) || Build.MODEL.contains(model))) {
            IGEDI gedi = GEDI.getInstance();
            printer = new Printer(gedi.getPRNTR());
            printerUtils = new PrinterUtils(context);

            // Poll every 50 ms until the worker thread has built its Handler, because
            // checkPendingRequests uses printWorker.handler directly and would throw a
            // NullPointerException before that.
            while (printWorker.handler == null) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        listener = printListener;

        return printer;
    }

    public int printText(int offset, TextFormat textFormat, String text) {
        if (null == textFormat) textFormat = new TextFormat();

        Typeface typeface = Typeface.create("NORMAL", Typeface.NORMAL);

        GEDI_PRNTR_st_StringConfig gediConfig = new GEDI_PRNTR_st_StringConfig(new Paint());
        // The alignment's toString must equal a Paint.Align constant name (LEFT, CENTER, RIGHT),
        // or valueOf throws IllegalArgumentException.
        gediConfig.paint.setTextAlign(Paint.Align.valueOf(textFormat.getAlignment()));
        gediConfig.offset = offset;
        gediConfig.lineSpace = textFormat.getLineSpacing();

        // Bold and italic together give BOLD_ITALIC; either one alone gives its own style; with
        // neither, the plain NORMAL typeface is kept.
        if (textFormat.getBold() && textFormat.getItalic())
            typeface = Typeface.create(typeface, Typeface.BOLD_ITALIC);
        else if (textFormat.getBold())
            typeface = Typeface.create(typeface, Typeface.BOLD);
        else if (textFormat.getItalic())
            typeface = Typeface.create(typeface, Typeface.ITALIC);
        gediConfig.paint.setTypeface(typeface);

        if (textFormat.getUnderscore())
            gediConfig.paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);

        gediConfig.paint.setTextSize(textFormat.getFontSize());

        // The trailing true marks the request as ready, so the worker can print it as soon as it
        // reaches the head of the queue.
        PrintRequest request = new PrintRequest(PrintRequest.Type.TEXT, gediConfig, text, true);
        int requestId = addPrintRequest(request);

        checkPendingRequests();


        return requestId;
    }

    public int printText(String text) {
        return printText(DEFAULT_OFFSET, new TextFormat(), text);
    }

    public int printText(TextFormat textFormat, String text) {
        return printText(DEFAULT_OFFSET, textFormat, text);
    }

    public int printImage(int offset, PrintConfig printConfig, Bitmap bitmap) {
        if (null == printConfig) printConfig = new PrintConfig();

        GEDI_PRNTR_st_PictureConfig gediConfig = new GEDI_PRNTR_st_PictureConfig(
                GEDI_PRNTR_e_Alignment.valueOf(printConfig.getAlignment().name()),
                offset,
                printConfig.getWidth(),
                printConfig.getHeight()
        );

        PrintRequest request = new PrintRequest(PrintRequest.Type.IMAGE, gediConfig, bitmap, true);
        int requestId = addPrintRequest(request);

        checkPendingRequests();


        return requestId;
    }

    public int printImage(PrintConfig printConfig, Bitmap bitmap) {
        return printImage(DEFAULT_OFFSET, printConfig, bitmap);
    }

    public int printImageAutoResize(Bitmap bitmap) throws PrinterException {
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();

        // Images that fit keep their size; for example, a 300 x 120 bitmap prints at 300 x 120,
        // centered.
        if (imageWidth <= MAX_PRINT_WIDTH) {
            return printImage(
                    new PrintConfig(
                            imageWidth,
                            imageHeight,
                            Alignment.CENTER
                    ),
                    bitmap
            );
        }

        // Scale the height by the same ratio as the width, using integer division; for example,
        // 576 x 200 becomes 384 x (200 * 384 / 576) = 384 x 133.
        int newHeight = (imageHeight * MAX_PRINT_WIDTH) / imageWidth;
        return printImage(
                new PrintConfig(
                        MAX_PRINT_WIDTH,
                        newHeight,
                        Alignment.CENTER
                ),
                bitmap
        );
    }

    public int printHtml(Context context, PrintConfig printConfig, String html, Boolean forceBlackBackgroundColor) {
        // A placeholder with no config or bitmap is queued under this id, with false where the
        // other requests pass true. The worker only prints a head entry whose isReadyToPrint() is
        // true, so it and all later jobs wait until onHtml2BitmapCompleted replaces it.
        int requestId = addPrintRequest(new PrintRequest(PrintRequest.Type.IMAGE, false));

        Html2BitmapTask t = new Html2BitmapTask(
                context,
                html,
                printConfig,
                requestId,
                this,
                forceBlackBackgroundColor
        );
        t.execute();

        return requestId;
    }

    public int printHtml(Context context, String html) throws PrinterException {
        int requestId;

        PrintConfig printConfig = new PrintConfig();
        // Renders at the full 384-dot width; the other PrintConfig settings stay at their
        // defaults.
        printConfig.setWidth(MAX_PRINT_WIDTH);

        requestId = printHtml(context, printConfig, html, false);

        return requestId;
    }

    @Override
    public void onHtml2BitmapCompleted(PrintConfig printConfig, Bitmap bitmap, int requestId) {
        GEDI_PRNTR_st_PictureConfig gediConfig = new GEDI_PRNTR_st_PictureConfig(
                GEDI_PRNTR_e_Alignment.valueOf(printConfig.getAlignment().name()),
                DEFAULT_OFFSET,
                printConfig.getWidth(),
                printConfig.getHeight()
        );

        synchronized (printRequests) {
            // Re-putting an existing key into a LinkedHashMap keeps its original position, so the
            // finished image keeps its place in the queue. This relies on requestId being equal to
            // the map key chosen in addPrintRequest.
            printRequests.put(requestId, new PrintRequest(requestId, PrintRequest.Type.IMAGE, gediConfig, bitmap, true));
        }

        checkPendingRequests();
    }

    public int printTable(Context context, TableFormat tableFormat, List<String> tableHeaders, List<List<String>> tableRows) throws PrinterException {
        if (tableFormat == null) tableFormat = new TableFormat();
        if (tableHeaders == null) tableHeaders = new ArrayList<>();
        if (tableRows == null) tableRows = new ArrayList<>();

        // Tables are converted to HTML and printed as rendered images through printHtml; cell and
        // header text is inserted as-is, so markup inside it is treated as HTML.
        String html = buildHtmlCode(tableFormat, tableHeaders, tableRows);
        int requestId = printHtml(
                context,
                html
        );

        return requestId;
    }

    public int printTable(Context context, List<List<String>> tableRows) throws PrinterException {
        return printTable(context, new TableFormat(), new ArrayList<>(), tableRows);
    }

    public int printTable(Context context, List<String> tableHeaders, List<List<String>> tableRows) throws PrinterException {
        return printTable(context, new TableFormat(), tableHeaders, tableRows);
    }

    public int scrollPaper(int rows) {
        // The rows count is stored as the request data and later unboxed by processRequest as the
        // number of blank lines.
        PrintRequest request = new PrintRequest(PrintRequest.Type.SCROLL, rows, true);
        int requestId = addPrintRequest(request);

        return requestId;
    }

    public int printBarcode(BarcodeFormat barcodeFormat, String data) {
        // Barcodes are always square; see calculateBarcodeSize for the side length.
        BarcodeSize size = calculateBarcodeSize(barcodeFormat.getSize().toString());

        GEDI_PRNTR_st_BarCodeConfig gediConfig = new GEDI_PRNTR_st_BarCodeConfig();
        gediConfig.width = size.width;
        gediConfig.height = size.height;
        // The barcode type's getValue() must equal a GEDI_PRNTR_e_BarCodeType constant name, or
        // valueOf throws IllegalArgumentException.
        gediConfig.barCodeType = GEDI_PRNTR_e_BarCodeType.valueOf(barcodeFormat.getBarCodeType().getValue());
        gediConfig.white_Space = barcodeFormat.getWhiteSpace();

        PrintRequest request = new PrintRequest(PrintRequest.Type.BARCODE, gediConfig, data, true);
        int requestId = addPrintRequest(request);

        checkPendingRequests();


        return requestId;
    }

    public Status getStatus() throws PrinterException {
        try {
            GEDI_PRNTR_e_Status status = gediPrinter.Status();
            // Maps the GEDI status to Status by constant name. A null status throws
            // NullPointerException, and a name that is not one of the four Status constants throws
            // IllegalArgumentException.
            return Status.valueOf(Objects.requireNonNull(status).name());
        } catch (GediException e) {
            throw new PrinterException(buildExceptionMessage(e));
        }

    }

    public int getPaperUsage() throws PrinterException {
        try {
            return gediPrinter.GetPaperUsage();
        } catch (GediException e) {
            throw new PrinterException(buildExceptionMessage(e));
        }
    }

    public void resetPaperUsage() throws PrinterException {
        try {
            gediPrinter.ResetPaperUsage();
        } catch (GediException e) {
            throw new PrinterException(buildExceptionMessage(e));
        }
    }

    public PrinterUtils getPrinterUtils() {
        // Returns null on devices that fail the same manufacturer or model check used by
        // getInstance.
        if (Build.MANUFACTURER.equalsIgnoreCase(manufacturer) || Build.MODEL.contains(model)) {
            return printerUtils;
        }

        return null;
    }

    /**
     * Runs on the worker thread, so Listener callbacks arrive on that thread and not on the
     * caller's. Each job gets its own Init, draw and Output sequence.
     */
    private void processRequest(PrintRequest request) {
        try {
            gediPrinter.Init();

            switch (request.getType()) {
                // All image-like types print the stored Bitmap with its picture config.
                case IMAGE:
                case HTML:
                case TABLE:
                    gediPrinter.DrawPictureExt((GEDI_PRNTR_st_PictureConfig) request.getConfiguration(), (Bitmap) request.getData());
                    break;

                case TEXT:
                    gediPrinter.DrawStringExt((GEDI_PRNTR_st_StringConfig) request.getConfiguration(), (String) request.getData());
                    break;

                case BARCODE:
                    gediPrinter.DrawBarCode((GEDI_PRNTR_st_BarCodeConfig) request.getConfiguration(), (String) request.getData());
                    break;

                case SCROLL:
                    gediPrinter.DrawBlankLine((int) request.getData());
                    break;
            }

            gediPrinter.Output();

            listener.onPrinterSuccessful(request.getId());

        } catch (GediException e) {
            // Errors are not rethrown; they are reported to the listener and the queue moves on.
            handlerException(request.getId(), e);
        }

        // Posts another message so the next job is handled. The message is processed after the
        // current handleMessage finishes and removes this entry, because both run on the same
        // Looper thread.
        checkPendingRequests();
    }

    /**
     * Produces text such as "message - Cause: cause message - Error code: code", with an empty
     * cause part when there is no cause.
     */
    private String buildExceptionMessage(GediException e) {
        return e.getMessage() +
                " - Cause: " +
                (e.getCause() != null ? e.getCause().getMessage() : "") +
                " - Error code: " +
                e.getErrorCode();
    }

    private String buildHtmlCode(TableFormat tableFormat, List<String> headers, List<List<String>> records) {
        StringBuilder htmlBuilder = new StringBuilder();
        htmlBuilder.append(buildHtmlHead(tableFormat));
        htmlBuilder.append("<body>");
        htmlBuilder.append("<table>");
        // The header row is always written, as an empty row when there are no headers.
        htmlBuilder.append("<tr>");
        for (String header : headers) {
            htmlBuilder.append("<th>");
            htmlBuilder.append(header);
            htmlBuilder.append("</th>");
        }
        htmlBuilder.append("</tr>");

        for (List<String> rows : records) {
            htmlBuilder.append("<tr>");
            for (String row : rows) {
                htmlBuilder.append("<td>");
                htmlBuilder.append(row);
                htmlBuilder.append("</td>");
            }
            htmlBuilder.append("</tr>");
        }
        htmlBuilder.append("</table>");
        htmlBuilder.append("</body> ");
        htmlBuilder.append("</html> ");

        return htmlBuilder.toString();
    }

    /**
     * The table, th and td rules fill the page width and take their text-align and body font size
     * from tableFormat; for example, the default TableFormat gives left alignment and 10px text.
     */
    private String buildHtmlHead(TableFormat tableFormat) {
        return "<!DOCTYPE html><html><head> " +
                "<meta charset='UTF-8'>" +
                "<style type='text/css'>" +
                "      h6 { font-size: 50%; }" +

                "      h5 { font-size: 80%; }" +

                "      h4 { font-size: 100%; }" +

                "      h3 { font-size: 150%; }" +

                "      h2 { font-size: 200%; }" +

                "      h1 { font-size: 250%; }" +

                "      right { float:right; }" +

                "      left { float:left; }" +

                "      hr { border-top: 2px solid black; }" +

                "      table { width: 100%; margin-bottom: 1rem; " +
                "             display: table; border-spacing: 3px;}" +

                "      th {" +
                "text-align: " + tableFormat.getHeaderAlignment() + "; " +
                "vertical-align: middle;" +
                "}" +

                "      td {" +
                "text-align: " + tableFormat.getRowAlignment() + "; " +
                "vertical-align: middle;" +
                "}" +

                "      body { font-size: " + tableFormat.getFontSize() + "px; " +
                "font-family: sans serif}" +
                "</style></head>";
    }

    /**
     * Side length from the paper width: FULL_PAPER 384, HALF_PAPER 192, any other size 384 / 4 =
     * 96 dots.
     */
    private BarcodeSize calculateBarcodeSize(String size) {
        BarcodeSize barcodeSize = new BarcodeSize();

        if (size.equals(BarcodeFormat.Size.FULL_PAPER.toString())) {
            barcodeSize.width = barcodeSize.height = MAX_PRINT_WIDTH;
        } else if (size.equals(BarcodeFormat.Size.HALF_PAPER.toString())) {
            barcodeSize.width = barcodeSize.height = MAX_PRINT_WIDTH / 2;
        } else {
            barcodeSize.width = barcodeSize.height = MAX_PRINT_WIDTH / 4;
        }

        return barcodeSize;
    }

    /**
     * Each message makes the worker handle at most one request, so one message is posted per event
     * instead of one per queued job.
     */
    private void checkPendingRequests() {
        synchronized (printRequests) {
            if (!printRequests.isEmpty())
                printWorker.handler.sendMessage(new Message());
        }
    }

    private int addPrintRequest(PrintRequest printRequest) {
        int counter;
        synchronized (printRequests) {
            // Ids count up from 0 and are returned to the caller to match Listener callbacks; a
            // counter value of Integer.MAX_VALUE maps to 0.
            counter = requestCounter++ % Integer.MAX_VALUE;

            printRequest.setId(counter);
            printRequests.put((printId++), printRequest);
        }

        checkPendingRequests();

        return counter;
    }

    private Integer getFirstRequest() {
        // Callers must hold the printRequests lock and make sure the map is not empty; an empty
        // map makes the [0] index throw.
        return (Integer) Objects.requireNonNull(printRequests.keySet().toArray())[0];
    }

    private void handlerException(int requestId, GediException e) {
        int errorCode = e.getErrorCode().getValue();
        String errorMessage = e.getCause() != null ? e.getCause().getMessage() : "";

        // Out-of-paper and not-ready errors get fixed descriptions; every other error uses the
        // exception message plus its cause's message.
        if (e.getErrorCode().equals(Ret.PRNTR_OUT_OF_PAPER)) {
            listener.onPrinterError(new PrinterError(
                    requestId, errorCode, PrinterErrorCode.PRINTER_OUT_OF_PAPER.getDescription()
            ));
        } else if (e.getErrorCode().equals(Ret.PRNTR_NOT_READY)) {
            listener.onPrinterError(new PrinterError(
                    requestId, errorCode, PrinterErrorCode.PRINTER_NOT_READY.getDescription()
            ));
        } else {
            listener.onPrinterError(new PrinterError(
                    requestId, errorCode, e.getMessage() + " " + errorMessage
            ));
        }
        e.printStackTrace();
    }

    public void setListener(Listener printListener) {
        Printer.listener = printListener;
    }

    private static class BarcodeSize {
        int width;
        int height;
    }

    public interface Listener {
        void onPrinterSuccessful(int requestId);

        void onPrinterError(PrinterError printerError);
    }

    /**
     * Owns the Looper that serializes all printing; it is started once in the constructor and
     * loops for the life of the process.
     */
    private class PrintWorker extends Thread {
        Handler handler;

        @Override
        public void run() {
            Looper.prepare();

            handler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    PrintRequest request;
                    synchronized (printRequests) {
                        // Extra messages posted while the queue is empty are ignored.
                        if (printRequests.isEmpty()) return;

                        // Only the head is read under the lock; printing happens outside it, so
                        // callers can add requests while a job prints.
                        request = printRequests.get(getFirstRequest());
                    }
                    // A head that is not ready (an HTML placeholder) stays in place, and nothing
                    // later is printed until another message arrives after it is filled in.
                    if (null != request && request.isReadyToPrint()) {
                        processRequest(request);

                        synchronized (printRequests) {
                            printRequests.remove(getFirstRequest());
                        }
                    }
                }
            };
            Looper.loop();
        }
    }
}

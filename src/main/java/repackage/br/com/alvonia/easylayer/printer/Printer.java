/*
 * Queues print jobs (text, images, barcodes, HTML-rendered tables, paper scrolls and cuts) as
 * requests in an insertion-ordered map keyed by id, and prints them one at a time on a single
 * background looper thread through the device printer service. Each public method builds a config,
 * adds a request and posts a message to the worker's handler. The worker takes the oldest ready
 * request, renders it into the shared template and hands the bitmap to the service. It then polls
 * a static finish flag, set by the service callback, before removing the request. HTML jobs enter
 * as not-ready placeholders that the async renderer's callback replaces in place, and every result
 * or error goes to one static listener.
 */
package repackage.br.com.alvonia.easylayer.printer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.obtatec.cloudpos.aidl.printer.AidlPrinter;
import com.obtatec.cloudpos.aidl.printer.AidlPrinterListener;
import com.obtatec.cloudpos.aidl.printer.PrintCuttingMode;
import com.obtatec.cloudpos.aidl.printer.PrintTemplate;
import com.obtatec.cloudpos.aidl.printer.TextUnit;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import repackage.br.com.alvonia.easylayer.utils.BarCodeConfig;
import repackage.br.com.alvonia.easylayer.utils.PictureConfig;
import repackage.br.com.alvonia.easylayer.utils.Ret;
import repackage.br.com.alvonia.easylayer.utils.StringConfig;

public class Printer implements Html2BitmapTask.Callback {

  private static final String keyOrientation = "Orientation";
  /**
   * Pixel width used as the upper bound for auto-resized images, as the default HTML render width
   * and as the base for the barcode sizes.
   */
  private static final int MAX_PRINT_WIDTH = 384;

  private static Printer printer;
  private static PrinterUtils printerUtils;
  private static Listener listener;
  /**
   * Set when a CUT request cannot cut at once; onPrintFinish then cuts after the current print,
   * and handlerException clears it on error.
   */
  private static boolean cutIsOn = false;

  private static AidlPrinter printerSDK;
  private static PrintWorker printWorker;
  /**
   * Polled by the worker after each processRequest; only the service callbacks or the
   * RemoteException catch set it to true.
   */
  private static boolean isPrinterFinish = false;
  private static int DEFAULT_OFFSET = 0;
  /**
   * Holds one boolean under keyOrientation, where true means inverted; every config captures it
   * when the request is enqueued.
   */
  private SharedPreferences sPreferences;

  /**
   * Width and height pair filled in by calculateBarcodeSize.
   */
  public class BarcodeSize {
    int width;
    int height;
  }

  private Context mContext;
  private CutType cutType;
  private AidlPrinterListener aidlPrinterListener;
  private PrintTemplate template;
  /**
   * Advanced by each public print method and again by addPrintRequest, decremented once per
   * processed request, and reset to 0 when the queue drains after a print; the CUT branch also
   * reads it.
   */
  private Integer printIdRequest = 0;
  /**
   * Insertion order makes the first key the oldest request, and putting an existing key replaces
   * the value without moving it. That keeps an HTML placeholder in its queue slot once its bitmap
   * arrives.
   */
  private final LinkedHashMap<Integer, PrintRequest> printRequests;
  /**
   * Set when a rendered HTML request is stored; the worker then posts one extra wake-up and clears
   * it.
   */
  private boolean isHtml = false;

  /**
   * The worker's handler is created on the worker thread itself, so it is still null when this
   * returns; getInstance waits for it.
   */
  private Printer(Context context) {
    mContext = context;
    printerSDK = DeviceServiceManager.getInstance(context).getPrintManager();
    printRequests = new LinkedHashMap<>();
    // Create a new thread
    printWorker = new PrintWorker();
    printWorker.start();
    template = PrintTemplate.getInstance();
    template.init(context);
    sPreferences = context.getSharedPreferences(keyOrientation, Context.MODE_PRIVATE);
  }

  public static Printer getInstance(Context context, Listener listener) {
    // Only builds the instance on Alvonia devices (any case, as PrinterManager checks); elsewhere
    // this returns null, yet the listener is still stored.
    if (printer == null && Build.MANUFACTURER.equalsIgnoreCase("Alvonia")) {
      printer = new Printer(context);
      printerUtils = new PrinterUtils(context);
      //wait to make sure printWorker.handler is not null
      while (printWorker.handler == null) {
        try {
          Thread.sleep(50);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }
    // The listener is overwritten on every call, whether or not the instance was just built.
    Printer.listener = listener;
    return printer;
  }

  public interface Listener {
    void onPrinterSuccessful(int requestId);

    void onPrinterError(PrinterError printerError);
  }

  /**
   * A null format becomes a default TextFormat, and the orientation flag is copied now, so later
   * orientation changes do not affect this request. The returned id is the key under which
   * addPrintRequest stored it.
   */
  public int printText(int offset, TextFormat textFormat, String conteudo) {
    printIdRequest += 1;
    if (textFormat == null) {
      textFormat = new TextFormat();
    }
    StringConfig stringConfig =
        new StringConfig(offset, textFormat, conteudo, sPreferences.getBoolean(keyOrientation, false));
    PrintRequest printRequest =
        new PrintRequest(printIdRequest, PrintRequest.Type.TEXT, stringConfig, conteudo, true);
    int currentId = addPrintRequest(printRequest);
    // addPrintRequest already wakes the worker when the queue was empty; this extra message is
    // handled after the current job, and the handler returns early if the map is empty by then.
    checkPendingRequests();
    return currentId;
  }

  public int printText(String text) {
    return printText(DEFAULT_OFFSET, new TextFormat(), text);
  }

  public int printText(TextFormat textFormat, String text) {
    return printText(DEFAULT_OFFSET, textFormat, text);
  }

  public int printImage(int xOffset, PrintConfig printConfig, Bitmap image) {
    this.printIdRequest += 1;
    if (printConfig == null) {
      printConfig = new PrintConfig();
    }
    PictureConfig pictureConfig =
        new PictureConfig(xOffset, printConfig, image, sPreferences.getBoolean(keyOrientation, false));
    PrintRequest printRequest = new PrintRequest(printIdRequest, PrintRequest.Type.IMAGE, pictureConfig, image, true);
    int currentId = addPrintRequest(printRequest);
    checkPendingRequests();
    return currentId;
  }

  public int printImage(PrintConfig printConfig, Bitmap image) {
    return printImage(DEFAULT_OFFSET, printConfig, image);
  }

  /**
   * Only images wider than 384 are shrunk, and the height keeps the ratio with integer division.
   * For example, 576x300 becomes 384 x (300*384/576) = 384x200, while a 200x100 image is queued at
   * its own size; both are centred.
   */
  public int printImageAutoResize(Bitmap image) throws PrinterException {
    this.printIdRequest += 1;
    int width = image.getWidth();
    int height = image.getHeight();
    int maxWidth = MAX_PRINT_WIDTH;

    if (width > maxWidth) {
      //Shrink the width if its bigger than the max width of printer
      int widthResized = maxWidth;
      //Proportional height to keep picture's aspect ratio
      int heightResized = height * widthResized / width;
      return printImage(
          new PrintConfig(widthResized, heightResized, Alignment.CENTER), image);
    }
    return printImage(new PrintConfig(width, height, Alignment.CENTER), image);
  }

  /**
   * Queues a not-ready placeholder so the job holds its place in line, then renders the HTML
   * asynchronously. The render task receives the same id, and onHtml2BitmapCompleted replaces the
   * placeholder under that key. Until then, the worker finds the head not ready and every later
   * request waits behind it.
   */
  public int printHtml(Context context, PrintConfig printConfig, String htmlCode, Boolean removePrefixAndSuffix) {
    this.printIdRequest += 1;
    PrintRequest printRequest = new PrintRequest(PrintRequest.Type.IMAGE, false);
    int currentId = addPrintRequest(printRequest);
    new Html2BitmapTask(context, htmlCode, printConfig, currentId, this, removePrefixAndSuffix).execute();
    return currentId;
  }

  public int printHtml(Context context, String htmlCode) throws PrinterException {
    PrintConfig printConfig = new PrintConfig();
    printConfig.setWidth(MAX_PRINT_WIDTH);
    return printHtml(context, printConfig, htmlCode, false);
  }

  /**
   * Called with the id given to Html2BitmapTask. It applies intensity level 8 and stores a ready
   * IMAGE request under the placeholder's key, keeping its queue position, and then wakes the
   * worker.
   */
  @Override
  public void onHtml2BitmapCompleted(PrintConfig printConfig, Bitmap bitmap, int requestId) {
    //increase the intensity of images to be printed
    Bitmap bitmapBW = new PrinterUtils(mContext).applyIntensityLevel(bitmap, 8);
    PictureConfig pictureConfig =
        new PictureConfig(DEFAULT_OFFSET, printConfig, bitmapBW, sPreferences.getBoolean(keyOrientation, false));
    isHtml = true;
    PrintRequest printRequest = new PrintRequest(requestId, PrintRequest.Type.IMAGE, pictureConfig, bitmapBW, true);
    synchronized (printRequests) {
      printRequests.put(requestId, printRequest);
    }
    checkPendingRequests();
  }

  /**
   * Null arguments become defaults, so an empty header still produces an empty first table row.
   * Cell texts are inserted as-is, so any markup in them is rendered as HTML, and the table is
   * printed at full width through printHtml.
   */
  public int printTable(Context context, TableFormat tableFormat, List<String> header, List<List<String>> rows)
      throws PrinterException {
    this.printIdRequest += 1;
    if (tableFormat == null) {
      tableFormat = new TableFormat();
    }
    if (header == null) {
      header = new ArrayList<String>();
    }
    if (rows == null) {
      rows = new ArrayList<List<String>>();
    }
    String htmlCode = this.buildHtmlCode(tableFormat, header, rows);
    return printHtml(context, htmlCode);
  }

  public int printTable(Context context, List<List<String>> rows) throws PrinterException {
    return printTable(context, new TableFormat(), new ArrayList<>(), rows);
  }

  public int printTable(Context context, List<String> header, List<List<String>> rows) throws PrinterException {
    return printTable(context, new TableFormat(), header, rows);
  }

  /**
   * Renders the receipt view to a bitmap, stretches it to 480 wide at unchanged height, and splits
   * it with Image.croppedImage. Each part is made monochrome with threshold 0.9 and queued as its
   * own auto-resized image, so it is scaled down to 384 wide. When the saved orientation is
   * inverted, the parts are queued last to first.
   */
  public void printXml(Receipt receipt) {
    Xml xml = new Xml();
    Bitmap bitmap = xml.generateBitmapByViewID(mContext.getApplicationContext(), receipt);
    // Split the image into parts
    ArrayList<Bitmap> receiptParts = Image.croppedImage(Bitmap.createScaledBitmap(bitmap, 480, bitmap.getHeight(), false));

    PrinterUtils printerUtils = getPrinterUtils();
    if(getPrinterOrientation().equals(OrientationType.INVERTED)) {
      for(int i = receiptParts.size() - 1; i >= 0; i--) {
        // Turn the image into monochromatic
        Bitmap monochromatic = printerUtils.toMonochromatic(receiptParts.get(i), 0.9);
        try {
          this.printImageAutoResize(monochromatic);
        } catch (PrinterException e) {
          // The checked PrinterException is rethrown unchecked, which stops the remaining parts
          // from being queued.
          throw new RuntimeException(e);
        }
      }
    }
    else {
      for(Bitmap part : receiptParts) {
        // Turn the image into monochromatic
        Bitmap monochromatic = printerUtils.toMonochromatic(part, 0.9);
        try {
          this.printImageAutoResize(monochromatic);
        } catch (PrinterException e) {
          throw new RuntimeException(e);
        }
      }
    }
  }

  /**
   * The line count is both the config and the payload; processRequest turns it into that many
   * newline text units of size 20. This path calls no checkPendingRequests of its own beyond the
   * one in addPrintRequest.
   */
  public int scrollPaper(int linesSize) {
    this.printIdRequest += 1;
    PrintRequest printRequest =
        new PrintRequest(printIdRequest, PrintRequest.Type.SCROLL, linesSize, linesSize, true);
    return addPrintRequest(printRequest);
  }

  /**
   * Queues a one-line scroll first, then the CUT request. The counter is not advanced here because
   * scrollPaper already did, so the cut gets the id that follows the scroll's.
   */
  public int cutPaper(CutType cutPaper) {
    this.printer.scrollPaper(1);
    PrintRequest printRequest =
        new PrintRequest(printIdRequest, PrintRequest.Type.CUT, cutPaper, cutPaper, true);
    return addPrintRequest(printRequest);
  }

  public int printBarcode(BarcodeFormat barcodeFormat, String data)  {
    this.printIdRequest += 1;
    // The size is matched by its enum name; see calculateBarcodeSize for the resulting dimensions.
    BarcodeSize barcodeSize = calculateBarcodeSize(barcodeFormat.getSize().toString());
    BarCodeConfig barCodeConfig =
        new BarCodeConfig(
            data,
            barcodeFormat,
            barcodeSize.width,
            barcodeSize.height,
            sPreferences.getBoolean(keyOrientation, false));
    PrintRequest printRequest =
        new PrintRequest(printIdRequest, PrintRequest.Type.BARCODE, barCodeConfig, data, true);
    int currentId = addPrintRequest(printRequest);
    checkPendingRequests();
    return currentId;
  }

  /**
   * Maps service states 0, 1 and 2 to OK, OUT_OF_PAPER and OVERHEAT and any other value to
   * UNKNOWN_ERROR. A RemoteException is rethrown as a PrinterException.
   */
  public repackage.br.com.alvonia.easylayer.utils.Status getStatus() throws PrinterException {
    try {
      switch (printerSDK.getPrinterState()) {
        case 0:
          return repackage.br.com.alvonia.easylayer.utils.Status.OK;
        case 1:
          return repackage.br.com.alvonia.easylayer.utils.Status.OUT_OF_PAPER;
        case 2:
          return repackage.br.com.alvonia.easylayer.utils.Status.OVERHEAT;
        default:
          return repackage.br.com.alvonia.easylayer.utils.Status.UNKNOWN_ERROR;
      }
    } catch (RemoteException e) {
      throw new PrinterException(this.buildExceptionMessage(e));
    }
  }

  public PrinterUtils getPrinterUtils() {
    return printerUtils;
  }

  /**
   * Runs on the worker thread. It clears the shared template, opens the printer at gray level 20
   * and adds the request's unit. The template bitmap is queued and printed for every type, CUT and
   * SCROLL included, and the result arrives through the listener stub rather than through a return
   * value.
   */
  private void processRequest(PrintRequest printRequest) {
    try {
      this.printIdRequest -= 1;
      this.template.clear();
      printerSDK.open();
      printerSDK.setPrinterGray(20);
      switch (printRequest.getType()) {
        case TEXT:
          StringConfig stringConfig = (StringConfig) printRequest.getConfiguration();
          this.template.add(stringConfig.getImageUnit());
          break;
        case CUT:
          cutType = (CutType) printRequest.getConfiguration();
          // The cut runs at once only when this is the sole queued request and the counter is 1.
          // Otherwise it is deferred through cutIsOn, and while that flag is set the worker skips
          // processing.
          if (printRequests.size() == 1 && printIdRequest == 1) {
            printerSDK.cuttingPaper(this.getCutting(cutType));
          } else {
            cutIsOn = true;
          }
          break;
        case IMAGE:
          PictureConfig pictureConfig = (PictureConfig) printRequest.getConfiguration();
          this.template.add(pictureConfig.getImageUnit());
          break;
        case SCROLL:
          // The configuration was stored as a boxed Integer by scrollPaper, so this unboxes it.
          int linesSize = (int) printRequest.getConfiguration();
          for (int i = 0; i < linesSize; i++) {
            this.template.add(new TextUnit("\n", 20));
          }
          break;
        case BARCODE:
          BarCodeConfig barCodeConfig = (BarCodeConfig) printRequest.getConfiguration();
          this.template.add(barCodeConfig.getImageUnit());
          break;
        case XML:
          pictureConfig = (PictureConfig) printRequest.getConfiguration();
          this.template.add(pictureConfig.getImageUnit());
          break;
        case TABLE:
          pictureConfig = (PictureConfig) printRequest.getConfiguration();
          this.template.add(pictureConfig.getImageUnit());
          break;
        case HTML:
          pictureConfig = (PictureConfig) printRequest.getConfiguration();
          this.template.add(pictureConfig.getImageUnit());
          break;
        default:
          break;
      }
      // Add image to the queue
      printerSDK.addRuiImage(template.getPrintBitmap(), 0);
      // Print the queue
      printerSDK.printRuiQueue(
          new AidlPrinterListener.Stub() {
            // The service error code is carried only in the message text; handlerException reports
            // the exception's hashCode as the code. Setting the finish flag releases the worker's
            // wait loop.
            @Override
            public void onError(int errorCode) throws RemoteException {
              try {
                throw new RemoteException("Erro durante a impress\u00e3o: " + errorCode);
              } catch (Exception e) {
                handlerException(printRequest.getId(), e);
                isPrinterFinish = true;
                if (!printRequests.isEmpty()) {
                  checkPendingRequests();
                } else {
                  printerSDK.close();
                  printIdRequest = 0;
                }
              }
            }

            // A deferred cut is done only after the printed content finishes. The listener is told
            // of success after the queue handling, and any exception from the cut or the listener
            // is reported as an error for this request.
            @Override
            public void onPrintFinish() throws RemoteException {
              try {
                isPrinterFinish = true;
                if (cutIsOn) {
                  printerSDK.cuttingPaper(getCutting(cutType));
                  cutIsOn = false;
                  if (!printRequests.isEmpty()) {
                    checkPendingRequests();
                  }
                } else if (!printRequests.isEmpty()) {
                  checkPendingRequests();
                } else {
                  printerSDK.close();
                  printIdRequest = 0;
                }
                listener.onPrinterSuccessful(printRequest.getId());
              } catch (Exception e) {
                handlerException(printRequest.getId(), e);
              }
            }
          });
    } catch (RemoteException e) {
      this.handlerException(printRequest.getId(), e);
      isPrinterFinish = true;
    }
    // The handler is busy with the current message, so this wake-up is handled only after the
    // worker has removed the finished request.
    checkPendingRequests();
  }

  /**
   * Allows setting orientation type that will be used by printer SDK.
   * Changing this affects drawing and printing order.
   * @param orientation set the orientation of printer
   */
  public void setPrinterOrientation(OrientationType orientation) {
    // apply() writes to disk in the background, but the in-memory value that the next request
    // reads is updated at once.
    if (orientation == OrientationType.INVERTED) {
      sPreferences.edit().putBoolean(keyOrientation, true).apply();
    } else {
      sPreferences.edit().putBoolean(keyOrientation, false).apply();
    }
  }

    /**
   * Allows getting orientation type that has been saved to be used by the SDK*/
  public OrientationType getPrinterOrientation() {
    if (sPreferences.getBoolean(keyOrientation, false)) {
      return OrientationType.INVERTED;
    } else {
      return OrientationType.DEFAULT;
    }
  }

  /**
   * Anything other than PAPER_FULL_CUT, null included, maps to CUTTING_MODE_HALT.
   */
  private PrintCuttingMode getCutting(CutType cutType) {
    if (cutType == CutType.PAPER_FULL_CUT) {
      return PrintCuttingMode.CUTTING_MODE_FULL;
    }
    return PrintCuttingMode.CUTTING_MODE_HALT;
  }

  /**
   * The message appears twice and a missing cause gives an empty string. For example, message "x"
   * with no cause gives "x - Cause:  - Error code: x".
   */
  private String buildExceptionMessage(RemoteException e) {
    return e.getMessage()
        + " - Cause: "
        + (e.getCause() != null ? e.getCause().getMessage() : "")
        + " - "
        + "Error code: "
        + e.getMessage();
  }

  /**
   * A header row is always written, even when the header is empty, and each cell's text goes
   * between its tags unchanged.
   */
  private String buildHtmlCode(TableFormat tableFormat, List<String> header, List<List<String>> rows) {
    StringBuilder htmlCode = new StringBuilder();
    htmlCode.append(this.buildHtmlHead(tableFormat));
    htmlCode.append("<body>");
    htmlCode.append("<table>");
    htmlCode.append("<tr>");
    for (String head : header) {
      htmlCode.append("<th>");
      htmlCode.append(head);
      htmlCode.append("</th>");
    }
    htmlCode.append("</tr>");
    for (List<String> row : rows) {
      htmlCode.append("<tr>");
      for (String __row : row) {
        htmlCode.append("<td>");
        htmlCode.append(__row);
        htmlCode.append("</td>");
      }
      htmlCode.append("</tr>");
    }
    htmlCode.append("</table>");
    htmlCode.append("</body> ");
    htmlCode.append("</html> ");
    return htmlCode.toString();
  }

  /**
   * The header and row alignments and the font size are spliced into the CSS text, with the font
   * size in pixels.
   */
  private String buildHtmlHead(TableFormat tableFormat) {
    return "<!DOCTYPE html>"
        + "<html><head> "
        + "<meta charset='UTF-8'>"
        + "<style type='text/css'>  "
        + "    h6 { font-size: 50%; }  "
        + "    h5 { font-size: 80%; }  "
        + "    h4 { font-size: 100%; }  "
        + "    h3 { font-size: 150%; }  "
        + "    h2 { font-size: 200%; }  "
        + "    h1 { font-size: 250%; }  "
        + "    right { float:right; }  "
        + "    left { float:left; }  "
        + "    hr { border-top: 2px solid black; }  "
        + "    table { width: 100%; margin-bottom: 1rem;  "
        + "            display: table; border-spacing: 3px;}  "
        + "    th {text-align: "
        + tableFormat.getHeaderAlignment()
        + "; vertical-align: middle;}  "
        + "    td {text-align: "
        + tableFormat.getRowAlignment()
        + "; vertical-align: middle;}  "
        + "    body { font-size: "
        + tableFormat.getFontSize()
        + "px; font-family: sans serif}"
        + "</style></head>";
  }

  /**
   * For FULL_PAPER this gives 384x192 and for HALF_PAPER 192x96. Any other size name falls to
   * 96x48, and each height is half its width.
   */
  private BarcodeSize calculateBarcodeSize(String size) {
    BarcodeSize barcodeSize = new BarcodeSize();
    if (size.equals(BarcodeFormat.Size.FULL_PAPER.toString())) {
      barcodeSize.width = MAX_PRINT_WIDTH;
      barcodeSize.height = MAX_PRINT_WIDTH / 2;
    } else if (size.equals(BarcodeFormat.Size.HALF_PAPER.toString())) {
      barcodeSize.width = MAX_PRINT_WIDTH / 2;
      barcodeSize.height = MAX_PRINT_WIDTH / 4;
    } else {
      barcodeSize.width = MAX_PRINT_WIDTH / 4;
      barcodeSize.height = MAX_PRINT_WIDTH / 8;
    }
    return barcodeSize;
  }

  /**
   * The message carries no data, because the handler reads the head of the map itself. The empty
   * check here takes no lock.
   */
  private void checkPendingRequests() {
    if (!printRequests.isEmpty()) {
      printWorker.handler.sendMessage(new Message());
    }
  }

  /**
   * The id is the counter before it is advanced, and the modulo changes only Integer.MAX_VALUE,
   * which becomes 0. Both branches store the request; the first also wakes the worker when the
   * queue was empty, and an existing id has its entry replaced in place.
   */
  private int addPrintRequest(PrintRequest printRequest) {
    int requestId = this.printIdRequest;
    this.printIdRequest += 1;
    requestId %= Integer.MAX_VALUE;
    synchronized (printRequests) {
      if (this.printIdRequest != 0 && printRequests.isEmpty()) {
        printRequest.setId(requestId);
        this.printRequests.put(printRequest.getId(), printRequest);
        checkPendingRequests();
      } else {
        printRequest.setId(requestId);
        this.printRequests.put(printRequest.getId(), printRequest);
      }
    }
    return requestId;
  }

  // Returns the id of the oldest pending request, or 0 if there is none.
  private Integer getFirstRequest() {
    // The monitor is reentrant, so callers that already hold the map's lock may call this.
    synchronized (printRequests) {
      Integer firstKey = null;
      if (!printRequests.isEmpty()) {
        Iterator<Integer> iterator = printRequests.keySet().iterator();
        firstKey = iterator.next();
      }
      return firstKey != null ? firstKey : 0;
    }
  }

  /**
   * A looper thread that handles messages one at a time, so only one request is printed at any
   * moment.
   */
  private class PrintWorker extends Thread {
    Handler handler;

    @Override
    public void run() {
      // Looper.prepare must run before the Handler is built on this thread; the handler field is
      // assigned only after that.
      Looper.prepare();
      handler =
          new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
              // Runs on the worker thread while the public methods modify the same map from
              // callers; reads and writes of it lock on the map.
              if (printRequests.isEmpty()) {
                return;
              }
              PrintRequest printRequest = null;
              try {
                synchronized (printRequests) {
                  // When the map is empty this looks up key 0, which normally yields null and so
                  // does nothing.
                  printRequest = printRequests.get(getFirstRequest());
                }
              } catch (ConcurrentModificationException ex) {
                Log.e("getFirstRequest", "Error to get first print request");
              }

              // While a cut is pending, the ready head is left in place, and nothing more happens
              // until another message arrives.
              if (printRequest != null && printRequest.isReadyToPrint()) {
                if (!cutIsOn) {
                  isPrinterFinish = false;
                  processRequest(printRequest);
                  // Blocks the looper thread in 100 ms steps until a callback or the catch in
                  // processRequest sets the flag. An interrupt propagates out of handleMessage as
                  // a RuntimeException.
                  while (!isPrinterFinish) {
                    try {
                      Thread.sleep(100);
                    } catch (InterruptedException e) {
                      throw new RuntimeException(e);
                    }
                  }
                  synchronized (printRequests) {
                    // New keys are appended to the map's end, so the head is still the request
                    // just processed; a replaced key also keeps its slot.
                    printRequests.remove(getFirstRequest());
                  }
                  if (!printRequests.isEmpty()) {
                    checkPendingRequests();
                  }

                  if (isHtml) {
                    checkPendingRequests();
                    isHtml = false;
                  }
                }
              } else {
                // Reached when the head request is missing or not ready; the finish flag is also
                // reset here.
                isPrinterFinish = false;
              }
            }
          };
      Looper.loop();
    }
  }

  public void resetPaperUsage() throws PrinterException {
    // Method disabled
  }

  /**
   * Messages equal to the out-of-paper or not-ready constants get fixed descriptions, and anything
   * else reports its message plus the cause's message. The code is the exception object's
   * hashCode, and any pending cut is dropped.
   */
  private void handlerException(int requestId, Exception e) {
    int errorCode = e.hashCode();
    String cause = e.getCause() != null ? e.getCause().getMessage() : "";
    // An exception without a message falls through to the generic error.
    if (e.getMessage() != null && e.getMessage().equals(Ret.PRNTR_OUT_OF_PAPER)) {
      listener.onPrinterError(
          new PrinterError(
              requestId,
              errorCode,
              PrinterErrorCode.PRINTER_OUT_OF_PAPER.getDescription()));
    } else if (e.getMessage() != null && e.getMessage().equals(Ret.PRNTR_NOT_READY)) {
      listener.onPrinterError(
          new PrinterError(
              requestId,
              errorCode,
              PrinterErrorCode.PRINTER_NOT_READY.getDescription()));
    } else {
      listener.onPrinterError(new PrinterError(requestId, errorCode, e.getMessage() + " " + cause));
    }
    cutIsOn = false;
    e.printStackTrace();
  }

  /* Allows resetting the onPrinterSuccessful and onPrinterError listeners,
      In case of a need of setting up another implementation of the Printer.Listener
      Regardless of having a previous implementation of it*/
  public void setListener(Listener listener) {
    // The listener is static, so this replaces it for the single shared instance. It must be
    // non-null before a request completes, because the callbacks call it without a check.
    Printer.listener = listener;
  }
}

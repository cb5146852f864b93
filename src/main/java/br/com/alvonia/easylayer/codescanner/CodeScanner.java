/*
 * Starts a barcode scan through ZXing's IntentIntegrator, only on devices whose manufacturer or
 * model matches the constants below. getInstance creates the one instance lazily. Each scanCode
 * overload first resets the format list and ScanConfig to fresh defaults, then fills in what the
 * caller gave. startCodeScanner then builds the integrator from both fields and launches the scan,
 * so settings from one scan never carry into the next.
 */
package br.com.alvonia.easylayer.codescanner;

import android.app.Activity;
import android.os.Build;

import com.google.zxing.integration.android.IntentIntegrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class CodeScanner {
  public static final String AZTEC = "AZTEC";
  public static final String PDF_417 = "PDF_417";
  public static final String UPC_A = "UPC_A";
  public static final String UPC_E = "UPC_E";
  public static final String EAN_8 = "EAN_8";
  public static final String EAN_13 = "EAN_13";
  public static final String RSS_14 = "RSS_14";
  public static final String CODE_39 = "CODE_39";
  public static final String CODE_93 = "CODE_93";
  public static final String CODE_128 = "CODE_128";
  public static final String ITF = "ITF";
  public static final String RSS_EXPANDED = "RSS_EXPANDED";
  public static final String CODABAR = "CODABAR";
  public static final String QR_CODE = "QR_CODE";
  public static final String DATA_MATRIX = "DATA_MATRIX";
  public static final String MAXICODE = "MAXICODE";
  public static final String UPC_EAN_EXTENSION = "UPC_EAN_EXTENSION";
  /**
   * Holds null; scanCode(Activity) puts it in the format list as its only element.
   */
  public static final String ALL_CODE_TYPES = null;

  public static final Collection<String> SCAN_1D = Arrays.asList(
          UPC_A, UPC_E, EAN_8, EAN_13, RSS_14, CODE_39, CODE_93, CODE_128, ITF, RSS_14, RSS_EXPANDED, CODABAR);
  public static final Collection<String> SCAN_2D = Arrays.asList(
          AZTEC, QR_CODE, DATA_MATRIX, MAXICODE, PDF_417);

  /**
   * Stays null until getInstance runs on a matching device, then is returned on every later call.
   */
  private static CodeScanner INSTANCE = null;
  private Collection<String> codeTypes;
  private ScanConfig scanConfig;

  private static final String manufacturer = "ALVONIA";
  private static final String model = "GPOS7";

  /**
   * Returns null unless the manufacturer equals ALVONIA, ignoring case, or the model contains
   * GPOS7, matching case. Callers must check for null.
   */
  public static CodeScanner getInstance() {
    if (INSTANCE != null)
      return INSTANCE;
    else if(Build.MANUFACTURER.equalsIgnoreCase(manufacturer) || Build.MODEL.contains(model)){
      INSTANCE = new CodeScanner();
    }
    return INSTANCE;
  }

  private CodeScanner() {
    // Makes sure codeTypes and scanConfig are non-null before any scanCode overload adds to them
    // or reads them.
    clearBufferCodeBar();
  }

  public void scanCode(Activity activity) {
    // This must run before the add, because it replaces codeTypes with an empty list, which leaves
    // the scan with this single entry.
    clearBufferCodeBar();
    codeTypes.add(ALL_CODE_TYPES);
    startCodeScanner(activity);
  }

  public void scanCode(Activity activity, String codeType) {
    clearBufferCodeBar();
    codeTypes.add(codeType);
    startCodeScanner(activity);
  }

  public void scanCode(Activity activity, Collection<String> codeTypes) {
    clearBufferCodeBar();
    // The caller's collection itself is kept and passed to the integrator, replacing the empty
    // list made just above.
    this.codeTypes = codeTypes;
    startCodeScanner(activity);
  }

  public void scanCode(Activity activity, ScanConfig scanConfig, String codeType) {
    clearBufferCodeBar();
    codeTypes.add(codeType);
    // Only this overload and the last one replace the default ScanConfig; the others scan with a
    // freshly built ScanConfig.
    this.scanConfig = scanConfig;
    startCodeScanner(activity);
  }

  public void scanCode(Activity activity, ScanConfig scanConfig, Collection<String> codeTypes) {
    clearBufferCodeBar();
    this.codeTypes = codeTypes;
    this.scanConfig = scanConfig;
    startCodeScanner(activity);
  }

  private void startCodeScanner(Activity activity){
    IntentIntegrator integrator = new IntentIntegrator(activity);

    // Portrait capture is forced unless landscape is enabled; otherwise IntentIntegrator keeps its
    // own capture activity.
    if (!scanConfig.getLandscapeEnabled())
      integrator.setCaptureActivity(PortraitCaptureActivity.class);

    integrator.setDesiredBarcodeFormats(codeTypes);
    integrator.setTimeout(scanConfig.getTimeout());
    integrator.setPrompt(scanConfig.getLabel());
    integrator.setBeepEnabled(scanConfig.getBeepEnabled());

    integrator.initiateScan();
  }

  private void clearBufferCodeBar() {
    this.codeTypes = new ArrayList<>();
    this.scanConfig = new ScanConfig();
  }
}

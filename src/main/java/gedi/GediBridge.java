/*
 * Wraps the terminal's core, key-manager, card-reader and printer services behind package-level
 * methods. initialize must run before any other method. It creates the service helpers, loads a
 * hidden system manager class by reflection, binds the factory service when a certain class is
 * present, and checks the image version. Every device method except generatePinPrepareData is
 * synchronized on the bridge, so device calls run one at a time. Most return the service's raw int
 * status, while some turn a non-zero status into a GediException. A few methods recreate the
 * card-reader or key-manager helper after a failure, so the next call can succeed.
 */
package gedi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.widget.Button;

import br.com.alvonia.Logger;
import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.exceptions.GediException;

import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jalrarix.sdk4.libbasebinder.BankCard;
import jalrarix.sdk4.libbasebinder.Core;
import jalrarix.sdk4.libbasebinder.Printer;

class GediBridge
{
  static final Logger log = Logger.getLogger(GediBridge.class.getName());

  private Context context = null;
  /**
   * The four service helpers are null until initialize creates them. Calling a device method
   * earlier throws a NullPointerException. cardReaderDetect and iccDetect are the exceptions: they
   * create a fresh card helper before rethrowing.
   */
  private KeyManager keyManager;
  private Core core;
  private BankCard bankCard;
  private Printer printer;

  /**
   * Set once in initialize and read by each reflective method. Those methods look up their target
   * by name on every call, so a missing method shows up as NoSuchMethodException only when it is
   * called.
   */
  private Class jalraRixClass;
  private Object jalraRixManager;

  /**
   * Used only by updateClearPinKey, as its second attempt. It is never assigned within this class,
   * so it stays null until set from outside.
   */
  FactoryInterface factoryInterface;
  private boolean ppCompAbsent = true;
  /**
   * Set to true only by checkImageVersion, and never reset.
   */
  private boolean imageVersionOld = false;

  /**
   * Created once per bridge and passed to bindService, so this one connection object gets the
   * factory service's connection callbacks.
   */
  private ServiceConnection serviceConnection = new WposServiceConnection(this);

  GediBridge(Context context)
  {
    this.context = context;
  }

  synchronized int buzz() throws RemoteException
  {
    return core.buzzer();
  }

  synchronized int cardReaderDetect(int icSlot, int timeout, int buzz, byte[] uid, int[] uidlen, String pkg) throws RemoteException
  {
    try
    {
      return bankCard.cardReaderDetact(icSlot, timeout, buzz, uid, uidlen, pkg);
    }
    catch (DeadObjectException | NullPointerException e)
    {
      // A dead remote, or a helper that is still null, is replaced with a new BankCard before
      // rethrowing. This call still fails, but the next one uses a fresh helper.
      bankCard = new BankCard(context);
      throw e;
    }
  }

  synchronized int clearPrintCache() throws RemoteException
  {
    return printer.clearPrintDataCache();
  }

  synchronized int getPrinterMileage(byte[] clearNum) throws RemoteException
  {
    // The read path passes mode 1 with the caller's buffer, and printPaper relies on it.
    // clearPrinterMileage passes 0 with a scratch buffer.
    return printer.Get_ClearPrinterMileage(1, clearNum);
  }

  synchronized void dataEnDecryptEx(int type, int mode, String pkg, int keyid, int ivdatalen, byte[] ivdata, int indatalen, byte[] indata, int padding, byte[] outdata, int[] outdatalen) throws RemoteException, GediException
  {
    // For the vector and input data, only lengths are logged, never their contents.
    log.debug("[dataEnDecryptEx] algorithmFlag: {}", type);
    log.debug("[dataEnDecryptEx] operationmode: {}", mode);
    log.debug("[dataEnDecryptEx] pkgname: {}", pkg);
    log.debug("[dataEnDecryptEx] encryptmode: {}", keyid);
    log.debug("[dataEnDecryptEx] vectorlen: {}", ivdatalen);
    log.debug("[dataEnDecryptEx] vectordata length: {}", ivdata == null ? 0 : ivdata.length);
    log.debug("[dataEnDecryptEx] datalen: {}", indatalen);
    log.debug("[dataEnDecryptEx] pddmode: {}", padding);
    log.debug("[dataEnDecryptEx] datain length: {}", indata == null ? 0 : indata.length);

    int ret = core.dataEnDecryptEx(type, mode, pkg, keyid, ivdatalen, ivdata, indatalen, indata, padding, outdata, outdatalen);

    // Any non-zero status becomes Ret.KMS_ERROR. The status itself goes only to the log and is not
    // carried in the exception.
    if (ret != 0)
    {
      log.error("[dataEnDecryptEx] ret: {}", ret);
      throw new GediException(Ret.KMS_ERROR);
    }
  }

  synchronized int getCardSn(byte[] sn, int[] snlen) throws RemoteException
  {
    return bankCard.getCardSNFunction(sn, snlen);
  }

  synchronized int getDateTime(byte[] datatime) throws RemoteException
  {
    return core.getDateTime(datatime);
  }

  synchronized int getDevicesVersion(byte[] version, int[] type) throws RemoteException
  {
    return core.getDevicesVersion(version, type);
  }

  synchronized int genRandomNum(int randomtype, byte[] randomnum) throws RemoteException
  {
    return core.genereateRandomNum(randomtype, randomnum);
  }

  synchronized int iccDetect() throws RemoteException
  {
    try
    {
      return bankCard.iccDetect();
    }
    catch (DeadObjectException | NullPointerException e)
    {
      bankCard = new BankCard(context);
      throw e;
    }
  }

  synchronized void injectIksn(String groupname, int index, byte[] ksn) throws RemoteException, GediException
  {
    int ret = keyManager.injectIksn(groupname, index, ksn);

    if (ret != 0)
    {
      log.error("[InjectIKSN] Error. Index:{}; Error:{}", groupname, ret);
      throw new GediException(Ret.KMS_ERROR);
    }
  }

  synchronized int setPrintGray(int levels) throws RemoteException
  {
    return printer.setGrayLevel(levels);
  }

  synchronized int getKeyVersions(int keytype, String[] keynames) throws RemoteException
  {
    return keyManager.loadKeyNames(keytype, keynames);
  }

  synchronized int increaseKsn(String groupname) throws RemoteException
  {
    return keyManager.increaseKsn(groupname);
  }

  synchronized int getKeyStatus(String groupname, int checklen) throws RemoteException
  {
    try
    {
      return keyManager.checkKeyExist(groupname, checklen);
    }
    catch (DeadObjectException e)
    {
      // Only a dead remote makes this method replace the key manager. Unlike the card methods, it
      // does not catch a NullPointerException from a null helper.
      keyManager = new KeyManager(context);
      throw e;
    }
  }

  synchronized int getKsn(String groupname, byte[] ksn) throws RemoteException
  {
    // The helper writes into a 16-byte scratch buffer. ksnlen is read only for the debug log and
    // does not limit the copy below.
    int[] ksnlen = new int[1];
    byte[] tmpKsn = new byte[16];
    int ret = keyManager.getKsn(groupname, tmpKsn, ksnlen);

    // On failure, ksn is left untouched and the status is returned.
    if (ret != 0)
    {
      log.debug("[GetKSN] GetKSN error. Index:{}; Error:{}", groupname, ret);
      return ret;
    }

    log.debug("[GetKSN] ksnlen={}; ksn={}", ksnlen[0], ByteUtil2.toHex(tmpKsn, ksnlen[0]));
    // On success this copies bytes 2 through 11 of the scratch buffer whatever ksnlen says, so ksn
    // needs room for at least 10 bytes. For example, a 12-byte result has its first two bytes
    // skipped and the other ten kept.
    System.arraycopy(tmpKsn, 2, ksn, 0, 10);
    return ret;
  }

  //driver控制接口
  synchronized int led(int color, int mode, int time_on, int time_cycle, int time_off) throws RemoteException
  {
    return core.led(color, mode, time_on,  time_cycle, time_off);
  }

  synchronized int m0CardKeyAuth(byte[] keyData, int keyLen, byte[] outData, int[] keyType) throws RemoteException
  {
    return bankCard.M0CardKeyAuth(keyData, keyLen, outData, keyType);
  }

  synchronized int m0GetSignData(int blockno, byte[] blockdata, int[] datalen) throws RemoteException
  {
    return bankCard.M0GetSignData(blockno, blockdata, datalen);
  }

  synchronized int m1KeyAuth(int keytype, int keyid, int keylen, byte[] keydata, int uidlen, byte[] uid) throws RemoteException
  {
    return bankCard.m1CardKeyAuth(keytype, keyid, keylen, keydata, uidlen, uid);
  }

  synchronized int m1ReadBlock(int blockno, byte[] blockdata, int[] datalen) throws RemoteException
  {
    return bankCard.m1CardReadBlockData(blockno, blockdata, datalen);
  }

  synchronized int m1ValueOperation(int sectorno, int blockno, int mode, int data) throws RemoteException
  {
    return bankCard.m1CardValueOperation(sectorno, blockno, mode, data);
  }

  synchronized int m1WriteBlock(int blockno, int keyid, byte[] inputdata) throws RemoteException
  {
    return bankCard.m1CardWriteBlockData(blockno, keyid, inputdata);
  }

  synchronized int getPinData(String groupname, int id, int key, byte[] data, int[] datalen) throws RemoteException
  {
    return keyManager.getKeyKcv(groupname, id, key, data, datalen);
  }

  synchronized int nfcReadBlock(int blockno, byte[] blockdata, int[] datalen) throws RemoteException
  {
    return bankCard.NFCTagReadBlock(blockno, blockdata, datalen);
  }

  synchronized int nfcWriteBlock(int blockno, byte[] inputdata) throws RemoteException
  {
    return bankCard.NFCTagWriteBlock(blockno, inputdata);
  }

  synchronized int openCloseCardReader(int status, int type) throws RemoteException
  {
    return bankCard.openCloseCardReader(status, type);
  }

  synchronized int printInit() throws RemoteException
  {
    return printer.printInit();
  }

  synchronized int printBarcode(String data, Printer.BarcodeType type, Printer.BarcodeWidth width, int height, int align) throws RemoteException
  {
    return printer.printBarCodeBase(data, type, width, height, align);
  }

  synchronized int printPdf417(String data, int errorlevel, int align, int width) throws RemoteException
  {
    return printer.printPDF417(data, errorlevel, align, width);
  }

  synchronized int printFinish() throws RemoteException
  {
    return printer.printFinish();
  }

  synchronized int printImage(Bitmap bmp, int degree, int top, Printer.Align align, int left) throws RemoteException
  {
    return printer.printImageBase(bmp, degree, top, align, left);
  }

  synchronized int printPaper(int finalLen) throws RemoteException
  {
    // The return value of the paper feed is kept even when the mileage read below fails. The
    // broadcast is only sent when the mileage read returns 0.
    int ret = printer.printPaper_trade(5, finalLen);

    // Four-byte buffer filled by the mileage read, which bytesToInt then decodes as a big-endian
    // number.
    byte[] data = new byte[4];

    // getPrinterMileage is synchronized on the same bridge, and Java allows this nested call
    // because the lock is reentrant.
    if (getPrinterMileage(data) == 0)
    {
      int mileage = bytesToInt(data);
      sendPrintInfoBroadcast(mileage);
    }

    return ret;
  }

  /**
   * Reads the bytes as big-endian unsigned values, so {0x00, 0x00, 0x01, 0x2C} gives 0x12C, which
   * is 300. Null or empty input gives 0. With four bytes and the top bit set, the sum overflows
   * into a negative int.
   */
  private static int bytesToInt(byte[] bytes)
  {
    if (bytes == null || bytes.length == 0)
      return 0;

    int value = 0;
    for (int b = 0; b < bytes.length; b++)
    {
      value += (bytes[b] & 0xFF) << ((bytes.length - b - 1) * 8);
    }

    return value;
  }

  private void sendPrintInfoBroadcast(int mileage)
  {
    // Receivers match on this action and read the PACKGENAME and USEPAPER extras by key, so these
    // strings must stay as they are.
    Intent intent = new Intent();
    intent.setAction("br.com.alvonia.gedi.printinfo");
    intent.putExtra("PACKGENAME", context.getPackageName());
    intent.putExtra("USEPAPER", mileage);
    // Lets receivers in stopped apps also get this broadcast.
    intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
    context.sendBroadcast(intent);
  }

  synchronized int clearPrinterMileage() throws RemoteException
  {
    // The clear call still needs a four-byte buffer, and its contents are discarded.
    byte[] temp = new byte[4];
    return printer.Get_ClearPrinterMileage(0, temp);
  }

  synchronized int getPrinterStatus(int[] status) throws RemoteException
  {
    return printer.getPrinterStatus(status);
  }

  synchronized int readCard(byte track, int timeout, int buzz, byte[] data, int[] datalen, String pkg) throws RemoteException
  {
    return bankCard.readCard(track, timeout, buzz, data, datalen, pkg);
  }

  synchronized int readCardMs(byte track, int timeout, int buzz, byte[] data, int[] datalen, String pkg) throws RemoteException
  {
    try
    {
      return bankCard.readCardms(track, timeout, buzz, data, datalen, pkg);
    }
    catch (Exception e)
    {
      // Any exception from readCardms leads here, including a RemoteException or a null bankCard.
      // buzz is divided by 1000, rounding up: 1500 becomes 2, 1000 becomes 1, and 0 stays 0. If
      // readCard also throws, that exception propagates.
      return bankCard.readCard(track, timeout, (buzz + 999) / 1000, data, datalen, pkg);
    }
  }

  synchronized int readContactless(byte[] data, int[] datalen) throws RemoteException
  {
    return bankCard.readContactlessInfo(data, datalen);
  }

  private Ret mapErrorCode(int n)
  {
    // Only 165 gets its own Ret value; every other non-zero code falls into KMS_ERROR.
    switch (n)
    {
      case 0:
        return Ret.OK;

      case 165:
        return Ret.KMS_INVALID_KEY;

      default:
        return Ret.KMS_ERROR;
    }
  }

  private void bindFactoryService()
  {
    try
    {
      Intent action = new Intent();
      action.setAction("br.com.alvonia.service.FactoryService");
      // bindService needs an explicit intent, so the action is first resolved to a single
      // component. Any exception while resolving or binding is logged and not rethrown, so
      // initialize carries on without the factory service.
      Intent data = resolveExplicitIntent(context, action);
      Intent service = new Intent(data);

      // BIND_AUTO_CREATE starts the service if needed. flag only says whether the bind request was
      // accepted.
      boolean flag = context.bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
      log.debug("[bindService] flag={}", flag);
    }
    catch (Exception ex)
    {
      log.warn("[bindService] Error. ", ex);
    }
  }

  void initialize()
  {
    // Creates all four helpers anew, so calling initialize again replaces any earlier ones.
    core = new Core(context);
    keyManager = new KeyManager(context);
    bankCard = new BankCard(context);
    printer = new Printer(context);

    try
    {
      // A device that lacks this hidden class leaves jalraRixClass null. Every reflective method
      // below then throws a NullPointerException, which reaches their callers as an Exception.
      jalraRixClass = Class.forName("android.os.JalraRixManager");
      jalraRixManager = jalraRixClass.newInstance();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

    try
    {
      // The factory service is bound only when this class can be loaded, and ppCompAbsent records
      // the result.
      Class.forName("br.com.alvonia.ppcomp.PPComp");
      ppCompAbsent = false;
      bindFactoryService();
    }
    catch (ClassNotFoundException e)
    {
      ppCompAbsent = true;
    }

    try
    {
      // Any exception from these two checks is printed and ignored.
      log.error("Sign Level {}", readSignLevel());
      checkImageVersion();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  boolean isFactoryMode()
  {
    // readSignLevel returns an empty string on failure, which gives false. A null result from the
    // reflective call, however, throws here. The upper-case check makes "factory" and "FACTORY"
    // both match.
    return readSignLevel().toUpperCase().contains("FACTORY");
  }

  boolean isImageVersionOld()
  {
    return imageVersionOld;
  }

  private void checkImageVersion()
  {
    log.info("[Kms] Image version=%s", Build.DISPLAY);

    // Matches image names that start with one of two prefixes followed by an underscore and six
    // digits; group 2 holds those digits.
    Pattern p = Pattern.compile("^(WPOS-3_V1.01|WPOS-MINI_P0_V00.01)_(\\d{6}).*");
    Matcher m = p.matcher(Build.DISPLAY);

    if (m.matches())
    {
      String sDate = m.group(2);

      // Comparing two six-digit strings as text orders them like numbers, so "180701" counts as
      // old while "180820" and higher do not. Names that don't match the pattern are never marked
      // old.
      if (sDate.compareTo("180820") < 0)
      {
        imageVersionOld = true;
      }
    }
  }

  private String readSignLevel()
  {
    try
    {
      // Outside a Binder call this returns the process's own uid, so the sign level read is that
      // of the package running this code.
      int uid = Binder.getCallingUid();
      PackageManager pm = context.getPackageManager();

      String pkg = pm.getNameForUid(uid);
      // getInstallKey is looked up by reflection on the runtime PackageManager class. On any
      // failure, including when the method is absent, an empty string is returned.
      Method method = pm.getClass().getMethod("getInstallKey", String.class);

      return (String)method.invoke(pm, pkg);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return "";
    }
  }

  public static Intent resolveExplicitIntent(Context context, Intent intent)
  {
    PackageManager manager = context.getPackageManager();
    List<ResolveInfo> list = manager.queryIntentServices(intent, 0);

    // Only an unambiguous match is used: zero or several matching services give null.
    if (list != null && list.size() == 1)
    {
      ResolveInfo info = list.get(0);
      String pkg = info.serviceInfo.packageName;
      String cls = info.serviceInfo.name;

      ComponentName component = new ComponentName(pkg, cls);
      // Returns a copy of the given intent with the component set; the argument itself is not
      // modified.
      Intent result = new Intent(intent);
      result.setComponent(component);
      return result;
    }
    log.debug("[getExplicitIntent] Service not found");
    return null;
  }

  //jalrarix
  private void setRebootEnabled(boolean enable) throws Exception
  {
    // The flag is passed as the string "1" or "0", not as a boolean.
    Method method = jalraRixClass.getMethod("enableScheduledReboot", String.class);
    method.invoke(jalraRixManager, enable ? "1" : "0");
  }

  synchronized void setAdbKey(String key) throws Exception
  {
    Method method = jalraRixClass.getMethod("setPrivateAdbKey", String.class);
    method.invoke(jalraRixManager, key);
  }

  synchronized void setCustomerSn(String sn) throws Exception
  {
    Method method = jalraRixClass.getMethod("setCustomerSN", String.class);
    method.invoke(jalraRixManager, sn);
  }

  synchronized String getCustomerSn() throws Exception
  {
    Method method = jalraRixClass.getMethod("getCustomerSN");
    return (String)method.invoke(jalraRixManager);
  }

  synchronized void setLauncher(String pkg, String activity) throws Exception
  {
    Method method = jalraRixClass.getMethod("setDefaultLauncher", String.class, String.class);
    method.invoke(jalraRixManager, pkg, activity);
  }

  synchronized void setScheduledReboot(String time) throws Exception
  {
    Method method = jalraRixClass.getMethod("setScheduledReboot", String.class);
    method.invoke(jalraRixManager, time);

    // Setting a reboot time also enables scheduled reboot, within the same locked call.
    setRebootEnabled(true);
  }

  synchronized String getScheduledReboot() throws Exception
  {
    Method method = jalraRixClass.getMethod("getScheduledReboot");
    return (String)method.invoke(jalraRixManager);
  }

  synchronized int applyCustomerKey(String key) throws Exception
  {
    Method method = jalraRixClass.getMethod("setCustomerKey", String.class);
    // The unboxing cast needs an Integer result, so a null result throws NullPointerException. An
    // exception inside the target method arrives wrapped in InvocationTargetException.
    return (int)method.invoke(jalraRixManager, key);
  }

  synchronized int setEnhancedKey(String key) throws Exception
  {
    Method method = jalraRixClass.getMethod("setEnhancedKey", String.class);
    return (int)method.invoke(jalraRixManager, key);
  }

  synchronized String getFinanCertVersion() throws Exception
  {
    return core.getFinanCertVersion();
  }

  synchronized void systemUpdate(String path) throws Exception
  {
    Method method = jalraRixClass.getMethod("systemUpdate", String.class);
    method.invoke(jalraRixManager, path);
  }

  synchronized boolean silentInstallKeepUserdata(String path) throws Exception
  {
    Method method = jalraRixClass.getMethod("silentInstallKeepUserdata", String.class);
    return (boolean)method.invoke(jalraRixManager, path);
  }

  synchronized int silentInstallKeepUserdataEx(String path) throws Exception
  {
    Method method = jalraRixClass.getMethod("silentInstallKeepUserdataEx", String.class);
    return (int)method.invoke(jalraRixManager, path);
  }

  synchronized boolean silentUninstall(String packagename) throws Exception
  {
    Method method = jalraRixClass.getMethod("silentUninstall", String.class);
    return (boolean)method.invoke(jalraRixManager, packagename);
  }

  synchronized int silentUninstallEx(String packagename) throws Exception
  {
    Method method = jalraRixClass.getMethod("silentUninstallEx", String.class);
    return (int)method.invoke(jalraRixManager, packagename);
  }

  synchronized String getFirmwareNumber() throws Exception
  {
    return core.getFirmWareNumber();
  }

  synchronized int sendApdu(int slottype, byte[] sendadpu, int sendlen, byte[] recvapdu, int[] recvlen) throws RemoteException
  {
    return bankCard.sendAPDU(slottype, sendadpu, sendlen, recvapdu, recvlen);
  }

  synchronized int setFactoryKey(String key) throws Exception
  {
    Method method = jalraRixClass.getMethod("setFactoryKey", String.class);
    return (int)method.invoke(jalraRixManager, key);
  }

  synchronized void updateKeyWithAlgorithm(int encryptkeyid, int algorithm, int keyid,
                                           byte[] keydata, byte[] vectordata, boolean checkchoice, int checkvallen,
                                           byte[] checkval, String pkgname, int enckeynameid) throws RemoteException, GediException
  {
    int ret = keyManager.updateKeyWithAlgorithm(
      encryptkeyid, algorithm, keyid, keydata, vectordata, checkchoice, checkvallen, checkval, pkgname, enckeynameid);

    if (ret != 0)
    {
      // A non-zero status is mapped through mapErrorCode, so 165 surfaces as KMS_INVALID_KEY and
      // every other code as KMS_ERROR. The package name and raw status go into the message.
      throw new GediException(mapErrorCode(ret), String.format("[updateKeyWithAlgorithm] Error. Package:%s; Ret:%d", pkgname, ret));
    }
  }

  synchronized int erasePed() throws RemoteException
  {
    return keyManager.erasePed();
  }

  synchronized void updateKeyWithAlgorithmBr(int encryptkeyid, int algorithm, int keyid, byte[] keydata, byte[] vectordata, boolean checkchoice, int checkvallen,
                                             byte[] checkval, String pkgname, int enckeynameid) throws RemoteException, GediException
  {
    log.debug("[updateKeyWithAlgorithm_br] KeyType: " + encryptkeyid);
    log.debug("[updateKeyWithAlgorithm_br] Algorithm: " + algorithm);
    log.debug("[updateKeyWithAlgorithm_br] EncryptKeyType: " + keyid);
    log.debug("[updateKeyWithAlgorithm_br] CertData length: " + (keydata == null ? 0 : keydata.length));
    // only the length of the key is logged, never its content
    log.debug("[updateKeyWithAlgorithm_br] key length: " + (vectordata == null ? 0 : vectordata.length));
    log.debug("[updateKeyWithAlgorithm_br] isCheck: " + checkchoice);
    log.debug("[updateKeyWithAlgorithm_br] checkvallen: " + checkvallen);
    log.debug("[updateKeyWithAlgorithm_br] checkval: " + ByteUtil2.toHex(checkval));

    // This is the same helper call that updateClearPinKey makes first, but here any failure is
    // final and raises KMS_ERROR.
    int ret = keyManager.updateKeyWithAlgorithmBr(encryptkeyid, algorithm, keyid,
      keydata, vectordata, checkchoice, checkvallen, checkval, pkgname, enckeynameid);

    if (ret != 0)
    {
      throw new GediException(Ret.KMS_ERROR, "[updateKeyWithAlgorithm_br] ret: " + ret);
    }
  }

  synchronized void updateClearPinKey(int encryptkeyid, int algorithm, int keyid,
                                      byte[] keydata, byte[] vectordata, boolean checkchoice, int checkvallen,
                                      byte[] checkval, String pkgname, int enckeynameid) throws RemoteException, GediException
  {
    // Tries the key manager first, and only on a non-zero status resends the same arguments to the
    // factory service. If either call succeeds, the method returns normally.
    int ret = keyManager.updateKeyWithAlgorithmBr(
      encryptkeyid, algorithm, keyid, keydata, vectordata, checkchoice, checkvallen, checkval, pkgname, enckeynameid);

    if (ret != 0)
    {
      log.error("[updateClearPinWK] updateKeyWithAlgorithm_br ret: {}", ret);
      // Requires factoryInterface to be set by this point. If it is still null, this line throws
      // NullPointerException instead of a GediException.
      ret = factoryInterface.updateKeyWithAlgorithm(
        encryptkeyid, algorithm, keyid, keydata, vectordata, checkchoice, checkvallen, checkval, pkgname, enckeynameid);

      if (ret != 0)
      {
        // Any non-zero status from the factory service becomes KMS_INVALID_KEY, and the key
        // manager's status is only logged.
        throw new GediException(Ret.KMS_INVALID_KEY, "[updateClearPinWK] updateKeyWithAlgorithm ret: " + ret);
      }
    }
  }

  synchronized int spUpdate(int slotno, int action, int type, int keyid,
                            byte[] keydata, byte[] updateMode, int[] versionid) throws RemoteException
  {
    return core.spUpdate(slotno, action, type, keyid, keydata, updateMode, versionid);
  }

  synchronized int startPinInput(int keytype, String pkgname, int keyid,
                                 int pinMaxLen, int pinMinLen, int endKey, byte[] panblock, int panChooice,
                                 byte[] pinKey, CallbackListener callback) throws RemoteException
  {
    return core.startPinInput(keytype, pkgname, keyid, pinMaxLen, pinMinLen, endKey, panblock, panChooice, pinKey, callback);
  }

  synchronized int startPinInputForIpek(int keytype, String pkgname, int keyid,
                                        int pinMaxLen, int pinMinLen, int endKey, byte[] panblock, int panChooice,
                                        byte[] pinKey, CallbackListener callback) throws RemoteException
  {
    return core.startPinInputForIPEK(keytype, pkgname, keyid, pinMaxLen, pinMinLen, endKey, panblock, panChooice, pinKey, callback);
  }

  synchronized void dataEnDecryptForIpek(int keytype, int operationmode, String pkgname, int datalen,
                                         int idlen, byte[] id, int encryptmode, byte[] data,
                                         int packagemode, byte[] key, int[] keylen) throws RemoteException, GediException
  {
    int ret = core.dataEnDecryptForIPEK(keytype, operationmode, pkgname, datalen, idlen, id, encryptmode, data, packagemode, key, keylen);

    // As in dataEnDecryptEx, a non-zero status becomes KMS_ERROR and is only logged.
    if (ret != 0)
    {
      log.error("[dataEnDecryptForIPEK] ret: {}", ret);
      throw new GediException(Ret.KMS_ERROR);
    }
  }

  /**
   * Unlike the other device methods, this one is not synchronized, so it can run while another
   * thread holds the bridge lock.
   */
  int generatePinPrepareData(byte[] randomKey, Button button0, Button button1, Button button2, Button button3,
                             Button button4, Button button5, Button button6, Button button7, Button button8
    , Button button9, Button buttoncancle, Button buttonclear, Button buttoncorrect, Activity activity)
  {
    return core.generatePINPrepareData(randomKey, button0, button1, button2, button3, button4, button5, button6,
      button7, button8, button9, buttoncancle, buttonclear, buttoncorrect, activity);
  }

}

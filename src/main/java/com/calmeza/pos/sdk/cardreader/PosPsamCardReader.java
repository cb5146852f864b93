/*
 * Wraps a remote PSAM card-reader service reached through a Binder interface, and keeps its own
 * record of whether the reader is open and which slot is current. Callers open one slot,
 * optionally with parameters encoded as TLV objects, then use detect, reset, info, timeout and
 * APDU calls, and finally close. Every card operation except getNumberOfSlots returns -1 or null
 * without contacting the service while the reader is not open. The baud-rate, voltage and
 * waiting-time overloads validate and encode their values, then pass them to open(int, byte[]) or
 * switchSlot(int, byte[]), the only methods that call the service for those operations and update
 * mDeviceOpened and mSlot. Remote failures are printed and reported as -1 or null rather than
 * thrown.
 */
package com.calmeza.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.calmeza.pos.sdk.PosLog;
import com.calmeza.pos.sdk.utils.PosByteArray;
import com.calmeza.pos.sdk.utils.PosTlv;

/**
 * 安全身份卡设备类
 * 主要用来操作安全身份卡设备。
 */
public class PosPsamCardReader {
  private static final String TAG = "PosPsamCardReader";

  /**
   * Slot used by open() and restored by a successful close; slot indexes start at 1.
   */
  public static final int DEFAULT_SLOT = 1;

  /**
   * Proxy from Stub.asInterface; it is null when the constructor received a null binder, and every
   * public method then throws NullPointerException before doing anything else.
   */
  private IPosPsamCardReaderImpl mCardReader;
  /**
   * Set only from the result of the service's open or close; it gates every operation except
   * getNumberOfSlots and blocks a second open.
   */
  private boolean mDeviceOpened;
  /**
   * One Binder instance is created per reader object and passed to both open and close, so the
   * service receives the same token on both calls.
   */
  private IBinder mCb;
  /**
   * Slot that setBaudrate and setPowerVol target; it follows successful open and switchSlot calls
   * and returns to DEFAULT_SLOT after a successful close.
   */
  private int mSlot;

  protected PosPsamCardReader(IBinder ib) {
    mCardReader = IPosPsamCardReaderImpl.Stub.asInterface(ib);
    mDeviceOpened = false;
    mCb = new Binder();
    mSlot = DEFAULT_SLOT;
  }

  /**
   * 获取安全数字卡块的数量。
   * @return 数量
   */
  public int getNumberOfSlots() {
    // Unlike the other queries this does not require the reader to be open; a RemoteException
    // yields -1.
    if (null == mCardReader)
      throw new NullPointerException("mCardReader is null!!");
    try {
      return mCardReader.getNumberOfSlots();
    } catch (RemoteException e) {
      e.printStackTrace();
      return -1;
    }    
  }

  /**
   * 打开默认安全数字卡块。
   * @return 成功返回0，失败返回-1
   */
  public int open() {
    // While the reader is closed mSlot is always DEFAULT_SLOT, because it changes only while open
    // or on a successful close, so this call always targets slot 1 with no parameters.
    return open(mSlot, null);
  }

  /**
   * 打开安全数字卡块。
   * @param slot 要打开的安全数字卡块索引，从1开始。
   * @return 成功返回0，失败返回-1
   */
  public int open(int slot) {
    // A null TLV is forwarded to the service, meaning no open parameters are sent.
    return open(slot, null);
  }

  /**
   * 打开设置了指定波特率的安全数字卡块。
   * @param slot 要打开的安全数字卡块索引
   * @param baudrate 卡的波特率
   * @return 成功返回0，失败返回-1
   */
  public int open(int slot, int baudrate) {
    if (!isValidBaudrate(baudrate)) {
      PosLog.e(TAG, "open:: invalid parameters: baudrate= " + baudrate);
      return -1;
    }
    // Tag 0x41 carries the baud rate as one byte; the accepted values 0x11 to 0x13 fit in a byte,
    // so the mask leaves them unchanged.
    byte[] tlv = PosTlv.constructTlvObject(0x41, (byte)(baudrate & 0xff));
    return open(slot, tlv);
  }

  /**
   * 打开设置了指定波特率和电源电压的安全数字卡块。
   * @param slot 要打开的安全数字卡块索引
   * @param baudrate 卡的波特率
   * @param powerVol 卡的电源电压
   * @return 成功返回0，失败返回-1
   */
  public int open(int slot, int baudrate, int powerVol) {
    // Both values are validated before either TLV is built, so a bad voltage rejects the call even
    // when the baud rate is good.
    if (!isValidBaudrate(baudrate) || !isValidPowerVol(powerVol)) {
      PosLog.e(TAG, "open:: invalid parameters: baudrate= "
        + baudrate + ", voltage= " + powerVol);
      return -1;
    }
    
    byte[] baudrateTlv = PosTlv.constructTlvObject(0x41, (byte)(baudrate & 0xff));
    byte[] voltageTlv = PosTlv.constructTlvObject(0x42, (byte)(powerVol & 0xff));
    // Concatenates the two objects into one buffer: the baud-rate object fills the first
    // baudrateTlv.length bytes and the voltage object follows directly after it.
    byte[] tlvEx = new byte[baudrateTlv.length + voltageTlv.length];
    System.arraycopy(baudrateTlv, 0, tlvEx, 0, baudrateTlv.length);
    System.arraycopy(voltageTlv, 0, tlvEx, baudrateTlv.length, voltageTlv.length);
    return open(slot, tlvEx);
  }

  /**
   * 打开设置了指定电源电压的安全数字卡块。
   * @param slot 要打开的安全数字卡块索引
   * @param powerVol 卡的电源电压
   * @return 成功返回0，失败返回-1
   */
  public int openWithPowerVol(int slot, int powerVol) {
    if (!isValidPowerVol(powerVol)) {
      PosLog.e(TAG, "openWithPowerVol:: invalid parameters: voltage= " + powerVol);
      return -1;
    }
    
    // Tag 0x42 carries the voltage selector, one of 0, 1 or 2.
    byte[] tlv = PosTlv.constructTlvObject(0x42, (byte)(powerVol & 0xff));
    return open(slot, tlv);
  }

  /**
   * 打开设置了指定延长响应时间的安全数字卡块。
   * @param slot 要打开的安全数字卡块索引
   * @param wtx 延长响应时间
   * @return 成功返回0，失败返回-1
   */
  public int openWithWTX(int slot, int wtx) {
    // wtx is not range-checked; only its low byte is sent under tag 0x43, so for example 300 is
    // sent as 44 (300 & 0xff).
    byte[] tlv = PosTlv.constructTlvObject(0x43, (byte)(wtx & 0xff));
    return open(slot, tlv);
  }

  /**
   * 打开设置了指定参数的安全数字卡块。
   * @param slot 要打开的安全数字卡块索引
   * @param tlv 打开参数
   * @return 成功返回0，失败返回-1
   */
  public int open(int slot, byte[] tlv) {
    int result = -1;
    if (null == mCardReader)
      throw new NullPointerException("mCardReader is null!!");
    // A second open is refused locally with -1 and never reaches the service; close must succeed
    // first.
    if (mDeviceOpened) {
      PosLog.e(TAG, "open:: device is already opened!");
      return result;
    }
    try {
      result = mCardReader.open(slot, tlv, mCb);
      // Only a result of exactly 0 marks the reader open and records the slot; a RemoteException
      // leaves both fields unchanged and returns -1.
      mDeviceOpened = (result == 0);
      if (mDeviceOpened) {
        mSlot = slot;
      }
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 检测插卡动作。
   * @return 成功返回0，失败返回-1
   */
  public int detect() {
    int result = -1;
    if (null == mCardReader)
      throw new NullPointerException("mCardReader is null!!");
    if (!mDeviceOpened) {
      PosLog.e(TAG, "detect:: device is not opened!");
      return result;
    }
    try {
      result = mCardReader.detect();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 复位安全数字卡。
   * @return 成功返回0，失败返回-1
   */
  public int reset() {
    int result = -1;
    if (null == mCardReader)
      throw new NullPointerException("mCardReader is null!!");
    if (!mDeviceOpened) {
      PosLog.e(TAG, "mIsOpened:: device is not opened!");
      return result;
    }
    try {
      result = mCardReader.reset();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 获取安全数字卡信息。
   * @return 安全数字卡信息
   */
  public PosCardReaderInfo getCardReaderInfo() {
    PosCardReaderInfo info = null;
    if (null == mCardReader)
      throw new NullPointerException("mCardReader is null!!");
    if (!mDeviceOpened) {
      PosLog.e(TAG, "getCardReaderInfo:: device is not opened!");
      return info;
    }
    try {
      info = mCardReader.getCardReaderInfo();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return info;
  }

  /**
   * 设置传输数据超时时间。
   * @param timeout 超时时间
   */
  public void setTransmitApduTimeout(long timeout) {
    if (null == mCardReader)
      throw new NullPointerException("mCardReader is null!!");
    // These setters return nothing, so a closed reader or a remote failure shows only in the log
    // or the stack trace.
    if (!mDeviceOpened) {
      PosLog.e(TAG, "setTransmitApduTimeout:: device is not opened!");
      return;
    }
    try {
      mCardReader.setTransmitApduTimeout(timeout);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  /**
   * 设置传输数据时获取响应的方式。
   * @param type 获取响应的方式
   */
  public void setTransmitApduGetRspType(int type) {
    if (null == mCardReader)
      throw new NullPointerException("mCardReader is null!!");
    if (!mDeviceOpened) {
      PosLog.e(TAG, "setTransmitApduGetRspType:: device is not opened!");
      return;
    }
    try {
      mCardReader.setTransmitApduGetRspType(type);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  /**
   * 传输apdu指令转发给卡。
   * @param cmd 发送的命令
   * @param rsp 接收卡片返回的数据
   * @param sw 操作结果
   * @return 成功返回0，失败返回-1
   */
  public int transmitApdu(byte[] cmd, PosByteArray rsp, PosByteArray sw) {
    int result = -1;
    if (null == mCardReader)
      throw new NullPointerException("mCardReader is null!!");
    // When the reader is not open, -1 is returned and rsp and sw are never passed to the service.
    if (!mDeviceOpened) {
      PosLog.e(TAG, "transmitApdu:: device is not opened!");
      return result;
    }
    try {
      result = mCardReader.transmitApdu(cmd, rsp, sw);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 关闭安全数字卡。
   * @return 成功返回0，失败返回-1
   */
  public int close() {
    int result = -1;
    if (null == mCardReader)
      throw new NullPointerException("mCardReader is null!!");
    if (!mDeviceOpened) {
      PosLog.e(TAG, "close:: device is not opened!");
      return result;
    }
    try {
      result = mCardReader.close(mCb);
      // Any non-zero result keeps the reader marked open so close can be retried; success resets
      // mSlot to DEFAULT_SLOT.
      mDeviceOpened = (result != 0);
      if (!mDeviceOpened) {
        mSlot = DEFAULT_SLOT;
      }
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 切换设备参数，如波特率等参数。
   * @param slot 要切换的安全数字卡索引
   * @param baudrate 卡的波特率
   * @return 成功返回0，失败返回-1
   */
  public int switchSlot(int slot, int baudrate) {
    if (!isValidBaudrate(baudrate)) {
      PosLog.e(TAG, "switchSlot:: invalid parameters: baudrate= " + baudrate);
      return -1;
    }
    byte[] baudrateTlv = PosTlv.constructTlvObject(0x41, (byte)(baudrate & 0xff));
    return switchSlot(slot, baudrateTlv);
  }

  /**
   * 切换设备参数，如波特率和电源电压等参数。
   * @param slot 要切换的安全数字卡索引
   * @param baudrate 卡的波特率
   * @param powerVol 卡的电源电压
   * @return 成功返回0，失败返回-1
   */
  public int switchSlot(int slot, int baudrate, int powerVol) {
    if (!isValidBaudrate(baudrate) || !isValidPowerVol(powerVol)) {
      PosLog.e(TAG, "switchSlot:: invalid parameters baudrate= "
        + baudrate + ", voltage= " + powerVol);
      return -1;
    }
    // Same encoding and order as the matching open overload: the baud-rate object comes first and
    // the voltage object follows.
    byte[] baudrateTlv = PosTlv.constructTlvObject(0x41, (byte)(baudrate & 0xff));
    byte[] voltageTlv = PosTlv.constructTlvObject(0x42, (byte)(powerVol & 0xff));
    byte[] tlvEx = new byte[baudrateTlv.length + voltageTlv.length];
    System.arraycopy(baudrateTlv, 0, tlvEx, 0, baudrateTlv.length);
    System.arraycopy(voltageTlv, 0, tlvEx, baudrateTlv.length, voltageTlv.length);
    return switchSlot(slot, tlvEx);
  }

  /**
   * 切换设备参数，如电源电压等参数。
   * @param slot 要切换的安全数字卡索引
   * @param powerVol 卡的电源电压
   * @return 成功返回0，失败返回-1
   */
  public int switchSlotWithPowerVol(int slot, int powerVol) {
    if (!isValidPowerVol(powerVol)) {
      PosLog.e(TAG, "switchSlotWithPowerVol:: invalid parameters: voltage= " + powerVol);
      return -1;
    }
    byte[] powerVolTlv = PosTlv.constructTlvObject(0x42, (byte)(powerVol & 0xff));
    return switchSlot(slot, powerVolTlv);
  }

  /**
   * 切换设备参数，如波特率等参数。
   * @param slot 要切换的安全数字卡索引
   * @param tlv 切换参数
   * @return 成功返回0，失败返回-1
   */
  public int switchSlot(int slot, byte[] tlv) {
    int result = -1;
    if (null == mCardReader)
      throw new NullPointerException("mCardReader is null!!");
    // Switching needs an open reader but leaves mDeviceOpened unchanged; on success it only moves
    // mSlot.
    if (!mDeviceOpened) {
      PosLog.e(TAG, "switchSlot:: device is not opened!");
      return -1;
    }
    try {
      result = mCardReader.switchSlot(slot, tlv);
      // Recording the new slot makes later setBaudrate and setPowerVol calls apply to it; for
      // example, after switchSlot(2, 0x12) returns 0, setPowerVol(1) reconfigures slot 2.
      if (result == 0) {
        mSlot = slot;
      }
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return result;
  }  

  /**
   * 设置当前安全数字卡的波特率参数。
   * @param baudrate 卡的波特率
   * @return 成功返回0，失败返回-1
   */
  public int setBaudrate(int baudrate) {
    if (!isValidBaudrate(baudrate)) {
      PosLog.e(TAG, "setBaudrate:: invalid parameters: baudrate= " + baudrate);
      return -1;
    }
    
    byte[] tlv = PosTlv.constructTlvObject(0x41, (byte)(baudrate & 0xff));
    // Reapplies the parameter to the current slot through switchSlot, so it fails with -1 when the
    // reader is not open.
    return switchSlot(mSlot, tlv);
  }

  /**
   * 设置当前安全数字卡的电源电压参数。
   * @param powerVol 卡的电源电压
   * @return 成功返回0，失败返回-1
   */
  public int setPowerVol(int powerVol) {
    if (!isValidPowerVol(powerVol)) {
      PosLog.e(TAG, "setPowerVol:: invalid parameters: voltage= " + powerVol);
      return -1;
    }
    
    byte[] tlv = PosTlv.constructTlvObject(0x42, (byte)(powerVol & 0xff));
    return switchSlot(mSlot, tlv);
  }

  /**
   * Accepts only 0x11, 0x12 and 0x13; callers reject every other value, including 0, before
   * building any TLV.
   */
  private static boolean isValidBaudrate(int baudrate) {
    switch (baudrate) {
      case 0x11:
      case 0x12:
      case 0x13:
        return true;
      default:
        return false;
    }
  }

  private static boolean isValidPowerVol(int powerVol) {
    // Only 0, 1 and 2 pass; callers log and return -1 for anything else.
    return ((powerVol == 0) || (powerVol == 1) || (powerVol == 2));
  }
}

/*
 * Wraps a remote ID-card reader service reached through a Binder interface and keeps its own
 * record of whether the device is open. Callers open the device, then detect, read info, exchange
 * commands, eject the card or exchange settings, and finally close it. Every operation but open
 * returns -1 or null without contacting the service while the device is closed. Settings travel as
 * a flattened form: setParameters sends Parameters.flatten() and getParameters rebuilds a
 * Parameters object with unflatten. Remote failures are printed and reported as -1 or null.
 */
package com.calmeza.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.calmeza.pos.sdk.PosLog;
import com.calmeza.pos.sdk.utils.PosByteArray;
import com.calmeza.pos.sdk.utils.PosParameters;

/**
 * 身份证卡设备类
 * 主要用来操作身份证卡设备。
 */
public class PosSidCardReader {
  private static final String TAG = "PosSidCardReader";

  /**
   * Proxy from Stub.asInterface; when the constructor received a null binder it is null, and each
   * public method throws NullPointerException first.
   */
  private IPosSidCardReaderImpl mCardReader;
  private boolean mDeviceOpened;
  /**
   * The same Binder instance goes to open and close, so the service receives one token for both
   * calls.
   */
  private IBinder mCb;

  protected PosSidCardReader(IBinder ib) {
    mCardReader = IPosSidCardReaderImpl.Stub.asInterface(ib);
    mDeviceOpened = false;
    mCb = new Binder();
  }

  /**
   * 打开身份证卡设备。
   * @return 成功返回0，失败返回-1
   */
  public int open() {
    int result = -1;
    if (null == mCardReader)
      throw new NullPointerException("mCardReader is null!!");
    // A second open returns -1 locally; only a result of 0 from the service marks the device open,
    // and a RemoteException leaves it closed.
    if (mDeviceOpened) {
      PosLog.e(TAG, "open:: device is already opened!");
      return result;
    }
    try {
      result = mCardReader.open(mCb);
      mDeviceOpened = (result == 0);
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
   * 获取身份证卡信息。
   * @return 身份证卡信息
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
   * 传输CPU卡操作指令。
   * @param cmd 发送的命令
   * @param rsp 接收卡片返回的数据
   * @return 成功返回0，失败返回-1
   */
  public int transmitCmd(byte[] cmd, PosByteArray rsp) {
    int result = -1;
    if (null == mCardReader)
      throw new NullPointerException("mCardReader is null!!");
    if (!mDeviceOpened) {
      PosLog.e(TAG, "transmitCmd:: device is not opened!");
      return result;
    }
    try {
      // Delegates to the service's transmitCmd; transmitRawCmd below calls the service's separate
      // raw method with the same arguments.
      result = mCardReader.transmitCmd(cmd, rsp);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 传输身份证卡操作指令。
   * @param cmd 发送的命令
   * @param rsp 接收卡片返回的数据
   * @return 成功返回0，失败返回-1
   */
  public int transmitRawCmd(byte[] cmd, PosByteArray rsp) {
    int result = -1;
    if (null == mCardReader)
      throw new NullPointerException("mCardReader is null!!");
    if (!mDeviceOpened) {
      PosLog.e(TAG, "transmitRawCmd:: device is not opened!");
      return result;
    }
    try {
      result = mCardReader.transmitRawCmd(cmd, rsp);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 弹出身份证卡默认一段防夹位置。
   * @return 成功返回0，失败返回-1
   */
  public int removeCard() {
    // -1 is forwarded for each argument the caller omits, so this call sends (-1, -1) and
    // removeCard(2) sends (2, -1); no other defaults are chosen here.
    return removeCard(-1, -1);
  }

  /**
   * 弹出身份证卡指定一段防夹位置。
   * @param sidCardNumber 防夹位置
   * @return 成功返回0，失败返回-1
   */
  public int removeCard(int sidCardNumber) {
    return removeCard(sidCardNumber, -1);
  }

  /**
   * 弹出身份证卡指定一段防夹位置和指定移动速度。
   * @param sidCardNumber 防夹位置
   * @param sidCardSpeed 移动速度
   * @return 成功返回0，失败返回-1
   */
  public int removeCard(int sidCardNumber, int sidCardSpeed) {
    int result = -1;
    if (null == mCardReader)
      throw new NullPointerException("mCardReader is null!!");
    if (!mDeviceOpened) {
      PosLog.e(TAG, "removeCard:: device is not opened!");
      return result;
    }
    try {
      // Both arguments go to the service unchecked.
      result = mCardReader.removeCard(sidCardNumber, sidCardSpeed);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 关闭身份证卡设备。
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
      // Any non-zero result keeps the device marked open so close can be retried.
      mDeviceOpened = (result != 0);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 设置身份证卡参数，如波特率等参数。
   * @param params 身份证卡参数
   * @return 成功返回0，失败返回-1
   */
  public int setParameters(Parameters params) {
    int result = -1;
    if (null == mCardReader)
      throw new NullPointerException("mCardReader is null!!");
    if (!mDeviceOpened) {
      PosLog.e(TAG, "setParameters:: device is not opened!");
      return result;
    }
    try {
      // params is dereferenced inside the try, so a null argument throws NullPointerException,
      // which the RemoteException handler does not catch.
      result = mCardReader.setParameters(params.flatten());
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 获取身份证卡参数。
   * @return 身份证卡参数
   */
  public Parameters getParameters() {
    if (null == mCardReader)
      throw new NullPointerException("mCardReader is null!!");
    if (!mDeviceOpened) {
      PosLog.e(TAG, "getParameters:: device is not opened!");
      return null;
    }
    Parameters params = null;
    try {
      // A fresh Parameters object is filled from the service's flattened data; a RemoteException
      // discards it and returns null instead of an empty object.
      params = new Parameters();
      params.unflatten(mCardReader.getParameters());
    } catch (RemoteException e) {
      e.printStackTrace();
      return null;
    }
    return params;
  }

  /**
   * 身份证卡参数类定义
   */
  public static class Parameters extends PosParameters
  {
    /**
     * Key names used by the setters and getters below; setParameters and getParameters exchange
     * values under these names.
     */
    public static final String KEY_TYPE = "sid-type";
    public static final String KEY_READER_RATE = "sid-reader-rate";
    public static final String KEY_CARD_RATE = "sid-card-rate";
    public static final String KEY_FRAME_MODE = "sid-frame-mode";
    public static final String KEY_FRAME_WAIT_TIME = "sid-frame-wait-time";
    public static final String KEY_FRAME_GUARD_TIME = "sid-frame-guard-time";
    public static final String KEY_FRAME_SIZE = "sid-frame-size";
    public static final String KEY_CRC_ENABLE = "sid-crc-enable";

    /**
     * 设置设备类型
     * @param type 设备类型
     */
    public void setType(int type) {
      set(KEY_TYPE, type);
    }

    /**
     * 获取设备类型
     * @return 设备类型
     */
    public int getType() {
      // Each getter reads back the value stored under its key, either by the matching setter or
      // received from the service through getParameters.
      return getInt(KEY_TYPE);
    }

    /**
     * 设置读卡器rate
     * @param rate 读卡器rate
     */
    public void setReaderRate(int rate) {
      set(KEY_READER_RATE, rate);
    }

    /**
     * 获取读卡器rate
     * @return 读卡器rate
     */
    public int getReaderRate() {
      return getInt(KEY_READER_RATE);
    }

    /**
     * 设置卡片rate
     * @param rate 卡片rate
     */
    public void setCardRate(int rate) {
      set(KEY_CARD_RATE, rate);
    }

    /**
     * 获取卡片rate
     * @return 卡片rate
     */
    public int getCardRate() {
      return getInt(KEY_CARD_RATE);
    }

    /**
     * 设置帧模式
     * @param mode 帧模式
     */
    public void setFrameMode(int mode) {
      set(KEY_FRAME_MODE, mode);
    }

    /**
     * 获取帧模式
     * @return 帧模式
     */
    public int getFrameMode() {
      return getInt(KEY_FRAME_MODE);
    }

    /**
     * 设置帧等待时间
     * @param time 帧等待时间
     */
    public void setFrameWaitTime(int time) {
      set(KEY_FRAME_WAIT_TIME, time);
    }

    /**
     * 获取帧等待时间
     * @return 帧等待时间
     */
    public int getFrameWaitTime() {
      // Wait and guard times are stored as plain ints; no unit or range is checked here.
      return getInt(KEY_FRAME_WAIT_TIME);
    }

    /**
     * 设置帧guard时间
     * @param time 帧guard时间
     */
    public void setFrameGuardTime(int time) {
      set(KEY_FRAME_GUARD_TIME, time);
    }

    /**
     * 获取帧guard时间
     * @return 帧guard时间
     */
    public int getFrameGuardTime() {
      return getInt(KEY_FRAME_GUARD_TIME);
    }

    /**
     * 设置帧size
     * @param size 帧size
     */
    public void setFrameSize(int size) {
      set(KEY_FRAME_SIZE, size);
    }

    /**
     * 获取帧size
     * @return 帧size
     */
    public int getFrameSize() {
      return getInt(KEY_FRAME_SIZE);
    }

    /**
     * 设置crc使能
     * @param enable 是否使能crc
     */
    public void setCrcEnable(boolean enable) {
      set(KEY_CRC_ENABLE, enable);
    }

    /**
     * 获取crc使能
     * @return 是否使能crc
     */
    public boolean getCrcEnable() {
      // The CRC flag is the only setting stored as a boolean, so it is read with getBoolean rather
      // than getInt.
      return getBoolean(KEY_CRC_ENABLE);
    }
  }  
}

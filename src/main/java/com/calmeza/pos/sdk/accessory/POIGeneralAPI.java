/*
 * Client-side wrapper around the accessory system service, which it looks up by name through
 * ServiceManager. Most public methods fetch the binder on every call and forward their arguments
 * unchanged. A RemoteException is turned into a printed stack trace and a result of -1 or null. A
 * few methods do local work on top of that: they build or parse TLV buffers (system info lookup,
 * temporary RF register read and write, per-SP scanner LED and cash box commands) or format the
 * attacked-log buffer as text. Events flow the other way. One binder stub is registered with the
 * service while at least one EventListener is held, and it posts each callback as a Message to a
 * Handler, which fans it out to the listeners. The listener list is the shared state, and both
 * registration and dispatch lock on it.
 */
package com.calmeza.pos.sdk.accessory;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.calmeza.pos.sdk.PosConstants;
import com.calmeza.pos.sdk.PosLog;
import com.calmeza.pos.sdk.servicemanager.POIServiceManager;
import com.calmeza.pos.sdk.utils.PosByteArray;
import com.calmeza.pos.sdk.utils.PosTlv;
import com.calmeza.pos.sdk.utils.PosUtils;
import com.calmeza.pos.sdk.utils.attack.AttackLog;
import com.calmeza.pos.sdk.utils.attack.AttackUtil;
import com.calmeza.pos.sdk.utils.attack.AttackValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Singleton reached through getDefault; the constructor is private, so every caller shares one
 * listener list and one event handler.
 */
public class POIGeneralAPI {

    private static final String TAG = "POIGeneralAPI";

    /**
     * Copied from PosConstants when the class loads; it only gates the per-listener debug logging
     * in registration and dispatch.
     */
    private static final boolean DEBUG = PosConstants.DEBUG;

    public static final int VERSION_TYPE_EXTERNAL_BASE = 0xFF00;

    /**
     * 除ID外的SP全版本信息
     */
    public static final int VERSION_TYPE_SP = 1;

    /**
     * 量产定制信息
     */
    public static final int VERSION_TYPE_MP = 2;

    /**
     * AP 固件版本
     */
    public static final int VERSION_TYPE_AP = 3;

    /**
     * 硬件版本号
     */
    public static final int VERSION_TYPE_HW = 4;

    /**
     * SDK版本号
     */
    public static final int VERSION_TYPE_SDK = 5;

    /**
     * POS产品序列号
     */
    public static final int VERSION_TYPE_PSN = 6;

    /**
     * DSN 信息
     */
    public static final int VERSION_TYPE_DSN = 7;

    /**
     * DSN2 信息
     */
    public static final int VERSION_TYPE_DSN2 = 8;

    /**
     * Kernel版本信息
     */
    public static final int VERSION_TYPE_KERNEL = 9;

    /**
     * FLASH ID信息
     */
    public static final int VERSION_TYPE_FLASHID = 10;

    /**
     * 客户名称
     */
    public static final int VERSION_TYPE_CUSTOMER_NAME = 11;

    /**
     * 客户子名称
     */
    public static final int VERSION_TYPE_CUSTOMER_SUBNAME = 12;

    /**
     * UART 库版本号
     */
    public static final int VERSION_UART_LIBRARY = 13;

    /**
     * 蓝色灯
     */
    public static final int LED_BLUE = 0x10;

    /**
     * 红色灯
     */
    public static final int LED_RED = 0x80;

    /**
     * 黄色灯
     */
    public static final int LED_YELLOW = 0x40;

    /**
     * 绿色灯
     */
    public static final int LED_GREEN = 0x20;

    /**
     * RF临时寄存器
     */
    public static final int RF_REGISTER_PERMIT_TYPE_FOR_DETECT = 0x3F;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_A = 0x3D;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_B = 0x3E;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_F = 0x40;

    /**
     * ISO15693 协议的内容
     */
    public static final int RF_REGISTER_TYPE_ISO15693 = 0x41;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_A_OCCV = 0x31;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_M1_OCCV = 0x32;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_A_MICV = 0x33;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_B_MICV = 0x34;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_F_MICV = 0x35;

    /**
     * 临时寄存器用到的定义
     */
    public static final int RF_REGISTER_CACHE_BUF_SIZE = 0x36;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_A_SENSITIVITY = 0x37;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_B_SENSITIVITY = 0x38;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_F_SENSITIVITY = 0x39;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_A_ANTENNA_GAIN = 0x3A;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_B_ANTENNA_GAIN = 0x3B;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_F_ANTENNA_GAIN = 0x3C;

    /**
     * 载波开
     */
    public static final int RF_REGISTER_CARRIER_ON = 0x51;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_A_MODULATION_SOURCE = 0x4A;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_B_MODULATION_SOURCE = 0x4B;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_F_MODULATION_SOURCE = 0x4C;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_A_MODULATION_TABLE = 0x4D;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_B_MODULATION_TABLE = 0x4E;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TYPE_F_MODULATION_TABLE = 0x4F;

    /**
     * 载波关
     */
    public static final int RF_REGISTER_CARRIER_OFF = 0x52;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_CARRIER_RESET = 0x53;

    /**
     * WUPA 能量水平
     */
    public static final int RF_REGISTER_WUPA = 0x54;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_WUPB = 0x55;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_POLLING = 0x56;

    /**
     * 激活RF寄存器
     */
    public static final int RF_REGISTER_ACTIVE = 0x57;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TRANSAC_A = 0x58;

    /**
     * RF寄存器
     */
    public static final int RF_REGISTER_TRANSAC_B = 0x59;

    /**
     * SAM 地址
     */
    public static final int RF_REGISTER_ADDR = 0x27;

    /**
     * 载波测试
     */
    public static final int RF_REGISTER_DIGITAL_TEST = 0x50;

    /**
     * 电池电压
     */
    public static final int SYSTEM_INFO_TAG_BATTERY_VOLTAGE = 0xA1;

    /**
     * 应用场景常量, 未加密
     */
    public static final int PAYMENT_APPLICATION_SCENE_UNENCRYPTED = 0x00;

    /**
     * 应用场景常量, 加密磁条卡
     */
    public static final int PAYMENT_APPLICATION_SCENE_MAG_ENCRYPTED = 0x01;

    /**
     * 应用场景常量, 加密
     */
    public static final int PAYMENT_APPLICATION_SCENE_ENCRYPTED = 0x02;

    /**
     * Message.what codes shared by AccessoryListener (which posts them) and EventHandler (which
     * dispatches them); each maps to one EventListener method.
     */
    private static final int ACCESSORY_MSG_ONINFO = 1;
    private static final int ACCESSORY_MSG_ONERROR = 2;
    private static final int ACCESSORY_MSG_ONTRANSMIT_RAW_CMD_RET = 3;

    /**
     * Listeners that EventHandler notifies, guarded by synchronizing on the list itself. When its
     * size goes from 0 to 1 the binder stub is registered with the service, and when it drops to 0
     * the stub is unregistered.
     */
    private ArrayList<EventListener> mListeners = new ArrayList<EventListener>();
    /**
     * Null only when neither the current thread nor the main thread had a looper at construction;
     * AccessoryListener then drops every event.
     */
    private EventHandler mEventHandler;
    /**
     * One binder callback object shared by all listeners; this same instance is passed to both
     * registerListener and unregisterListener on the service.
     */
    private AccessoryListener mAccessoryListener;

    /**
     * Created in the static initializer, so the constructor runs on whichever thread first loads
     * the class, and that thread's looper receives the events.
     */
    private static POIGeneralAPI mInstance = new POIGeneralAPI();

    /**
     * Prefers the calling thread's looper and falls back to the main looper; e.g. if the class is
     * first loaded on a plain worker thread with no looper, listener callbacks run on the main
     * thread.
     */
    private POIGeneralAPI() {
        Looper looper = null;
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }

        mAccessoryListener = new AccessoryListener();
    }

    public static POIGeneralAPI getDefault() {
        return mInstance;
    }

    /**
     * Looks the service up again on every call, with no caching; ServiceManager.getService returns
     * null for an unregistered name, and asInterface(null) returns null.
     */
    private IPosAccessory getService() {
        IPosAccessory service = IPosAccessory.Stub.asInterface(ServiceManager.getService("com.pos.service.accessory"));
        return service;
    }

    /// setDateTime
    public void setDateTime(byte[] date) {
        // The RemoteException is printed and swallowed, so the caller gets no sign of whether the
        // time was set; the same holds for the other void wrappers below.
        try {
            getService().setDateTime(date);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /// getDateTime
    public byte[] getDateTime() {
        // Returns null when the remote call fails, so callers must handle a null array.
        try {
            return getService().getDateTime();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }


    /// getSpVersion
    public String getSpVersion() {
        try {
            // PosUtils.checkVersion runs before the service call and inside the same try; the
            // returned string comes only from the service.
            PosUtils.checkVersion("POIGeneralAPI");
            return getService().getSpVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /// getApVersion
    public String getApVersion() {
        try {
            return getService().getApVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /// getSdkVersion
    public String getSdkVersion() {
        try {
            return getService().getSdkVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /// getVersion
    public String getVersion(int type) {
        try {
            return getService().getVersion(type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /// getSpVersionEx
    public String getSpVersionEx(int sp) {
        try {
            return getService().getSpVersionEx(sp);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /// setLed
    public void setLed(int led, boolean onoff) {
        // LED_BLUE, LED_GREEN, LED_YELLOW and LED_RED occupy separate bits (0x10, 0x20, 0x40,
        // 0x80); led is passed to the service unchanged.
        try {
            getService().setLed(led, onoff);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /// setLedFlash
    /**
     * led闪烁
     * @param led 
     * @param onFlashTimeMs 
     * @param offFlashTimeMs 
     */
    public void setLedFlash(int led, int onFlashTimeMs, int offFlashTimeMs) {
        try {
            getService().setLedFlash(led, onFlashTimeMs, offFlashTimeMs);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /// setBeep
    /**
     * @param on true/false响/不响
     * @param level 
     * @param type 
     */

    public void setBeep(boolean on, int level, int type) {
        try {
            getService().setBeep(on, level, type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /// setRFRegister
    public void setRFRegister(int mode, int number, int value) {
        try {
            getService().setRFRegister(mode, number, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /// getRFRegister
    public int getRFRegister(byte[] input, PosByteArray sensitivity) {
        // For this and the other int wrappers, -1 means either the remote call threw or the
        // service itself returned -1; the code cannot tell the two apart.
        try {
            return getService().getRFRegister(input, sensitivity);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /// getAttackedLogs
    public int getAttackedLogs(byte[] date, PosByteArray logs) {
        try {
            return getService().getAttackedLogs(date, logs);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Builds a readable report of the attacked logs. On a 0 result it appends a hex dump, then one
     * block per parsed entry (source, date, type name and value names). On any other result it
     * appends the error code. Both paths end with the SP version, which is a second service call.
     */
    public String getAttackedLogsList() {

        StringBuilder sb = new StringBuilder();
        PosByteArray attackedLogs = new PosByteArray();
        int ret = getAttackedLogs(null, attackedLogs);
        if (ret == 0) {
            sb.append("Read attack log success");
            sb.append("\n");
            sb.append("AttackedLogs ");
            sb.append(PosUtils.bytesToHexString(attackedLogs.buffer));
            sb.append("\n");
            sb.append("\n");
            // The hex dump above keeps the raw bytes in the report even when parsing yields no
            // entries.
            List<AttackLog> list = AttackUtil.handleCommand(attackedLogs.buffer);
            for (AttackLog log : list) {
                sb.append(log.getSrc());
                sb.append("\n");
                sb.append("Date : ");
                sb.append(log.getDate());
                sb.append("\n");
                sb.append("Attack Type : ");
                sb.append(log.getAttackType().name);
                sb.append("\n");
                sb.append("Attack Value : ");
                // Entries with no value list leave the line empty after the label; for values [X,
                // Y] the loop writes "X | Y", with no separator after the last name.
                if (log.getAttackValue() != null) {
                    List<AttackValue> values = log.getAttackValue();
                    for (int j = 0; j < values.size(); j++) {
                        sb.append(values.get(j).name);
                        if (j < values.size() - 1) {
                            sb.append(" | ");
                        }
                    }
                }
                sb.append("\n");
                sb.append("\n");
            }

            // Only the success report is logged, and it is logged before the SP version line is
            // added.
            PosLog.e("com.xc.attacked", "AttackedLogs " + sb.toString());

        } else {
            sb.append("Read attack log failure");
            sb.append("\n");
            sb.append("error code ");
            sb.append(ret);
            sb.append("\n");
        }
        // Appended in both branches; if getSpVersion returns null, StringBuilder appends the text
        // "null".
        sb.append("SP version ");
        sb.append(getSpVersion());
        return sb.toString();
    }

    /// switchI2CInteractive
    public int switchI2CInteractive(byte[] input, PosByteArray output) {
        try {
            return getService().switchI2CInteractive(input, output);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /// transmitRawCmd
    public int transmitRawCmd(boolean callBackFlag, byte[] input,
            PosByteArray output) {
        try {
            return getService().transmitRawCmd(callBackFlag, input, output);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /// getRFRegisterValue
    public int getRFRegisterValue(int registerType, int addr) {
        try {
            return getService().getRFRegisterValue(registerType, addr);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /// setFactoryFlag
    /**
     * 
     * @param flag
     *            标记
     * @return
     */
    public int setFactoryFlag(int flag) {
        try {
            return getService().setFactoryFlag(flag);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /// getFactoryFlag
    /**
     * 
     * @param flag
     *            标记
     * @return
     */
    public int getFactoryFlag(int flag) {
        try {
            return getService().getFactoryFlag(flag);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /// clearFactoryFlag
    /**
     * 
     * @param flag
     *            标记
     * @return
     */
    public int clearFactoryFlag(int flag) {
        try {
            return getService().clearFactoryFlag(flag);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /// setRFRegisterRaw

    /**
     *set参数,数据为本地TLV格式
     * 
     * @param rawRF
     * @return
     */
    public int setRFRegisterRaw(byte[] rawRF) {
        try {
            return getService().setRFRegisterRaw(rawRF);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /// setRFTempRegisterRaw
    public int setRFTempRegisterRaw(byte[] rawRF) {
        try {
            return getService().setRFTempRegisterRaw(rawRF);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /// getRFTempRegisterValueRaw
    public int getRFTempRegisterValueRaw(byte[] type, PosByteArray value) {
        try {
            return getService().getRFTempRegisterValueRaw(type, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /// setParameters
    public int setParameters(byte[] type, PosByteArray value) {
        try {
            return getService().setParameters(type, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Sets a property.
     */
    public int setProperty(String type, String value) {
        try {
            return getService().setProperty(type, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }


    /// getSystemInfo
    /**
     * Looks up one tag of the system info TLV data.
     */
    public int getSystemInfo(int tagItem, PosByteArray value) {
        // A null holder is rejected before any service call; the -1 here is indistinguishable from
        // a remote failure.
        if (value == null) {
            PosLog.e(TAG, "getSystemInfo:: invalid parameters!");
            return -1;
        }

        int ret = -1;

        PosByteArray output = new PosByteArray();
        // Calls the byte[] overload (not itself) with an empty type array to fetch the whole TLV
        // block, then searches it locally for the requested tag.
        ret = getSystemInfo(new byte[]{}, output);
        if (ret == 0 && output.buffer != null) {
            PosTlv tlv = new PosTlv(output.buffer);

            // Walks the TLV objects in order and stops at the first matching tag; e.g. for
            // SYSTEM_INFO_TAG_BATTERY_VOLTAGE (0xA1) only the first 0xA1 object's data is
            // returned.
            while (tlv.isValidObject()) {

                if (tlv.getTag() == tagItem) {
                    byte[] data = tlv.getData();
                    // Arrays.copyOf gives the caller its own array, and len is set to match it.
                    value.buffer = Arrays.copyOf(data, data.length);
                    value.len = data.length;
                    break;
                }
                tlv.nextObject();
            }
            // After a break the parser still points at the match, so a valid object means the tag
            // was found. Running off the end leaves it invalid and turns a service result of 0
            // into -1. A non-zero service result, or a null buffer, is returned as it stands.
            if (!tlv.isValidObject()) {
                ret = -1;
            }
        }

        return ret;
    }

    /// getSystemInfo
    public int getSystemInfo(byte[] type, PosByteArray value) {
        try {
            return getService().getSystemInfo(type, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /// setScannerLed
    public int setScannerLed(boolean on) {
        try {
            return getService().setScannerLed(on);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Opens the cash box.
     * @return 0 on success, otherwise an error code
     */
    public int openCashbox() {
        try {
            return getService().openCashbox();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /***
     * Sets the scanner LED on the given SP.
     * @param spIndex SP index
     * @return 0 on success, otherwise an error code
     */
    public int setScannerLed(int spIndex, boolean on) {
        // Payload is the single byte 1 or 0, wrapped as a TLV with tag 0x8F and sent to the chosen
        // SP with no output holder.
        byte[] data = new byte[]{(byte) (on ? 1 : 0)};
        data = PosTlv.constructTlvObject(0x8F, data);
        return setParametersEx(spIndex, data, null);
    }


    /***
     * Opens the cash box on the given SP.
     * @param spIndex SP index
     * @return 0 on success, otherwise an error code
     */
    public int openCashbox(int spIndex) {
        // Two payloads go out under the same tag, in this order; the second is sent only if the
        // first returns 0.
        byte[] data = new byte[]{0x00, 0x00};
        data = PosTlv.constructTlvObject(0x8F, data);
        int ret = setParametersEx(spIndex, data, null);

        // second command follows after a 500 ms pause
        if (ret == 0) {
            // Blocks the calling thread for 500 ms between the two commands, so a call from the
            // main thread stalls it for that time.
            PosUtils.delayms(500);
            data = new byte[]{0x00, 0x01};
            data = PosTlv.constructTlvObject(0x8F, data);
            ret = setParametersEx(spIndex, data, null);
        }

        // Either the first command's failing code or the second command's result.
        return ret;
    }


    /**
     *
     * @param spIndex SP index
     * @param inputData 
     * @param outputData 
     * @return
     */
    public int setParametersEx(int spIndex, byte[] inputData, PosByteArray outputData) {
        // ret starts at -1 and keeps that value if the remote call throws; outputData may be null,
        // as both callers above pass it.
        int ret = -1;
        try {
            ret = getService().setParametersEx(spIndex, inputData, outputData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }




    /// transmitRawCmdEx
    /**
     * Send the original data
     * @param spIndex SP index
     * @param callBackFlag Callback flag bit
     * @param src Data to be sent
     * @param dst Communication data 
     */

    public int transmitRawCmdEx(int spIndex, boolean callBackFlag, byte[] src,
            PosByteArray dst) {
        try {
            return getService().transmitRawCmdEx(spIndex, callBackFlag, src, dst);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Writes one value into the temporary RF register set.
     */
    public int setRFTempRegister(int registerType, int addr, int value) {
        // Encodes value according to the register type, then writes it through
        // setRFTempRegisterRaw; addr is used only for RF_REGISTER_TYPE_A and RF_REGISTER_TYPE_B.
        byte[] data = new byte[]{};
        int ret = -1;
        try {
            if (registerType == RF_REGISTER_TYPE_A || registerType == RF_REGISTER_TYPE_B) {
                // The address goes in the high byte and the value in the low byte, e.g. addr 0x12
                // and value 0x34 give 0x1234. A value above 0xFF is ORed into the address bits,
                // and address bits above bit 7 are lost in the cast to short.
                short re = (short) (addr << 8 | value);
                data = PosTlv.constructTlvObject(registerType, PosUtils.shortToBytesBe(re));
            } else if (registerType != RF_REGISTER_CACHE_BUF_SIZE
                    && (registerType >= RF_REGISTER_TYPE_A_OCCV
                    && registerType <= RF_REGISTER_TYPE_F_ANTENNA_GAIN)) {
                // Types 0x31 through 0x3C except RF_REGISTER_CACHE_BUF_SIZE (0x36) carry one byte;
                // the cast keeps only the low 8 bits, so 300 (0x12C) becomes 0x2C, which is 44.
                data = PosTlv.constructTlvObject(registerType, (byte) value);
            } else {
                // All other types, including RF_REGISTER_CACHE_BUF_SIZE and those outside 0x31 to
                // 0x3C, use the int overload of constructTlvObject.
                data = PosTlv.constructTlvObject(registerType, value);
            }

            ret = setRFTempRegisterRaw(data);
            if (ret != 0) {
                PosLog.e(TAG, "setRFRegister:: failed!");
            }
        } catch (Exception e1) {
            // Any exception from encoding or the call lands here, and ret stays -1 unless the raw
            // write had already returned.
            e1.printStackTrace();
        }

        return ret;
    }

    /**
     * Reads one value from the temporary RF register set.
     */
    public int getRFTempRegisterValue(int registerType, int addr) {
        // Reads the whole temporary register set (null type) and scans it for registerType. The
        // register value itself is the return value, so a successful read does not return 0.
        PosByteArray output = new PosByteArray();

        int ret = -1;
        try {

            // Calls the service directly rather than the wrapper, so a RemoteException reaches the
            // catch below and leaves ret at -1.
            ret = getService().getRFTempRegisterValueRaw(null, output);
            if (ret == 0) {
                PosTlv tlv = new PosTlv(output.buffer);
                while (tlv.isValidObject()) {
                    if (tlv.getTag() == registerType) {
                        byte[] data = tlv.getData();
                        if (registerType == RF_REGISTER_TYPE_A || registerType == RF_REGISTER_TYPE_B) {

                            // address/value byte pairs
                            for (int i = 0; i < data.length; i += 2) {
                                // Data for type A/B is a list of address/value byte pairs: for
                                // {0x10, 0x05, 0x12, 0x34} and addr 0x12 the result is 0x34. If
                                // addr is absent, the scan moves on to the next TLV object.
                                int address = data[i] & 0xff;
                                if (address == addr) {
                                    return data[i + 1] & 0xff;
                                }
                            }
                        } else {
                            // The value's width follows the data length: 1 byte is read unsigned,
                            // 2 bytes as a short, 4 as an int; any other length is logged and the
                            // scan continues.
                            int len = data.length;
                            if (len == 1) {
                                return data[0] & 0xff;
                            } else if (len == 2) {
                                return PosUtils.bytesToShortBe(data);
                            } else if (len == 4) {
                                return PosUtils.bytesToIntBe(data);
                            } else {
                                PosLog.e(TAG, "getRFTempRegisterValue:: Parse value length error, len= " + data.length);
                            }
                        }
                    }

                    tlv.nextObject();
                }
                // Reached when the service returned 0 but no matching tag (or address) was found.
                ret = -1;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // A non-zero code from the service is returned here unchanged.
        return ret;
    }

    /***
     * Gets the performance data of the antenna
     * @param dst
     * @return 0 success other error
     */
    public int getAntennaPerformance(PosByteArray dst) {
        try {
            return getService().getAntennaPerformance(dst);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /***
     * Sets the command timeout of the last SP.
     * @param seconds timeout
     * @return 0 on success, otherwise an error code
     */
    public int setSpCmdTimeout(long seconds) {
        // The last SP is the count minus one: with one SP this is index 0, and a count of 0 passes
        // -1 through to the service.
        int lastSpIndex = POIServiceManager.getDefault().getNumberOfSp() - 1;
        return setSpCmdTimeout(lastSpIndex, seconds);

    }

    /***
     * Set timeout
     * @param spIndex SP index
     * @param seconds timeout
     * @return 0 on success, otherwise an error code
     */
    public int setSpCmdTimeout(int spIndex, long seconds) {
        try {
            return getService().setSpCmdTimeout(spIndex, seconds);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }

    }

    /***
     * Setting applications
     * @param scene
     * @return 0 on success, otherwise an error code
     */
    public int setApplicationScene(int scene) {
        try {
            return getService().setApplicationScene(scene);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getCurrentApplicationScene() {
        try {
            return getService().getCurrentApplicationScene();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public byte[] getCertificate() {
        try {
            return getService().getCertificate();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int setCertificate(byte[] data) {
        try {
            return getService().setCertificate(data);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /***
     * SP enter low power state
     * @return
     */
    public int setSpSleep() {
        try {
            return getService().setSpSleep();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /***
     *Delete certification
     * @return 0 on success, otherwise an error code
     */
    public int deleteCertificate() {
        try {
            return getService().deleteCertificate();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /// registerListener
    public void registerListener(EventListener listener) {
        // Registration and dispatch share this lock, so a listener added during dispatch waits
        // until the current message is delivered, unless it is added on the dispatching thread
        // itself.
        synchronized (mListeners) {
            if (DEBUG)
                PosLog.d(TAG, "registerListener listener= " + listener);
            // Null or already registered listeners cause no change and no service call.
            if (listener != null && !mListeners.contains(listener)) {
                // Without multi-user callback support only the newest listener is kept; earlier
                // ones are dropped without notice.
                if (!POIServiceManager.getDefault().isSupportMultiUsersCallback()) {
                    mListeners.clear();
                }

                mListeners.add(listener);
                // The stub is registered only when the list goes to one entry. In single-listener
                // mode the clear above makes that true on every new registration, so the service
                // registration repeats each time.
                if (mListeners.size() == 1) {
                    try {
                        getService().registerListener(mAccessoryListener);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /// unregisterListener
    public void unregisterListener(EventListener listener) {
        // Logged outside the lock; only the list changes below are synchronized.
        if (DEBUG)
            PosLog.d(TAG, "unregisterListener listener= " + listener);
        synchronized (mListeners) {
            mListeners.remove(listener);
            // Any call that leaves the list empty unregisters the stub, including removing an
            // unknown listener from a list that was already empty.
            if (mListeners.size() == 0) {
                try {
                    getService().unregisterListener(mAccessoryListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The only caller of these methods is EventHandler, so they always run on the looper chosen in
     * the constructor, never on a binder thread; dev is the singleton.
     */
    public interface EventListener {
        public void onInfo(POIGeneralAPI dev, int what, int extra);

        public void onError(POIGeneralAPI dev, int ret, int type);

        public void onTransmitRawCmdRet(POIGeneralAPI dev, byte[] data);
    }

    /**
     * Runs on the looper chosen at construction and passes the owning POIGeneralAPI to each
     * listener as dev.
     */
    private class EventHandler extends Handler {
        private POIGeneralAPI mAccessoryManager;

        public EventHandler(POIGeneralAPI av, Looper looper) {
            super(looper);
            mAccessoryManager = av;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ACCESSORY_MSG_ONINFO:
                    synchronized (mListeners) {
                        // Iterates over a copy, so a listener that unregisters from inside its
                        // callback on this thread does not change the list being iterated. Each
                        // call sits in its own try, so one throwing listener does not stop the
                        // rest; the other two cases follow the same pattern.
                        for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
                            try {
                                if (DEBUG)
                                    PosLog.d(TAG, "onInfo listener= " + listener
                                            + ", msg.arg1= " + msg.arg1
                                            + ", msg.arg2=" + msg.arg2);
                                listener.onInfo(mAccessoryManager, msg.arg1,
                                        msg.arg2);
                            } catch (Exception e) {
                                PosLog.e(TAG,
                                        "Listener for onInfo failed", e);
                            }
                        }
                    }
                    break;

                case ACCESSORY_MSG_ONERROR:
                    synchronized (mListeners) {
                        for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
                            try {
                                if (DEBUG)
                                    PosLog.d(TAG, "onError listener= " + listener
                                            + ", msg.arg1= " + msg.arg1
                                            + ", msg.arg2=" + msg.arg2);
                                listener.onError(mAccessoryManager, msg.arg1,
                                        msg.arg2);
                            } catch (Exception e) {
                                PosLog.e(TAG,
                                        "Listener for onError failed", e);
                            }
                        }
                    }
                    break;

                case ACCESSORY_MSG_ONTRANSMIT_RAW_CMD_RET:
                    synchronized (mListeners) {
                        for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
                            try {
                                if (DEBUG)
                                    PosLog.d(TAG, "onTransmitRawCmdRet listener= " + listener);
                                // obj is the byte array received by
                                // AccessoryListener.onTransmitRawCmdRet, handed on as is to every
                                // listener.
                                listener.onTransmitRawCmdRet(mAccessoryManager, (byte[]) msg.obj);
                            } catch (Exception e) {
                                PosLog.e(TAG,
                                        "Listener for onTransmitRawCmdRet failed", e);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Receives service callbacks on binder threads and only repackages them as messages: the two
     * ints go in arg1 and arg2, and the byte array goes in obj.
     */
    private class AccessoryListener extends IPosAccessoryListener.Stub {

        @Override
        public void onInfo(int what, int extra) {
            // With no handler there is nowhere to post the event, so it is dropped; the same check
            // guards the other two callbacks.
            if (mEventHandler != null) {
                mEventHandler.sendMessage(mEventHandler.obtainMessage(
                        ACCESSORY_MSG_ONINFO, what, extra));
            }

        }

        @Override
        public void onError(int ret, int type) {
            if (mEventHandler != null) {
                mEventHandler.sendMessage(mEventHandler.obtainMessage(
                        ACCESSORY_MSG_ONERROR, ret, type));
            }
        }

        @Override
        public void onTransmitRawCmdRet(byte[] src) {
            if (mEventHandler != null) {
                mEventHandler.sendMessage(mEventHandler.obtainMessage(
                        ACCESSORY_MSG_ONTRANSMIT_RAW_CMD_RET, src));
            }
        }

    };
}

/*
 * Wraps a remote device service into one class that an app calls for PIN entry, key, MAC and
 * cipher operations, scanning, LEDs, buzzer, tamper and version queries, speech and secure-chip
 * storage. Most instance methods are one-line pass-throughs to mService: they return its int or
 * String result unchanged and let RemoteException propagate. A constructor must run first, because
 * it fetches the binder, wraps it as BaseService and registers the caller's package name, and
 * every later call shares that one mService. The local logic turns on-screen key buttons into
 * rotation-adjusted little-endian coordinates packed into a PIN-pad buffer, builds a PIN flag word
 * in configEMVPINSetting, and folds data into 16-byte blocks for two rounds of service-side
 * encryption in getDeviceEncryptData.
 */
package jalrarix.sdk4.libbasebinder;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import gedi.BaseService;
import gedi.CallbackListener;
import gedi.SdkInterface;
import gedi.GediService;
import gedi.ParcelData;
import gedi.ParcelStatus;
import gedi.PinPadParams;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * getInstance, queryBinder and the mService field are not declared here, so they come from
 * BinderClient. Every service-backed method below depends on mService having been set by one of
 * the two constructors.
 */
public class Core extends BinderClient {

    /**
     * Used as the log tag by configEMVPINSetting and the generatePINPrepareData family. Other
     * paths log under their own literal tags instead.
     */
    static final String TAG = "Core";

    /**
     * 通知类型
     */
    public static final int CALLBACK_NOTIFY = 2817;
    /**
     * PIN输入
     */
    public static final int CALLBACK_PIN = 2818;

    /**
     * The callback type codes run consecutively from 2817 to 2825, and CALLBACK_PINN stands apart
     * at 2830. No method in this class reads them, so they exist for callers and callback handlers
     * that match incoming types against them.
     */
    public static final int CALLBACK_AMOUNT = 2819;

    public static final int CALLBACK_APPREF = 2820;
    /**
     *联机授权报文
     */
    public static final int CALLBACK_ONLINE = 2821;
    /**
     * 建议通知
     */
    public static final int CALLBACK_ADVICE = 2822;
    /**
     * PIN结果通知
     */
    public static final int CALLBACK_PINRESULT = 2823;
    /**
     * UNKNOWN TLV回执信息
     */
    public static final int CALLBACK_UNKNOWNTLV = 2824;

    public static final int CALLBACK_VERIFYUSERIDCARD = 2825;

    public static final int CALLBACK_PINN = 2830; //通知type

    /**
     * These key-request byte codes are all distinct from one another. No method here reads them;
     * they are values for callers to pass through the key-related service calls.
     */
    public static final byte KEY_REQUEST_TLK = 0X01;
    public static final byte KEY_REQUEST_TMK = 0X03;
    public static final byte KEY_REQUEST_DEK = 0X09;

    public static final byte KEY_REQUEST_MAK = 0X0A;
    public static final byte KEY_REQUEST_IPEK = 0X04;
    public static final byte KEY_REQUEST_KBPK = 0x05;
    public static final byte KEY_REQUEST_PEK = 0X08;

    public static final byte KEY_REQUEST_DMAK = 0X1A;
    public static final byte KEY_REQUEST_DDEK = 0X19;


    /**
     * KEY_PROTECT_TLK and KEY_PROTECT_TMK reuse the values of KEY_REQUEST_TLK and KEY_REQUEST_TMK
     * (0x01 and 0x03). A byte therefore says nothing about its role unless you also know which
     * parameter it travels in.
     */
    public static final byte KEY_PROTECT_ZERO = 0X00;
    public static final byte KEY_PROTECT_TLK = 0X01;
    public static final byte KEY_PROTECT_TMK = 0X03;


    /**
     * The PIN command steps are numbered 1 to 3 in the order prepare, update, quit.
     */
    public static final byte PIN_CMD_PREPARE = 0X01;
    public static final byte PIN_CMD_UPDATE = 0x02;
    public static final byte PIN_CMD_QUIT = 0x03;


    /**
     * ONLINE and OFFLINE are 1 and 2. The password variants below combine a high nibble of 1 or 2
     * with a low nibble of 1 or 2 (0x11, 0x21, 0x12, 0x22), so their low nibble matches these two
     * values.
     */
    public static final byte PIN_PREPARE_ONLINE = 0X01;
    public static final byte PIN_PREPARE_OFFLINE = 0X02;


    /**
     * 联机明文密码
     */
    public static final byte PIN_PREPARE_APassword = 0X11;
    /**
     * 联机明文密码修改
     */
    public static final byte PIN_PREPARE_APAsswordNew = 0X21;
    /**
     * 联机密文密码
     */
    public static final byte PIN_PREPARE_BPAssword = 0X12;
    /**
     * 联机密文密码修改
     */
    public static final byte PIN_PREPARE_BPAsswordNew = 0X22;


    /**
     * PIN_QUIT_SUCCESS and PIN_QUIT_NOUPLOAD are both 0, so a status of 0 cannot tell them apart
     * by value. The codes below are cast from values above 127 and are negative as Java bytes:
     * 0x90 is -112 and 0xFB is -5. Compare them against byte values, or mask with 0xFF before
     * comparing to an int.
     */
    public static final byte PIN_QUIT_SUCCESS = 0X00;


    public static final byte PIN_QUIT_NOUPLOAD = 0; //本地校验

    public static final byte PIN_QUIT_PAINUPLOAD = 1; //明文
    public static final byte PIN_QUIT_PINBLOCKUPLOAD = 2; //密文
    public static final byte PIN_QUIT_REMOVE_CARD = (byte) 0X90; //拔卡
    public static final byte PIN_QUIT_TIMEOUT = (byte) 0XFB; //超时
    public static final byte PIN_QUIT_ERROR = (byte) 0XF6;//操作出错

    public static final byte PIN_QUIT_CANCEL = (byte) 0XFC; //用户取消

    public static final byte PIN_QUIT_ERRORPAN = (byte) 0XF2;//userpan和svrpan不匹配

    public static final byte PIN_QUIT_BYPASS = (byte) 0XF5; //跳过

    /**
     * The SM4, AES, DES and 3DES values (0x10, 0x04, 0x01, 0x02) are the same as the GETMAC_*
     * values. The DES, 3DES and AES values also equal ALGORITHM_DES, ALGORITHM_3DES and
     * ALGORITHM_AES.
     */
    public static final byte EnDecrypt_SM4 = 0x10;
    public static final byte EnDecrypt_AES = 0x04;
    public static final byte EnDecrypt_DES = 0x01;
    public static final byte EnDecrypt_3DES = 0x02;

    /**
     * This key-type numbering differs from EnDecrypt_*: here 3DES is 0 and DES is 3. Do not swap
     * one set in for the other.
     */
    public static final byte IM_KEY_AES = 0x01;
    public static final byte IM_KEY_DES = 0x03;
    public static final byte IM_KEY_3DES = 0x00;
    public static final byte IM_KEY_SM4 = 0x02;

    /**
     * ENCRYPT_MODE and DECRYPT_MODE select the direction, while ENCRYPT_MODE_ECB and
     * ENCRYPT_MODE_CBC select the chaining. ECB and DECRYPT_MODE are both 1, so each pair only
     * means something in its own parameter. SM4KeyEncrypt passes ENCRYPT_MODE.
     */
    public static final int ENCRYPT_MODE = 0x00;
    public static final int DECRYPT_MODE = 0x01;
    public static final int ENCRYPT_MODE_ECB = 0x01;
    public static final int ENCRYPT_MODE_CBC = 0x02;

    /**
     * PMK主密钥索引
     */
    public static final byte PMK_UPDATE_KEYINDEX = 0x01;
    /**
     * PMK主密钥更新密钥类型
     */
    public static final byte PMK_UPADATE_KEYTYPE = 0x01;
    /**
     * PMK主密钥长度
     */
    public static final byte PMK_UPDATE_KEYLEN = 16;

    /**
     * Set by both constructors. No other method of this class reads this field; the constructors
     * use their argument directly.
     */
    private Context context;
    /**
     * Starts as an empty string and is overwritten in the constructor by
     * PackageManager.getNameForUid. That call returns null when the uid has no name, and whatever
     * comes back is what gets registered with the service.
     */
    private String pkgName="";

    /**
     * The order matters: getInstance (its result unused), then the binder lookup and wrap, then
     * the package name is resolved and sent. setPackageName needs mService, so it has to come
     * last.
     */
    public Core(Context context) {
        this.context = context;
        getInstance(context);
        // asInterface turns the raw IBinder into a BaseService. If queryBinder yields null,
        // asInterface returns null, and the setPackageName call that follows throws a
        // NullPointerException that this constructor does not catch.
        mService = BaseService.Stub.asInterface(queryBinder(-1));
        // Outside an incoming binder transaction, Binder.getCallingUid returns this process's own
        // uid. In that case the name registered is this app's own package name.
        pkgName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        try {
            mService.setPackageName(pkgName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same setup as the one-argument constructor, but it can ask the service to reset the device
     * before registering the package name.
     */
    public Core(Context context, boolean resetDevice) {
        this.context = context;
        getInstance(context);
        mService = BaseService.Stub.asInterface(queryBinder(-1));
        pkgName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        try {
            // The reset runs inside the same try as setPackageName. If resetDevice throws, the
            // package name is never sent for this instance.
            if(resetDevice)
                mService.resetDevice();
            mService.setPackageName(pkgName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * The PDD_MODE values 0, 1 and 2 are not read anywhere in this class; they are options for
     * callers.
     */
    public static final int PDD_MODE_NONE = 0;
    public static final int PDD_MODE_9797 = 1;
    public static final int PDD_MODE_2 = 2;

    /**
     * These match the DES, 3DES and AES values of EnDecrypt_* (1, 2, 4), so one constant set can
     * stand in for the other in those three cases.
     */
    public static final int ALGORITHM_DES = 1;
    public static final int ALGORITHM_3DES = 2;
    public static final int ALGORITHM_AES = 4;

    /**
     * These are the same four values as EnDecrypt_*.
     */
    public static final byte GETMAC_SM4 = 0x10;
    public static final byte GETMAC_AES = 0x04;
    public static final byte GETMAC_DES = 0x01;
    public static final byte GETMAC_3DES = 0x02;

    /**
     * The raw send and read calls hand the caller's buffers and length values to the service
     * unchanged. This class checks neither sizes nor nulls, and the _unlock variants route to
     * separate service methods.
     */
    public int SDK_SendData( byte[] sendData,int sendDataLen) throws RemoteException{return mService.sdkSendData(sendData,sendDataLen);}
    public int SDK_ReadData( byte[] ReadData,int[] out_ReadDataLen) throws RemoteException{ return mService.sdkReadData(ReadData,out_ReadDataLen);}
    public int SDK_SendData_unlock( byte[] sendData,int sendDataLen) throws RemoteException{return mService.sdkSendDataUnlock(sendData,sendDataLen);}
    public int SDK_ReadData_unlock( byte[] ReadData,int[] out_ReadDataLen) throws RemoteException{ return mService.sdkReadDataUnlock(ReadData,out_ReadDataLen);}
    public int SerailDebugPort(int property,int debugLevel) throws RemoteException {return mService.serialDebugPort(property,debugLevel);}
    /**
     * Two decode_Init overloads exist; this one also passes a ParcelStatus. This class keeps no
     * scanner state, so the order of init, start, stop and close is enforced only by the service,
     * if at all.
     */
    public int decode_Init(ParcelStatus status,GediService service) throws  RemoteException{return mService.decodeInit(status,service);}

    /**
     * 初始化扫码
     * @param service
     * @return
     * @throws  RemoteException
     */
    public int decode_Init(GediService service) throws  RemoteException{return mService.decodeInit(service);}
    /**
     * Each scanner setting and scan-control call below is forwarded unchanged, and its int result
     * is returned as is.
     */
    public int decode_SetLightsMode(int mode) throws  RemoteException{return mService.decodeSetLightsMode(mode);}
    public int decode_SetMaxMultiReadCount(int Count) throws  RemoteException{return mService.decodeSetMaxMultiReadCount(Count);}
    public int decode_StartSingleScan(int scanType) throws  RemoteException{return mService.decodeStartSingleScan(scanType);}
    public int decode_StartMultiScan(int count ) throws  RemoteException{return mService.decodeStartMultiScan(count);}
    public int decode_StopScan() throws  RemoteException{return mService.decodeStopScan();}
    public int decode_Close() throws  RemoteException{return mService.decodeClose();}

    public int decode_StartContinuousScan(int scanType) throws  RemoteException{return mService.decodeStartContinuousScan(scanType);}

    /**
     * 使用IPEK密钥的PIN输入
     *
     * @param callback
     * @return
     */
    public int startPinInputForIPEK(int timeOut, String cardNo, int mode, int wkIndex, int sacIndex,
                                    int desMode, byte[] desWK, int desWKLen, byte[] pin,
                                    CallbackListener callback) throws RemoteException {
        // All ten arguments are forwarded in order. configEMVPINSetting also calls this method
        // positionally, passing its own values for mode, wkIndex and the other slots.
        return mService.startPinInputForIPEK(timeOut, cardNo, mode, wkIndex, sacIndex, desMode, desWK, desWKLen, pin, callback);
    }

    public String getSCVersion() throws RemoteException {
        return mService.getSCVersion();
    }


    /**
     * The caller supplies gmType and lens. The service call decides what is written into them, and
     * this wrapper returns only the int status.
     */
    public int getGMStatus(byte[] gmType, int[] lens) throws RemoteException {
        return mService.getGMStatus(gmType, lens);
    }
    public int getSPKernelVersion(byte[] ver, int[] verlen) throws RemoteException{
        return mService.getSPKernelVersion(ver, verlen);
    }
    /**
     * enableTamper, clearTamperStatus and getTamper are plain forwards, and the status each one
     * returns comes straight from the service.
     */
    public int enableTamper(byte[] pData,int[] result) throws RemoteException{
        return mService.enableTamper(pData, result);

    }

    public int clearTamperStatus() throws RemoteException {
        return  mService.clearTamperStatus(); //清除入侵的状态

    }

    public int getTamper(byte[] data, int[] pdata) throws RemoteException {
        return mService.getTamper(data, pdata);
    }

    /**
     * 获取设备的状态
     */
    public int getDeviceStatus(byte[] data, int[] pdata) throws RemoteException {
        return mService.getDeviceStatus(data, pdata);
    }

    /**
     * getDevicesVersionSTM and getDevicesVersion are separate service queries that share the same
     * buffer-plus-length signature.
     */
    public int getDevicesVersionSTM(byte[] version, int[] length) throws RemoteException {
        return mService.getDevicesVersionSTM(version, length);
    }

    public int getDevicesVersion(byte[] version, int[] length) throws RemoteException {
        return mService.getDevicesVersion(version, length);
    }

    public String getSystemSn() throws RemoteException {
        return mService.getSystemSn();
    }

    public String getSDKVersion() throws RemoteException {
        return mService.getSDKVersion();
    }

    public String getFinanCertVersion() throws RemoteException{
        return  mService.getFinanCertVersion();
    }
    public String getFirmWareNumber() throws RemoteException{
        return  mService.getFirmWareNumber();
    }
    public int getSpID(byte[] data, int[] datalen) throws RemoteException{
        return  mService.getSpID(data, datalen);
    }

    /**
     * The single byte-array argument is forwarded as is; this wrapper reads nothing back from it.
     */
    public int getBatteryLevel(byte[] datalen) throws RemoteException {
        return mService.getBatteryLevel(datalen);
    }

    /**
     * 读取打印状态
     *
     * @param outData
     * @param outDataLen
     */
    public int EmvLib_GetPrintStatus(byte[] outData, int[] outDataLen) throws RemoteException {
        // Forwards to the service's getPrintStatus. The caller-provided outData and outDataLen
        // arrays go through untouched by this class.
        return mService.getPrintStatus(outData, outDataLen);
    }

    /**
     * 获取密钥签名
     */
    public int Get_KeySign(int keytype, int keyindex, int keylen, byte[] keydata, int crctype, byte[] senddata, byte[] retdata) throws RemoteException {
        // All seven arguments go to getKeySign unchanged. The size of retdata is the caller's
        // responsibility.
        return mService.getKeySign(keytype, keyindex, keylen, keydata, crctype, senddata, retdata);
    }

    /**
     * 串口打印级别配置接口
     */
    public int SetKernel(int property, int debugLevel, int deviceName) throws RemoteException {
        return mService.setKernel(property, debugLevel, deviceName);
    }

    /**
     * debuglevel and len are inputs. outlen and boutdata are caller arrays passed through for the
     * service to use.
     */
    public int GetSPLog(int debuglevel, int len, int[] outlen, byte[] boutdata) throws RemoteException {
        return mService.getSPLog(debuglevel, len, outlen, boutdata);
    }

    public int buzzer() throws RemoteException {
        return mService.buzzer();
    }

    /**
     * This one-argument buzzerEx is an overload; the three-argument buzzerEx further down calls a
     * different service method signature.
     */
    public int buzzerEx(int time) throws RemoteException{
        return mService.buzzerEx(time);
    }

    /**
     * The caller supplies len explicitly with the SN bytes. readSN instead takes a one-element int
     * array alongside its buffer.
     */
    public int writeSN(byte[] data, int len) throws RemoteException{
        return mService.writeSN(data, len);
    }
    public int readSN(byte[] data,int[] len) throws RemoteException{
        return mService.readSN(data, len);
    };
    public int setDateTime(byte[] data) throws RemoteException{
        return mService.setDateTime(data);
    }
    public int getDateTime(byte[] data) throws RemoteException{
        return mService.getDateTime(data);
    }

    /**
     * Makes no service call, even though it declares RemoteException. It returns a fixed prefix
     * joined to Build.SERIAL, which on Android 10 and later reads as Build.UNKNOWN for ordinary
     * apps.
     */
    public String readDeviceSN() throws RemoteException {
        return "00001004" + Build.SERIAL;
    }

    public int setStartPinpadCallbackTimeout(int timeout) throws RemoteException{
        // Builds a four-byte config command: a leading 0x01, selector 0x0b for the PIN-pad
        // callback timeout, length byte 1, and one value byte. It sends the command through
        // sendConfigCommand.
        Log.v(TAG,"-----setStartPinpadCallbackTimeout-----");
        byte[] pCommand=new byte[4];
        pCommand[0] = 0x01;
        pCommand[1]=0x0b; //StartPinpad_CallBack Timeout设置 "0x0b"
        pCommand[2]=0x01; //Length
        // The cast keeps only the low 8 bits of timeout. For example, 300 becomes 44 (300 - 256),
        // so timeouts above 255 do not reach the device as given.
        pCommand[3]=(byte)timeout;
        return mService.sendConfigCommand(pCommand);
    }


    /**
     * PSAM exchange forwarded with the channel, the request with its length, and the caller's
     * response buffer and length array.
     */
    public int transmitPSAM(int channel, byte[] data, int dataLen, byte[] rsp, int[] rspLen) throws RemoteException {
        return mService.transmitPSAM(channel, data, dataLen, rsp, rspLen);
    }



    /**
     * writedata快速写到回调的数据:
     * @param data
     * @param size
     * @return
     */
    public int writeCallBackData(byte[] data, int size) throws RemoteException{
        // Both writeCallBackData variants forward the data with an explicit size. The second also
        // passes a commandID first.
        return  mService.writeCallBackData(data, size);
    }
    /**
     * writedata快速写到回调的数据:
     * @return
     */
    public int writeCallBackDataWithCommandID(int commandID,byte[] data, int size) throws RemoteException{
        return  mService.writeCallBackDataWithCommandID(commandID,data, size);
    }
    /**
     * 写入数据到安全芯片
     * @param callapname
     * @param iscipher
     * @param data
     * @return
     * @throws RemoteException
     */
    public int writeDataToSecurityChip(String callapname, boolean iscipher, ParcelData data) throws RemoteException{
        // The secure-chip group takes the caller name and a cipher flag for each access. The
        // ID-based read and delete narrow the operation to one entry, and the plain delete takes
        // no arguments.
        return  mService.writeDataToSecurityChip(callapname,iscipher,data);
    }
    /**
     * 从安全芯片读取数据
     * @param callapname
     * @param iscipher
     * @return
     * @throws RemoteException
     */
    public List<ParcelData> readDataFromSecurityChip(String callapname, boolean iscipher) throws RemoteException{
        return  mService.readDataFromSecurityChip(callapname,iscipher);
    }
    /**
     * 删除安全芯片中的数据
     * @return
     * @throws RemoteException
     */
    public int deleteDataFromSecurityChip() throws RemoteException{
        return  mService.deleteDataFromSecurityChip();
    }
    /**
     * 按ID从安全芯片读取数据
     * @param callapname
     * @param iscipher
     * @param dataid
     * @return
     * @throws RemoteException
     */
    public ParcelData readDataFromSecurityChipByID(String callapname, int dataid,boolean iscipher) throws RemoteException{
        return  mService.readDataFromSecurityChipByID(callapname,dataid,iscipher);
    }
    /**
     * 按ID删除安全芯片中的数据
     * @param dataid
     * @return
     * @throws RemoteException
     */
    public int deleteDataFromSecurityChipByID(int dataid) throws RemoteException{
        return  mService.deleteDataFromSecurityChipByID(dataid);
    }


    /**
     * XORs input into result in place, one byte at a time. The loop runs over result.length, so
     * input must be at least that long or an ArrayIndexOutOfBoundsException is thrown; extra input
     * bytes are ignored.
     */
    private static void XOR(byte[] result,byte[] input){
        int length=result.length;
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (result[i] ^ input[i]);
        }
    }
    /**
     * @param timeout  超时时间
     * @param cardNo  卡号
     * @param flag   标志
     * @param minLen  最小长度
     * @param maxLen  最大长度
     * @param sacIndex  密钥索引
     * @param desWK   密钥
     * @param desWKLen  密钥长度
     * @param pin   输入的PIN
     * @param callback  回调监听
     * @return
     * @throws RemoteException
     */
    public int startPinInput(int timeout, String cardNo, int flag, int minLen, int maxLen,
                             int sacIndex, byte[] desWK, int desWKLen, byte[] pin,
                             CallbackListener callback) throws RemoteException {
        // Forwards every argument to the service's startPinInput. configEMVPINSetting calls this
        // for the non-IPEK path.
        return mService.startPinInput(timeout, cardNo, flag, minLen, maxLen, sacIndex, desWK, desWKLen,
                pin, callback);
    }

    public int startPinInputOff(int timeout, int mode, int minLen, int maxLen, int dataLen, byte[] data,
                                CallbackListener callback) throws RemoteException {
        // The PIN block buffer and the 8-byte key buffer are created here and passed with a key
        // length of 0. The caller gets back only the int status, not the contents of pinBlock.
        byte[] pinBlock = new byte[256];
        byte[] desWK = new byte[8];
        return mService.startPinInputOff(timeout, mode, minLen, maxLen, 0, desWK, callback, dataLen, data, pinBlock);
    }

    public int startPinInputOffLineForSingle(int timeout, int mode, int minLen, int maxLen, int keyIndex,
                                             byte[] data, int dataLen, byte[] pinBlock, int[] pinBlockLen,
                                             CallbackListener callback) throws RemoteException {
        // Unlike startPinInputOff, the caller supplies pinBlock and pinBlockLen here, so any data
        // written to them stays with the caller.
        return mService.startPinInputOffLineForSingle(timeout, mode, minLen, maxLen, keyIndex, data, dataLen,
                pinBlock, pinBlockLen, callback);
    }

    /**
     * Builds a PIN flag word from the option booleans, then starts PIN input either through the
     * IPEK path or the standard path, each with its own callback object. It returns the service
     * result, or -1 only when a RemoteException is caught.
     */
    public int configEMVPINSetting(String cardNo, int timeout, int minLen, int maxLen, int sacIndex,
                                   boolean useIpek, boolean optionBit0, boolean optionBit4, boolean optionBit5,
                                   boolean optionBit6, boolean optionBit7) {
        // A timeout of 0 becomes 60. Negative or other nonzero values pass through unchanged.
        if (timeout == 0) {
            timeout = 60;
        }
        // 根据选项组合PIN输入标志位
        int flag = 4;
        if (optionBit0) {
            flag = 5;
        }
        if (optionBit4) {
            flag |= 0x10;
        }
        if (optionBit5) {
            flag |= 0x20;
        }
        if (optionBit6) {
            flag |= 0x40;
        }
        int pinFlag = optionBit7 ? flag | 0x80 : flag;
        int result = -1;
        try {
            if (useIpek) {
                // The arguments are passed positionally, so the PIN flag, length limits and key
                // index fill this method's mode, wkIndex, sacIndex and desMode slots. The empty
                // 8-byte key buffer and 16-byte PIN buffer are created fresh for each call.
                return startPinInputForIPEK(timeout, cardNo, pinFlag, minLen, maxLen, sacIndex, new byte[8], 0,
                        new byte[16], new NullCoreCallbackB(this));
            } else {
                return startPinInput(timeout, cardNo, pinFlag, minLen, maxLen, sacIndex, new byte[8], 0,
                        new byte[16], new NullCoreCallbackA(this));
            }
        } catch (RemoteException e) {
            // The exception is logged and swallowed, and control falls through to return -1.
            Log.d(TAG, "configEMVPINSetting: " + e.toString());
        }
        return result;
    }

    /**
     * 获取MAC
     * @param data
     * @param len
     * @param mac
     * @param maclen
     * @return
     * @throws RemoteException
     */
    public int getMac(byte[] data, int len, byte[] mac, int[] maclen) throws RemoteException {
        // The MAC calls differ in how the key is selected. getMac uses only data and length,
        // getMacEx and its siblings take a key index string, mode and IV, and getMacExIndex
        // selects by numeric index.
        return mService.getMac(data, len, mac, maclen);
    }


    /**
     * type selects the operation. The service fills encryptBytes and encryptBytesLen, which the
     * caller must size.
     */
    public int dataEnDecrypt(byte[] data, int type, byte[] encryptBytes, int[] encryptBytesLen) throws RemoteException {
        return mService.dataEnDecrypt(data, type, encryptBytes, encryptBytesLen);
    }

    /**
     * The map is forwarded raw. Together with speech, speechStop and checkSpeechServiceInstall,
     * this class only relays calls and keeps no speech state.
     */
    public int speechInit(Map map) throws RemoteException{
        return mService.speechInit(map);
    }
    public int speech(String ToSpeech, SdkInterface SdkInterface) throws RemoteException{
        return mService.speech(ToSpeech,SdkInterface);
    }

    public int speechStop() throws RemoteException{
        return mService.speechStop();
    }

    public int checkSpeechServiceInstall() throws RemoteException{
        return mService.checkSpeechServiceInstall();
    }

    /**
     * A plain service call. It does not touch the local getButtonPosition rotation handling.
     */
    public int pinPadRotation() throws  RemoteException {
        return mService.pinPadRotation();
    }

    /**
     * 获取触摸点的坐标
     *
     * @param button01 触摸位置
     * @param lable    返回值数组，长度为8
     * @param type     屏幕旋转方向
     * @return
     */
    public static int getButtonPosition(Button button01, byte[] lable, int type) {
        // This DisplayMetrics is never filled from a display here, so its widthPixels and
        // heightPixels stay 0. The checks below therefore keep 768 by 1366 as the screen size.
        DisplayMetrics dm = new DisplayMetrics();
        int screenWidth = 0;
        int screenHeight = 0;

        // Both branches set the same size. Unlike the _HS overloads, this method does not swap
        // width and height for types 1 and 3.
        if (type == 1 || type == 3) {
            screenWidth = 768;
            screenHeight = 1366;
            int w = dm.widthPixels;
            int h = dm.heightPixels;
            if (w != 0)
                screenWidth = w;
            if (h != 0)
                screenHeight = h;
        } else {
            screenWidth = 768;
            screenHeight = 1366;

            int w = dm.widthPixels;

            int h = dm.heightPixels;

            if (w != 0)

                screenWidth = w;

            if (h != 0)

                screenHeight = h;
        }

        // getLocationOnScreen gives the button's top-left corner in absolute screen pixels, and
        // all four orientations derive their coordinates from it.
        final int[] outLocation = new int[2];
        button01.getLocationOnScreen(outLocation);
        int left = outLocation[0]; // 获取按钮左上角的X坐标
        int top = outLocation[1]; // 获取按钮左上角的Y坐标
        // Type 0 writes the raw rectangle as four little-endian shorts: left, top, right (left
        // plus width) and bottom (top plus height).
        if (type == 0) {
            System.arraycopy(shortToByte((short) left), 0, lable, 0, 2);
            System.arraycopy(shortToByte((short) top), 0, lable, 2, 2);

            left = left + button01.getWidth();
            top = top + button01.getHeight();
            System.arraycopy(shortToByte((short) left), 0, lable, 4, 2);
            System.arraycopy(shortToByte((short) top), 0, lable, 6, 2);
            return 0;
        }
        // Type 2 mirrors both axes, so the far corner comes first. With a 768 by 1366 screen and a
        // 50 by 40 button at (100,200), the output is (618,1126) then (668,1166).
        if (type == 2) {
            int all = 4, i = 0;
            int[] btnPoint = new int[all];


            btnPoint[0] = left + button01.getWidth();
            btnPoint[1] = top + button01.getHeight();
            btnPoint[0] = screenWidth - btnPoint[0];
            btnPoint[1] = screenHeight - btnPoint[1];

            System.arraycopy(shortToByte((short) btnPoint[0]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint[1]), 0, lable, i, 2);
            i += 2;


            left = screenWidth - left;
            top = screenHeight - top;
            System.arraycopy(shortToByte((short) left), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) top), 0, lable, i, 2);
        } else if (type == 3) //270
        {


            // Type 3 swaps axes: x becomes top and y becomes screenWidth minus the right edge. The
            // same example gives (200,618) then (240,668).
            int all = 4, i = 0;
            int[] btnPoint = new int[all];
            int[] btnPoint1 = new int[all];

            btnPoint[0] = top;
            btnPoint[1] = screenWidth - (left + button01.getWidth());

            btnPoint1[0] = top + button01.getHeight();
            btnPoint1[1] = screenWidth - left;


            System.arraycopy(shortToByte((short) btnPoint[0]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint[1]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint1[0]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint1[1]), 0, lable, i, 2);
        } else if (type == 1) //90
        {
            // Type 1 swaps the other way: x becomes screenHeight minus the bottom edge and y
            // becomes left. The same example gives (1126,100) then (1166,150).
            int all = 4, i = 0;
            int[] btnPoint = new int[all];
            int[] btnPoint1 = new int[all];

            btnPoint[0] = screenHeight - (top + button01.getHeight());
            btnPoint[1] = left;

            btnPoint1[0] = screenHeight - top;
            btnPoint1[1] = left + button01.getWidth();


            System.arraycopy(shortToByte((short) btnPoint[0]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint[1]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint1[0]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint1[1]), 0, lable, i, 2);
        }
        // It returns 0 for every type. Types other than 0 to 3 leave lable untouched, and lable
        // must hold at least 8 bytes.
        return 0;
    }

    /**
     * Same layout as getButtonPosition, but the screen size comes from the window's default
     * display. For types 1 and 3 the measured height is taken as the width and the measured width
     * as the height.
     */
    public static int getButtonPosition_HS(View button01, byte[] lable, Context context, int type) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics reports the size available to the app, which can leave out system decoration
        // such as a navigation bar. The Button overload below uses getRealMetrics instead.
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = 0;
        int screenHeight = 0;
        int w , h;
        // When rotated 90 or 270 degrees, screenWidth takes heightPixels and screenHeight takes
        // widthPixels. The 1366 by 768 fallbacks apply only when a metric is 0.
        if (type == 1 || type == 3) {
            screenWidth = 1366;
            screenHeight = 768;

            w = dm.widthPixels;

            h = dm.heightPixels;

            if (h != 0)

                screenWidth = h;

            if (w != 0)

                screenHeight = w;
        } else {
            screenWidth = 768;
            screenHeight = 1366;

            w = dm.widthPixels;

            h = dm.heightPixels;

            if (w != 0)

                screenWidth = w;

            if (h != 0)

                screenHeight = h;
        }
        Log.e("widthPixels -- heightPixels", screenWidth + " -- " + screenHeight);
        final int[] outLocation = new int[2];
        // 在屏幕中的坐标
        button01.getLocationOnScreen(outLocation); // 这里是屏幕坐标
        int left = outLocation[0]; // 获取按钮左上角的X坐标
        int top = outLocation[1]; // 获取按钮左上角的Y坐标
        // Type 0 ignores the screen size entirely and writes the unmodified rectangle.
        if (type == 0) {
            System.arraycopy(shortToByte((short) left), 0, lable, 0, 2);
            System.arraycopy(shortToByte((short) top), 0, lable, 2, 2);

            left = left + button01.getWidth();
            top = top + button01.getHeight();
            System.arraycopy(shortToByte((short) left), 0, lable, 4, 2);
            System.arraycopy(shortToByte((short) top), 0, lable, 6, 2);
            return 0;
        }
        // Type 2 mirrors both axes from the screen size, just as in getButtonPosition.
        if (type == 2) {
            int all = 4, i = 0;
            int[] btnPoint = new int[all];

            btnPoint[0] = left + button01.getWidth();
            btnPoint[1] = top + button01.getHeight();
            btnPoint[0] = screenWidth - btnPoint[0];
            btnPoint[1] = screenHeight - btnPoint[1];

            System.arraycopy(shortToByte((short) btnPoint[0]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint[1]), 0, lable, i, 2);
            i += 2;


            left = screenWidth - left;
            top = screenHeight - top;
            System.arraycopy(shortToByte((short) left), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) top), 0, lable, i, 2);
        } else if (type == 3) //270
        {


            int all = 4, i = 0;
            int[] btnPoint = new int[all];
            int[] btnPoint1 = new int[all];

            // For type 3 the y values come from screenHeight, which in this branch holds
            // widthPixels. The axis swap above decides which dimension each subtraction uses.
            btnPoint[0] = top;
            btnPoint[1] = screenHeight - (left + button01.getWidth());

            btnPoint1[0] = top + button01.getHeight();
            btnPoint1[1] = screenHeight - left;


            System.arraycopy(shortToByte((short) btnPoint[0]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint[1]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint1[0]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint1[1]), 0, lable, i, 2);
        } else if (type == 1) //90
        {
            int all = 4, i = 0;
            int[] btnPoint = new int[all];
            int[] btnPoint1 = new int[all];

            // For type 1 the x values come from screenWidth, which in this branch holds
            // heightPixels.
            btnPoint[0] = screenWidth - (top + button01.getHeight());
            btnPoint[1] = left;

            btnPoint1[0] = screenWidth - top;
            btnPoint1[1] = left + button01.getWidth();


            System.arraycopy(shortToByte((short) btnPoint[0]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint[1]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint1[0]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint1[1]), 0, lable, i, 2);
        }
        // Like the other overloads, it always returns 0 and leaves lable untouched for types other
        // than 0 to 3.
        return 0;
    }
    /**
     * 使用屏幕真实尺寸（含虚拟按键区域）计算按钮坐标
     */
    public static int getButtonPosition_HS(Button button01, byte[] lable, Context context, int type) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // It is filled by getRealMetrics, the full physical display size including any system
        // decoration area. So the same button can get different mirrored coordinates here than in
        // the View overload.
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕真实的信息（如：虚拟按键等直接存在等）
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        int screenWidth = 0;
        int screenHeight = 0;
        int w , h;
        if (type == 1 || type == 3) {
            screenWidth = 1366;
            screenHeight = 768;

            w = dm.widthPixels;

            h = dm.heightPixels;

            if (h != 0)

                screenWidth = h;

            if (w != 0)

                screenHeight = w;
        } else {
            screenWidth = 768;
            screenHeight = 1366;

            w = dm.widthPixels;

            h = dm.heightPixels;

            if (w != 0)

                screenWidth = w;

            if (h != 0)

                screenHeight = h;
        }
        Log.e("widthPixels -- heightPixels", screenWidth + " -- " + screenHeight);
        final int[] outLocation = new int[2];
        // 在屏幕中的坐标
        button01.getLocationOnScreen(outLocation); // 这里是屏幕坐标
        int left = outLocation[0]; // 获取按钮左上角的X坐标
        int top = outLocation[1]; // 获取按钮左上角的Y坐标
        if (type == 0) {
            System.arraycopy(shortToByte((short) left), 0, lable, 0, 2);
            System.arraycopy(shortToByte((short) top), 0, lable, 2, 2);

            left = left + button01.getWidth();
            top = top + button01.getHeight();
            System.arraycopy(shortToByte((short) left), 0, lable, 4, 2);
            System.arraycopy(shortToByte((short) top), 0, lable, 6, 2);
            return 0;
        }
        if (type == 2) {
            int all = 4, i = 0;
            int[] btnPoint = new int[all];

            btnPoint[0] = left + button01.getWidth();
            btnPoint[1] = top + button01.getHeight();
            btnPoint[0] = screenWidth - btnPoint[0];
            btnPoint[1] = screenHeight - btnPoint[1];

            System.arraycopy(shortToByte((short) btnPoint[0]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint[1]), 0, lable, i, 2);
            i += 2;


            left = screenWidth - left;
            top = screenHeight - top;
            System.arraycopy(shortToByte((short) left), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) top), 0, lable, i, 2);
        } else if (type == 3) //270
        {


            int all = 4, i = 0;
            int[] btnPoint = new int[all];
            int[] btnPoint1 = new int[all];

            btnPoint[0] = top;
            btnPoint[1] = screenHeight - (left + button01.getWidth());

            btnPoint1[0] = top + button01.getHeight();
            btnPoint1[1] = screenHeight - left;


            System.arraycopy(shortToByte((short) btnPoint[0]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint[1]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint1[0]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint1[1]), 0, lable, i, 2);
        } else if (type == 1) //90
        {
            int all = 4, i = 0;
            int[] btnPoint = new int[all];
            int[] btnPoint1 = new int[all];

            btnPoint[0] = screenWidth - (top + button01.getHeight());
            btnPoint[1] = left;

            btnPoint1[0] = screenWidth - top;
            btnPoint1[1] = left + button01.getWidth();


            System.arraycopy(shortToByte((short) btnPoint[0]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint[1]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint1[0]), 0, lable, i, 2);
            i += 2;
            System.arraycopy(shortToByte((short) btnPoint1[1]), 0, lable, i, 2);
        }
        return 0;
    }

    /**
     * Little-endian split: b[0] is the low byte and b[1] the high byte. For example, 300 (0x012C)
     * becomes {0x2C, 0x01}. Callers cast ints to short first, so 70000 wraps to 4464 before being
     * split.
     */
    public static byte[] shortToByte(short data) {
        byte[] b = new byte[2];
        for (int i = 0; i < 2; i++) {
            int offset = i * 8;
            b[i] = (byte) ((data >> offset) & 0xFF);
        }
        return b;
    }

    public int setSupportSM(boolean isSupport) throws  RemoteException{
        return  mService.setSupportSM(isSupport);
    }

    /**
     * Forwards firmware update chunks by type, index, offset and length. The response goes into
     * the caller's outData and outDataLen.
     */
    public int spUpdate(int type, int index, int offset, int len, byte[] data, byte[] outData, int[] outDataLen) throws RemoteException {
        return mService.spUpdate(type, index, offset, len, data, outData, outDataLen);
    }

    //对称加解密调用非标接口
    public int dataEnDecryptEx(int encryptType, int iKeyType, String USKeyIndex, int iKeyLen, int Key_index, byte[] dataToEnDecrypt, int dataToEnDecryptLen, byte[] encryptBytes, int enmodel, byte[] SmIv, int[] encryptBytesLen) throws RemoteException {
        // The key is chosen by the USKeyIndex string and Key_index. enmodel and SmIv are forwarded
        // for the service to interpret.
        return mService.dataEnDecryptEx(encryptType, iKeyType, USKeyIndex, iKeyLen, Key_index, dataToEnDecrypt, dataToEnDecryptLen, encryptBytes, enmodel, SmIv, encryptBytesLen);
    }

    //使用IPEK密钥的对称加解密
    public int dataEnDecryptForIPEK(int encryptType, int iKeyType, String USKeyIndex, int iKeyLen, int Key_index, byte[] dataToEnDecrypt, int dataToEnDecryptLen, byte[] encryptBytes, int enmodel, byte[] SmIv, int[] encryptBytesLen) throws RemoteException {
        // Same argument list as dataEnDecryptEx, but routed to the service's IPEK-specific method.
        return mService.dataEnDecryptForIPEK(encryptType, iKeyType, USKeyIndex, iKeyLen, Key_index, dataToEnDecrypt, dataToEnDecryptLen, encryptBytes, enmodel, SmIv, encryptBytesLen);
    }

    //获取mac
    public int getMacEx(String USKeyIndex, int iKeyLen, byte[] dataToEnDecrypt, int DataToEnDecryptLen, byte[] encryptData, int enmodel, byte[] SmIv, int[] pMacLen) throws RemoteException {
        return mService.getMacEx(USKeyIndex, iKeyLen, dataToEnDecrypt, DataToEnDecryptLen, encryptData, enmodel, SmIv, pMacLen);
    }

    /**
     * getMacForIPEK and getMacWithAlgorithm share one signature and differ only in the service
     * method they reach.
     */
    public int getMacForIPEK(String USKeyIndex, int iKeyLen, int algorithm, byte[] dataToEnDecrypt, int DataToEnDecryptLen, byte[] encryptData, int enmodel, byte[] SmIv, int[] pMacLen) throws RemoteException {
        return mService.getMacForIPEK(USKeyIndex, iKeyLen, algorithm, dataToEnDecrypt, DataToEnDecryptLen, encryptData, enmodel, SmIv, pMacLen);
    }

    public int getMacWithAlgorithm(String USKeyIndex, int iKeyLen, int algorithm, byte[] dataToEnDecrypt, int DataToEnDecryptLen, byte[] encryptData, int enmodel, byte[] SmIv, int[] pMacLen) throws RemoteException {
        return mService.getMacWithAlgorithm(USKeyIndex, iKeyLen, algorithm, dataToEnDecrypt, DataToEnDecryptLen, encryptData, enmodel, SmIv, pMacLen);
    }

    /**
     * The slot selects the card. The try counter comes back through the caller's outData and
     * outDataLen.
     */
    public int getOfflinePINTryCounter(int slot, byte[] outData, int[] outDataLen) throws RemoteException {
        return mService.getOfflinePINTryCounter(slot, outData, outDataLen);
    }

    /**
     * The buzzer and LED calls pass timing, colour and brightness values through unchecked.
     */
    public int buzzerFrequencyEx(int frequency, int Intervaltime, int Count) throws RemoteException {
        return mService.buzzerFrequencyEx(frequency, Intervaltime, Count);
    }
    public int buzzerEx(int OpenTime, int CloseTime, int Count ) throws RemoteException {
        return mService.buzzerEx(OpenTime, CloseTime, Count);
    }
    public int led(int lednum, int ledColor, int brightNum, int opendelay, int closedelay) throws RemoteException {
        return mService.led(lednum, ledColor, brightNum, opendelay, closedelay);
    }
    public int ledFlash(int lednum, int ledColor, int led_time, int opendelay, int closedelay, int flashing, int brightNum) throws RemoteException {
        return mService.ledFlash(lednum, ledColor, led_time, opendelay, closedelay, flashing, brightNum);
    }
    /**
     * Index-based MAC: isUSKey and Key_Index pick the key, and SmKey, enmodel and SmIv are
     * forwarded untouched.
     */
    public int getMacExIndex(int iKeyLen, int isUSKey, int Key_Index, byte[] dataToEnDecrypt, int MacLen, byte[] SmKey, int enmodel, byte[] SmIv, int[] pMacLen) throws RemoteException {
        return mService.getMacExIndex(iKeyLen, isUSKey, Key_Index, dataToEnDecrypt, MacLen, SmKey, enmodel, SmIv, pMacLen);
    }
    //对称加解密调用非标接口
    public int dataEnDecryptExIndex(int encryptType, int iKeyLen, int isUsKey, int Key_Index, int cdat, byte[] dataToEnDecrypt, int dataToEnDecryptLen, byte[] encryptBytes, int enmodel, byte[] SmIv, int[] encryptBytesLen) throws RemoteException {
        return mService.dataEnDecryptExIndex(encryptType, iKeyLen, isUsKey, Key_Index, cdat, dataToEnDecrypt, dataToEnDecryptLen, encryptBytes, enmodel, SmIv, encryptBytesLen);
    }

    /**
     * Toggles the service's package-name check. The name checked is the one registered by the
     * constructor.
     */
    public int setCheckPackageName(boolean status) throws RemoteException {
        return mService.setCheckPackageName(status);
    }

    /**
     * 根据参数对象生成随机键盘数据
     *
     * @param params 键盘按钮及所在界面
     * @return
     */
    public int GeneratePINPrepareData(PinPadParams params) {
        // Returns -1 when params or its activity is null. Otherwise it reads the current display
        // rotation and packs the key positions into params.pinPrepareData.
        if (params == null)
            return -1;
        Activity activity = params.activity;
        if (activity == null)
            return -1;
        // Display.getRotation returns 0, 1, 2 or 3 for 0, 90, 180 and 270 degrees. These match the
        // type values the position helpers switch on (1 is 90 and 3 is 270).
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        Log.e("sdk4base", "current rotation is " + rotation);
        // Because the last argument is an int, this resolves to the overload ending in int mode.
        // That overload uses getButtonPosition, whose screen size stays at the 768 by 1366
        // fallback.
        return generatePINPrepareData(params.pinPrepareData, params.keyButton0, params.keyButton1, params.keyButton2,
                params.keyButton3, params.keyButton4, params.keyButton5, params.keyButton6, params.keyButton7,
                params.keyButton8, params.keyButton9, params.keyButton10, params.keyButton11, params.keyButton12,
                params.btnback, rotation);
    }

    /**
     * 旋转的时候生成随机键盘
     *
     * @param pinPrepareData 返回的键盘数据
     * @param context        键盘所在界面
     * @return
     */
    public int generatePINPrepareData(byte[] pinPrepareData, Button keyButton0, Button keyButton1,
                                      Button keyButton2, Button keyButton3, Button keyButton4,
                                      Button keyButton5, Button keyButton6, Button keyButton7,
                                      Button keyButton8, Button keyButton9, Button keyButton10,
                                      Button keyButton11, Button keyButton12, Button btnback, Activity context) {
        // Returns -1 for a null activity. Otherwise it hands off to generatePINPrepareData_HS with
        // the activity's current rotation and with btnback, which may be null.
        if (context == null)
            return -1;
        else {

            Display display = context.getWindowManager().getDefaultDisplay();
            int rotation = display.getRotation();
            Log.e("sdk4base", "current rotation is " + rotation);
            return generatePINPrepareData_HS(pinPrepareData, keyButton0, keyButton1, keyButton2, keyButton3, keyButton4, keyButton5,
                    keyButton6, keyButton7, keyButton8, keyButton9, keyButton10, keyButton11, keyButton12, btnback, context, rotation);
        }
    }


    /**
     * 旋转的时候生成随机键盘
     *
     * @param pinPrepareData 返回的键盘数据
     * @param context        键盘所在界面
     * @return
     */
    public int generatePINPrepareData(byte[] pinPrepareData, Button keyButton0, Button keyButton1,
                                      Button keyButton2, Button keyButton3, Button keyButton4, Button keyButton5,
                                      Button keyButton6, Button keyButton7, Button keyButton8,
                                      Button keyButton9, Button keyButton10, Button keyButton11,
                                      Button keyButton12,Activity context) {
        if (context == null)
            return -1;
        else {
            Display display = context.getWindowManager().getDefaultDisplay();
            int rotation = display.getRotation();
            Log.e("sdk4base", "current rotation is " + rotation);
            // Passes null for the back key, so only the 13 key slots are written and bytes from
            // 105 onward are left as they were.
            return generatePINPrepareData_HS(pinPrepareData, keyButton0, keyButton1, keyButton2, keyButton3, keyButton4, keyButton5,
                    keyButton6, keyButton7, keyButton8, keyButton9, keyButton10, keyButton11, keyButton12, null, context, rotation);
        }
    }
    /**
     * The View variants route to generatePINPrepareData_View, which ends up in the
     * getMetrics-based position overload rather than the getRealMetrics one.
     */
    public int generatePINPrepareData(byte[] pinPrepareData, View keyButton0, View keyButton1,
                                      View keyButton2, View keyButton3, View keyButton4, View keyButton5,
                                      View keyButton6, View keyButton7, View keyButton8,
                                      View keyButton9, View keyButton10, View keyButton11,
                                      View keyButton12,Activity context) {
        if (context == null)
            return -1;
        else {
            Display display = context.getWindowManager().getDefaultDisplay();
            int rotation = display.getRotation();
            Log.e("sdk4base", "current rotation is " + rotation);
            return generatePINPrepareData_View(pinPrepareData, keyButton0, keyButton1, keyButton2, keyButton3, keyButton4, keyButton5,
                    keyButton6, keyButton7, keyButton8, keyButton9, keyButton10, keyButton11, keyButton12,null, context, rotation);
        }
    }
    public int generatePINPrepareData(byte[] pinPrepareData, View keyButton0, View keyButton1,
                                      View keyButton2, View keyButton3, View keyButton4, View keyButton5,
                                      View keyButton6, View keyButton7, View keyButton8,
                                      View keyButton9, View keyButton10, View keyButton11,
                                      View keyButton12, View btnback, Activity context) {
        if (context == null)
            return -1;
        else {
            Display display = context.getWindowManager().getDefaultDisplay();
            int rotation = display.getRotation();
            Log.e("sdk4base", "current rotation is " + rotation);
            return generatePINPrepareData_View(pinPrepareData, keyButton0, keyButton1, keyButton2, keyButton3, keyButton4, keyButton5,
                    keyButton6, keyButton7, keyButton8, keyButton9, keyButton10, keyButton11, keyButton12, btnback, context, rotation);
        }
    }
    /**
     * Output layout: byte 0 is set to 0, key k fills bytes 1+8k to 8+8k (key 12 ends at byte 104),
     * and the optional back key fills bytes 105 to 112.
     */
    public int generatePINPrepareData(byte[] pinPrepareData, Button keyButton0, Button keyButton1,
                                      Button keyButton2, Button keyButton3, Button keyButton4, Button keyButton5,
                                      Button keyButton6, Button keyButton7, Button keyButton8,
                                      Button keyButton9, Button keyButton10, Button keyButton11,
                                      Button keyButton12, Button btnback, int mode) {
        // Any null key or a buffer shorter than 105 bytes returns -1 before anything is written.
        // The back key is exempt from the null check.
        if (pinPrepareData == null || pinPrepareData.length < 105
            || keyButton0 == null || keyButton1 == null || keyButton2 == null
            || keyButton3 == null || keyButton4 == null || keyButton5 == null
            || keyButton6 == null || keyButton7 == null || keyButton8 == null
            || keyButton9 == null || keyButton10 == null || keyButton11 == null
            || keyButton12 == null)
            return -1;

        pinPrepareData[0] = 0;

        // One 8-byte scratch buffer is reused for every key. Each call to getButtonPosition
        // overwrites it before the copy into the output.
        byte[] btnpos = new byte[8];

        getButtonPosition(keyButton0, btnpos, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 1, 8);

        getButtonPosition(keyButton1, btnpos, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 9, 8);

        getButtonPosition(keyButton2, btnpos, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 17, 8);

        getButtonPosition(keyButton3, btnpos, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 25, 8);

        getButtonPosition(keyButton4, btnpos, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 33, 8);

        getButtonPosition(keyButton5, btnpos, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 41, 8);

        getButtonPosition(keyButton6, btnpos, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 49, 8);

        getButtonPosition(keyButton7, btnpos, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 57, 8);

        getButtonPosition(keyButton8, btnpos, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 65, 8);

        getButtonPosition(keyButton9, btnpos, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 73, 8);

        getButtonPosition(keyButton10, btnpos, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 81, 8);

        getButtonPosition(keyButton11, btnpos, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 89, 8);

        getButtonPosition(keyButton12, btnpos, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 97, 8);
        // The back key is written only when it is present; with a null back key the buffer tail
        // beyond byte 104 is left unchanged.
        if(btnback!=null) {
            Log.e(TAG, "btnback not null");
            getButtonPosition(btnback, btnpos, mode);
            Log.e(TAG,"btnpos lenth is "+btnpos.length);
            System.arraycopy(btnpos, 0, pinPrepareData, 105, 8);
        }else {
            Log.e(TAG, "btnback is null");
        }

        return 0;
    }


    /**
     * Same layout and checks as the int-mode overload, but positions come from the display-aware
     * getButtonPosition_HS. With Button arguments, that means the getRealMetrics variant.
     */
    public int generatePINPrepareData_HS(byte[] pinPrepareData, Button keyButton0, Button keyButton1,
                                         Button keyButton2, Button keyButton3, Button keyButton4,
                                         Button keyButton5, Button keyButton6, Button keyButton7,
                                         Button keyButton8, Button keyButton9, Button keyButton10,
                                         Button keyButton11, Button keyButton12, Button btnback,
                                         Context context, int mode) {
        if (pinPrepareData == null || pinPrepareData.length < 105
                || keyButton0 == null || keyButton1 == null || keyButton2 == null
                || keyButton3 == null || keyButton4 == null || keyButton5 == null
                || keyButton6 == null || keyButton7 == null || keyButton8 == null
                || keyButton9 == null || keyButton10 == null || keyButton11 == null
                || keyButton12 == null)
            return -1;

        pinPrepareData[0] = 0;

        byte[] btnpos = new byte[8];

        getButtonPosition_HS(keyButton0, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 1, 8);

        getButtonPosition_HS(keyButton1, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 9, 8);

        getButtonPosition_HS(keyButton2, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 17, 8);

        getButtonPosition_HS(keyButton3, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 25, 8);

        getButtonPosition_HS(keyButton4, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 33, 8);

        getButtonPosition_HS(keyButton5, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 41, 8);

        getButtonPosition_HS(keyButton6, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 49, 8);

        getButtonPosition_HS(keyButton7, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 57, 8);

        getButtonPosition_HS(keyButton8, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 65, 8);

        getButtonPosition_HS(keyButton9, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 73, 8);

        getButtonPosition_HS(keyButton10, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 81, 8);

        getButtonPosition_HS(keyButton11, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 89, 8);

        getButtonPosition_HS(keyButton12, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 97, 8);
        if(btnback!=null) {
            Log.e(TAG, "btnback not null");
            getButtonPosition_HS(btnback, btnpos, context, mode);
            Log.e(TAG,"btnpos lenth is "+btnpos.length);
            System.arraycopy(btnpos, 0, pinPrepareData, 105, 8);
        }else {
            Log.e(TAG, "btnback is null");
        }

        return 0;
    }
    /**
     * Same layout as _HS, but the View-typed arguments bind to the getMetrics-based
     * getButtonPosition_HS overload, so the mirrored coordinates can differ on screens with system
     * decoration.
     */
    public int generatePINPrepareData_View(byte[] pinPrepareData, View keyButton0, View keyButton1,
                                           View keyButton2, View keyButton3, View keyButton4,
                                           View keyButton5, View keyButton6, View keyButton7,
                                           View keyButton8, View keyButton9, View keyButton10,
                                           View keyButton11, View keyButton12, View btnback,
                                           Context context, int mode) {
        if (pinPrepareData == null || pinPrepareData.length < 105
                || keyButton0 == null || keyButton1 == null || keyButton2 == null
                || keyButton3 == null || keyButton4 == null || keyButton5 == null
                || keyButton6 == null || keyButton7 == null || keyButton8 == null
                || keyButton9 == null || keyButton10 == null || keyButton11 == null
                || keyButton12 == null)
            return -1;

        pinPrepareData[0] = 0;

        byte[] btnpos = new byte[8];

        getButtonPosition_HS(keyButton0, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 1, 8);

        getButtonPosition_HS(keyButton1, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 9, 8);

        getButtonPosition_HS(keyButton2, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 17, 8);

        getButtonPosition_HS(keyButton3, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 25, 8);

        getButtonPosition_HS(keyButton4, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 33, 8);

        getButtonPosition_HS(keyButton5, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 41, 8);

        getButtonPosition_HS(keyButton6, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 49, 8);

        getButtonPosition_HS(keyButton7, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 57, 8);

        getButtonPosition_HS(keyButton8, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 65, 8);

        getButtonPosition_HS(keyButton9, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 73, 8);

        getButtonPosition_HS(keyButton10, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 81, 8);

        getButtonPosition_HS(keyButton11, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 89, 8);

        getButtonPosition_HS(keyButton12, btnpos, context, mode);
        System.arraycopy(btnpos, 0, pinPrepareData, 97, 8);
        if(btnback!=null) {
            Log.e(TAG, "btnback not null");
            getButtonPosition_HS(btnback, btnpos, context, mode);
            Log.e(TAG,"btnpos lenth is "+btnpos.length);
            System.arraycopy(btnpos, 0, pinPrepareData, 105, 8);
        }else {
            Log.e(TAG, "btnback is null");
        }

        return 0;
    }

    /**
     * Forwards the count and the caller's key buffer to the service's generateRandomNum.
     */
    public int genereateRandomNum(int num, byte[] key) throws RemoteException {
        return mService.generateRandomNum(num, key);
    }

    /**
     *  获取设备加密数据
     * @param MachineID POS机设备号
     * @param GetRandom POS机随机数
     */
    public String getDeviceEncryptData(String MachineID,String GetRandom)
            throws UnsupportedEncodingException, RemoteException {
        // Concatenates MachineID and GetRandom as ASCII, pads them to whole 16-byte blocks, and
        // XOR-folds all blocks into one. The 32-character hex form of that block is then split in
        // half: the first half is encrypted, XORed with the second half, and encrypted again. The
        // first 8 hex characters of that result are returned, or an empty string if either
        // encryption fails.
        String substring_16,result;
        byte[] encryptResult,encryptResult_2;
        String DeviceEncryptData="";
        String deviceSerialNumber = MachineID; //设备编号
        String randomSeed = GetRandom; //POS机生成的随机数
        result ="";
        DeviceEncryptData = deviceSerialNumber+randomSeed; //需要加密的数据---设备编号+POS机生成的随机数
        Log.d("send--", "getDeviceEncryptData.deviceSerialNumber=="+deviceSerialNumber+":randomSeed=="+randomSeed);
        byte[] dataday = DeviceEncryptData.getBytes("US-ASCII");
        int dataLen = dataday.length;
        int block_size = 16;
        byte[] temp = null;
        int i = 0;
        int groupCount;
        byte[] data;
        // addLen is never 0 here: a length that is already a multiple of 16 gets a whole extra
        // zero block. For example, 20 bytes pad to 32, and 32 bytes pad to 48. An empty input
        // becomes one all-zero block.
        int addLen = block_size - dataLen%block_size;//数据整数倍补0操作
        if( addLen != 0) {
            temp = new byte[dataLen+addLen];
            Arrays.fill(temp, (byte)0);
            System.arraycopy(dataday, 0, temp, 0,dataday.length);
            data = temp;
        }
        else
            data = dataday;
        // groupCount is the padded length divided by 16, which is at least 1 because padding
        // always adds bytes.
        groupCount = data.length/16;
        Log.d("send--", "getDeviceEncryptData.groupCount=="+groupCount);
        byte[][] group = new byte[groupCount][block_size];

        for(i=0; i< groupCount ; i++)
        { //分组操作
            System.arraycopy(data, i*block_size, group[i], 0,block_size);
        }

        // Folds every block into group[0] in place. Zero padding bytes leave the XOR unchanged, so
        // the extra block from exact multiples does not alter the result.
        for(i=1; i< groupCount ; i++)
        {
            XOR(group[0],group[i]);
        }
        result = HexUtil.toHex(group[0]);
        // substring(0,16) here and substring(16,32) below need result to have at least 32
        // characters. Otherwise a StringIndexOutOfBoundsException is thrown.
        substring_16 = result.substring(0, 16);
        Log.d("send--", "getDeviceEncryptData.result=="+result+":substring_16=="+substring_16);
        // The 16 ASCII characters of the first hex half, not their decoded bytes, are what gets
        // encrypted.
        encryptResult = SM4KeyEncrypt(substring_16.getBytes("US-ASCII"));
        if(encryptResult == null)
            return "";
        Log.d("send--", "getDeviceEncryptData.encryptResult.length=="+encryptResult.length);
        substring_16 = result.substring(16, 32);
        // XOR mixes the first ciphertext with the second hex half's 16 ASCII bytes in place. Both
        // are 16 bytes, so the lengths line up.
        XOR(encryptResult,substring_16.getBytes("US-ASCII"));
        encryptResult_2 = SM4KeyEncrypt(encryptResult);
        if(encryptResult_2 == null)
            return "";
        Log.d("send--", "getDeviceEncryptData.substring_32=="+substring_16);
        // Only the first 8 hex characters are returned, which covers the first 4 bytes of the
        // second ciphertext.
        return HexUtil.toHex(encryptResult_2).substring(0, 8);
    }
    /**
     * Runs one device-side encryption through dataEnDecryptDeviceEx and returns the fixed 16-byte
     * output buffer on status 0, or null on any other status. The output length the service
     * reports in moutlen is not checked.
     */
    private  byte[] SM4KeyEncrypt(byte[] data) throws  RemoteException
    {
        byte[] iv = new byte[8];
        byte[] outbuffer = new byte[16];
        int result;
        int datalen = 0;
        // A null data array is sent with length 0.
        if (data != null)
            datalen = data.length;
        for (int i = 0; i < iv.length; i++)
            iv[i] = 0x00;
        int[] moutlen = new int[1];
        int STRING = 40;
        int closeharden =0;
        // (byte) 16 matches EnDecrypt_SM4, and ENCRYPT_MODE selects encryption. The remaining
        // numeric arguments are passed as literals. The zero IV goes in before the data, and the
        // result comes back in outbuffer and moutlen.
        result = mService.dataEnDecryptDeviceEx((byte) 16, ENCRYPT_MODE, STRING, 1, 8, iv, (int) datalen, data, closeharden, outbuffer, moutlen);
        Log.e("send--", "dataEnDecryptDeviceEx.result==" + result);
        if (result == 0) {
            Log.e("send--", "dataEnDecryptDeviceEx.outData.length==" + outbuffer.length);
            return outbuffer;
        }
        return null;
    }
}

/*
 * Drives a firmware update of a Bluetooth LE device as a chain of steps run on one Handler.
 * startOta opens a log file, optionally pre-parses the firmware and connects. A connect success
 * posts message 0, which starts this sequence: protocol version (257/513), bucket size and packet
 * length (258/514), optional MTU request, firmware split into packets (262), start request
 * (259/520), data packets (260 with 521 or 263) and end request (261/528). Requests that expect a
 * reply set status to an even step code and arm a 10 s timeout; onReceiveSuccess accepts a reply
 * only when its command code matches the awaited step, then moves status to the odd code and
 * forwards the parsed ResResult to the handler. Failures go through
 * serviceActivityListener_onError, which sets status idle (255), notifies both listeners and
 * disconnects; the final result is reported from onDisConnectSuccess after the planned disconnect.
 */
package yqy.yichip.yc_lib_ota_2_gen;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.example.bluetoothlibrary.abluetooth.BTBluetooth;
import com.example.bluetoothlibrary.bluetooth.OnConnectListener;
import com.example.bluetoothlibrary.bluetooth.OnSearchListener;
import com.example.bluetoothlibrary.utils.TypeConversion;

import java.util.List;
import java.util.Map;

import yqy.yichip.lib_common.constant._2GenOtaFileCons_Chip;
import yqy.yichip.lib_common.util.CacheUtil;
import yqy.yichip.lib_common.util.TimeUtil;
import yqy.yichip.yc_lib_ota_2_gen.bin_flash.BinFlashDataSource;
import yqy.yichip.yc_lib_ota_2_gen.bin_flash._2GenOtaBinFlashFileUtil;
import yqy.yichip.yc_lib_ota_2_gen.helper._2GenOtaSPHelper;
import yqy.yichip.yc_lib_ota_2_gen.listener._2GenOtaFlashFileUtilListener;
import yqy.yichip.yc_lib_ota_2_gen.listener._2GenOtaManagerListener;
import yqy.yichip.yc_lib_ota_2_gen.listener._2GenOtaServiceActivityListener;
import yqy.yichip.yc_lib_ota_2_gen.model._2GenOtaFlashCheckSumInfo;
import yqy.yichip.yc_lib_ota_2_gen.protocol.ResResult;
import yqy.yichip.yc_lib_ota_2_gen.protocol._2GenOtaDataInteraction;

public class _2GenOtaManager {
    private static final String TAG = "_2GenOtaManager";

    /**
     * Single shared instance created by getManager; every caller shares its connection, handler
     * and upgrade state.
     */
    private static _2GenOtaManager otaManager;

    /**
     * Context from the first getManager call, reused when initBluetooth re-initialises the
     * wrapper.
     */
    private Context mContext;
    private _2GenOtaSPHelper sharedPreferencesHelper;
    /**
     * Bluetooth wrapper initialised in BLE mode by the constructor; every scan, connect, MTU
     * request and send goes through it.
     */
    private BTBluetooth btBluetooth;

    /**
     * Caller-supplied listener for progress, success and error, notified alongside the UI
     * listener.
     */
    private _2GenOtaManagerListener otaListener;
    /**
     * UI-side listener for scan results, log strings, progress and results; every use is
     * null-checked, so its callbacks are dropped while it is null.
     */
    private _2GenOtaServiceActivityListener a2GenOtaServiceActivityListener;

    //升级文件路径
    private String flashPath;
    /**
     * Selects how firmware is loaded: 1 is the line-based flash file with checksum info, 2 is the
     * bin data source; connectDevice accepts 0, 1 and 2.
     */
    private int deviceType;

    //OTA操作使用变量
    private int status;//当前执行的OTA步骤，255为空闲
    /**
     * Filled from reply 514; sets how many packets make up one bucket and so which packets must be
     * acknowledged.
     */
    private int buckSize;//设备buck大小
    /**
     * Also the MTU requested when above 20, and, minus 5 bytes, the per-packet payload used for
     * the bucket arithmetic in case 260.
     */
    private int packetMaxLen;//每包数据的最大长度
    /**
     * Zero-based id of the packet in flight: set to 0 before the first data packet, advanced by
     * 521 or 263, and the key used by getDataStrFromDataMap.
     */
    private int curPacketId;//当前发送数据的LineIndex
    /**
     * Total number of data packets; divisor for progress and the bound that ends the data phase,
     * so it must be non-zero before case 260 runs.
     */
    private int dataMapSize = 0;

    /**
     * Parsed line range, length and checksum of the type 1 flash file; read in 262 to pick lines
     * and in 261 for the end request.
     */
    private _2GenOtaFlashCheckSumInfo flashCheckSumInfo;

    /**
     * Length and checksum sent in the end request and compared with the values the device reports
     * in 528.
     */
    private long dataTotalLength = 0L;
    private long dataCheckSum = 0L;
    /**
     * Flash mode sent in the start request, "00" here; the device must echo it in both the start
     * reply and the end reply.
     */
    private String startUpdateFlashMode;
    private String endUpdateFlashMode;
    /**
     * Packet id to hex payload string for type 1 firmware, built in 262.
     */
    private Map<Integer, String> dataMap;

    /**
     * Counts reconnects after status 133; at most 3 retries, reset by startOta.
     */
    private int repConTime133 = 0;//连接失败代码133重连次数计数
    /**
     * Set in onConnectSuccess; gates sending, MTU requests and disconnects, and tells
     * onDisConnectSuccess whether a link existed.
     */
    private boolean isConnected = false;//蓝牙是否已经连接了
    /**
     * Set by disConnectDevice so onDisConnectSuccess treats the drop as planned rather than
     * abnormal.
     */
    private boolean isAppDisConnect = false;//是否是我主动断开的
    /**
     * Lets onMTUSetSuccess ignore MTU changes the app did not ask for.
     */
    private boolean isExeSetMtu = false;//APP是否执行了MTU配置
    /**
     * Holds the mode of the latest send only; onSendSuccess and onSendError read it to decide
     * whether write completion advances the data flow.
     */
    private boolean isSendCmdNoRepoOutTime = false;//是否是“无回复的协议命令”

    /**
     * True from message 0 until the end reply is handled; onReceiveSuccess parses incoming packets
     * only while it is true.
     */
    private boolean isUpgrading = false;//是否正在执行升级流程
    /**
     * Set once the end reply is processed, so the following planned disconnect reports the stored
     * result.
     */
    private boolean isUpgradeOk = false;//升级过程是否已经完成升级
    private boolean isUpgradeSuccess = false;//升级是否成功
    private String upgradeResultLog;//升级结果描述信息

    /**
     * Timestamp string that names this run's log cache file.
     */
    private String testStartTime;
    /**
     * Per-run log file writer; file writes are skipped unless its creation succeeded.
     */
    private CacheUtil logCacheUtil;

    /**
     * Type 1 flash file parser created in startOta; its progress text reaches the log through
     * listener.
     */
    private _2GenOtaFlashFileUtil flashFileUtil;//工具类
    /**
     * Device being upgraded; reused for 133 reconnects and cleared on disconnect.
     */
    private BluetoothDevice curBluetoothDevice;
    /**
     * Start and end of the data phase; their difference goes into the result text.
     */
    private String updateDataStartTime;//升级数据开始发送时间
    private String updateDataEndTime;//升级数据发送完成时间

    /**
     * Packets, total length and checksum of type 2 bin firmware, built in 262.
     */
    private BinFlashDataSource binFlashDataSource;

    /**
     * Initialises the shared wrapper with true for BLE, so connectBLEDevice works without a prior
     * initBluetooth call.
     */
    private _2GenOtaManager(Context context) {
        mContext = context;
        sharedPreferencesHelper = new _2GenOtaSPHelper(context);
        btBluetooth = BTBluetooth.getInstance();
        btBluetooth.init(context, true);
    }

    /**
     * Lazily creates the singleton; the Context from the first call is kept and later ones are
     * ignored. The Handler field is built with the instance on the calling thread's looper, so the
     * first call needs a thread with a Looper, normally the main thread.
     */
    public static _2GenOtaManager getManager(Context context) {
        if (otaManager == null) {
            otaManager = new _2GenOtaManager(context);
        }
        return otaManager;
    }

    public void setOtaListener(_2GenOtaManagerListener otaListener) {
        this.otaListener = otaListener;
    }

    /**
     * 开始OTA：创建本次测试的日志文件，然后连接设备
     *
     * @param path            升级固件文件路径
     * @param deviceType      设备类型
     * @param bluetoothDevice 要升级的设备
     */
    public void startOta(String path, int deviceType, BluetoothDevice bluetoothDevice) {
        // Stored for later steps: deviceType also picks the UUIDs in connectDevice and the loader
        // in case 262.
        this.flashPath = path;
        this.deviceType = deviceType;
        this.curBluetoothDevice = bluetoothDevice;
        Log.d(TAG, "path = " + path);
        Log.d(TAG, "device = " + bluetoothDevice);

        //设置本次的测试时间，前根据本次测试时间字符串得到一个cache目录
        testStartTime = TimeUtil.getCurTimeWithYear();
        sharedPreferencesHelper.saveTestStartTime(testStartTime);//保存SP以防异常崩溃
        //创建日志文件
        logCacheUtil = new CacheUtil();
        // The log file must exist before connecting; on failure the error is reported and the run
        // stops before any connection attempt.
        boolean isOkForCreateCacheFile = logCacheUtil.createCacheFile(_2GenOtaFileCons_Chip.CACHE_SAVE_LOG, testStartTime, 1);
        logCacheUtil.setCreated(isOkForCreateCacheFile);
        if (!isOkForCreateCacheFile) {
            serviceActivityListener_onError("Log cache file creation failed");
            return;
        }

        // For type 1 the flash file is parsed up front so its line summary lands in the log; the
        // same parser later supplies checksum info in 262.
        if (deviceType == 1) {
            flashFileUtil = null;
            flashFileUtil = new _2GenOtaFlashFileUtil(flashPath, listener);
            String showNormalLineInfo = flashFileUtil.showNormalLineInfo();
            logSaveOrConsoleOrUI(showNormalLineInfo, true, false, false, 0);
        }

        // connectDevice refuses to connect while isConnected is true, so the link flags and retry
        // counter are reset for each run.
        repConTime133 = 0;
        isAppDisConnect = false;
        isConnected = false;

        connectDevice(deviceType, this.curBluetoothDevice);
    }

    /**
     * Halts the state machine without disconnecting: isUpgrading false makes onReceiveSuccess
     * ignore replies, status goes idle, the reply timeout is cancelled and queued step messages
     * are dropped; message 0 is not removed here.
     */
    public void stop_2GenOta() {
        isUpgrading = false;
        status = 255;
        mHandler.removeCallbacks(repoOutTimeRunnable);
        mHandler.removeMessages(257);
        mHandler.removeMessages(258);
        mHandler.removeMessages(259);
        mHandler.removeMessages(260);
        mHandler.removeMessages(261);
        mHandler.removeMessages(262);
        mHandler.removeMessages(263);
        mHandler.removeMessages(513);
        mHandler.removeMessages(514);
        mHandler.removeMessages(520);
        mHandler.removeMessages(521);
        mHandler.removeMessages(528);
    }

    /**
     * Re-initialises the wrapper in BLE or classic mode; connectDevice always calls
     * connectBLEDevice.
     */
    public void initBluetooth(boolean isBle) {
        Log.d(TAG, "initBluetooth, isBle = " + isBle);
        this.btBluetooth = BTBluetooth.getInstance();
        btBluetooth.init(mContext, isBle);
    }

    /**
     * Returns null when the wrapper is missing, so callers must handle null.
     */
    public List<BluetoothDevice> getBondedDevices() {
        if (btBluetooth != null) {
            Log.d(TAG, "getBondedDevices...");
            return btBluetooth.getBoundDeviceList();
        } else {
            Log.e(TAG, "getBondedDevices(): btBluetooth == null");
            return null;
        }
    }

    /**
     * Scans for 5000 ms; found devices, the end of the scan and a timeout are forwarded to the UI
     * listener through onSearchListener.
     */
    public void scanDevice() {
        if (btBluetooth != null) {
            Log.d(TAG, "start scan...");
            long searchTime = 5000L;
            btBluetooth.discoveryDevice(onSearchListener, searchTime);
        } else {
            Log.e(TAG, "scanDevice(): btBluetooth == null");
        }
    }

    public void stopScanDevice() {
        if (btBluetooth != null) {
            Log.d(TAG, "stop scan...");
            btBluetooth.stopDiscoveryDevice();
        } else {
            Log.e(TAG, "stopScanDevice(): btBluetooth == null");
        }
    }

    //扫描回调
    private OnSearchListener onSearchListener = new OnSearchListener() {

        @Override
        public void onDiscoveryStart() {
        }

        @Override
        public void onDiscoveryStop() {
            Log.d(TAG, "onDiscoveryStop");
            if (a2GenOtaServiceActivityListener != null) {
                a2GenOtaServiceActivityListener.onScanFinished();
            } else {
                Log.e(TAG, "a2GenOtaServiceActivityListener == null");
            }
        }

        @Override
        public void onDeviceFound(BluetoothDevice dev, int rssi, byte[] scanRecord) {
            if (a2GenOtaServiceActivityListener != null) {
                a2GenOtaServiceActivityListener.onFoundDevice(dev, rssi, scanRecord);
            } else {
                Log.e(TAG, "a2GenOtaServiceActivityListener == null");
            }
        }

        // On timeout the scan is stopped explicitly before the UI is told.
        @Override
        public void onDeviceSearchOutTime() {
            Log.e(TAG, "onDeviceSearchOutTime");
            stopScanDevice();
            if (a2GenOtaServiceActivityListener != null) {
                a2GenOtaServiceActivityListener.onScanOutTime();
            } else {
                Log.e(TAG, "a2GenOtaServiceActivityListener == null");
            }
        }
    };

    /**
     * Connects only when not already connected and the type is 0, 1 or 2; the first three UUID
     * strings for that type are lowercased and passed with a 20000 ms connect timeout, and results
     * arrive in onConnectListener.
     */
    private void connectDevice(int cmdOtaFlashDeviceType, BluetoothDevice device) {
        if (btBluetooth != null) {
            if (isConnected) {
                Log.e(TAG, "connectDevice(): isConnected = true");
            } else {
                if (cmdOtaFlashDeviceType == 0
                        || cmdOtaFlashDeviceType == 1
                        || cmdOtaFlashDeviceType == 2) {
                    String[] uuidArray = _2GenOtaCons.getUUIDArray(cmdOtaFlashDeviceType);
                    if (uuidArray == null) {
                        logSaveOrConsoleOrUI("connectDevice(): uuidArray == null", true, true, true, 2);
                    } else {
                        btBluetooth.connectBLEDevice(uuidArray[0].toLowerCase(), uuidArray[1].toLowerCase(), uuidArray[2].toLowerCase(), device, 20000L, onConnectListener);
                    }
                } else {
                    logSaveOrConsoleOrUI("connectDevice(): There is no such device type", true, true, true, 2);
                }
            }
        } else {
            Log.e(TAG, "connectDevice(): btBluetooth == null");
        }
    }

    //连接断开回调
    private OnConnectListener onConnectListener = new OnConnectListener() {

        @Override
        public void onStartConnect() {
            Log.d(TAG, "onStartConnect");
        }

        // The step chain starts through message 0 instead of a direct call, so every step runs on
        // the handler's thread.
        @Override
        public void onConnectSuccess() {
            isConnected = true;
            logSaveOrConsoleOrUI("onConnectSuccess", true, true, true, 1);
            sendHandlerMessage(0);
        }

        // Status 133 is retried while the counter is below 3: failures take it 0→1→2→3, giving
        // four attempts in all before the error; any other code fails at once.
        @Override
        public void onConnectFailure(String s, int i) {
            if (i == 133) {
                if (repConTime133 < 3) {
                    repConTime133++;
                    logSaveOrConsoleOrUI("onConnectFailure, repConTime133:" + repConTime133, true, true, false, 2);
                    connectDevice(deviceType, curBluetoothDevice);
                } else {
                    isConnected = false;
                    serviceActivityListener_onError("onConnectFailure");
                }
            } else {
                isConnected = false;
                serviceActivityListener_onError("onConnectFailure, s:" + s + ", i:" + i);
            }
        }

        @Override
        public void onServiceDiscovery(BluetoothGatt gatt) {
            Log.d(TAG, "onServiceDiscovery");
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.d(TAG, "onCharacteristicRead");
        }

        // A drop with no prior link is a failed connect; a planned drop after a finished upgrade
        // reports the stored result; a planned drop otherwise only logs; an unplanned drop is an
        // error that also stops the state machine.
        @Override
        public void onDisConnectSuccess(int status) {
            Log.d(TAG, "onDisConnectSuccess");
            if (!isConnected) {
                logSaveOrConsoleOrUI("connect failed-- status = " + status, true, true, true, 2);
            } else {
                mHandler.removeCallbacks(repoOutTimeRunnable);
                isConnected = false;
                curBluetoothDevice = null;
                if (isAppDisConnect) {
                    isAppDisConnect = false;
                    // The result is reported only here, so message 528 must have set isUpgradeOk
                    // before the planned disconnect.
                    if (!isUpgrading && isUpgradeOk) {
                        logSaveOrConsoleOrUI("Disconnect", true, true, false, 1);
                        serviceActivityListener_onResultCallback(isUpgradeSuccess, upgradeResultLog);
                    } else {
                        logSaveOrConsoleOrUI("Disconnect", true, true, true, 1);
                    }
                } else {
                    // serviceActivityListener_onError calls disConnectDevice, which only logs here
                    // because isConnected was just cleared.
                    serviceActivityListener_onError("Abnormal disconnection of the device!");
                    stop_2GenOta();
                }
            }
        }

        // For a no-reply data packet, write completion is the signal to send the next packet
        // (message 263); for other sends the device's reply drives the flow.
        @Override
        public void onSendSuccess(BluetoothDevice device, BluetoothGattCharacteristic characteristic, byte[] bytes) {
            if (isSendCmdNoRepoOutTime) {
                String s1 = TypeConversion.bytes2HexString(bytes);
                logSaveOrConsoleOrUI("onSendSuccess, length:" + bytes.length + "-->" + s1, true, true, false, 1);
                sendHandlerMessage(263);
            } else {
                String s1 = TypeConversion.bytes2HexString(bytes);
                logSaveOrConsoleOrUI("onSendSuccess, length:" + bytes.length + "-->" + s1, true, true, false, 1);
            }
        }

        // A failed write of a reply-expecting command cancels the timeout and aborts; a failed
        // no-reply packet is only logged.
        @Override
        public void onSendError(BluetoothDevice device, BluetoothGattCharacteristic characteristic, byte[] bytes, String errorInfo) {
            if (!isSendCmdNoRepoOutTime) {
                mHandler.removeCallbacks(repoOutTimeRunnable);
                serviceActivityListener_onError("Data communication exception - sending data callback failed! Data:" + TypeConversion.bytes2HexString(bytes));
            } else {
                logSaveOrConsoleOrUI("Sending data callback failed, length" + bytes.length + "-->" + TypeConversion.bytes2HexString(bytes), true, true, true, 2);
            }
        }

        // The notification is read as lowercase hex: characters 0-1 are the event byte, which must
        // be "ab", and characters 4-5 the command code, so at least three bytes are expected.
        @Override
        public void onReceiveSuccess(BluetoothGattCharacteristic characteristic, byte[] bytes) {
            String dataHexStr = TypeConversion.bytes2HexString(bytes).toLowerCase();
            logSaveOrConsoleOrUI("onReceiveSuccess, length:" + bytes.length + "-->" + dataHexStr, true, true, false, 1);

            String otaEvt = dataHexStr.substring(0, 2);
            String cmdCode = dataHexStr.substring(4, 6);
            Log.w(TAG, "otaEvt = " + otaEvt);

            // A reply is acted on only when its code matches the step in status, e.g. a "11" reply
            // while status is 16 is ignored. Moving status to the odd value first stops a
            // duplicate reply from being handled twice.
            if (isUpgrading && TextUtils.equals(otaEvt, "ab")) {//如果OTA设备已经进入OTA模式，才去处理协议
                switch (cmdCode) {
                    case "10"://协议版本号
                        if (status == 16) {
                            status = 17;
                            mHandler.removeCallbacks(repoOutTimeRunnable);
                            ResResult resProtocolVersion = _2GenOtaDataInteraction.judgeResProtocolVersion(bytes);
                            if (resProtocolVersion != null) {
                                sendHandlerMessage(513, resProtocolVersion);
                            } else {
                                serviceActivityListener_onError("Failed to obtain protocol version number");
                            }
                        }
                        break;
                    case "11"://buckSize、packetMaxLen
                        if (status == 32) {
                            status = 33;
                            mHandler.removeCallbacks(repoOutTimeRunnable);
                            ResResult resBuckSize = _2GenOtaDataInteraction.judgeResBuckSize(bytes);
                            if (resBuckSize != null) {
                                sendHandlerMessage(514, resBuckSize);
                            } else {
                                serviceActivityListener_onError("get BuckSize、packetMaxLen failed");
                            }
                        }
                        break;
                    case "15"://升级开始
                        if (status == 48) {
                            status = 49;
                            mHandler.removeCallbacks(repoOutTimeRunnable);
                            ResResult resOtaStart = _2GenOtaDataInteraction.judgeResOtaStart(bytes);
                            if (resOtaStart != null) {
                                sendHandlerMessage(520, resOtaStart);
                            } else {
                                serviceActivityListener_onError("Start upgrade request failed");
                            }
                        }
                        break;
                    case "17"://数据写
                        if (status == 80) {
                            status = 81;
                            mHandler.removeCallbacks(repoOutTimeRunnable);
                            ResResult resOtaDataWrite = _2GenOtaDataInteraction.judgeResOtaDataWrite(bytes);
                            if (resOtaDataWrite != null) {
                                sendHandlerMessage(521, resOtaDataWrite);
                            } else {
                                serviceActivityListener_onError("Upgrade data confirmation failed");
                            }
                        }
                        break;
                    case "18"://升级结束
                        if (status == 96) {
                            status = 97;
                            mHandler.removeCallbacks(repoOutTimeRunnable);
                            ResResult resOtaEnd = _2GenOtaDataInteraction.judgeResOtaEnd(bytes);
                            if (resOtaEnd != null) {
                                sendHandlerMessage(528, resOtaEnd);
                            } else {
                                serviceActivityListener_onError("End upgrade request failed");
                            }
                        }
                        break;
                    // Any other command code carrying the "ab" marker aborts the upgrade.
                    default:
                        serviceActivityListener_onError("Data communication exception - received non protocol data packet!");
                        break;
                }
            }
        }

        @Override
        public void onReceiveError(String errorInfo) {
            serviceActivityListener_onError("Data communication exception - receiving data failed!");
        }

        // Only an MTU the app requested counts, and it must be at least packetMaxLen: e.g.
        // packetMaxLen 244 with a granted MTU of 247 proceeds to 262, while 185 aborts.
        @Override
        public void onMTUSetSuccess(String address, int maxTransmissionUnit) {
            if (!isExeSetMtu) {
                logSaveOrConsoleOrUI("The application did not actively apply for a new MTU, and the device actively returned,MTU = " + maxTransmissionUnit, true, true, true, 2);
            } else {
                isExeSetMtu = false;
                if (maxTransmissionUnit >= packetMaxLen) {//新MTU足够大，进入准备升级数据
                    logSaveOrConsoleOrUI("onMTUSetSuccess, new MTU = " + maxTransmissionUnit, true, true, true, 1);
                    sendHandlerMessage(262);
                } else {
                    serviceActivityListener_onError("MTU overflow applied, maximum value=" + maxTransmissionUnit);
                }
            }
        }

        @Override
        public void onMTUSetFailure(String errorInfo) {
            serviceActivityListener_onError(errorInfo);
        }
    };

    /**
     * 10s 回复超时
     */
    private Runnable repoOutTimeRunnable = new Runnable() {
        // Fires 10 s after a reply-expecting send. At status 80, waiting on an acknowledged data
        // packet, the same packet is resent once in request form and the new timeout is cancelled
        // at once; at any other step the upgrade aborts.
        @Override
        public void run() {
            if (status == 80) {
                String dataStrFromDataMap = getDataStrFromDataMap();
                if (dataStrFromDataMap == null) {
                    serviceActivityListener_onError("DATA_WRITE_REQUEST Reply timeout, failed to retrieve data again");
                } else {
                    byte[] bytes = _2GenOtaDataInteraction.reqOtaDataWrite(curPacketId, dataStrFromDataMap);
                    logSaveOrConsoleOrUI("Data confirmation packet feedback timeout, resend curPacketId = " + curPacketId
                            + "数据包，长度 = " + bytes.length, true, true, true, 2);
                    sendMsgToDevice(bytes, false);
                    mHandler.removeCallbacks(repoOutTimeRunnable);//发出后不去设置超时回调
                }
            } else {
                serviceActivityListener_onError("Data communication exception - waiting for reply timeout!");
            }
        }
    };

    /**
     * Clears queued step messages and sets isAppDisConnect before asking the wrapper to
     * disconnect, so the callback sees a planned drop; when not connected it only logs.
     */
    private void disConnectDevice() {
        if (btBluetooth != null) {
            if (!isConnected) {
                Log.e(TAG, "disConnectDevice(): isConnected = false");
            } else {
                //再断开连接前，先撤销所有消息队列中的消息
                removeHandlerMessage();

                isAppDisConnect = true;
                btBluetooth.disConnectDevice();

                logSaveOrConsoleOrUI("isAppDisConnect = true", true, true, false, 0);

            }
        } else {
            Log.e(TAG, "disConnectDevice(): btBluetooth == null");
        }
    }

    //撤销所有消息队列中的消息
    private void removeHandlerMessage() {
        // Clears the timeout, message 0 and the request-stage messages 257-262; reply-stage
        // messages 513, 514, 520, 521, 528 and message 263 are not removed here.
        mHandler.removeCallbacks(repoOutTimeRunnable);
        mHandler.removeMessages(0);
        mHandler.removeMessages(257);
        mHandler.removeMessages(258);
        mHandler.removeMessages(259);
        mHandler.removeMessages(260);
        mHandler.removeMessages(261);
        mHandler.removeMessages(262);
    }

    //发送数据
    private void sendMsgToDevice(byte[] data, boolean isSendCmdNoRepoOutTime) {
        // When not connected the data is dropped with only a log line, no error and no timeout.
        if (!isConnected) {
            Log.e(TAG, "sendMsg(): isConnected = false");
        } else {
            if (btBluetooth != null) {

                // Stored before sendData because the send callbacks read it; a false return from
                // sendData aborts, and a successful hand-off of a reply-expecting command arms the
                // 10 s timeout.
                this.isSendCmdNoRepoOutTime = isSendCmdNoRepoOutTime;//是否是“无回复的协议命令”

                boolean isSuc = btBluetooth.sendData(data);

                String opCodeStr = TypeConversion.bytes2HexString(data);

                if (!isSuc) {
                    logSaveOrConsoleOrUI("send data" + isSuc + ": " + opCodeStr, true, true, true, 2);
                    serviceActivityListener_onError("Data communication exception - data send operation failed");
                } else {
                    if (!this.isSendCmdNoRepoOutTime) {
                        long repConTime = 10000L;//回复等待时间10s
                        mHandler.postDelayed(repoOutTimeRunnable, repConTime);
                    }
                }
            } else {
                Log.e(TAG, "sendMsg(): btBluetooth == null");
            }
        }
    }

    /**
     * 从缓存map中得到当前包的数据
     */
    private String getDataStrFromDataMap() {
        // Type 1 reads the hex string from dataMap, type 2 converts the bin packet bytes to hex;
        // other types, unloaded data or a missing id give null, which callers treat as an error.
        String dataStr = null;
        if (deviceType == 1) {
            if (dataMap != null) dataStr = dataMap.get(curPacketId);
        } else if (deviceType == 2) {
            if (binFlashDataSource != null)
                dataStr = TypeConversion.bytes2HexString((byte[]) binFlashDataSource.getPacketDataMap().get(curPacketId));
        }
        return dataStr;
    }

    /**
     * 配置MTU
     */
    private void setMTU(int dataLen) {
        // Values above 512 are rejected before asking the stack. A true return only means the
        // request was issued; the granted value arrives in onMTUSetSuccess, which isExeSetMtu
        // arms.
        if (!isConnected) {
            Log.e(TAG, "setMTU(): isConnected = false");
        } else if (dataLen > 512) {
            serviceActivityListener_onError("Failed to apply for MTU - application value overflow!");
        } else {
            if (btBluetooth != null) {

                boolean isSetSuc = btBluetooth.setMtuValue(dataLen);
                Log.e(TAG, "setMTU(): isSetSuc = " + isSetSuc);
                if (!isSetSuc) {
                    logSaveOrConsoleOrUI("MTU" + isSetSuc + "value: " + dataLen, true, true, true, 2);
                    serviceActivityListener_onError("Failed to apply for MTU - request operation failed!");
                } else {
                    isExeSetMtu = true;
                }
            } else {
                Log.e(TAG, "setMTU(): btBluetooth == null");
            }
        }
    }

    /**
     * 操作日志内容
     *
     * @param context    日志内容
     * @param saveInFile 是否保存到日志文件
     * @param logInfo    是否输出到控制台
     * @param needShowUI 是否通知界面
     * @param type       日志级别：0 debug；1 warn；2 error
     */
    public void logSaveOrConsoleOrUI(final String context, boolean saveInFile, boolean logInfo, boolean needShowUI, int type) {
        // Level 0 logs as debug, 1 as warn, 2 as error, any other value as debug.
        if (logInfo) {
            if (type == 0) {
                Log.d(TAG, context);
            } else if (type == 1) {
                Log.w(TAG, context);
            } else if (type == 2) {
                Log.e(TAG, context);
            } else {
                Log.d(TAG, context);
            }
        }

        if (needShowUI && a2GenOtaServiceActivityListener != null) {
            a2GenOtaServiceActivityListener.onUiStringNotify(context, type);
        }
        // Each write runs on its own new thread so the caller, often the handler thread, is not
        // blocked on file I/O; the order of lines in the file is therefore not fixed by this code.
        if (saveInFile && logCacheUtil != null && logCacheUtil.isCreated()) {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    logCacheUtil.saveLog(context);
                }
            }).start();
        }
    }

    /**
     * OTA发生异常，需要将此信息传递给界面显示
     *
     * @param errorInfo
     */
    private void serviceActivityListener_onError(String errorInfo) {
        // Status goes idle first so a reply still in flight is ignored; both listeners are
        // notified, then disConnectDevice starts a planned disconnect.
        status = 255;
        logSaveOrConsoleOrUI(errorInfo, true, true, true, 2);

        if (a2GenOtaServiceActivityListener != null) {
            a2GenOtaServiceActivityListener.onError(errorInfo);
        }
        if (otaListener != null) {
            Log.e(TAG, "onError: " + errorInfo);
            otaListener.onError();
        }

        disConnectDevice();
    }

    /**
     * 传递升级结果
     */
    private void serviceActivityListener_onResultCallback(boolean isSuccess, String resultString) {
        // Success logs at warn level and failure at error level, then both listeners are notified.
        if (isSuccess) {
            //SUCESS logInfo:true,UI:true,logType:1
            logSaveOrConsoleOrUI(resultString, true, true, true, 1);

            if (a2GenOtaServiceActivityListener != null) {
                a2GenOtaServiceActivityListener.onSuccess(resultString);
            }
            if (otaListener != null) {
                otaListener.onSuccess();
            }
        } else {
            //ERROR logInfo:true,UI:true,logType:2
            logSaveOrConsoleOrUI(resultString, true, true, true, 2);
            if (a2GenOtaServiceActivityListener != null) {
                a2GenOtaServiceActivityListener.onError(resultString);
            }
            if (otaListener != null) {
                otaListener.onError();
            }
        }
    }

    /**
     * Routes the flash parser's progress text into this log at the parser's level.
     */
    private _2GenOtaFlashFileUtilListener listener = new _2GenOtaFlashFileUtilListener() {

        @Override
        public void onProcess(String s, int level) {
            logSaveOrConsoleOrUI(s, true, true, true, level);
        }
    };

    /**
     * Runs every upgrade step on the looper of the thread that created the manager; each case
     * either sends a request and sets status to the awaited step, or consumes a parsed reply and
     * posts the next step.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 257://请求协议版本号
                    // Status 16 waits for reply code "10".
                    status = 16;
                    logSaveOrConsoleOrUI("reqProtocolVersion...", true, true, true, 0);

                    byte[] reqProtocolVersion = _2GenOtaDataInteraction.reqProtocolVersion();
                    sendMsgToDevice(reqProtocolVersion, false);
                    break;
                case 513://获取到设备的协议版本号
                    ResResult resultPeriveVersion = (ResResult) msg.obj;
                    if (resultPeriveVersion.isSuccessful()) {
                        int protocolVerCode = resultPeriveVersion.getProtocolVerCode();
                        logSaveOrConsoleOrUI("protocolVerCode = " + protocolVerCode, true, true, false, 1);
                        sendHandlerMessage(258);
                    } else {
                        serviceActivityListener_onError("getProtocolVerCode fail：" + resultPeriveVersion.showProtocolVersionResult());
                    }
                    break;
                case 258://请求buckSize、packetMaxLen
                    // Status 32 waits for reply code "11".
                    status = 32;
                    logSaveOrConsoleOrUI("reqBuckSize,packetMaxLen...", true, true, true, 0);

                    byte[] reqBuckSize = _2GenOtaDataInteraction.reqBuckSize();
                    sendMsgToDevice(reqBuckSize, false);
                    break;
                case 514:
                    ResResult resultBuckSize = (ResResult) msg.obj;
                    if (resultBuckSize.isSuccessful()) {
                        buckSize = resultBuckSize.getBuckSize();
                        packetMaxLen = resultBuckSize.getPacketMaxLen();

                        logSaveOrConsoleOrUI("buckSize = " + buckSize + ",packetMaxLen = " + packetMaxLen, true, true, false, 1);
                        // Packets longer than 20 bytes need a larger MTU first; 262 is then posted
                        // by onMTUSetSuccess instead of here.
                        if (packetMaxLen > 20) {
                            logSaveOrConsoleOrUI("Apply for MTU, packetMaxLen...", true, true, true, 0);
                            setMTU(packetMaxLen);
                        } else {
                            sendHandlerMessage(262);
                        }
                    } else {
                        serviceActivityListener_onError("get buckSize、packetMaxLen fail: " + resultBuckSize.showBuckSizeResult());
                    }
                    break;
                case 262://解析升级固件，按buckSize分包
                    logSaveOrConsoleOrUI("Preparing for Upgrade...", true, true, true, 0);

                    // Splits the firmware by bucket and packet size: type 1 uses the checksum
                    // info's line range, type 2 builds the bin data source, and a missing or empty
                    // result aborts. Only types 1 and 2 load data here.
                    if (deviceType == 1) {

                        flashCheckSumInfo = flashFileUtil.getFlashNormalCheckSumInfo();

                        if (flashCheckSumInfo == null) {
                            serviceActivityListener_onError("Upgrade firmware parsing failed");
                            return;
                        }
                        dataMap = _2GenOtaFlashFileUtil.getFlashDataByBuckSize(flashPath, flashCheckSumInfo.getStartLine(),
                                flashCheckSumInfo.getEndLine(), buckSize, packetMaxLen);

                        if (dataMap == null || dataMap.size() == 0) {
                            serviceActivityListener_onError("Obtaining upgrade data is empty");
                            return;
                        }
                        dataMapSize = dataMap.size();
                    } else if (deviceType == 2) {
                        binFlashDataSource = _2GenOtaBinFlashFileUtil.getDataByBuckSize(flashPath, buckSize, packetMaxLen);
                        if (binFlashDataSource == null) {
                            serviceActivityListener_onError("Obtaining upgrade data is empty");
                            return;
                        }
                        dataMapSize = binFlashDataSource.getPacketDataMap().size();
                    }
                    sendHandlerMessage(259);
                    break;
                case 259://请求开始升级
                    // Status 48 waits for reply code "15"; the mode "00" is kept for comparison
                    // with the reply and reused in the end request.
                    status = 48;

                    logSaveOrConsoleOrUI("Start upgrade request...", true, true, true, 0);
                    startUpdateFlashMode = "00";
                    byte[] otaStart = _2GenOtaDataInteraction.reqOtaStart(startUpdateFlashMode);
                    sendMsgToDevice(otaStart, false);
                    break;
                case 520:
                    //收到设备准备完成的回复
                    ResResult otaStartResult = (ResResult) msg.obj;
                    if (otaStartResult.isSuccessful()) {
                        //判断返回的flashMode和先前发送的是否一致，一致才可以继续发送升级文件
                        boolean isPassSerialDown = TextUtils.equals(otaStartResult.getUpdateFlashMode(), startUpdateFlashMode);
                        if (isPassSerialDown) {

                            // Log only; the packet count used for sending is computed in case 260.
                            Log.d(TAG, "perBuckPacketNum = " + (buckSize / packetMaxLen + (buckSize % packetMaxLen <= 0 ? 0 : 1))
                                    + ",dataMapSize = " + dataMapSize);

                            logSaveOrConsoleOrUI("Start sending upgrade data...", true, true, true, 0);

                            updateDataStartTime = TimeUtil.getCurTimeWithYearStandard();
                            curPacketId = 0;//发出首包，所以其lineIndex就是0
                            sendHandlerMessage(260);

                        } else {
                            serviceActivityListener_onError("升级开始请求失败:" + otaStartResult.showStartResult());
                        }
                    } else {
                        serviceActivityListener_onError("Upgrade start request failed:" + otaStartResult.showStartResult());
                    }
                    break;
                case 260://发送升级数据
                    // Status 80 marks an acknowledged packet in flight; 64 marks a packet that
                    // gets no reply.
                    status = 80;

                    byte[] updateData = null;
                    //判断是否是是发送buckSize大小的最后一包
                    int reminder = buckSize % (packetMaxLen - 5);
                    int perBuckPacketNum = buckSize / (packetMaxLen - 5) + (reminder > 0 ? 1 : 0);
                    //每个buck的最后一包及全部数据的最后一包需要应答，其他包不需要
                    if ((curPacketId + 1) % perBuckPacketNum != 0 && (curPacketId + 1) != dataMapSize) {
                        status = 64;

                        // Command form: no timeout, and the write-success callback posts 263 to
                        // advance.
                        String dataStrFromDataMap = getDataStrFromDataMap();
                        if (dataStrFromDataMap == null) {
                            serviceActivityListener_onError("DATA_WRITE_REQUEST fail！");
                        } else {
                            updateData = _2GenOtaDataInteraction.cmdOtaDataWrite(curPacketId, dataStrFromDataMap);
                            sendMsgToDevice(updateData, true);//无回复，不设置超时
                        }
                    } else {
                        String dataStrFromDataMap = getDataStrFromDataMap();
                        if (dataStrFromDataMap == null) {
                            serviceActivityListener_onError("DATA_WRITE_REQUEST fail");
                        } else {
                            // Request form: sent with a 10 s timeout and answered by code "17",
                            // which case 521 handles.
                            updateData = _2GenOtaDataInteraction.reqOtaDataWrite(curPacketId, dataStrFromDataMap);
                            sendMsgToDevice(updateData, false);//有回复，需要应答
                        }
                    }
                    break;
                case 521:

                    ResResult otaDataWriteResult = (ResResult) msg.obj;
                    if (otaDataWriteResult.isSuccessful()) {//发送成功
                        curPacketId++;
                        // Integer percent, e.g. packet 50 of 200 gives 25.
                        int progress = curPacketId * 100 / dataMapSize;
                        if (a2GenOtaServiceActivityListener != null) {
                            a2GenOtaServiceActivityListener.onProgressChange(progress);
                        }
                        if (otaListener != null) {
                            otaListener.onProgressChange(progress);
                        }
                        if (curPacketId < dataMapSize) {//未发送完成，继续发送
                            sendHandlerMessage(260);
                        } else {//发送完成

                            updateDataEndTime = TimeUtil.getCurTimeWithYearStandard();

                            logSaveOrConsoleOrUI("DATA transmission completed：curPacketId = " + curPacketId + ", dataMapSize = " + dataMapSize, true, true, true, 1);

                            sendHandlerMessage(261);
                        }
                    } else {//发送失败
                        serviceActivityListener_onError("Send upgrade data REQ fail：" + otaDataWriteResult.toString());
                    }
                    break;
                case 261://请求结束升级
                    // Status 96 waits for reply code "18"; the end request carries the flash mode,
                    // total length and checksum of the local firmware.
                    status = 96;

                    logSaveOrConsoleOrUI("End upgrade request...", true, true, true, 0);
                    //end数据自己填充
                    endUpdateFlashMode = startUpdateFlashMode;//Upgrade Flash mode
                    if (deviceType == 1) {
                        if (flashCheckSumInfo == null) {
                            serviceActivityListener_onError("升级异常--END 本地固件 checkSum获取失败");
                            return;
                        }
                        //Upgrade Flash length
                        dataTotalLength = flashCheckSumInfo.getDataLength();
                        //Upgrade Flash checksum
                        dataCheckSum = flashCheckSumInfo.getCheckSum();
                    } else if (deviceType == 2) {
                        if (binFlashDataSource == null) {
                            serviceActivityListener_onError("Upgrade exception--END binFlashDataSource is null");
                            return;
                        }
                        //Upgrade Flash length
                        dataTotalLength = binFlashDataSource.getDataTotalLength();
                        //Upgrade Flash checksum
                        dataCheckSum = binFlashDataSource.getDataCheckSum();
                    }
                    // Length and checksum are hex-encoded with a width argument of 4 for the
                    // request.
                    String upgradeFlashLength = TypeConversion.longToHexString(dataTotalLength, 4);
                    String upgradeFlashCheckSum = TypeConversion.longToHexString(dataCheckSum, 4);
                    byte[] otaEnd = _2GenOtaDataInteraction.reqOtaEnd(endUpdateFlashMode, upgradeFlashLength, upgradeFlashCheckSum);
                    sendMsgToDevice(otaEnd, false);
                    break;
                case 528:
                    ResResult otaEndResult = (ResResult) msg.obj;
                    Log.d(TAG, otaEndResult.showEndResult());
                    if (otaEndResult.isSuccessful()) {
                        // Success needs the device to echo mode "00" and report the same length
                        // and checksum as computed locally; any mismatch or failed reply stores a
                        // failure text with the data-phase duration.
                        boolean isFlashModeForUpgradeOK
                                = TextUtils.equals(endUpdateFlashMode, otaEndResult.getUpdateFlashMode()) && TextUtils.equals(endUpdateFlashMode, "00");
                        //Upgrage flash length 判断长度是否一致
                        //Upgrade fash checksum 判断checksum 校验是否一致
                        if (isFlashModeForUpgradeOK && dataTotalLength == otaEndResult.getUpgradeFlashLength()
                                && dataCheckSum == otaEndResult.getUpgradeFlashCheckSum()) {
                            //升级完成FINISH
                            isUpgradeSuccess = true;
                            upgradeResultLog = "Successfully upgraded, time-consuming:"
                                    + TimeUtil.longTimeToDay(updateDataStartTime, updateDataEndTime);
                        } else {
                            isUpgradeSuccess = false;
                            upgradeResultLog = "Upgrade failed, time-consuming:"
                                    + TimeUtil.longTimeToDay(updateDataStartTime, updateDataEndTime);
                        }
                    } else {
                        isUpgradeSuccess = false;
                        upgradeResultLog = "Upgrade failed, time-consuming:"
                                + TimeUtil.longTimeToDay(updateDataStartTime, updateDataEndTime);
                    }
                    // The result is stored, not reported: after disConnectDevice,
                    // onDisConnectSuccess sees a planned drop with isUpgradeOk set and reports it.
                    isUpgradeOk = true;
                    isUpgrading = false;
                    status = 255;

                    disConnectDevice();
                    break;
                case 0://连接成功，开始升级流程
                    // Resets the per-run result flags; isUpgrading true lets onReceiveSuccess
                    // start parsing replies.
                    isUpgrading = true;
                    isUpgradeOk = false;
                    isUpgradeSuccess = false;
                    upgradeResultLog = "";
                    status = 255;
                    sendHandlerMessage(257);
                    break;
                case 263: {//无回复的数据包发送成功，继续发送下一包
                    // Advances after a no-reply packet's write completes; unlike 521 it need not
                    // check for the end of data, since the last packet is always sent as a
                    // request.
                    curPacketId++;
                    int progress = curPacketId * 100 / dataMapSize;
                    if (a2GenOtaServiceActivityListener != null) {
                        a2GenOtaServiceActivityListener.onProgressChange(progress);
                    }
                    if (otaListener != null) {
                        otaListener.onProgressChange(progress);
                    }
                    sendHandlerMessage(260);
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void sendHandlerMessage(int msgType) {
        mHandler.sendEmptyMessage(msgType);
    }

    private void sendHandlerMessageDelayed(int msgType, long delayMillis) {
        mHandler.sendEmptyMessageDelayed(msgType, delayMillis);
    }

    /**
     * Carries a parsed ResResult to the handler in msg.obj for reply cases 513 to 528.
     */
    private void sendHandlerMessage(int msgType, Object obj) {
        Message msg = new Message();
        msg.what = msgType;
        msg.obj = obj;
        mHandler.sendMessage(msg);
    }
}

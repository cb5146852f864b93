/*
 * Runs the device as a BLE peripheral: it advertises caller-described packets and hosts a GATT
 * server with one read/notify characteristic and one write characteristic. A single shared
 * instance is reached through getInstance. initBluetooth must run first, because it fetches the
 * adapter and advertiser from SystemBleCheck, builds both callbacks and opens the GATT server that
 * the advertising and server methods rely on. startAdvertising turns AdSetting and AdDataModel
 * into platform settings and data, and the advertise callback reports start, failure and timed end
 * to the stored AdvertiseStateListener. After startBLEServer publishes the service, each client
 * write is acknowledged and then answered by a notification on the read characteristic carrying
 * the written bytes plus a fixed suffix.
 */
package com.example.bluetoothlibrary.bluetooth4;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.util.Log;
import android.widget.Toast;

import com.example.bluetoothlibrary.utils.LogUtil;
import com.example.bluetoothlibrary.utils.TypeConversion;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

/**
 * Holds the platform objects in mutable fields shared by every method and callback, so a repeated
 * initBluetooth call replaces them for all later calls.
 */
public class BLEAdvertiseManager implements IBLEAdvertiseManager {
    private static final String TAG = "BLEAdvertiseManager";
    private Context mContext;
    private SystemBleCheck systemBleCheck;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetooth4Adapter;
    private BluetoothLeAdvertiser bluetoothLeAdvertiser;
    private BluetoothGattServer bluetoothGattServer;
    private AdvertiseCallback advertiseCallback;
    private AdvertiseStateListener advertiseStateListener;
    private BluetoothGattService bluetoothGattService;
    private BluetoothGattCharacteristic characteristicRead;
    private BluetoothGattCharacteristic characteristicWrite;
    private BluetoothGattServerCallback bluetoothGattServerCallback;
    /**
     * Timeout in milliseconds from the latest AdSetting seen by createAdvSettings. onStartSuccess
     * reads it to decide whether to schedule advertiseStopRunnable, with 0 meaning no scheduled
     * end.
     */
    private int advertiseTimeout;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * first calls getInstance, and the delayed stop notification runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Only reports the end to the listener with a formatted timestamp and calls nothing on the
     * advertiser; the platform ends a broadcast whose settings carry a timeout. Example: a 10000
     * ms timeout makes onStopAdvertise fire about 10 s after onStartSuccess.
     */
    private Runnable advertiseStopRunnable = new Runnable() {
        @Override
        public void run() {
            String stopTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            LogUtil.showLogW(TAG, "广播已结束：" + stopTime);
            if (null != advertiseStateListener) {
                advertiseStateListener.onStopAdvertise(stopTime);
            }
        }
    };

    /**
     * The holder class is initialised only on first access, and JVM class initialisation
     * guarantees the instance is created once even when calls run concurrently.
     */
    public static BLEAdvertiseManager getInstance() {
        return BLEAdvertiseManagerHolder.bleAdvertiseManager;
    }

    private static class BLEAdvertiseManagerHolder {
        private static BLEAdvertiseManager bleAdvertiseManager = new BLEAdvertiseManager();
    }

    @Override
    public void initBluetooth(Context context) {
        // The context is kept for opening the GATT server and for the toast shown when advertising
        // cannot run.
        mContext = context;
        systemBleCheck = SystemBleCheck.getInstance();
        systemBleCheck.initBle(mContext);

        bluetoothManager = systemBleCheck.bluetoothManager;
        bluetooth4Adapter = systemBleCheck.bluetooth4Adapter;
        // When no advertiser is available, neither callback is built and no GATT server is opened.
        // Later advertising calls then find null fields and return, and startBLEServer builds its
        // service without publishing it.
        if (systemBleCheck.checkBleAdvertiser() == null) {
            LogUtil.showLogE(TAG, "当前设备不支持BLE蓝牙外围模式--作为从设备通讯");
        } else {
            bluetoothLeAdvertiser = systemBleCheck.checkBleAdvertiser();
            if (null != bluetoothLeAdvertiser) {
                defineAdvertiseCallback();
            }

            //服务器建立服务端
            defineBluetoothGattServerCallback();
            // openGattServer needs API 18, the same level at which
            // defineBluetoothGattServerCallback builds the callback passed here.
            if ((bluetoothManager != null) && (Build.VERSION.SDK_INT >= 18)) {
                bluetoothGattServer = bluetoothManager.openGattServer(mContext, bluetoothGattServerCallback);
            }
        }
        systemBleCheck.openBluetooth(mContext, false);
    }

    @Override
    public boolean getBluetoothState() {
        // Returns false instead of throwing when initBluetooth never ran or found no adapter;
        // startAdvertising treats this like a switched-off radio.
        if (bluetooth4Adapter == null) {
            LogUtil.showLogE(TAG, "getBluetoothState-->bluetooth4Adapter == null");
            return false;
        }
        return bluetooth4Adapter.isEnabled();
    }

    /**
     * 创建广播参数对象
     *
     * @param adSetting 广播参数
     * @return 广播参数对象
     */
    private AdvertiseSettings createAdvSettings(AdSetting adSetting) {
        // Below API 21 null is returned, and startAdvertising treats that as a reason to stop
        // before touching the advertiser.
        if (Build.VERSION.SDK_INT >= 21) {
            // Stored as a side effect before the builder runs, so the value changes even if
            // startAdvertising later rejects the data.
            advertiseTimeout = adSetting.getTimeout();
            AdvertiseSettings.Builder builder = new AdvertiseSettings.Builder();
            //设置广播模式，以控制广播的功率和延迟
            builder.setAdvertiseMode(adSetting.getAdvertiseMode());
            //是否可连接
            builder.setConnectable(adSetting.isConnectable());
            //设置能播送的最长时间 0为持续播送
            builder.setTimeout(adSetting.getTimeout());
            //设置广播信号的发射功率
            builder.setTxPowerLevel(adSetting.getTxPowerLevel());
            return builder.build();
        } else {
            return null;
        }
    }

    /*
     * 广播数据的格式为键-值对，值成员是一个可变长度的字节字段。
     */
    private AdvertiseData createAdvertiseData(AdDataModel adDataModel) {
        if (Build.VERSION.SDK_INT >= 21) {
            AdvertiseData.Builder builder = new AdvertiseData.Builder();
            // A null or empty list is allowed; the packet then holds only the optional device name
            // and power level.
            if (adDataModel.getAdDataList() != null && adDataModel.getAdDataList().size() > 0) {
                for (AdDataModel.AdData adData : adDataModel.getAdDataList()) {
                    // Type 0 means manufacturer data and type 1 means service data. Entries of any
                    // other type are skipped without notice.
                    if (adData.getType() == 0) {
                        //添加制造商id
                        int manufacturerId = Integer.parseInt(adData.getId(), 16);
                        //添加制造商数据
                        byte[] manufacturerData = TypeConversion.hexString2Bytes(adData.getData());

                        // The id was parsed as base-16 text, so "01FF" gives 511. Non-hex text
                        // throws NumberFormatException out through startAdvertising.
                        builder.addManufacturerData(manufacturerId, manufacturerData);
                    } else if (adData.getType() == 1) {
                        //添加服务id
                        ParcelUuid serviceId = ParcelUuid.fromString(adData.getId());
                        //添加服务数据
                        byte[] serviceData = TypeConversion.hexString2Bytes(adData.getData());

                        // ParcelUuid.fromString needs standard UUID text and throws
                        // IllegalArgumentException otherwise. The data bytes come from the same
                        // TypeConversion call used for manufacturer data.
                        builder.addServiceData(serviceId, serviceData);
                    }
                }
            }
            //包括设备名称,约束消息长度
            builder.setIncludeDeviceName(adDataModel.isIncludeDeviceName());

            //设置发射功率消息,由于限制消息长度
            builder.setIncludeTxPowerLevel(adDataModel.isIncludeTxPowerLevel());

            // Size is not checked here. A packet too large for the advertising payload surfaces
            // later as ADVERTISE_FAILED_DATA_TOO_LARGE in onStartFailure.
            return builder.build();
        } else {
            return null;
        }
    }

    /**
     * 回调接口，定义低级别发生的事情
     */
    private void defineAdvertiseCallback() {
        // On older systems advertiseCallback stays null. startAdvertising never reaches the
        // advertiser there, because createAdvSettings also returns null.
        if (Build.VERSION.SDK_INT >= 21) {
            advertiseCallback = new AdvertiseCallback() {
                @Override
                public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                    super.onStartSuccess(settingsInEffect);
                    // Both branches report success to the listener; only the text differs when the
                    // effective settings are missing.
                    if (settingsInEffect != null) {
                        String info = "ble广播打开成功！"
                                + "\n 广播模式 = " + settingsInEffect.getMode()
                                + "\n,信号强度 = " + settingsInEffect.getTxPowerLevel()
                                + "\n,广播可否连接 = " + settingsInEffect.isConnectable()
                                + "\n,广播时间 = " + settingsInEffect.getTimeout() + "ms";
                        LogUtil.showLogW(TAG, info);
                        if (null != advertiseStateListener) {
                            advertiseStateListener.onStartSuccess(info);
                        }
                    } else {
                        LogUtil.showLogE(TAG, "onStartSuccess()-->settingsInEffect == null");
                        if (null != advertiseStateListener) {
                            String info = "ble广播打开成功！" + "但广播设置AdvertiseSettings == null";
                            advertiseStateListener.onStartSuccess(info);
                        }
                    }
                    String startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    LogUtil.showLogW(TAG, "广播已开始：" + startTime);
                    // A non-zero timeout schedules the end notification that many milliseconds
                    // after start. With 0, the broadcast runs until stopAdvertising and no end
                    // event is posted.
                    if (0 != advertiseTimeout) {
                        mHandler.postDelayed(advertiseStopRunnable, advertiseTimeout);
                    }
                    // onStartAdvertise follows onStartSuccess, so listeners receive the detail
                    // text before the start time.
                    if (null != advertiseStateListener) {
                        advertiseStateListener.onStartAdvertise(startTime);
                    }
                }

                @Override
                public void onStartFailure(int errorCode) {
                    super.onStartFailure(errorCode);
                    String info = "ble广播打开失败！";
                    info += "errorCode = " + errorCode;
                    LogUtil.showLogE(TAG, info);
                    // Each known platform error code appends its description to the info text; any
                    // unlisted code leaves only the number.
                    if (errorCode == ADVERTISE_FAILED_INTERNAL_ERROR) {
                        LogUtil.showLogE(TAG, "由于内部错误操作失败");
                        info += "由于内部错误操作失败";
                    } else if (errorCode == ADVERTISE_FAILED_ALREADY_STARTED) {
                        LogUtil.showLogE(TAG, "正在连接的，无法再次连接");
                        info += "正在连接的，无法再次连接";
                    } else if (errorCode == ADVERTISE_FAILED_DATA_TOO_LARGE) {
                        LogUtil.showLogE(TAG, "广播开启错误，数据大于31字节");
                        info += "广播开启错误，数据大于31字节";
                    } else if (errorCode == ADVERTISE_FAILED_FEATURE_UNSUPPORTED) {
                        LogUtil.showLogE(TAG, "在这个平台上不支持此功能");
                        info += "在这个平台上不支持此功能";
                    } else if (errorCode == ADVERTISE_FAILED_TOO_MANY_ADVERTISERS) {
                        LogUtil.showLogE(TAG, "广播广播泄露");
                        info += "广播广播泄露";
                    }
                    if (null != advertiseStateListener) {
                        advertiseStateListener.onStartFailure(info);
                    }
                }
            };
        }
    }

    /**
     * 打开蓝牙端广播
     *
     * @param adSetting             广播参数
     * @param adData                广播数据
     * @param advertiseStateListener 广播状态回调
     */
    @Override
    public void startAdvertising(AdSetting adSetting, AdDataModel adData, AdvertiseStateListener advertiseStateListener) {
        // Checks run in this order. Only the switched-off case reports through the passed
        // listener; a missing advertiser, settings or data only logs and returns.
        if (bluetoothLeAdvertiser == null) {
            LogUtil.showLogE(TAG, "startAdvertising()-->bluetoothLeAdvertiser == null");
            return;
        }
        if (!getBluetoothState()) {
            LogUtil.showLogE(TAG, "startAdvertising()-->当前蓝牙状态未开启");
            if (null != advertiseStateListener) {
                advertiseStateListener.onStartFailure("当前蓝牙已关闭!");
            }
            return;
        }
        if (adSetting == null) {
            LogUtil.showLogE(TAG, "startAdvertising()-->adSetting == null");
            return;
        }
        if (adData == null) {
            LogUtil.showLogE(TAG, "startAdvertising()-->adData == null");
            return;
        }
        // Both objects are built before either is checked, so advertiseTimeout is updated even
        // when the data turns out null.
        AdvertiseSettings advertiseSettings = createAdvSettings(adSetting);
        AdvertiseData advertiseData = createAdvertiseData(adData);
        if (advertiseSettings == null) {
            LogUtil.showLogE(TAG, "startAdvertising()-->advertiseSettings == null");
            return;
        }
        if (advertiseData == null) {
            LogUtil.showLogE(TAG, "startAdvertising()-->advertiseData == null");
            return;
        }
        // A null listener keeps whichever listener an earlier call stored, so callbacks keep going
        // there.
        if (null != advertiseStateListener) {
            this.advertiseStateListener = advertiseStateListener;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // The outcome arrives later through advertiseCallback, not as a return value of this
            // call.
            bluetoothLeAdvertiser.startAdvertising(advertiseSettings, advertiseData, advertiseCallback); //打开广播
        } else {
            Toast.makeText(mContext, "系统不支持ble广播数据！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 关闭蓝牙端广播
     */
    @Override
    public void stopAdvertising() {
        if (bluetoothLeAdvertiser == null) {
            LogUtil.showLogE(TAG, "stopAdvertising()-->bluetoothLeAdvertiser == null");
            return;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Stopping must pass the same callback object that started the broadcast, which is why
            // one shared advertiseCallback field is kept.
            bluetoothLeAdvertiser.stopAdvertising(advertiseCallback); //关闭广播
        }
    }

    /**
     * 创建GATT服务端并开启服务
     *
     * @param serviceUuid 服务id
     * @param readUuid    读取特征id
     * @param writeUuid   写入特征id
     */
    @Override
    public void startBLEServer(String serviceUuid, String readUuid, String writeUuid) {
        // Malformed UUID text throws IllegalArgumentException before any service object is
        // created.
        UUID UUID_SERVICE = UUID.fromString(serviceUuid);    //服务
        UUID UUID_CHAR_READ = UUID.fromString(readUuid);         //读回复特征
        UUID UUID_CHAR_WRITE = UUID.fromString(writeUuid);       //写特征

        bluetoothGattService = new BluetoothGattService(UUID_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);

        //读回复
        characteristicRead = new BluetoothGattCharacteristic(UUID_CHAR_READ,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        // 00002902-0000-1000-8000-00805f9b34fb is the standard Client Characteristic Configuration
        // descriptor that clients write to subscribe to notifications. Those writes arrive in
        // onDescriptorWriteRequest.
        characteristicRead.addDescriptor(new BluetoothGattDescriptor(
                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        bluetoothGattService.addCharacteristic(characteristicRead);

        //写入
        characteristicWrite = new BluetoothGattCharacteristic(UUID_CHAR_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        // The write characteristic has no read property and no descriptor. Client writes arrive in
        // onCharacteristicWriteRequest, and replies come back only through the read
        // characteristic.
        bluetoothGattService.addCharacteristic(characteristicWrite);

        //服务端建立成功之后，添加服务，开启服务
        if (null != bluetoothGattServer) {
            // Without a server opened by initBluetooth, the service is built but never published.
            // Once it is published, onServiceAdded reports the status later.
            bluetoothGattServer.addService(bluetoothGattService);
        }
    }

    private void defineBluetoothGattServerCallback() {
        // Below API 18 the callback stays null, and initBluetooth opens no server.
        if (Build.VERSION.SDK_INT >= 18) {
            bluetoothGattServerCallback = new BluetoothGattServerCallback() {
                /**
                 * 连接状态变化
                 */
                @Override
                public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
                    super.onConnectionStateChange(device, status, newState);

                    // Only connects and disconnects are logged. No per-device state is kept, and
                    // other states are ignored.
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        Log.w(TAG, String.format("BLE服务器端--已连接：device name = %s, address = %s", device.getName(), device.getAddress()));
                        Log.w(TAG, String.format("BLE服务器端--已连接：status = %s, newState =%s ", status, newState));
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        Log.w(TAG, String.format("BLE服务器端--已断开：device name = %s, address = %s", device.getName(), device.getAddress()));
                        Log.w(TAG, String.format("BLE服务器端--已断开：status = %s, newState =%s ", status, newState));
                    }
                }

                /**
                 * 服务已添加
                 */
                @Override
                public void onServiceAdded(int status, BluetoothGattService service) {
                    super.onServiceAdded(status, service);
                    Log.w(TAG, String.format("BLE服务器端--已添加服务：status = %s", status));
                }

                /**
                 * 接收到数据读取请求
                 */
                @Override
                public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
                    super.onCharacteristicReadRequest(device, requestId, offset, characteristic);
                    Log.w(TAG, String.format("BLE服务器端--发送数据：device name = %s, address = %s", device.getName(), device.getAddress()));
                    Log.w(TAG, String.format("BLE服务器端--发送数据：requestId = %s, offset = %s", requestId, offset));
                    // A read is answered with the characteristic's current value from the offset
                    // the client asked for.
                    byte[] readValue = characteristic.getValue();
                    // Trace with a 10-byte value: offset 4 returns bytes 4 to 9, offset 10 returns
                    // an empty array, and offset 12 is rejected with GATT_INVALID_OFFSET. An
                    // offset of 0 or a null value sends the value unchanged.
                    if (readValue != null && offset > 0) {
                        if (offset > readValue.length) {
                            bluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_INVALID_OFFSET, offset, null);
                            return;
                        }
                        readValue = Arrays.copyOfRange(readValue, offset, readValue.length);
                    }
                    bluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, readValue);
                }

                /**
                 * 接收到数据写入请求
                 */
                @Override
                public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
                    super.onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite, responseNeeded, offset, value);
                    Log.w(TAG, String.format("BLE服务器端--接收数据：device name = %s, address = %s", device.getName(), device.getAddress()));
                    Log.w(TAG, String.format("BLE服务器端--接收数据：requestId = %s, preparedWrite=%s, responseNeeded=%s, offset=%s, value=%s", requestId, preparedWrite, responseNeeded, offset, value.toString()));

                    // The write is acknowledged with the same bytes before the reply notification
                    // is queued in onResponseToClient.
                    bluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);
                    // The characteristic argument is only logged there. The reply always goes out
                    // on characteristicRead, whichever characteristic was written.
                    onResponseToClient(value, device, requestId, characteristic);
                }

                @Override
                public void onDescriptorReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattDescriptor descriptor) {
                    super.onDescriptorReadRequest(device, requestId, offset, descriptor);
                    Log.w(TAG, String.format("BLE服务器端--发送描述符：device name = %s, address = %s", device.getName(), device.getAddress()));
                    Log.w(TAG, String.format("BLE服务器端--发送描述符：requestId = %s", requestId));
                    // Descriptor reads are answered with success and no data; the descriptor's
                    // stored value is not used.
                    bluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, null);
                }

                @Override
                public void onDescriptorWriteRequest(BluetoothDevice device, int requestId, BluetoothGattDescriptor descriptor, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
                    super.onDescriptorWriteRequest(device, requestId, descriptor, preparedWrite, responseNeeded, offset, value);
                    Log.w(TAG, String.format("BLE服务器端--接收描述符：device name = %s, address = %s", device.getName(), device.getAddress()));
                    Log.w(TAG, String.format("BLE服务器端--接收描述符：requestId = %s, preparedWrite = %s, responseNeeded = %s, offset = %s, value = %s,", requestId, preparedWrite, responseNeeded, offset, value.toString()));
                    // Echoes the written bytes as success without storing them. A subscription
                    // write to the configuration descriptor is therefore accepted but not recorded
                    // here.
                    bluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);
                }

                @Override
                public void onExecuteWrite(BluetoothDevice device, int requestId, boolean execute) {
                    super.onExecuteWrite(device, requestId, execute);
                    Log.w(TAG, String.format("BLE服务器端--执行写操作：device name = %s,requestId = %s", device.getName(), requestId));
                    // Acknowledged with offset 0 and no data, whether execute asks to commit or to
                    // cancel.
                    bluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, null);
                }

                @Override
                public void onNotificationSent(BluetoothDevice device, int status) {
                    super.onNotificationSent(device, status);
                    // Only logs. The status reports whether a notification queued by
                    // onResponseToClient went out.
                    Log.w(TAG, String.format("BLE服务器端--发送通知或指示：device name = %s, address = %s", device.getName(), device.getAddress()));
                    Log.w(TAG, String.format("BLE服务器端--发送通知或指示：status = %s", status));
                }

                @Override
                public void onMtuChanged(BluetoothDevice device, int mtu) {
                    super.onMtuChanged(device, mtu);
                    Log.w(TAG, String.format("BLE服务器端--MTU已更改：device name = %s, mtu = %s", device.getName(), mtu));
                }

                @Override
                public void onPhyUpdate(BluetoothDevice device, int txPhy, int rxPhy, int status) {
                    super.onPhyUpdate(device, txPhy, rxPhy, status);
                }

                @Override
                public void onPhyRead(BluetoothDevice device, int txPhy, int rxPhy, int status) {
                    super.onPhyRead(device, txPhy, rxPhy, status);
                }
            };
        }
    }

    /**
     * Builds the reply as the hex text of the received bytes followed by FFFFFFFF. If the two
     * TypeConversion helpers are inverses, receiving 0A 0B gives the 6-byte value 0A 0B FF FF FF
     * FF.
     */
    private void onResponseToClient(byte[] receivedData, BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic) {
        Log.w(TAG, String.format("BLE服务器端--接收数据回应客户端：device name = %s, address = %s", device.getName(), device.getAddress()));
        Log.w(TAG, String.format("BLE服务器端--接收数据回应客户端：requestId = %s", requestId));
        Log.w(TAG, "4.收到：" + TypeConversion.bytes2HexString(receivedData));
        String response = TypeConversion.bytes2HexString(receivedData) + "FFFFFFFF";

        // The value is kept on characteristicRead, so a later read request also returns this last
        // reply.
        characteristicRead.setValue(TypeConversion.hexString2Bytes(response));
        // The false flag sends a notification, which needs no client confirmation, rather than an
        // indication. startBLEServer must have run first so that characteristicRead exists.
        bluetoothGattServer.notifyCharacteristicChanged(device, characteristicRead, false);
        Log.i(TAG, "4.响应：" + response);
    }
}

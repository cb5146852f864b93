/*
 * Holds the shared constants of an over-the-air update exchange: timeouts, protocol command codes,
 * message codes named for a handler, a packet index length and OTA target types. It also has a
 * lookup that maps each target type to three UUID strings.
 */
package yqy.yichip.yc_lib_ota_2_gen;

public class _2GenOtaCons {

    public static final boolean BLE = true;
    public static final boolean BT3 = false;

    /**
     * Timeouts are in milliseconds: 5, 20 and 10 seconds.
     */
    public static final long SCAN_OUT_TIME = 5 * 1000;//选择设备过程计时器时长
    public static final long CONNECT_OUT_TIME = 20 * 1000;//两者连接过程计时器时长
    public static final long REPO_OUT_TIME = 10 * 1000;//开始发送指令与APP端交互的计时器

    //命令
    public final static int STATUS_CMD_PROTOCOL_VERSION_REQUEST = 0x10;//  * 协议版本号请求
    /**
     * Each response code is its request code plus one (0x10 to 0x11, 0x20 to 0x21 and so on), so a
     * reply can be matched to the request it answers.
     */
    public final static int STATUS_CMD_PROTOCOL_VERSION_RESPONSE = 0x11;//  * 协议版本号响应
    public final static int STATUS_CMD_BUCK_SIZE_REQUEST = 0x20;//  * BuckSize大小请求
    public final static int STATUS_CMD_BUCK_SIZE_RESPONSE = 0x21;//  * BuckSize大小响应
    public final static int STATUS_CMD_START_REQUEST = 0x30;//  * 开始OTA请求
    public final static int STATUS_CMD_START_RESPONSE = 0x31;//  * 开始OTA响应
    public final static int STATUS_CMD_DATA_WRITE_REQUEST = 0x50;//  * 数据写入请求
    public final static int STATUS_CMD_DATA_WRITE_RESPONSE = 0x51;//  * 数据写入响应
    /**
     * 0x40 has no paired response code, in line with its comment that data write packets get no
     * reply.
     */
    public final static int STATUS_CMD_DATA_WRITE_CMD = 0x40;//  * 数据写入包（不需要回应）
    public final static int STATUS_CMD_END_REQUEST = 0x60;//  * OTA传输完成请求
    public final static int STATUS_CMD_END_RESPONSE = 0x61;//  * OTA传输完成响应
    public final static int STATUS_CMD_INIT = 0xFF;//  * 初始状态

    //Handler Msg
    public static final int HANDLER_TO_START_UPGRADE = 0; //开始升级
    /**
     * Values 257 to 263 do not overlap the report codes that start at 513, or the 0 used to start
     * the upgrade.
     */
    public static final int HANDLER_TO_CMD_PROTOCOL_VERSION_REQUEST = 257; //发送版本号请求
    public static final int HANDLER_TO_CMD_BUCK_SIZE_REQUEST = 258; //发送块大小参数请求
    public final static int HANDLER_TO_CMD_START_REQUEST = 259; //发送开始启动命令命令
    public static final int HANDLER_TO_CMD_DATA_WRITE = 260; //开始发送分好的包
    public final static int HANDLER_TO_CMD_END_REQUEST = 261; //发送数据传输完成请求
    public static final int HANDLER_SET_MTU_SUCCESS = 262;
    public static final int HANDLER_OTA_DATA_WRITE_CMD_SUCCESS = 263;

    //Repo Msg
    public static final int HANDLER_REPO_PROTOCOL_VERSION = 513; //获取到协议版本
    public static final int HANDLER_REPO_BUCK_SIZE = 514; //获取到块大小
    public static final int HANDLER_REPO_OTA_START = 520; //获取到开始OTA响应
    public static final int HANDLER_REPO_OTA_DATA_WRITE_REQ = 521; //获取到数据写入响应
    public static final int HANDLER_REPO_OTA_END = 528; //获取到OTA传输完成响应

    /**
     * Same value as the private constant in _2GenOtaBinFlashFileUtil, which subtracts it from the
     * send packet size to get the data bytes per packet.
     */
    public static final int DATA_WRITE_PACKET_INDEX_LEN = 5;

    public static final int OTA_TYPE_PATCH_BLE = 0; //蓝牙适配器升级
    public static final int OTA_TYPE_ROPE_SKIPPING = 1; //跳绳升级
    public static final int OTA_TYPE_YC_3020 = 2; //3020升级

    //通用的升级UUID规则
    public static String[] getUUIDArray(int type) {
        // Returns a new array on each call, with three strings for each known type and null for
        // any other type; the ROPE_SKIPPING entries use the Bluetooth base UUID form, and the
        // YC_3020 entries match the PATCH_BLE ones apart from letter case.
        switch (type) {
            case OTA_TYPE_PATCH_BLE:
                return new String[]{
                        "49535343-fe7d-4ae5-8fa9-9fafd205e455",
                        "49535343-1e4d-4bd9-ba61-23c647249616",
                        "49535343-8841-43f4-a8d4-ecbe34729bb3"
                };
            case OTA_TYPE_ROPE_SKIPPING:
                return new String[]{
                        "0000fff0-0000-1000-8000-00805f9b34fb",
                        "0000fffe-0000-1000-8000-00805f9b34fb",
                        "0000ffff-0000-1000-8000-00805f9b34fb",
                };
            case OTA_TYPE_YC_3020:
                return new String[]{
                        "49535343-FE7d-4AE5-8FA9-9FAFD205E455",
                        "49535343-1E4D-4BD9-BA61-23C647249616",
                        "49535343-8841-43F4-A8D4-ECBE34729BB3"
                };
            default:
                return null;
        }
    }
}

/*
 * Client-side front for the Binder service registered as "com.pos.service.security", reached
 * through the IPosSecurity interface and shared as one eager singleton. Nearly every public method
 * forwards its arguments to the matching service call and passes back the service's return value.
 * When the remote call throws RemoteException, it logs the stack trace and returns a fallback
 * value instead. Asynchronous results take a second path: the service calls SecurityListener on a
 * Binder thread, each callback becomes a Message on EventHandler, and the handler hands it to
 * every EventListener in mListeners on its Looper thread. Only a few methods do local work: XOR
 * pre-processing for CBC and MAC input, and decoding the tamper-sensor word.
 */
package com.calmeza.pos.sdk.security;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.text.TextUtils;

import com.calmeza.pos.sdk.PosConstants;
import com.calmeza.pos.sdk.PosLog;
import com.calmeza.pos.sdk.servicemanager.POIServiceManager;
import com.calmeza.pos.sdk.utils.PosByteArray;
import com.calmeza.pos.sdk.utils.PosUtils;

import java.util.ArrayList;

/**
 * POI 安全模块管理
 *@Description 包括PED&HSM&MAC管理
 */
public class POIHsmManage {
	/**
	 * Log tag shared by every PosLog call in this class, including the tamper-sensor diagnostics,
	 * which log at error level whatever the DEBUG setting.
	 */
	private static final String TAG = "POIHsmManage";
    /**
     * Gates the debug-level logs in registerListener, unregisterListener and EventHandler; error
     * logs for failing listeners are written regardless.
     */
    private static final boolean DEBUG = PosConstants.DEBUG;

	/**
	 * Message codes that SecurityListener puts in Message.what and EventHandler switches on; each
	 * value must stay distinct, because an unknown code falls to the handler's default branch and
	 * the event is silently dropped.
	 */
	private static final int SECURITY_MSG_ONINFO = 1;
	private static final int SECURITY_MSG_ONERROR = 2;
	private static final int SECURITY_MSG_ONKEYBOARD_SHOW = 3;
	private static final int SECURITY_MSG_ONKEYBOARD_INPUT = 4;
	private static final int SECURITY_MSG_ONPED_PINBLOCK_RET = 5;
	private static final int SECURITY_MSG_ONPED_VERIFY_PIN = 6;
	private static final int SECURITY_MSG_ONHW_SELFCHECK_RET = 7;
	private static final int SECURITY_MSG_ONHW_SENSOR_TRIGGERED = 8;
	private static final int SECURITY_MSG_ONPED_KEY_MANAGE = 9;
    /**
     * Eager singleton built during class initialization, so the constructor, and with it the
     * Looper choice, runs on whichever thread first touches this class.
     */
    private static POIHsmManage mInstance = new POIHsmManage();
    /**
     * Registered callback targets; the list is also used as the lock object for every read or
     * write, including each dispatch in EventHandler.
     */
    private ArrayList<EventListener> mListeners = new ArrayList<EventListener>();
    /**
     * Plain Binder token created once and passed unchanged to every service call that starts or
     * cancels an interactive or callback-driven operation, so the service receives the same token
     * object from this client each time.
     */
    private IBinder mICallBack;
    /**
     * Single Binder stub that receives all service callbacks for this process; it is registered
     * with the service rather than any EventListener.
     */
    private SecurityListener mSecurityListener;
    /**
     * Handler that moves callbacks onto a Looper thread; it is null only when the constructor
     * found neither a current nor a main Looper, and then every incoming service callback is
     * discarded.
     */
    private EventHandler mEventHandler;
    /**
     * Bit masks for SysHwSelfCheck; each named device uses its own single bit, so masks can be
     * ORed, for example MAG | ICC = 0x03, while ALL = 0xFF sets the low eight bits at once.
     */
    public static final int HW_SELF_CHECK_MASK_ALL = 0xFF;
    public static final int HW_SELF_CHECK_MASK_MAG = 0x01;
    public static final int HW_SELF_CHECK_MASK_ICC = 0x02;
    public static final int HW_SELF_CHECK_MASK_PICC = 0x04;
    public static final int HW_SELF_CHECK_MASK_FLASH = 0x08;
    public static final int HW_SELF_CHECK_MASK_KEY = 0x10;

    public static final int PED_PROTECT_KEY_TYPE_MKSK = 0;
    public static final int PED_PROTECT_KEY_TYPE_DUKPT = 1;
    public static final int PED_PROTECT_KEY_TYPE_RSA = 2;

    public static final int PED_REMOTE_UNLOCK_ALG_RSA1024_SHA1 = 0;
    public static final int PED_REMOTE_UNLOCK_ALG_RSA1024_SHA256 = 1;
    public static final int PED_REMOTE_UNLOCK_ALG_RSA2048_SHA1 = 2;
    public static final int PED_REMOTE_UNLOCK_ALG_RSA2048_SHA256 = 3;

    /**
     * Mode codes for PedCalDes: the high nibble picks the cipher family (0x00, 0x10, 0x20) and the
     * low two bits pick ECB decrypt, ECB encrypt, CBC decrypt or CBC encrypt, giving for example
     * 0x13 for the AES CBC encrypt entry.
     */
    public static final int PED_CALC_DES_MODE_ECB_DEC = 0;
    public static final int PED_CALC_DES_MODE_ECB_ENC = 1;
    public static final int PED_CALC_DES_MODE_CBC_DEC = 2;
    public static final int PED_CALC_DES_MODE_CBC_ENC = 3;
    public static final int PED_CALC_DES_MODE_AES_ECB_DEC = 0x10;
    public static final int PED_CALC_DES_MODE_AES_ECB_ENC = 0x11;
    public static final int PED_CALC_DES_MODE_AES_CBC_DEC = 0x12;
    public static final int PED_CALC_DES_MODE_AES_CBC_ENC = 0x13;
    public static final int PED_CALC_DES_MODE_SM4_ECB_DEC = 0x20;
    public static final int PED_CALC_DES_MODE_SM4_ECB_ENC = 0x21;
    public static final int PED_CALC_DES_MODE_SM4_CBC_DEC = 0x22;
    public static final int PED_CALC_DES_MODE_SM4_CBC_ENC = 0x23;

    /**
     * Key types and result codes for PedSetWriteKeyResult and PedGetWriteKeyResult, and, going by
     * the method comments, SysGetWriteKeyResult; the result codes run 0 to 3, so the -1 that these
     * getters return on RemoteException cannot be mistaken for one of them.
     */
    public static final int PED_WRITE_KEY_TYPE_SN = 1;
    public static final int PED_WRITE_KEY_TYPE_WK = 2;

    public static final int PED_WRITE_KEY_RESULT_OK = 0;
    public static final int PED_WRITE_KEY_RESULT_ERROR_EMPTY = 1;
    public static final int PED_WRITE_KEY_RESULT_ERROR_WRITE = 2;
    public static final int PED_WRITE_KEY_RESULT_ERROR_CHECK = 3;    
    

    public static final int SP_STATUS_UNKNOW = -1;
    public static final int SP_STATUS_OK = 0;
    public static final int SP_STATUS_TRIGGERED = 1;
    public static final int SP_STATUS_LOCK = 2;
    public static final int SP_STATUS_KEY_WIPED = 3;

    public static final int PED_DUKPT_TYPE_MAC = 0;
    public static final int PED_DUKPT_TYPE_DATA_REQUEST = 1;
    public static final int PED_DUKPT_TYPE_DATA_RESPONSE = 2;
    public static final int PED_DUKPT_TYPE_PIN = 3;

    /**
     * Fetch modes and return-type flags for PIN block requests; PedGetPinBlock takes the
     * return-type value as ret_type.
     */
    public static final int PED_PINBLOCK_FETCH_MODE_TPK = 1;
    public static final int PED_PINBLOCK_FETCH_MODE_DUKPT = 2;

    public static final int PED_PINBLOCK_RET_TYPE_DEFAULT = 0x83;
    public static final int PED_PINBLOCK_RET_TYPE_PSAM = 0x92;

    public static final int PED_PINBLOCK_KEYBOARD_INPUT = 0x51;
    public static final int PED_PINBLOCK_KEYBOARD_SHOW = 0x55;

    public static final int PED_PINBLOCK_TPK_FMT_ISO9564_0 = 0;
    public static final int PED_PINBLOCK_TPK_FMT_ISO9564_1 = 1;
    public static final int PED_PINBLOCK_TPK_FMT_ISO9564_2 = 2;
    public static final int PED_PINBLOCK_TPK_FMT_HKEPS = 3;

    /**
     * DUKPT PIN block formats come in two banks: 0 to 3 are the names marked KSN_INC, and the same
     * formats offset by 0x20 are the names without that suffix, so 0x22 pairs with 2.
     */
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_0_KSN_INC = 0;
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_1_KSN_INC = 1;
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_2_KSN_INC = 2;
    public static final int PED_PINBLOCK_DUKPT_FMT_HKEPS_KSN_INC = 3;

    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_0 = 0x20;
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_1 = 0x21;
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_2 = 0x22;
    public static final int PED_PINBLOCK_DUKPT_FMT_HKEPS = 0x23;

    /**
     * Values for the ret_type argument of PedVerifyPlainPin and PedVerifyCipherPin respectively,
     * as their method comments link them.
     */
    public static final int PED_VERIFY_PIN_TYPE_PLAIN = 0x86;
    public static final int PED_VERIFY_PIN_TYPE_CIPHER = 0x87;

    public static final int PED_CALC_RSA_MODE_NO_PADDING = 0;
    public static final int PED_CALC_RSA_MODE_PKCS1_PADDING = 1;
    public static final int PED_CALC_RSA_MODE_OAEP_PADDING = 2;

    public static final int PED_PROTECT_WRITE_TYPE_TLK = 0;
    public static final int PED_PROTECT_WRITE_TYPE_TMK = 1;
    public static final int PED_PROTECT_WRITE_TYPE_DUKPT = 2;

    public static final int PED_PROTECT_TYPE_TR31 = 0;
    public static final int PED_PROTECT_TYPE_DEC = 1;

    /**
     * Key type identifiers; the numbering is not contiguous, jumping from 6 to 9 and then to 0x10
     * and 0x11.
     */
    public static final int PED_TLK = 1;
    public static final int PED_TMK = 2;
    public static final int PED_TPK = 3;
    public static final int PED_TAK = 4;
    public static final int PED_TDK = 5;
    public static final int PED_TEK = 6;
    public static final int PED_TTK = 9;
    public static final int PED_TIK = 0x10;
    public static final int PED_TRK = 0x11;

    /**
     * Commands for PedKeyManage; the outcome arrives later through
     * EventListener.onPedKeyManageRet, not through the call's return value alone.
     */
    public static final int PED_KEY_MANAGE_CMD_ADMIN_A_KEY = 0x81;
    public static final int PED_KEY_MANAGE_CMD_ADMIN_B_KEY = 0x82;
    public static final int PED_KEY_MANAGE_CMD_KEEP_STATE = 0x83;
    public static final int PED_KEY_MANAGE_CMD_UNLOCK_TERMINAL_KEY = 0x80;
    public static final int PED_KEY_MANAGE_CMD_UNLOCK_TERMINAL_KEY_NEW = 0x84;
    public static final int PED_KEY_MANAGE_CMD_ADMIN_A_KEY_NEW = 0x85;
    public static final int PED_KEY_MANAGE_CMD_ADMIN_B_KEY_NEW = 0x86;

    public static final int PED_KEY_MANAGE_ERROR_PASSWD = 0xFEA0;
    public static final int PED_KEY_MANAGE_ERROR_TRY_PASSWD_EXCEED = 0xFE9E;
    public static final int PED_KEY_MANAGE_ERROR_CHANGE_PASSWD = 0xFE9F;

    /**
     * Returns the one shared instance; there is no other way to construct this class, so all
     * callers share its listener list and callback token.
     */
    public static POIHsmManage getDefault(){
    	return mInstance;
    }
    
    /**
     * Callback contract for asynchronous results; every method runs on the EventHandler's Looper
     * thread, and an exception thrown by one listener is caught and logged so the remaining
     * listeners are still called.
     */
    public interface EventListener {
		
		/**
	     * Called when an info object is received.
	     * @param obj the POI security object that sent
	     * the info object
	     * @param type the type of the info object
	     * @param extra
	     */
	    void onInfo(POIHsmManage obj, int type, int extra);		

	    /**
	     * Called when an error object is received.
	     * @param obj the POI security object that sent
	     * the error object
	     * @param error the type of the error object
	     * @param extra
	     */
	    void onError(POIHsmManage obj, int error, int extra);	    
	    
	    /**
	     * keyboard_len arrives in Message.arg1 and keyboard_mode in Message.obj, as
	     * SecurityListener packs them.
	     */
	    void onKeyboardShow(POIHsmManage obj, byte[] keyboard_mode, int keyboard_len);
	    
	    void onKeyboardInput(POIHsmManage obj, int keyboard_input);
	    
	    void onPedPinBlockRet(POIHsmManage obj, int ret, byte[] psam_pin_block);
	    
	    void onPedVerifyPin(POIHsmManage obj,int ret, byte[] verify_pin_ret);
	    
	    void onHwSelfCheckRet(POIHsmManage obj, int check_mask, int ret);
	    
	    /**
	     * sensor_value and sensor_triggered_time are unpacked from a Bundle built by
	     * SecurityListener, because a Message carries only one object.
	     */
	    void onHwSensorTriggered(POIHsmManage obj,int sensor_a_triggered, byte[] sensor_value, byte[] sensor_triggered_time);
	    
	    void onPedKeyManageRet(POIHsmManage obj,int ret);
	}
	
	/**
	 * Looks the service binder up again on every call rather than caching it, so each request
	 * reaches whatever instance is currently registered under that name.
	 */
	private IPosSecurity getService(){
		return IPosSecurity.Stub.asInterface(ServiceManager.getService("com.pos.service.security"));
	}
    
    private POIHsmManage(){
    
 		// Prefers the Looper of the thread running class initialization and falls back to the main
 		// Looper; listener callbacks are later delivered on whichever Looper is chosen here.
 		Looper looper = Looper.myLooper();
		if (looper != null) {
			mEventHandler = new EventHandler(this, looper);
		} else {
			looper = Looper.getMainLooper();
			if (looper != null) {
				mEventHandler = new EventHandler(this, looper);
			} else {
				mEventHandler = null;
			}
		}
		// The token must exist before any PIN, self-check or cancel request is made, because those
		// calls pass it straight to the service.
		mICallBack = new Binder();
		// The stub is created before the registration attempt below so the same object can be
		// registered again later by registerListener.
		mSecurityListener = new SecurityListener();
        try {
            // If the service is not yet published, getService returns null and registration is
            // left to registerListener. Only a RemoteException is caught here.
            IPosSecurity service = getService();
            if (service != null) {
                service.registerListener(mSecurityListener);
            }
        } catch (RemoteException ex) {
			ex.printStackTrace();
        }

		PosUtils.checkVersion("POIHsmManage");
	}
    
    /**
     * CBC 模式下由本函数处理向量：CBC_DEC 在解密成功后用 ivec 异或输出，CBC_ENC 在加密前用 ivec 异或输入。
     */
    public int PedCalDes(int key_id,int mode,byte[] input,byte[] ivec,PosByteArray output){
		int ret;

		// CBC modes are handled here by running the service in its ECB-like call and applying the
		// vector locally; every other mode goes to the service unchanged through the default
		// branch.
		switch (mode)
        {
            case PED_CALC_DES_MODE_CBC_DEC:
            case PED_CALC_DES_MODE_AES_CBC_DEC:
            case PED_CALC_DES_MODE_SM4_CBC_DEC:
            {
                // Decrypts first, then XORs the vector into the plaintext, but only when the call
                // returned 0 and both ivec and output are present; a failed call leaves output
                // untouched by this method.
                ret = PedCalDes(key_id, mode, input, output);
                if ((ret == 0) && (ivec != null) && (output != null))
                {
                    int len;
                    // Only the first min(ivec.length, output.len) bytes are XORed; with an 8-byte
                    // ivec and a 16-byte result, bytes 0 to 7 change and bytes 8 to 15 are
                    // returned as the service produced them.
                    len = ivec.length > output.len ? output.len : ivec.length;
                    for(int i=0; i<len; i++){
                        output.buffer[i] = (byte) (output.buffer[i] ^ ivec[i]);
                    }
                }
                break;
            }
            case PED_CALC_DES_MODE_CBC_ENC:
            case PED_CALC_DES_MODE_AES_CBC_ENC:
            case PED_CALC_DES_MODE_SM4_CBC_ENC:
            {
                // XORs the vector into the caller's input array in place, so the caller sees the
                // modified bytes after the call; with input {0x10,0x20} and ivec {0x01,0x02} the
                // array becomes {0x11,0x22} before encryption.
                if (ivec != null && input != null)
                {
                    int len;
                    len = ivec.length > input.length ? input.length : ivec.length;
                    for(int i=0; i<len; i++){
                        input[i] = (byte) (input[i] ^ ivec[i]);
                    }
                }
            }
            // The CBC encrypt cases have no break, so after the in-place XOR they fall through to
            // here and are sent to the service with the same mode value.
            default:
            {
                ret = PedCalDes(key_id, mode, input, output);
                break;
            }
        }

		return ret;
	}
    
    /**
	 * 此函数用于使用POI终端的加解密功能，调用该函数可以加密或解密数据。
	 * 
	 * 实际处理由"com.pos.service.security"服务完成。
	 * 
	 * @param key_id 密钥的索引号
	 * @param mode 算法及加解密模式。见{@link #PED_CALC_DES_MODE_ECB_ENC}
	 * @param input 待加解密的数据输入缓冲区。
	 * @param output 加解密结果输出缓冲区。
	 * @return 服务返回的结果；远程调用失败时返回-1
	 */
	public int PedCalDes(int key_id,int mode,byte[] input,PosByteArray output){
		// Pattern for the service wrappers: forward to the service, and on RemoteException print
		// the stack trace and return a fallback, which is -1 for int results, null for objects,
		// false for boolean and 0 for the long size; void calls just return.
		try {
			return getService().PedCalDes(key_id, mode, input, output);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	/**
	 * 写入明文密钥或密文密钥。
	 * 
	 * @param midStruct 包含密钥存储位置，密钥类型信息的结构体。
	 * @param locationInfo 密钥KCV信息的结构体。
	 * @return 服务返回的结果；远程调用失败时返回-1
	 */
    public int PedWriteKey(PedKeyInfo midStruct,PedKcvInfo locationInfo){
		try {
			return getService().PedWriteKey(midStruct,locationInfo);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}
    
    /**
	 * 此函数用于使用服务密钥（TIK）加载指定的终端密钥。
	 * 
	 * @param tik_key_index TIK密钥的索引号。
	 * @param encrypt_mode 加解密模式。
	 * @param key_type 密钥类型。
	 * @param key_data 密钥数据。
	 * @param key_kcv 需要加载的密钥校验码，即密钥KCV。
	 * @param locationInfo 密钥KCV信息的结构体。
	 * @return 服务返回的结果；远程调用失败时返回-1
	 * 
	 * @see #PedWriteKey(PedKeyInfo midStruct, PedKcvInfo locationInfo)
	 */
	public int PedWriteTIK(int tik_key_index, int encrypt_mode, int key_type, byte[] key_data, byte[] key_kcv,PedKcvInfo locationInfo){
		try {
			return getService().PedWriteTIK(tik_key_index,encrypt_mode,key_type, key_data, key_kcv, locationInfo);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}
    
    /**
	 * 此函数用于调起密码键盘以接受用户键入的卡密码，并按照请求的PIN格式来构建加密的PIN
	 * BLOCK，通过回调的方式通知用户。
	 * 
	 * 
	 * @param input_param 输入参数
	 * @param format 密码块格式，用于指定PIN BLOCK的加密方式。{@link #PED_PINBLOCK_DUKPT_FMT_ISO9564_0} or {@link #PED_PINBLOCK_TPK_FMT_ISO9564_0}
	 * @param ret_type 返回的结果类型{@link #PED_PINBLOCK_RET_TYPE_DEFAULT}(0x83)或{@link #PED_PINBLOCK_RET_TYPE_PSAM}(0x92).
	 * @param pan 银行卡的PAN数据。
	 * @param psam_data PSAM卡操作需要的输入数据。
	 * @return 服务返回的结果；远程调用失败时返回-1
	 */
	public int PedGetPinBlock(int input_param,int format,int ret_type,byte[] pan,String psam_data){
		try {
			// The returned code covers only this call; the PIN block itself is reported later
			// through onPedPinBlockRet, so an EventListener should be registered before calling.
			return getService().PedGetPinBlock(input_param,format,ret_type,pan,psam_data,mICallBack);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}
	
	/**
	 * 进行密码键盘的行为测试
	 */
	public int PedTestPinBlock(){
		try {
			// Passes the shared token so keyboard and result callbacks from the test go to this
			// client's SecurityListener.
			return getService().PedTestPinBlock(mICallBack);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}
    
    
    /**
	 * 此函数用于使用POI终端计算MAC。计算前先将preInputData与输入数据的前部逐字节异或。
	 * 
	 * @param keyId 密钥序号。
	 * @param macMode MAC运算模式
	 * @param preInputData 输入数据的预处理数据。若为null，则表示不进行输入数据的预处理。
	 * @param input 输入数据。
	 * @param output 计算结果输出缓冲区。
	 * @return 服务返回的结果；远程调用失败时返回-1
	 */
    public int PedGetMac(int keyId,int macMode,byte[] preInputData,byte[] input,PosByteArray output){
    	// Pre-processing XOR is done in place on the caller's array over min(preInputData.length,
    	// input.length) bytes; preInputData {0x01,0x02} on input {0x10,0x20,0x30} yields
    	// {0x11,0x22,0x30}, and a null on either side skips it.
    	if ((preInputData != null) && (input != null))
        {
            int len;
            len = preInputData.length > input.length ? input.length : preInputData.length;
            for(int i=0; i<len; i++){
                input[i] = (byte) (input[i] ^ preInputData[i]);
            }
        }
    	// The already-modified array is what the four-argument overload sends to the service.
    	return PedGetMac(keyId, macMode, input, output);
    }
    
    /**
	 * 此函数用于使用POI终端计算MAC。
	 * 
	 * @param keyId 密钥序号。
	 * @param macMode MAC运算模式
	 * @param data 输入数据。
	 * @param output 计算结果输出缓冲区。
	 * @return 服务返回的结果；远程调用失败时返回-1
	 */
    public int PedGetMac(int keyId,int macMode,byte[] data,PosByteArray output){
    	try {
			return getService().PedGetMac(keyId, macMode, data, output);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
	 * 此函数用于使用POI终端按照DUKPT密钥体系计算MAC。计算前先将preInputData与输入数据的前部逐字节异或。
	 * 
	 * @param keyId 密钥序号。
	 * @param macMode MAC运算模式
	 * @param preInputData 输入数据的预处理数据。若为null，则表示不进行输入数据的预处理。
	 * @param input 输入数据。
	 * @param output 计算结果输出缓冲区。
	 * @param ksnOutBuffer 当前DUKPT密钥所对应的KSN。
	 * @return 服务返回的结果；远程调用失败时返回-1
	 */
    public int PedGetMacDukpt(int keyId,int macMode,byte[] preInputData,byte[] input,PosByteArray output,PosByteArray ksnOutBuffer){
    	// Same in-place XOR as PedGetMac, applied before the DUKPT call; the caller's input array
    	// is changed even if the remote call later fails.
    	if ((preInputData != null) && (input != null))
        {
            int len;
            len = preInputData.length > input.length ? input.length : preInputData.length;
            for(int i=0; i<len; i++){
                input[i] = (byte) (input[i] ^ preInputData[i]);
            }
        }
    	return PedGetMacDukpt(keyId, macMode, input, output, ksnOutBuffer);
    }
    
    /**
	 * 此函数用于使用POI终端按照DUKPT密钥体系计算MAC。
	 * 
	 * @param keyId 密钥序号。
	 * @param macMode MAC运算模式
	 * @param input 输入数据。
	 * @param output 计算结果输出缓冲区。
	 * @param ksnOutBuffer 当前DUKPT密钥所对应的KSN。
	 * @return 服务返回的结果；远程调用失败时返回-1
	 */
    public int PedGetMacDukpt(int keyId,int macMode,byte[] input,PosByteArray output,PosByteArray ksnOutBuffer){
    	try {
			return getService().PedGetMacDukpt(keyId, macMode, input, output, ksnOutBuffer);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
	 * 调用此函数可以通过用户输入获取并校验明文PIN码，结果通过回调通知。
	 * 
	 * @param wait_time 键盘输入的等待时间。
	 * @param ret_type 返回内容的标记位 {@link #PED_VERIFY_PIN_TYPE_PLAIN}
	 * @param retry_times 重试次数
	 * @param psam_data PSAM卡操作需要的输入数据。
	 * @return 服务返回的结果；远程调用失败时返回-1
	 */
    public int PedVerifyPlainPin(int wait_time,int ret_type,int retry_times, String psam_data){
    	try {
			// The verification result is reported through onPedVerifyPin; the token ties the
			// callback to this client.
			return getService().PedVerifyPlainPin(wait_time,ret_type,retry_times,psam_data,mICallBack);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
	 * 调用此函数可以通过用户输入获取并校验密文PIN码，结果通过回调通知。
	 * 
	 * @param wait_time 键盘输入的等待时间。
	 * @param ret_type 返回内容的标记位 {@link #PED_VERIFY_PIN_TYPE_CIPHER}
	 * @param retry_times 重试次数
	 * @param psam_data PSAM卡操作需要的输入数据。
	 * @param rsa_pin_key 传入密文校验公钥
	 * @return 服务返回的结果；远程调用失败时返回-1
	 */
    public int PedVerifyCipherPin(int wait_time,int ret_type,int retry_times,String psam_data,PedRsaPinKey rsa_pin_key){
    	try {
			return getService().PedVerifyCipherPin(wait_time,ret_type,retry_times,psam_data,rsa_pin_key,mICallBack);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
	 * 此函数用于获取指定密钥的KCV。
	 * 
	 * 
	 * @param key_index 密钥索引
	 * @param mode 计算模式
	 * @param locationInfo 待校验密钥的信息
	 * @param output 输出的KCV数据。
	 * @return 服务返回的结果；远程调用失败时返回-1
	 * 
	 * @see #PedWriteKey(PedKeyInfo midStruct, PedKcvInfo locationInfo)
	 */
    public int PedGetKcv(int key_index,int mode,PedKcvInfo locationInfo,PosByteArray output){
    	try {
			return getService().PedGetKcv(key_index,mode,locationInfo,output);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }

	/**
	 * 此函数用于写入密钥变量。
	 * 
	 * @param keyIndex 密钥索引
	 * @param keyType 密钥类型
	 * @param key_data 密钥变量数据
	 * @return 服务返回的结果；远程调用失败时返回-1
	 */
    public int PedWriteKeyVar(int keyIndex, int keyType, byte[] key_data) { 
        try {
			return getService().PedWriteKeyVar(keyIndex, keyType, key_data);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
	 * 此函数用于设置指定密钥的间隔时间。
	 * 
	 * 
	 * @param keyIndex 密钥索引
	 * @param intervalTime 间隔时间
	 * @return 服务返回的结果；远程调用失败时返回-1
	 */
    public int PedSetIntervalTime(int keyIndex,int intervalTime) { 
        try {
			return getService().PedSetIntervalTime(keyIndex,intervalTime);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
	 * 此函数用于设置密钥标签。
	 * 
	 * 
	 * @param keyTag 密钥标签数据
	 * @return 服务返回的结果；远程调用失败时返回-1
	 */
    public int PedSetKeyTag(byte[] keyTag) { 
        try {
			return getService().PedSetKeyTag(keyTag);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    /**
	 * 此函数用于擦除密钥。
	 */
    public int PedErase(){
    	try {
			return getService().PedErase();
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
     * 
     * 
     * @param key_index 密钥索引
     * @param rsa_type RSA密钥类型
     * @param mode 模式
     * @return 服务返回的结果；远程调用失败时返回-1
     */
    public int PedGetRsaKey(int key_index,int rsa_type,int mode){
    	try {
			return getService().PedGetRsaKey(key_index,rsa_type,mode);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
     * 
     * 
     * @param key_index 密钥索引
     * @param modul RSA-MODUL信息
     * @param exponent RSA-EXPONENT信息
     * @return 服务返回的结果；远程调用失败时返回-1
     */
    public int PedWriteRsaKey(int key_index,byte[] modul,byte[] exponent){
    	try {
			return getService().PedWriteRsaKey(key_index,modul,exponent);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
     * 
     * 
     * @param key_index 密钥索引
     * @param modulOutputBuffer  RSA-MODUL信息
     * @param exponentOutputBuffer RSA-EXPONENT信息
     * @param keyCvOutputBuffer RSA密钥KCV
     * @return 服务返回的结果；远程调用失败时返回-1
     */
    public int PedReadRsaKey(int key_index,PosByteArray modulOutputBuffer,PosByteArray exponentOutputBuffer,PosByteArray keyCvOutputBuffer){
    	try {
			return getService().PedReadRsaKey(key_index,modulOutputBuffer,exponentOutputBuffer,keyCvOutputBuffer);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
     * 
     * 
     * @param key_index 密钥索引
     * @param padding_type 填充方式，见{@link #PED_CALC_RSA_MODE_NO_PADDING}
     * @param input 输入数据内存
     * @param output 输出数据内存
     * @return 服务返回的结果；远程调用失败时返回-1
     */
    public int PedCalcRsa(int key_index,int padding_type,byte[] input,PosByteArray output){
    	try {
			return getService().PedCalcRsa(key_index,padding_type,input,output);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
     * 
     * 
     * @param key_index 密钥索引
     * @param algorithm 算法
     * @param protect_type 保护方式，见{@link #PED_PROTECT_TYPE_TR31}
     * @param key_data 密钥数据
     * @param write_type 加载的密钥用途，见{@link #PED_PROTECT_WRITE_TYPE_TLK}
     * @param type 类型
     * @return 服务返回的结果；远程调用失败时返回-1
     */
    public int PedWriteProtectKey(int key_index,int algorithm,int protect_type,byte[] key_data,int write_type,int type){
    	try {
			return getService().PedWriteProtectKey(key_index,algorithm,protect_type,key_data,write_type,type);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
     * 
     * 
     * @param key_index 密钥索引
     * @param encry_type DUKPT类型，见{@link #PED_DUKPT_TYPE_MAC}
     * @param input 输入
     * @param ksnInc KSN递增标志
     * @param output 输出
     * @param ksnInfo KSN信息
     * @param ksn_format KSN格式
     * @return 服务返回的结果；远程调用失败时返回-1
     */
    public int PedDukptDes(int key_index,int encry_type,byte[] input,int ksnInc,byte[] output,PosByteArray ksnInfo,PosByteArray ksn_format){
    	try {
			// output is a plain array here while ksnInfo and ksn_format are PosByteArray holders;
			// all are passed through unchanged.
			return getService().PedDukptDes(key_index,encry_type,input,ksnInc,output,ksnInfo,ksn_format);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    public int PedGetDukptKsn(int key_index,PosByteArray output){
    	try {
			return getService().PedGetDukptKsn(key_index,output);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    public int PedDukptIncreaseKsn(int key_index){
    	try {
			return getService().PedDukptIncreaseKsn(key_index);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    public int PedGetRandom(int len,PosByteArray output){
    	try {
			return getService().PedGetRandom(len,output);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
	 * 此函数用于获取PSAM格式的密码块，结果通过回调通知。
	 * 
	 * 
	 * @param mode 算法及加密模式
	 * @param keyIndex 密钥索引号
	 * @param format 密码块格式，用于指定PIN BLOCK的加密方式。
	 * @param pan 银行卡的PAN数据。
	 * @param str_inject 输入数据。
	 * @param pin_block 密码块数据。
	 * @return 服务返回的结果；远程调用失败时返回-1
	 */
    public int PedGetPsamPinBlock(int mode,int keyIndex,int format,byte[] pan,String str_inject,byte[] pin_block){
    	try {
			// Like PedGetPinBlock, this request passes the shared token, and its method comment
			// says the PIN block result is reported through a callback.
			return getService().PedGetPsamPinBlock(mode,keyIndex,format,pan,str_inject,pin_block, mICallBack);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
	 * 此函数为密码键盘密码管理入口，结果通过{@link EventListener#onPedKeyManageRet}通知。
	 * 
	 * @param key_cmd 密码管理命令，见{@link #PED_KEY_MANAGE_CMD_UNLOCK_TERMINAL_KEY}
	 * @return 服务返回的结果；远程调用失败时返回-1
	 */
    public int PedKeyManage(int key_cmd){
    	try {
			// Returns the call's own status; the key-management result itself comes through
			// onPedKeyManageRet.
			return getService().PedKeyManage(key_cmd);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
	 * 通知PED服务停止等待按键，退出PED
	 *
	 * @return 服务返回的结果；远程调用失败时返回-1
	 */
    public int PedCancelPinBlock(){
    	try {
			// Sends the same token that started the PIN entry, so the cancel refers to requests
			// made by this client object.
			return getService().PedCancelPinBlock(mICallBack);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
	 * 此函数用于设置密码键盘的键位布局。
	 * 
	 * 
	 * @param allow_random_layout 键位布局数据
	 * @param pin_permute_data 按键布局参数
	 * @return 服务返回的结果；远程调用失败时返回-1
	 */
    public int PedSetKeyLayout(byte[] allow_random_layout,int pin_permute_data){
    	try {
			return getService().PedSetKeyLayout(allow_random_layout,pin_permute_data);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    public int SysSensorCheck(byte[] reqBuf, PosByteArray rspBuf){
    	try {
			return getService().SysSensorCheck(reqBuf,rspBuf);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    public int SysActSecurityFun(byte[] reqBuf, PosByteArray rspBuf){
    	try {
			return getService().SysActSecurityFun(reqBuf,rspBuf);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
     * 此函数用于执行指定类型的自检操作，结果通过回调通知。
     * @param check_mask HW_SELF_CHECK_MASK_MAG等
     * @return 服务返回的结果；远程调用失败时返回-1
     */
    public int SysHwSelfCheck(int check_mask){
    	try {
			// check_mask is one of the HW_SELF_CHECK_MASK values or an OR of them; the per-mask
			// result is delivered through onHwSelfCheckRet together with the mask.
			return getService().SysHwSelfCheck(check_mask,mICallBack);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
     * 此函数用于设置应用服务状态。
     * @param isIgnoreApp 应用服务状态
     */
    public void SysSetAppServiceState(boolean isIgnoreApp){
    	try {
			// Void wrapper: a RemoteException is only printed, so the caller cannot tell whether
			// the state was set.
			getService().SysSetAppServiceState(isIgnoreApp,mICallBack);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
    }
    
    /**
     * 此函数用于获取应用服务状态。
     * @return 应用服务状态；远程调用失败时返回false
     */
    public boolean SysGetAppServiceState(){
    	try {
			// false is both a real service answer and the failure fallback, so the two cases look
			// the same to the caller.
			return getService().SysGetAppServiceState();
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return false;
    }
    
    /**
     * 此函数用于设置密钥下载结果。
     * @param writeKeyResult
     */
    public void SysSetWriteKeyResult(int writeKeyResult){
    	try {
			getService().SysSetWriteKeyResult(writeKeyResult);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
    }
    
    /**
     * 此函数用于获取密钥下载结果。
     * @return {@link #PED_WRITE_KEY_RESULT_OK}等；远程调用失败时返回-1
     */
    public int SysGetWriteKeyResult(){
    	try {
			return getService().SysGetWriteKeyResult();
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    public int GmTransmitData(byte[] reqBuf, PosByteArray rspBuf){
    	try {
			return getService().GmTransmitData(reqBuf,rspBuf);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
     * 此函数用于使用SM2算法加密数据。
     * @param key_index 密钥的索引号
     * @param input 待加密的数据
     * @param output 加密结果
     * @return 服务返回的结果；远程调用失败时返回-1
     */
    public int GmSM2Encrypt(byte[] key_index, byte[] input, PosByteArray output){
    	try {
			return getService().GmSM2Encrypt(key_index,input,output);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
     * 此函数用于使用SM2算法解密数据。
     * @param key_index 密钥的索引号
     * @param input 待解密的数据
     * @param output 解密后的数据
     * @return 服务返回的结果；远程调用失败时返回-1
     */
    public int GmSM2Decrypt(byte[] key_index, byte[] input, PosByteArray output){
    	try {
			return getService().GmSM2Decrypt(key_index,input,output);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    public int GmSM2Sign(byte[] key_index, byte[] input, PosByteArray output){
    	try {
			return getService().GmSM2Sign(key_index,input,output);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    public int GmSM2Verify(byte[] key_index, byte[] input, byte[] output){
    	try {
			return getService().GmSM2Verify(key_index,input,output);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
     * 此函数通过输入的ID、用户的公钥，使用SM2算法计算摘要值。
     * @param in_id 输入ID
     * @param in_pubKey 用户公钥
     * @param in_data 待计算的数据
     * @param out_digest 输出的摘要值结果
     * @return 服务返回的结果；远程调用失败时返回-1
     */
    public int GmSM2Digest(byte[] in_id, byte[] in_pubKey, byte[] in_data, PosByteArray out_digest){
    	try {
			return getService().GmSM2Digest(in_id,in_pubKey,in_data,out_digest);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
     * 此函数通过输入的数据，用SM3算法计算摘要值。
     * @param in_data 待计算的数据
     * @param out_digest 输出的摘要值结果
     * @return 服务返回的结果；远程调用失败时返回-1
     */
    public int GmSM3Digest(byte[] in_data, PosByteArray out_digest){
    	try {
			return getService().GmSM3Digest(in_data,out_digest);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
     * 此函数用于获取加密模块的版本信息。
     * @return 版本信息字符串；远程调用失败时返回null
     */
    public String GmGetVersion(){
    	try {
			// null here means the remote call failed.
			return getService().GmGetVersion();
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return null;
    }
    
    public int PedSetKeyEntry(String alias,byte[] algorithm){
    	try {
			return getService().PedSetKeyEntry(alias,algorithm);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    public int PedGetKeyEntry(String alias,PosByteArray output){
    	try {
			return getService().PedGetKeyEntry(alias,output);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
     * 此函数用于解锁终端。
     * @return 服务返回的结果；远程调用失败时返回-1
     */
    public int SysUnlock(){
    	try {
			return getService().SysUnlock();
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
     * 此函数用于获取远程解锁请求。
     * @param algorithm_id 算法的标识，见{@link #PED_REMOTE_UNLOCK_ALG_RSA1024_SHA1}
     * @param req_msg 远程请求数据
     * @return 服务返回的结果；远程调用失败时返回-1
     */
    public int SysRemoteUnlockReq(int algorithm_id,PosByteArray req_msg){
    	try {
			return getService().SysRemoteUnlockReq(algorithm_id,req_msg);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
     * 此函数用于远程响应解锁应答。
     * @param algorithm_id 算法的标识
     * @param rsp_msg 远程响应的数据
     * @return 服务返回的结果；远程调用失败时返回-1
     */
    public int SysRemoteUnlockRsp(int algorithm_id,byte[] rsp_msg){
    	try {
			return getService().SysRemoteUnlockRsp(algorithm_id,rsp_msg);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    public int PedDeleteKeyEntry(String alias){
    	try {
			return getService().PedDeleteKeyEntry(alias);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    public String[] PedListKeyEntry(String alias){
    	try {
			// null signals a failed remote call rather than an empty listing.
			return getService().PedListKeyEntry(alias);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return null;
    }
    
    public long PedGetKeyEntrySize(String alias){
    	try {
			// 0 is returned both for a RemoteException and for whatever the service reports as
			// size 0.
			return getService().PedGetKeyEntrySize(alias);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return 0;
    }
    
    /**
     * 此函数获取服务进程保存的信息。
     * @param reqBuf 请求数据
     * @param rspBuf 响应数据
     * @return 服务返回的结果；远程调用失败时返回-1
     */
    public int GmGetInfo(byte[] reqBuf, PosByteArray rspBuf){
    	try {
			return getService().GmGetInfo(reqBuf,rspBuf);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
	 * 此函数用于设置密钥下载结果。
	 * 
	 * 
	 * @param key_type PED_WRITE_KEY_TYPE_SN
	 * @param ret {@link #PED_WRITE_KEY_RESULT_OK}
	 */
    public void PedSetWriteKeyResult(int key_type,int ret){
    	try {
			getService().PedSetWriteKeyResult(key_type,ret);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
    }
    
    /**
	 * 
	 * @param key_type PED_WRITE_KEY_TYPE_SN
	 * @return 服务返回的结果；远程调用失败时返回-1
	 */
    public int PedGetWriteKeyResult(int key_type){
    	try {
			return getService().PedGetWriteKeyResult(key_type);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
     * 此函数用于获取已写入密钥的信息。
     * @return 密钥信息数组；远程调用失败时返回null
     */
    
    public PedKeyInfo [] PedGetWriteKeyInfo(){
    	try {
			return getService().PedGetWriteKeyInfo();
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return null;
    }
    
    public int PedCalcDesEx(int type,byte[] key_data,byte[] input,byte[] ivec,PosByteArray output){
    	try {
			return getService().PedCalcDesEx(type,key_data,input,ivec,output);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
     * 此函数用于配置键盘Clear按键的功能。
     * @param int_key 键值
     * @return 服务返回的结果；远程调用失败时返回-1
     */
    public int KeyboardSwitchClearFunction(int int_key){
    	try {
			return getService().KeyboardSwitchClearFunction(int_key);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
     * 此函数用于配置键盘Esc按键的功能。
     * @param int_key 键值
     * @return 服务返回的结果；远程调用失败时返回-1
     */
    public int KeyboardSwitchEscFunction(int int_key){
    	try {
			return getService().KeyboardSwitchEscFunction(int_key);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
    }
    
    /**
	 * 此函数读取防拆传感器状态，并逐条报告第maxPath至第1通道的检测结果。
	 * 
	 * @param maxPath 最大通道号，取值1~8
	 * @return 各通道的检测结果文本
	 */
    public String getTamperSensorPath(int maxPath) {
        // Text is built bottom-up from the requested channel number; if the sensor read gives no
        // data, or maxPath is outside 1 to 8, the result is an empty string.
        StringBuilder result = new StringBuilder();
        PosByteArray rspBuf = new PosByteArray();
        
        // Sends no request bytes; the sensor word comes back in rspBuf, and its return code is
        // logged but does not decide the path taken below.
        int ret = SysSensorCheck(null, rspBuf);
        PosLog.e(TAG,"getTamperSensorPath ret = "+ret+", rspBuf.len = "+rspBuf.len);
        // The hex form is used only for logging and as the emptiness test that guards the byte
        // reads below.
        String sensor_value = PosUtils.bytesToHexString(rspBuf.buffer);
        PosLog.e(TAG,"getTamperSensorPath sensorValue = " + sensor_value);
        
        if (!TextUtils.isEmpty(sensor_value)) {
            // Packs the first four response bytes big-endian into one int; bytes
            // {0x00,0x00,0x01,0x08} give 0x00000108, which has bits 3 and 8 set.
            int sensorValue = 0;
            sensorValue += ((rspBuf.buffer[0] & 0xFF) << 24);
            sensorValue += ((rspBuf.buffer[1] & 0xFF) << 16);
            sensorValue += ((rspBuf.buffer[2] & 0xFF) << 8);
            sensorValue += (rspBuf.buffer[3] & 0xFF);
            
            // Cases fall through from maxPath down to 1, so one call reports every channel at or
            // below maxPath; maxPath 3 appends lines for channels 3, 2 and 1 in that order.
            switch (maxPath) {
                case 8: {
                    // Shift binds tighter than &, so this tests sensorValue & (1 << 8); with
                    // 0x00000108 channel 8 is reported as an error.
                    if ((sensorValue & 0x01 << 8) != 0) {
                        result.append("Path 8 error, please check!\n");
                    } else {
                        result.append("Path 8 ok\n");
                    }
                }
                case 7: {
                    if ((sensorValue & 0x01 << 7) != 0) {
                        result.append("Path 7 error, please check!\n");
                    } else {
                        result.append("Path 7 ok\n");
                    }
                }
                case 6: {
                    if ((sensorValue & 0x01 << 6) != 0) {
                        result.append("Path 6 error, please check!\n");
                    } else {
                        result.append("Path 6 ok\n");
                    }
                }
                case 5: {
                    if ((sensorValue & 0x01 << 5) != 0) {
                        result.append("Path 5 error, please check!\n");
                    } else {
                        result.append("Path 5 ok\n");
                    }
                }
                case 4: {
                    if ((sensorValue & 0x01 << 4) != 0) {
                        result.append("Path 4 error, please check!\n");
                    } else {
                        result.append("Path 4 ok\n");
                    }
                }
                case 3: {
                    if ((sensorValue & 0x01 << 3) != 0) {
                        result.append("Path 3 error, please check!\n");
                    } else {
                        result.append("Path 3 ok\n");
                    }
                }
                case 2: {
                    if ((sensorValue & 0x01 << 2) != 0) {
                        result.append("Path 2 error, please check!\n");
                    } else {
                        result.append("Path 2 ok\n");
                    }
                }
                case 1: {
                    // Case k always tests mask 1 << k, so channel 1 reads bit 1 (0x02); bit 0 of
                    // the word is not consulted by any case.
                    if ((sensorValue & 0x01 << 1) != 0) {
                        result.append("Path 1 error, please check!\n");
                    } else {
                        result.append("Path 1 ok\n");
                    }
                    // The only break in the chain, placed after the lowest channel so the
                    // fall-through stops before the default branch.
                    break;
                }
                // Reached only for maxPath outside 1 to 8; nothing is appended, so the caller
                // receives an empty string.
                default:
                    PosLog.e(TAG,"getTamperSensorPath maxPath invalid, Please check!");
            }
        }

        return result.toString();
    }

	/**
	 * Set the listener for event notification.
	 * @param listener
	 */
	public void registerListener(EventListener listener) {
		// Same lock that EventHandler holds while dispatching, so a registration from another
		// thread waits until the current event has been delivered.
		synchronized (mListeners) {
			if (DEBUG) PosLog.d(TAG, "registerListener listener= " + listener);
			// A null listener is ignored and a listener already present is not added twice, so
			// repeated registration has no effect.
			if (listener != null){
				if (!mListeners.contains(listener)) {

					// When the service manager reports no multi-user callback support, any earlier
					// listener is dropped and only the newest one is kept.
					if (!POIServiceManager.getDefault().isSupportMultiUsersCallback()){
						mListeners.clear();
					}

					// After the clear above, the size-1 check is also true in single-listener
					// mode, so each replacement of the listener registers the service stub again.
					mListeners.add(listener);
					// The service listener is registered again only when the list goes from empty
					// to one entry. The constructor may already have registered it once, in which
					// case this repeats that call.
					if (mListeners.size() == 1) {
						try {
                            getService().registerListener(mSecurityListener);
						} catch (RemoteException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	/**
	 * Only removes the local entry; the SecurityListener stays registered with the service, so
	 * later events are still received and dispatched to whoever remains in the list, possibly no
	 * one.
	 */
	public void unregisterListener(EventListener listener) {
		if (DEBUG) PosLog.d(TAG, "unregisterListener listener= " + listener);
		synchronized (mListeners) {
			mListeners.remove(listener);
		}
	}
	
	/**
	 * Runs on the Looper chosen in the constructor and turns each SECURITY_MSG code back into the
	 * matching EventListener method call.
	 */
	private class EventHandler extends Handler {
		private POIHsmManage mSecurityManager;

		public EventHandler(POIHsmManage m, Looper looper) {
			super(looper);
			mSecurityManager = m;
		}
		
		@Override
		public void handleMessage(Message msg) {
			// Each case holds the listener lock for the whole dispatch; a listener that registers
			// or unregisters from inside its callback re-enters the same monitor on the same
			// thread.
			switch (msg.what) {
			case SECURITY_MSG_ONINFO:
				synchronized (mListeners) {
					// Iterating a copy lets a callback change mListeners, which the reentrant lock
					// permits, without a ConcurrentModificationException in this loop.
					for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
						try {
							if (DEBUG) PosLog.d(TAG, "onInfo listener= " + listener
									+ ", msg.arg1= " + msg.arg1
									+ ", msg.arg2=" + msg.arg2);
							listener.onInfo(mSecurityManager, msg.arg1, msg.arg2);
						} catch (Exception e) {
							PosLog.e(TAG, "Listener for onInfo failed", e);
						}
					}
				}
				break;
			case SECURITY_MSG_ONERROR:
				synchronized (mListeners) {
					for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
						try {
							if (DEBUG) PosLog.d(TAG, "onError listener= " + listener
									+ ", msg.arg1= " + msg.arg1 
									+ ", msg.arg2=" + msg.arg2);
							listener.onError(mSecurityManager, msg.arg1, msg.arg2);
						} catch (Exception e) {
							PosLog.e(TAG, "Listener for onError failed", e);
						}
					}
				}
				break;
			case SECURITY_MSG_ONKEYBOARD_SHOW:
				synchronized (mListeners) {
					for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
						try {
							if (DEBUG) PosLog.d(TAG, "onKeyboardShow listener= " + listener
									+ ", msg.arg1= " + msg.arg1 );
							// The cast assumes SecurityListener stored a byte array in obj; a
							// mismatch would throw inside the try and be logged for that listener.
							listener.onKeyboardShow(mSecurityManager, (byte[]) msg.obj, msg.arg1);
						} catch (Exception e) {
							PosLog.e(TAG, "Listener for onKeyboardShow failed", e);
						}
					}
				}
				break;
			case SECURITY_MSG_ONKEYBOARD_INPUT:
				synchronized (mListeners) {
					for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
						try {
							if (DEBUG) PosLog.d(TAG, "onKeyboardInput listener= " + listener
									+ ", msg.arg1= " + msg.arg1 );
							listener.onKeyboardInput(mSecurityManager, msg.arg1);
						} catch (Exception e) {
							PosLog.e(TAG, "Listener for onKeyboardInput failed", e);
						}
					}
				}
				break;
			case SECURITY_MSG_ONPED_PINBLOCK_RET:
				synchronized (mListeners) {
					for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
						try {
							if (DEBUG) PosLog.d(TAG, "onPedPinBlockRet listener= " + listener
									+ ", msg.arg1= " + msg.arg1 );
							listener.onPedPinBlockRet(mSecurityManager, msg.arg1, (byte[]) msg.obj);
						} catch (Exception e) {
							PosLog.e(TAG, "Listener for onPedPinBlockRet failed", e);
						}
					}
				}
				break;
			case SECURITY_MSG_ONPED_VERIFY_PIN:
				synchronized (mListeners) {
					for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
						try {
							if (DEBUG) PosLog.d(TAG, "onPedVerifyPin listener= " + listener
									+ ", msg.arg1= " + msg.arg1 );
							listener.onPedVerifyPin(mSecurityManager, msg.arg1, (byte[]) msg.obj);
						} catch (Exception e) {
							PosLog.e(TAG, "Listener for onPedVerifyPin failed", e);
						}
					}
				}
				break;
			case SECURITY_MSG_ONHW_SELFCHECK_RET:
				synchronized (mListeners) {
					for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
						try {
							if (DEBUG) PosLog.d(TAG, "onHwSelfCheckRet listener= " + listener
									+ ", msg.arg1= " + msg.arg1 );
							// arg1 is the check mask and arg2 the result, in the order
							// SecurityListener packed them.
							listener.onHwSelfCheckRet(mSecurityManager, msg.arg1, msg.arg2);
						} catch (Exception e) {
							PosLog.e(TAG, "Listener for onHwSelfCheckRet failed", e);
						}
					}
				}
				break;
			case SECURITY_MSG_ONHW_SENSOR_TRIGGERED:
				synchronized (mListeners) {
					for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
						try {
							if (DEBUG) PosLog.d(TAG, "onHwSensorTriggered listener= " + listener
									+ ", triggered= " + msg.arg1 );
							// Unpacks the two arrays stored under the keys "sensorValue" and
							// "triggerTime"; these keys must match the ones used when the Bundle
							// is built.
							Bundle plate_np = (Bundle) msg.obj;
							byte[] sensor_value = plate_np.getByteArray("sensorValue");
							byte[] sensor_triggered_time = plate_np.getByteArray("triggerTime");
							listener.onHwSensorTriggered(mSecurityManager, msg.arg1,sensor_value,sensor_triggered_time);
						} catch (Exception e) {
							PosLog.e(TAG, "Listener for onHwSensorTriggered failed", e);
						}
					}
				}
				break;
			// Key-management results carry only arg1; arg2 is always 0 here.
			case SECURITY_MSG_ONPED_KEY_MANAGE:
				synchronized (mListeners) {
					for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
						try {
							if (DEBUG) PosLog.d(TAG, "onPasswordManageRet listener= " + listener
									+ ", triggered= " + msg.arg1 );
							listener.onPedKeyManageRet(mSecurityManager,msg.arg1);
						} catch (Exception e) {
							PosLog.e(TAG, "Listener for onPasswordManageRet failed", e);
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Receives calls from the service on Binder threads; each method only posts a Message, so
	 * EventListener code never runs on a Binder thread.
	 */
	private class SecurityListener extends IPosSecurityListener.Stub{
		
		@Override
		public void onInfo(int type, int extra) {
			// With no handler the event is dropped, since there is no thread to deliver it on.
			if (mEventHandler != null) {
				mEventHandler.sendMessage(mEventHandler.obtainMessage(
						SECURITY_MSG_ONINFO, type, extra));
			}
		}

		@Override
		public void onError(int error, int extra) {
			if (mEventHandler != null) {
				mEventHandler.sendMessage(mEventHandler.obtainMessage(
						SECURITY_MSG_ONERROR, error, extra));
			}
		}

		@Override
		public void onKeyboardShow(byte[] keyboard_mode,int keyboard_len) {
			if (mEventHandler != null) {
				// The length travels in arg1 and the mode bytes in obj; EventHandler reads them
				// back in that order.
				mEventHandler.sendMessage(mEventHandler.obtainMessage(
						SECURITY_MSG_ONKEYBOARD_SHOW,keyboard_len, 0,keyboard_mode));
			}
		}

		@Override
		public void onKeyboardInput(int keyboard_input) {
			if (mEventHandler != null) {
				mEventHandler.sendMessage(mEventHandler.obtainMessage(
						SECURITY_MSG_ONKEYBOARD_INPUT,keyboard_input,0));
			}
		}

		@Override
		public void onPedPinBlockRet(int ret,byte[] psam_pin_block) {
			if (mEventHandler != null) {
				mEventHandler.sendMessage(mEventHandler.obtainMessage(
						SECURITY_MSG_ONPED_PINBLOCK_RET,ret,0,psam_pin_block));
			}
		}

		@Override
		public void onPedVerifyPin(int ret,byte[] verify_pin_ret) {
			if (mEventHandler != null) {
				mEventHandler.sendMessage(mEventHandler.obtainMessage(
						SECURITY_MSG_ONPED_VERIFY_PIN,ret,0,verify_pin_ret));
			}
		}

		@Override
		public void onHwSelfCheckRet(int mask_check,int ret) {
			if (mEventHandler != null) {
				mEventHandler.sendMessage(mEventHandler.obtainMessage(
						SECURITY_MSG_ONHW_SELFCHECK_RET,mask_check,ret));
			}
		}

		@Override
		public void onHwSensorTriggered(int alam_count,byte[] sensor_value,byte[] sensor_triggered_times) {
			if (mEventHandler != null) {
				// Two arrays do not fit in one Message object field, so they are wrapped in a
				// Bundle; the keys used here must stay in step with EventHandler.
				Bundle plate = new Bundle();
				plate.putByteArray("sensorValue",sensor_value);
				plate.putByteArray("triggerTime", sensor_triggered_times);
				mEventHandler.sendMessage(mEventHandler.obtainMessage(
						SECURITY_MSG_ONHW_SENSOR_TRIGGERED,alam_count,0,plate));
			}
		}

		@Override
		public void onPedKeyManageRet(int ret) {
			if (mEventHandler != null) {
				// The result is placed in arg1 with arg2 fixed at 0, matching what the
				// SECURITY_MSG_ONPED_KEY_MANAGE case reads.
				mEventHandler.sendMessage(mEventHandler.obtainMessage(
						SECURITY_MSG_ONPED_KEY_MANAGE,ret,0));
			}
		}
		
	}

}

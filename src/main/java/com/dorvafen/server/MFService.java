/*
 * Exposes the terminal's hardware and key functions to other processes as a binder service. Each
 * public method checks the caller's rights, then forwards its arguments to a matching native
 * function from the library loaded when the class is initialised. Card, key, scanner, serial,
 * printer-write, magnetic-stripe and random-number calls go through validatePermission, while
 * upgrade, reboot, serial-number and time changes use platform permissions. The constructor loads
 * a version properties file that getSystemVer, getAppVer and getDataVer read later. The four LED
 * fields cache the last LED states so beep and poweroff resend them unchanged, and doActionTlvCmd
 * drives GPIO pins through sysfs nodes without native code.
 */
package com.dorvafen.server;

import app.hardware.ipc.HardwareService;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.SystemProperties;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Properties;

import dorvafen.hardware.MFComm8583;
import dorvafen.hardware.MFData;
import dorvafen.hardware.MFDataData;
import dorvafen.hardware.MFGetKey;
import dorvafen.hardware.MFHandwrite;
import dorvafen.hardware.MFLLstr;
import dorvafen.hardware.MFReadStatus;
import dorvafen.hardware.MFUpgradeResult;

public final class MFService extends HardwareService.Stub {
	public static final byte RETURN_SUCC = 0;
	public static final byte RETURN_FAIL = 1;

	/**
	 * Card types: power_card and exchange_card demand the smartcard permission for type 0 and the
	 * contactless permission for types 1 to 5; any other value returns -10 before native code
	 * runs.
	 */
	public static final byte CARD_TYPE_IC = 0;
	public static final byte CARD_TYPE_RFIC = 1;

	public static final byte POWER_CARD_ON = 0;
	public static final byte POWER_CARD_OFF = 1;

	public static final byte COMM_CONNECTING = 0;
	public static final byte COMM_CONNECTED = 1;
	public static final byte COMM_SEND = 2;
	public static final byte COMM_RECV = 3;
	public static final byte COMM_CONNFAIL = 4;

	public static final byte RESP_SUCC = 1;
	public static final byte RESP_FAIL = 2;

	public static final byte UPGRADE_START = 1;
	public static final byte UPGRADE_DOING = 2;
	public static final byte UPGRADE_FINISH = 3;
	public static final byte UPGRADE_FLASH = 4;

	private static final String TAG = "MFService";
	/**
	 * Last LED states set through power_led or set_led, each 0 or 1; beep and poweroff pass them
	 * back to _ctrl_hw, so those calls do not change the LEDs.
	 */
	public int m_LED_1 = 0;
	public int m_LED_2 = 0;
	public int m_LED_3 = 0;
	public int m_LED_4 = 0;
	private int m_nSocket = -1;
	/**
	 * Static, so each new instance replaces the context that every instance uses for permission
	 * checks.
	 */
	private static Context mContext = null;
	private static final String VERSION = "MFSDK-V1.11";
	/**
	 * Stays null only if the Properties constructor throws; a failed load leaves it empty, and
	 * getIniKey then returns null for every key.
	 */
	private Properties properties = null;
	/**
	 * Checked first; the vendor path is used only when this file is absent.
	 */
	private static String PRE_FILEPATH_VER_INI = "/data/dorvafen/ver.ini";
	private static String FILEPATH_VER_INI = "/vendor/data/ver.ini";

	static {
		// Runs once when the class is initialised, so the native methods below are bound before
		// any instance exists; if the library cannot be loaded, class initialisation fails with
		// UnsatisfiedLinkError.
		System.loadLibrary("dorvafen_runtime");
	}

	public MFService(Context context) {
		mContext = context;
		Log.i(TAG, "MFService started");
		// Native initialisation runs before the version file is read; its boolean result is not
		// kept.
		_init();
		File file = new File(PRE_FILEPATH_VER_INI);
		if (!file.exists()) {
			file = new File(FILEPATH_VER_INI);
		}
		// Neither file exists here, so an empty file is created at the vendor path; a failure is
		// only logged, and the load below then fails and is logged as well.
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (Exception ex) {
				Log.e(TAG, "Properties ex: " + ex.getMessage());
			}
		}
		try {
			properties = new Properties();
			// Entries are read as key=value lines; the keys read later are system, app and data.
			properties.load(new FileInputStream(file));
		} catch (Exception ex) {
			Log.e(TAG, "Properties ex: " + ex.getMessage());
		}
	}

	private static native boolean _init();

	private static native byte[] _get_pubkey();

	private static native byte[] _test_comm(byte[] data, int data_len);

	private static native boolean _get_random(MFLLstr rand, int rand_len);

	private static native boolean _check_sign(String sign_file_path);

	private static native boolean _file_sign(String cert_path,
			String common_name);

	private static native byte[] _get_log();

	private static native int _update_zip();

	private static native int _power_card(byte type, byte order);

	private static native boolean _get_ictrack(MFData mfData);

	private static native boolean _ictrack_encrypt(String index);

	private static native boolean _mac_encrypt(MFData mfData, String index);

	private static native boolean _resp_print(int status, byte ret);

	private static native boolean _test_fun(int mode);

	private static native boolean _ctrl_scanner(byte onoff);

	private static native int _read_scanner(byte[] data);

	private static native boolean _upgrade(MFUpgradeResult result, byte status,
			int percent, byte[] rsp, int rsp_len);

	private static native boolean _set_logon(byte mode);

	private static native boolean _read_status(MFReadStatus mfStatus);

	private static native int _ctrl_hw(byte led1, byte led2, byte led3,
			byte led4, int before, int after, byte close);

	private static native boolean _get_comm(MFComm8583 comm);

	private static native boolean _resp_comm(int status, byte ret, byte[] data,
			int data_len, byte[] package_index, int package_no);

	private static native boolean _get_print(MFData data);

	private static native boolean _pin_encrypt(MFData mfData,
			String PAN_filename, String PIN_filename);

	private static native boolean _get_screen_data(MFData data);

	private static native int _osl_print_paper();

	private static native int _osl_print_write(String text);

	private static native String _osl_print_line_space(int height);

	private static native String _osl_print_col_space(int height);

	private static native String _osl_print_row_space(int height);

	private static native String _osl_print_heat_factor(int heat);

	private static native String _osl_print_img(String path);

	private static native String _osl_print_align(int mode);

	private static native String _osl_print_block(String str);

	private static native String _osl_print_block_width(int width);

	private static native String _osl_cn_font_size(int size);

	private static native String _osl_en_font_size(int size);

	private static native String _osl_cn_font_zoom(int width, int height);

	private static native String _osl_en_font_zoom(int width, int height);

	private static native boolean _osl_print_init();

	private static native boolean _save_workkey(String filePath,
			String sPIN_filename, String sPIN_filename2, String sData_filename,
			String sTrack_filename, String password);

	private static native boolean _save_mainkey(String sMainTDK_filename,
			String sSubTDK_filename, String sMainTEK_filename,
			String sSubTEK_filename);

	private static native boolean _reset_key();

	private static native boolean _get_key(MFGetKey info, int keyidx);

	private static native boolean _modify_pcipwd(byte flag,
			String old_filename, String sNew_filename, String comm_filename,
			String hash_filename);

	private static native String _get_uboot_version();

	private static native String _get_kernel_version();

	private static native String _get_hardware_version();

	private static native String _get_sn();

	private static native boolean _get_param(MFDataData cookies);

	private static native int _set_uart_param(int port, int data_bit,
			int odd_even_bit, int stop_bit);

	private static native int _set_uart_baudrate(int port, int baudrate);

	private static native int _open_uart(String dev_name, int data_bit,
			int odd_even_bit, int stop_bit, int baudrate);

	private static native int _send_uart(int port, String buffer);

	private static native String _recv_uart(int port);

	private static native int _recvbyte_uart(int port, byte[] buffer, int len);

	private static native int _sendbyte_uart(int port, byte[] buffer, int len);

	private static native int _get_uart_input(int port);

	private static native int _get_uart_output(int port);

	private static native int _clear_uart_input(int port);

	private static native int _close_uart(int port);

	private static native boolean _get_serial(MFLLstr rsp);

	private static native boolean _resp_serial(byte[] rsp, int len);

	private static native boolean _get_signfile(MFDataData mfData);

	private static native boolean _resp_signfile(byte ret);

	private static native boolean _set_pin_key(int key_index, byte[] key,
			int key_len);

	private static native boolean _set_track_key(int key_index, byte[] key,
			int key_len);

	private static native boolean _set_mac_key(int key_index, byte[] key,
			int key_len);

	private static native boolean _set_trans_key(int key_index, byte[] key,
			int key_len);

	private static native boolean _set_main_key(int key_index, byte[] key,
			int key_len);

	private static native boolean _set_pubkey(byte[] pubkey, int pubkey_len);

	private static native boolean _set_keyindex(byte key_type,
			String index_type, String index_value);

	private static native int _get_switch();

	private static native boolean _reset_switch();

	private static native boolean _set_sn(String sn);

	private static native String _get_time();

	private static native boolean _set_time(String time);

	private static native int _send_key(byte[] pin, byte[] mac);

	private static native boolean _resp_handwrite(int status, byte ret,
			byte[] data, int total_len);

	private static native boolean _get_handwrite(MFHandwrite info);

	private static native boolean _refresh_screen();

	private static native boolean _reboot();

	private static native byte[] _exchange_card(byte type, byte[] src_msg,
			int src_len);

	private static native boolean _read_magcard(MFReadStatus st);

	private static native int _tlv_cmd(byte[] out, String cmd_class,
			byte[] in_param, int param_len);

	@Override
	public String getVersion() {
		return VERSION;
	}

	@Override
	public boolean check_sign(String sign_file_path) {
		return _check_sign(sign_file_path);
	}

	@Override
	public boolean file_sign(String cert_path, String common_name) {
		return _file_sign(cert_path, common_name);
	}

	@Override
	public String get_time() {
		return _get_time();
	}

	@Override
	public int update_zip() {
		Log.i(TAG, "update_zip");
		// Throws SecurityException unless the caller or this process holds the platform REBOOT
		// permission; the same guard protects upgrade and reboot.
		mContext.enforceCallingOrSelfPermission(android.Manifest.permission.REBOOT, null);
		return _update_zip();
	}

	@Override
	public boolean get_ictrack(MFData mfData) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_SMARTCARD");
		return _get_ictrack(mfData);
	}

	@Override
	public boolean ictrack_encrypt(String index) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_PIN_ENCRYPT_DATA");
		return _ictrack_encrypt(index);
	}

	@Override
	public boolean mac_encrypt(MFData mfData, String filename) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_PIN_MAC");
		return _mac_encrypt(mfData, filename);
	}

	/**
	 * Screen, logon, status, comm, serial-response, handwrite and the printer layout calls carry
	 * no permission check here and pass straight to native code.
	 */
	@Override
	public boolean get_screen_data(MFData data) {
		return _get_screen_data(data);
	}

	@Override
	public boolean open_scanner() {
		validatePermission("com.dorvafen.permission.CLOUDPOS_SCANNER");
		return _ctrl_scanner((byte) 1);
	}

	@Override
	public boolean close_scanner() {
		validatePermission("com.dorvafen.permission.CLOUDPOS_SCANNER");
		return _ctrl_scanner((byte) 0);
	}

	@Override
	public int read_scanner(byte[] data) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_SCANNER");
		return _read_scanner(data);
	}

	@Override
	public int power_card(byte type, byte order) {
		// Picks the permission by card type: for example, type 3 needs the contactless permission,
		// and type 7 gets -10 with no check and no native call.
		if (type == CARD_TYPE_IC) {
			validatePermission("com.dorvafen.permission.CLOUDPOS_SMARTCARD");
		} else if (type == CARD_TYPE_RFIC || type == 2 || type == 3
				|| type == 4 || type == 5) {
			validatePermission("com.dorvafen.permission.CLOUDPOS_CONTACTLESS_CARD");
		} else {
			return -10; // error type
		}
		return _power_card(type, order);
	}

	@Override
	public boolean upgrade(MFUpgradeResult rst, byte state, int percent,
			byte[] errmsg, int errmsg_len) {
		mContext.enforceCallingOrSelfPermission(android.Manifest.permission.REBOOT, null);
		return _upgrade(rst, state, percent, errmsg, errmsg_len);
	}

	@Override
	public boolean set_logon(byte flag) {
		return _set_logon(flag);
	}

	@Override
	public boolean poweroff() {
		Log.i(TAG, "poweroff");
		// Resends the cached LED states with zero timings and the close flag set to 1, the only
		// caller here that passes 1; the result of _ctrl_hw is dropped and true is returned.
		_ctrl_hw((byte) m_LED_1, (byte) m_LED_2, (byte) m_LED_3, (byte) m_LED_4,
				0, 0, (byte) 1);
		return true;
	}

	@Override
	public int ctrlhw(byte led1, byte led2, byte led3, byte led4, int before,
			int after, byte close) {
		// Passes the values through unchanged and does not update the cached LED fields, so a
		// later beep, set_led or poweroff sends the cached states again.
		return _ctrl_hw(led1, led2, led3, led4, before, after, close);
	}

	@Override
	public boolean readStatus(MFReadStatus mfStatus) {
		return _read_status(mfStatus);
	}

	@Override
	public boolean get_comm(MFComm8583 comm) {
		return _get_comm(comm);
	}

	@Override
	public boolean resp_comm(int status, byte ret, byte[] data, int data_len,
			byte[] package_index, int package_no) {
		return _resp_comm(status, ret, data, data_len, package_index,
				package_no);
	}

	@Override
	public boolean get_key(MFGetKey info, int pin_index) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_PIN_UPDATE_USER_KEY");
		return _get_key(info, pin_index);
	}

	@Override
	public boolean get_param(MFDataData cookies) {
		return _get_param(cookies);
	}

	@Override
	public boolean modify_pcipwd(byte flag, String old_filename,
			String sNew_filename, String comm_filename, String hash_filename) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_PIN_UPDATE_MASTER_KEY");
		return _modify_pcipwd(flag, old_filename, sNew_filename, comm_filename,
				hash_filename);
	}

	@Override
	public boolean resp_serial(byte[] rsp, int len) {
		return _resp_serial(rsp, len);
	}

	@Override
	public boolean get_serial(MFLLstr rsp) {
		return _get_serial(rsp);
	}

	@Override
	public int openUart(String dev_name, int data_bit, int odd_even_bit,
			int stop_bit, int baudrate) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_SERIAL");
		int Uport = _open_uart(dev_name, data_bit, odd_even_bit, stop_bit,
				baudrate);
		// The native result is logged and returned as is; closeUart logs its result the same way.
		Log.i(TAG, "openUart return " + Uport);
		return Uport;
	}

	@Override
	public int setUartParam(int port, int data_bit, int odd_even_bit,
			int stop_bit) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_SERIAL");
		return _set_uart_param(port, data_bit, odd_even_bit, stop_bit);
	}

	@Override
	public int setUartBaudrate(int port, int baudrate) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_SERIAL");
		return _set_uart_baudrate(port, baudrate);
	}

	@Override
	public int sendUart(int port, String buffer) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_SERIAL");
		return _send_uart(port, buffer);
	}

	@Override
	public String recvUart(int port) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_SERIAL");
		return _recv_uart(port);
	}

	@Override
	public int recvbyteUart(int port, byte[] buffer, int len) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_SERIAL");
		return _recvbyte_uart(port, buffer, len);
	}

	@Override
	public int sendbyteUart(int port, byte[] buffer, int len) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_SERIAL");
		return _sendbyte_uart(port, buffer, len);
	}

	@Override
	public int getUartInputCount(int port) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_SERIAL");
		return _get_uart_input(port);
	}

	@Override
	public int getUartOutputCount(int port) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_SERIAL");
		return _get_uart_output(port);
	}

	@Override
	public int clearUartInputCount(int port) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_SERIAL");
		return _clear_uart_input(port);
	}

	@Override
	public int closeUart(int port) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_SERIAL");
		int result = _close_uart(port);
		Log.i(TAG, "closeUart return " + result);
		return result;
	}

	@Override
	public boolean set_pin_key(int key_index, byte[] key, int key_len) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_PIN_UPDATE_USER_KEY");
		return _set_pin_key(key_index, key, key_len);
	}

	@Override
	public boolean set_track_key(int key_index, byte[] key, int key_len) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_PIN_UPDATE_USER_KEY");
		return _set_track_key(key_index, key, key_len);
	}

	@Override
	public boolean set_mac_key(int key_index, byte[] key, int key_len) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_PIN_UPDATE_USER_KEY");
		return _set_mac_key(key_index, key, key_len);
	}

	@Override
	public boolean set_trans_key(int key_index, byte[] key, int key_len) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_PIN_UPDATE_USER_KEY");
		return _set_trans_key(key_index, key, key_len);
	}

	@Override
	public boolean set_main_key(int key_index, byte[] key, int key_len) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_PIN_UPDATE_MASTER_KEY");
		return _set_main_key(key_index, key, key_len);
	}

	@Override
	public boolean set_keyindex(byte pin_mode, String index_type,
			String index_value) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_PIN_UPDATE_USER_KEY");
		return _set_keyindex(pin_mode, index_type, index_value);
	}

	@Override
	public boolean set_pubkey(byte[] pubkey, int pubkey_len) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_PIN_UPDATE_USER_KEY");
		return _set_pubkey(pubkey, pubkey_len);
	}

	@Override
	public int get_pubkey(byte[] pubkey) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_PIN_UPDATE_USER_KEY");
		// The native call supplies the key, which is copied into the caller's array; that array
		// must hold at least key.length bytes or arraycopy throws IndexOutOfBoundsException. A
		// null result yields 0, so 0 means nothing was copied.
		byte[] key = _get_pubkey();
		if (key == null)
			return 0;
		int len = key.length;
		System.arraycopy(key, 0, pubkey, 0, len);
		return len;
	}

	@Override
	public int get_switch() {
		return _get_switch();
	}

	@Override
	public boolean reset_switch() {
		return _reset_switch();
	}

	@Override
	public String get_sn() {
		return _get_sn();
	}

	@Override
	public boolean set_sn(String sn) {
		// Guarded by the platform WRITE_SECURE_SETTINGS permission rather than by
		// validatePermission.
		mContext.enforceCallingOrSelfPermission(android.Manifest.permission.WRITE_SECURE_SETTINGS, null);
		return _set_sn(sn);
	}

	@Override
	public boolean set_time(String time) {
		// Needs the platform SET_TIME permission; the time string is passed to native code without
		// parsing.
		mContext.enforceCallingOrSelfPermission(android.Manifest.permission.SET_TIME, null);
		return _set_time(time);
	}

	@Override
	public int test_comm(byte[] out, byte[] in, int in_len) {
		// Same copy-out pattern as get_pubkey: the native reply is copied into out and its length
		// returned, or 0 when the reply is null; out must be at least that long.
		byte[] buff = _test_comm(in, in_len);
		if (buff == null)
			return 0;
		int len = buff.length;
		System.arraycopy(buff, 0, out, 0, len);
		return len;
	}

	@Override
	public int send_key(byte[] pin, byte[] mac) {
		return _send_key(pin, mac);
	}

	@Override
	public boolean resp_handwrite(int status, byte ret, byte[] data,
			int total_len) {
		return _resp_handwrite(status, ret, data, total_len);
	}

	@Override
	public boolean get_handwrite(MFHandwrite info) {
		return _get_handwrite(info);
	}

	@Override
	public boolean refresh_screen() {
		return _refresh_screen();
	}

	@Override
	public boolean reboot() {
		mContext.enforceCallingOrSelfPermission(android.Manifest.permission.REBOOT, null);
		return _reboot();
	}

	@Override
	public boolean save_workkey(String filePath, String sPIN_filename,
			String sPIN_filename2, String sData_filename,
			String sTrack_filename, String password) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_PIN_UPDATE_USER_KEY");
		return _save_workkey(filePath, sPIN_filename, sPIN_filename2,
				sData_filename, sTrack_filename, password);
	}

	@Override
	public boolean save_mainkey(String sMainTDK_filename,
			String sSubTDK_filename, String sMainTEK_filename,
			String sSubTEK_filename) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_PIN_UPDATE_MASTER_KEY");
		return _save_mainkey(sMainTDK_filename, sSubTDK_filename,
				sMainTEK_filename, sSubTEK_filename);
	}

	@Override
	public boolean reset_key() {
		// Both permissions are required; the first check that fails throws, so _reset_key runs
		// only when both pass.
		validatePermission("com.dorvafen.permission.CLOUDPOS_PIN_UPDATE_MASTER_KEY");
		validatePermission("com.dorvafen.permission.CLOUDPOS_PIN_UPDATE_USER_KEY");
		return _reset_key();
	}

	@Override
	public int osl_print_paper() {
		return _osl_print_paper();
	}

	@Override
	public String osl_print_line_space(int height) {
		return _osl_print_line_space(height);
	}

	@Override
	public String osl_print_col_space(int width) {

		return _osl_print_col_space(width);
	}

	@Override
	public String osl_print_row_space(int width) {
		return _osl_print_row_space(width);
	}

	@Override
	public String osl_print_heat_factor(int heat) {
		return _osl_print_heat_factor(heat);
	}

	@Override
	public String osl_print_img(String filepath) {

		return _osl_print_img(filepath);
	}

	@Override
	public String osl_print_align(int align) {
		return _osl_print_align(align);
	}

	@Override
	public String osl_print_block(String text) {
		return _osl_print_block(text);
	}

	@Override
	public String osl_print_block_width(int blk_width) {
		return _osl_print_block_width(blk_width);
	}

	@Override
	public String osl_cn_font_size(int size) {
		return _osl_cn_font_size(size);
	}

	@Override
	public String osl_en_font_size(int size) {
		return _osl_en_font_size(size);
	}

	@Override
	public String osl_cn_font_zoom(int width, int height) {
		return _osl_cn_font_zoom(width, height);
	}

	@Override
	public String osl_en_font_zoom(int width, int height) {
		return _osl_en_font_zoom(width, height);
	}

	@Override
	public int osl_print_write(String buffer) {
		// Only the write call is guarded by the printer permission; the layout and init calls pass
		// straight to native code.
		validatePermission("com.dorvafen.permission.CLOUDPOS_PRINTER");
		return _osl_print_write(buffer);
	}

	@Override
	public boolean osl_print_init() {
		return _osl_print_init();
	}

	public String getIniKey(String key) {
		// containsKey is checked first, so a missing key returns null instead of failing on
		// get(...).toString().
		if (!properties.containsKey(key))
			return null;
		return properties.get(key).toString();
	}

	@Override
	public String getSystemVer() {
		String result = getIniKey("system");
		if (result == null) {
			// Falls back to the dev.version system property, and to unknown when that is unset, so
			// this never returns null, unlike getAppVer and getDataVer.
			result = SystemProperties.get("dev.version", "unknown");
		}
		return result;
	}

	@Override
	public String getAppVer() {
		return getIniKey("app");
	}

	@Override
	public String getDataVer() {
		return getIniKey("data");
	}

	@Override
	public String getKernelVer() {
		// Every newline is removed, not only a trailing one; the bootloader and hardware versions
		// are cleaned the same way.
		return _get_kernel_version().replace("\n", "");
	}

	@Override
	public String getUbootVer() {
		return _get_uboot_version().replace("\n", "");
	}

	@Override
	public String getHardwareVer() {
		return _get_hardware_version().replace("\n", "");
	}

	@Override
	public int doActionTlvCmd(byte[] out, String cmd_class, byte[] tlvValue,
			int tlvValueLen) {
		// Returns 4 after writing a big-endian int into out[0..3], -2 when the value length does
		// not fit the command, and -1 for any other command class.
		int ret = -1;
		switch (cmd_class) {
		// Read command: one value byte names the pin; for example, tlvValue {3} reads pin 3, and
		// out gets 00 00 00 01 when the node reports anything but '0', or FF FF FF FF for an
		// invalid pin.
		case "0002":
			switch (tlvValueLen) {
			case 1:
				int get_status = getGpioStatus(tlvValue[0]);
				byte[] this_status = intToBytes(get_status);
				System.arraycopy(this_status, 0, out, 0, 4);
				ret = 4;
				break;
			default:
				ret = -2;
				break;
			}
			break;
		// Write command: two bytes give pin then level; for example, {2,1} writes "2,1" to the
		// output node and out gets 00 00 00 00, while {9,1} gives -1, encoded as FF FF FF FF, with
		// ret still 4.
		case "0001":
			switch (tlvValueLen) {
			case 2:
				int status = setGpioStatus(tlvValue[0], tlvValue[1]);
				byte[] this_value_status = intToBytes(status);
				System.arraycopy(this_value_status, 0, out, 0, 4);
				ret = 4;
				break;
			default:
				ret = -2;
				break;
			}
			break;
		default:
			break;
		}
		return ret;
	}

	@Override
	public boolean get_random(MFLLstr rand, int rand_len) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_GET_RANDUM_NUMBER");
		return _get_random(rand, rand_len);
	}

	@Override
	public int exchange_card(byte[] out, byte type, byte[] in, int in_len) {
		if (type == CARD_TYPE_IC) {
			validatePermission("com.dorvafen.permission.CLOUDPOS_SMARTCARD");
		} else if (type == CARD_TYPE_RFIC || type == 2 || type == 3
				|| type == 4 || type == 5) {
			validatePermission("com.dorvafen.permission.CLOUDPOS_CONTACTLESS_CARD");
		} else {
			return -10; // error type
		}
		// Same copy-out rule as get_pubkey: out must hold the whole reply, its length is returned,
		// and a null reply returns 0.
		byte[] src = _exchange_card(type, in, in_len);
		Log.i(TAG, "exchange_card return " + src);
		if (src == null)
			return 0;
		int len = src.length;
		System.arraycopy(src, 0, out, 0, len);
		return len;
	}

	@Override
	public boolean readMagcard(MFReadStatus st) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_MSR");
		return _read_magcard(st);
	}

	@Override
	public boolean beep(int before, int after) {
		Log.i(TAG, "beep");
		// Passes the before and after timings with the cached LED states and close flag 0, so the
		// beep leaves the LEDs as they were.
		_ctrl_hw((byte) m_LED_1, (byte) m_LED_2, (byte) m_LED_3, (byte) m_LED_4,
				before, after, (byte) 0);
		return true;
	}

	@Override
	public boolean power_led(boolean led1, boolean led2, boolean led3,
			boolean led4) {
		Log.i(TAG, "power_led");
		// The cache is updated before the native call, so later beep, set_led and poweroff calls
		// resend these states.
		m_LED_1 = led1 ? 1 : 0;
		m_LED_2 = led2 ? 1 : 0;
		m_LED_3 = led3 ? 1 : 0;
		m_LED_4 = led4 ? 1 : 0;
		_ctrl_hw((byte) (led1 ? 1 : 0), (byte) (led2 ? 1 : 0),
				(byte) (led3 ? 1 : 0), (byte) (led4 ? 1 : 0), 0, 0, (byte) 0);
		return true;
	}

	@Override
	public boolean set_led(int color, boolean on) {
		Log.i(TAG, "set_led");
		// Colour 0 to 3 selects LED 1 to 4; any other value changes no cache field, and the
		// unchanged states are still sent.
		switch (color) {
		case 0:
			m_LED_1 = on ? 1 : 0;
			break;
		case 1:
			m_LED_2 = on ? 1 : 0;
			break;
		case 2:
			m_LED_3 = on ? 1 : 0;
			break;
		case 3:
			m_LED_4 = on ? 1 : 0;
			break;
		}
		_ctrl_hw((byte) m_LED_1, (byte) m_LED_2, (byte) m_LED_3,
				(byte) m_LED_4, 0, 0, (byte) 0);
		return true;
	}

	@Override
	public boolean pin_encrypt(MFData mfData, String PAN_filename,
			String filename) {
		validatePermission("com.dorvafen.permission.CLOUDPOS_PIN_ENCRYPT_DATA");
		return _pin_encrypt(mfData, PAN_filename, filename);
	}

	@Override
	public boolean testFun(int type) {
		// Returns true without calling _test_fun.
		return true;
	}

	@Override
	public int tlv_cmd(byte[] tlv_out, String tlv_cmd, byte[] tlv_in,
			int tlv_in_len) {
		return _tlv_cmd(tlv_out, tlv_cmd, tlv_in, tlv_in_len);
	}

	private int setGpioStatus(int gpioNumber, int status) {
		Log.i(TAG, "setGpioStatus pin " + gpioNumber + " status " + status);
		// Valid pins are 1 to 8 and levels are 0 or 1; -1 and -2 report which check failed, and -3
		// an exception while writing.
		if (gpioNumber < 1 || gpioNumber > 8) {
			return -1;
		}
		if (status < 0 || status > 1) {
			return -2;
		}
		// For example, pin 5 with level 0 gives the text 5,0, written as bytes to the output node.
		String cmd = String.format("%d,%d", gpioNumber, status);
		File path = new File("/sys/class/mf_misc/ioctl/gpio_out");
		try {
			if (path.exists()) {
				FileOutputStream out = new FileOutputStream(
						"/sys/class/mf_misc/ioctl/gpio_out");
				out.write(cmd.getBytes());
				out.flush();
				out.close();
			}
			return 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -3;
	}

	private int getGpioStatus(int gpioNumber) {
		Log.i(TAG, "getGpioStatus pin " + gpioNumber);
		if (gpioNumber < 1 || gpioNumber > 8) {
			return -1;
		}
		String cmd = String.format("%d", gpioNumber);
		byte[] result = new byte[1];
		File path = null;
		try {
			path = new File("/sys/class/mf_misc/ioctl/gpio_in");
			// The pin number is written to the input node first, and one byte is then read back
			// from the same node, so the write selects which pin the read reports.
			if (path.exists()) {
				FileOutputStream out = new FileOutputStream(
						"/sys/class/mf_misc/ioctl/gpio_in");
				out.write(cmd.getBytes());
				out.flush();
				out.close();
				FileInputStream in = new FileInputStream(
						"/sys/class/mf_misc/ioctl/gpio_in");
				in.read(result);
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return -3;
		}
		// 48 is the character '0'; any other byte counts as level 1.
		if (result[0] == 48) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * Big-endian: i=0 shifts by 24 and i=3 by 0, so 258 becomes 00 00 01 02 and -3 becomes FF FF
	 * FF FD.
	 */
	private byte[] intToBytes(int value) {
		byte[] src = new byte[4];
		for (int i = 0; i < 4; i++) {
			src[i] = (byte) ((value >> 8 * (4 - (i + 1))) & (0xFF));
		}
		return src;
	}

	private void validatePermission(String permission) {
		Log.i(TAG,
				"validatePermission: "+permission+", "+ Binder.getCallingPid() + ","
						+ Binder.getCallingUid());
		// These two UIDs skip every check, whatever mode is chosen below.
		if (Binder.getCallingUid() == 1000 // SYSTEM_UID
				|| Binder.getCallingUid() == 1027) {// NFC_UID
			return;
		}
		// The first character of dev.appkey picks the mode: U means per-UID permission files, and
		// anything else means the normal Android permission check. The default applies when the
		// property is unset.
		String appKey = SystemProperties.get("dev.appkey", "0000");
		boolean debug = appKey.substring(0, 1).equals("U");
		if (debug) {
			// Each calling UID has its own file; for example, UID 10057 reads 10057.perm in this
			// directory.
			String permFile = "/data/dorvafen/perm/" + Binder.getCallingUid()
					+ ".perm";
			File file = new File(permFile);
			if (!file.exists()) {
				Log.e(TAG, "[pisces]Permission file(" + permFile
						+ ") is not found.");
				throw new SecurityException(
						String.format("Requires %s permission", permission));
			} else {
				try {
					InputStream stream = new FileInputStream(file);
					byte[] buffer = new byte[(int) (file.length())];
					stream.read(buffer);
					stream.close();

					String text = new String(buffer);
					// Needs an exact match of = followed by the permission and CRLF, so a line
					// ending only in LF, or a last line without CRLF, is not accepted.
					if (text.contains("=" + permission + "\r\n")) {
						return;
					} else {
						throw new SecurityException(
								String.format("Requires %s permission",
										permission));
					}
				} catch (Exception e) {
					Log.e(TAG, "[pisces]Permission file(" + permFile
							+ ") read fail.");
					// Any exception while reading or matching also ends in SecurityException, so a
					// failed read never grants access.
					throw new SecurityException(
							String.format("Requires %s permission", permission));
				}
			}
		} else {
			// check release context
			if (mContext.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				throw new SecurityException(
						String.format("Requires %s permission", permission));
			}
		}
	}

	private final static String PERMISSION_CONTACTLESS_CARD = "com.dorvafen.permission.CLOUDPOS_CONTACTLESS_CARD";
	private final static String PERMISSION_MASTER_KEY = "com.dorvafen.permission.CLOUDPOS_PIN_UPDATE_MASTER_KEY";
	private final static String PERMISSION_USER_KEY = "com.dorvafen.permission.CLOUDPOS_PIN_UPDATE_USER_KEY";
	private final static String PERMISSION_SMARTCARD = "com.dorvafen.permission.CLOUDPOS_SMARTCARD";
	private final static String PERMISSION_PIN_BLOCK = "com.dorvafen.permission.CLOUDPOS_PIN_GET_PIN_BLOCK";
	private final static String PERMISSION_MSR = "com.dorvafen.permission.CLOUDPOS_MSR";
	private final static String PERMISSION_PIN_MAC = "com.dorvafen.permission.CLOUDPOS_PIN_MAC";
	private final static String PERMISSION_PIN_ENCRYPT_DATA = "com.dorvafen.permission.CLOUDPOS_PIN_ENCRYPT_DATA";
	private final static String PERMISSION_SCANNER = "com.dorvafen.permission.CLOUDPOS_SCANNER";
	private final static String PERMISSION_SERIAL = "com.dorvafen.permission.CLOUDPOS_SERIAL";
	private final static String PERMISSION_PRINTER = "com.dorvafen.permission.CLOUDPOS_PRINTER";
	private final static String PERMISSION_RANDUM_NUMBER = "com.dorvafen.permission.CLOUDPOS_GET_RANDUM_NUMBER";
}

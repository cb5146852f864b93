/*
 * Wraps a printer service reached over Android binder. Static methods look the service up by name
 * and query the printer count, per-printer info and state. `open` builds an instance that asks the
 * service for a printer handle bound to a new `Binder` token, and registers a listener for that
 * handle. Instance methods forward parameter, cache, print and feed calls to the handle: they
 * return -1 or null when the remote call throws `RemoteException`, and throw
 * `NullPointerException` once the handle is null. Service callbacks are repackaged as `Handler`
 * messages and handed to the registered `EventListener` on the looper chosen at construction.
 */
package com.calmeza.pos.sdk.printer;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.calmeza.pos.sdk.PosConstants;
import com.calmeza.pos.sdk.PosLog;
import com.calmeza.pos.sdk.utils.PosParameters;
import com.calmeza.pos.sdk.utils.PosUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印机类
 * 提供创建，关闭打印机功能<br>
 * 提供获取打印机相关信息或打印机句柄和获取打印机状态等功能<br>
 * 提供设置打印机参数和针对热敏打印机相关参数的功能<br>
 * 提供打印相关功能，提供缓存、打印和直接打印文本、图片等功能<br>
 * 提供设置打印数据相关控制的功能<br>
 */
public class PosPrinter {
	private static final String TAG = "PosPrinter";
	/**
	 * Gates only the verbose size log in `addBatchDataToCache`; error logs there are written
	 * regardless.
	 */
	private static final boolean DEBUG = PosConstants.DEBUG;
	/**
	 * 打印机信息标识：状态改变
	 */
	public static final int PRINTER_INFO_STATE_CHANGED	=	1;

	/**
	 * 打印机错误标识：太热，过热
	 */
	public static final int PRINTER_ERROR_OVER_HEAT		=	1;
	/**
	 * 打印机错误标识：没纸
	 */
	public static final int PRINTER_ERROR_NO_PAPER		=	2;
	/**
	 * 打印机错误标识：缓冲区过载
	 */
	public static final int PRINTER_ERROR_CACHE_OVERLOAD=	3;
	/**
	 * 打印机错误标识：错误状态
	 */
	public static final int PRINTER_ERROR_STATE			=	4;
	/**
	 * 打印机错误标识：没有黑色标识
	 */
	public static final int PRINTER_ERROR_NO_BLACKMARK	=	5;
	public static final int PRINTER_ERROR_NO_BATTERY    =	6;

	/**
	 * 打印机状态：无状态
	 */
	public static final int PRINTER_STATE_NONE			= 0;
	/**
	 * 打印机状态：空闲
	 */
	public static final int PRINTER_STATE_IDLE			= 1;
	/**
	 * 打印机状态：正在缓存数据
	 */
	public static final int PRINTER_STATE_CACHING		= 2;
	/**
	 * 打印机状态：正在打印中
	 */
	public static final int PRINTER_STATE_PRINTING		= 3;
	/**
	 * 打印机状态：没纸
	 */
	public static final int PRINTER_STATE_NO_PAPER		= 4;
	/**
	 * 打印机状态：过热
	 */
	public static final int PRINTER_STATE_TEMP_OVERHEAT= 5;
	/**
	 * 打印机状态：错误
	 */
	public static final int PRINTER_STATE_ERROR			= 6;
	/**
	 * 打印机状态：未连接
	 */
	public static final int PRINTER_STATE_DISCONNECTED	= 7;
	public static final int PRINTER_STATE_NO_BATTERY	= 8;

	/**
	 * 打印机类型：热敏打印
	 */
	public static final int PRINTER_TYPE_THERMO			= 1;
	/**
	 * 打印机类型：光学打印
	 */
	public static final int PRINTER_TYPE_OPTICAL		= 2;
	/**
	 * 打印机类型：数码打印
	 */
	public static final int PRINTER_TYPE_DIGITAL		= 3;
	/**
	 * 打印机类型：蓝牙连接打印
	 */
	public static final int PRINTER_TYPE_BLUETOOTH		= 4;
	/**
	 * 打印机类型：底座连接打印
	 */
	public static final int PRINTER_TYPE_DOCK			= 5;


	/**
	 * 打印消息：提示信息
	 */
	public static final int PRINTER_MSG_ONINFO			= 0x01;
	/**
	 * 打印消息：状态信息
	 */
	public static final int PRINTER_MSG_ONERROR			= 0x02;
	/**
	 * 打印消息：位置信息
	 */
	public static final int PRINTER_MSG_CURSOR_CHANGED	= 0x03;

	/**
	 * 获取打印机的数量
	 * @return	打印机数量
	 */
	public static final int getNumberOfPrinters() {
		// Each call looks the service up again rather than caching a proxy. A `RemoteException`
		// becomes a count of 0, so `open()` treats a failed query the same as having no printer.
		try
		{
			return getService().getNumberOfPrinters();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * 获取打印机信息
	 * @param printIndex	打印机索引号
	 * @param info			打印机信息
	 */
	public static void getPrinterInfo(int printIndex, PosPrinterInfo info) {
		try {
			// The service fills the caller's `info` object. On `RemoteException` the trace is
			// printed and the method returns normally, so the caller gets no failure signal.
			getService().getPrinterInfo(printIndex, info);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取打印机状态信息
	 * @param printerIndex	打印机索引号
	 * @return				打印机状态信息
	 */
	public static PosPrintStateInfo getPrintStateInfo(int printerIndex){
		try{
			// Returns null when the remote call throws, so callers must check the result before
			// using it.
			return getService().getPrintStateInfo(printerIndex);
		}catch (RemoteException e){
			e.printStackTrace();
			return null;
		}
	}
	
    /**
     * 打开一个打印机
     * @param printIndex    打印机索引号
     * @return              打印机实例
     */
    public static PosPrinter open(int printIndex) {
       // The index is not checked against `getNumberOfPrinters()`. If the service cannot produce a
       // handle, the constructor throws `NullPointerException`.
       return new PosPrinter(printIndex);
    }
    
    /**
     * 打开一个打印机(0)
     * @return              new PosPrinter(0);正常
     *                      没有打印机时返回null
     */
    public static PosPrinter open(){
        // Unlike `open(int)`, this reports the no-printer case by returning null instead of
        // throwing. The count is also 0 when the count query itself failed remotely.
        if (getNumberOfPrinters() > 0) {
            return new PosPrinter(0);
        }
        return null;
    }

	/**
	 * 获取POS打印机服务端接口PosPrinterService
	 * @return
	 */
	private static IPosPrinterService getService() {
		// `asInterface` yields null when no binder is registered under that name, and the caller
		// then dereferences that null result.
		return IPosPrinterService.Stub.asInterface(
				ServiceManager.getService("com.pos.service.printer"));
	}

	/** Interface definition for a callback to be invoked when the printer has the info */
	public interface EventListener {
		/**
		 * Called to indicate the info of the printer
		 * @param printer
		 * @param what
		 * @param extra
		 */
		void onInfo(PosPrinter printer, int what, int extra);
		
		/**
		 * Called to indicate an error.
		 * @param printer   the PosPrinter the error pertains to.
		 * @param what		the type of error that has occurred;
		 * @param extra		an extra code, specific to the error.
		 */
		void onError(PosPrinter printer, int what, int extra);
		/**
		 * Gives the position (x, y, width, height) information when the printing cache is changed.
		 * @param printer
		 * @param posX
		 * @param posY
		 * @param width
		 * @param height
		 */
		void onCursorChanged(PosPrinter printer, int posX, int posY, int width, int height);
	}

	/**
	 * Register a callback to be invoked for printer info, error and cursor events.
	 * @param listener
	 */
	public void setOnEventListener(EventListener listener) {
		// The handler reads this field when each message is delivered, not when it is posted.
		// Events that arrive while it is null are dropped, and setting null stops delivery.
		mEventListener = listener;
	}

	/**
	 * The private constructor means only `getParameters` creates instances. Values live in the
	 * `PosParameters` store and reach the printer only as the `flatten()` string sent by
	 * `setParameters`.
	 */
	public class Parameters extends PosParameters {
		private Parameters() {
		}

		// Parameter keys to communicate with the printer driver.
		public static final String KEY_FONT_NAME				= "font-name";
		public static final String KEY_FONT_SIZE				= "font-size";
		public static final String KEY_FONT_EFFECT 				= "font-effect";
		public static final String KEY_FONT_FLAGS 				= "font-flags";
		public static final String KEY_PRINT_GRAY				= "print-gray";
		public static final String KEY_PRINT_ALIGN				= "print-align";
		public static final String KEY_PRINT_HEATPOINT			= "print-heatpoint";
		public static final String KEY_PRINT_STEP				= "print-step";
		public static final String KEY_LINE_SPACE				= "line-space";
		public static final String KEY_CHAR_SPACE				= "char-space";
		public static final String KEY_DETECT_BLACKMARK			= "detect-blackmark";
		public static final String KEY_DETECT_BLACKMARK_STEP	= "detect-blackmark-step";
		public static final String KEY_PRINT_STEP_BY_KEYSTOKE	= "print-step-by-keystoke";
		public static final String KEY_FONT_SCALE				= "font-scale";

		/**
		 * Stored as a boolean, read back with `getBoolean`, unlike the integer keys above.
		 */
		public static final String KEY_PRINT_APPEND_TEXT		= "print-append-text";
		
		// values for KEY_FONT_EFFECT
		public static final int EFFECT_NONE						= 0;
		/**
		 * The combined value equals the bitwise OR of the other two: 1 \| 2 = 3.
		 */
		public static final int EFFECT_BOLD						= 1;
		public static final int EFFECT_LEAN						= 2;
		public static final int EFFECT_BOLD_LEAN				= 3;

		// values for KEY_PRINT_ALIGN
		public static final int ALIGH_LEFT						= 0;
		public static final int ALIGH_CENTER					= 1;
		public static final int ALIGH_RIGHT						= 2;
		
		/**
		 * 　设置打印字体
		 * @param fontName	字体名称
		 */
		public void setFontName(String fontName) {
			set(KEY_FONT_NAME, fontName);
		}
		
		/**
		 * 获取当前使用的字体
		 * @return 获取当前使用的字体
		 */
		public String getFontName() {
			// Getters return what this object currently holds. After `getParameters` that is the
			// service's state; later local `set` calls diverge from the printer until
			// `setParameters` sends them.
			return get(KEY_FONT_NAME);
		}
		
		/**
		 * 设置字体大小
		 * @param fontSize
		 */
		public void setFontSize(int fontSize) {
			set(KEY_FONT_SIZE, fontSize);
		}
		
		/**
		 * 获取当前字体大小
		 * @return 当前字体大小
		 */
		public int getFontSize() {
			return getInt(KEY_FONT_SIZE);
		}
		
		/**
		 * 设置字体效果
		 * @param fontEffect
		 */
		public void setFontEffet(int fontEffect) {
			set(KEY_FONT_EFFECT, fontEffect);
		}
		
		/**
		 * 获取当前字体效果
		 * @return 当前字体效果
		 */
		public int getFontEffet() {
			return getInt(KEY_FONT_EFFECT);
		}
		
		/**
		 * 设置字体标志
		 * @param fontFlags
		 */
		public void setFontFlags(int fontFlags) {
			set(KEY_FONT_FLAGS, fontFlags);
		}
		
		/**
		 * 获取当前字体标志
		 * @return 当前字体标志
		 */
		public int getFontFlags() {
			return getInt(KEY_FONT_FLAGS);
		}
		
		/**
		 * 设置打印灰度
		 * @param gray
		 */
		public void setPrintGray(int gray){
			set(KEY_PRINT_GRAY, gray);
		}
		
		/**
		 * 获取当前打印灰度
		 * @return 当前打印灰度
		 */
		public int getPrintGray() {
			return getInt(KEY_PRINT_GRAY);
		}
		
		/**
		 * 设置打印对齐方式
		 * @param align
		 */
		public void setPrintAlign(int align) {
			set(KEY_PRINT_ALIGN, align);
		}
		
		/**
		 * 获取当前打印对齐方式
		 * @return 当前打印对齐方式
		 */
		public int getPrintAlign() {
			return getInt(KEY_PRINT_ALIGN);
		}
		
		/**
		 * 设置打印HeatPoint
		 * @param heatPoint
		 */
		public void setPrintHeatPoint(int heatPoint) {
			set(KEY_PRINT_HEATPOINT, heatPoint);
		}
		
		/**
		 * 获取当前打印HeatPoint
		 * @return 当前打印HeatPoint
		 */
		public int getPrintHeatPoint() {
			return getInt(KEY_PRINT_HEATPOINT);
		}
		
		/**
		 * 设置打印步骤长度
		 * @param step
		 */
		public void setPrintStep(int step) {
			set(KEY_PRINT_STEP, step);
		}
		
		/**
		 * 获取当前打印步骤长度
		 * @return 当前打印步骤长度
		 */
		public int getPrintStep() {
			return getInt(KEY_PRINT_STEP);
		}
		
		/**
		 * 设置行间隔长度
		 * @param space
		 */
		public void setLineSpace(int space) {
			set(KEY_LINE_SPACE, space);
		}
		
		/**
		 * 获取当前行间隔长度
		 * @return 当前行间隔长度
		 */
		public int getLineSpace() {
			return getInt(KEY_LINE_SPACE);
		}
		
		/**
		 * 设置字间隔长度
		 * @param space
		 */
		public void setCharSpace(int space) {
			set(KEY_CHAR_SPACE, space);
		}
		
		/**
		 * 获取当前字间隔长度
		 * @return 当前字间隔长度
		 */
		public int getCharSpace() {
			return getInt(KEY_CHAR_SPACE);
		}

		/**
		 * 设置是否检测打印机黑标，不推荐使用。
		 * @param enable
		 * @param timeout
		 */
		@Deprecated
		public void setDetectBlackMark(int enable, int timeout) {
			set(KEY_DETECT_BLACKMARK, enable);
			set(KEY_DETECT_BLACKMARK_STEP, timeout);
		}
		
		/**
		 * 获取当前是否检测打印机黑标
		 * @return 当前是否检测打印机黑标
		 */
		@Deprecated
		public int getDetectBlackMark() {
			// The `timeout` argument is stored under the blackmark step key, so
			// `getDetectBlackMarkStep` returns that timeout value.
			return getInt(KEY_DETECT_BLACKMARK);
		}
		
		/**
		 * 获取当前检测打印机黑标步长
		 * @return 当前检测打印机黑标步长
		 */
		@Deprecated
		public int getDetectBlackMarkStep() {
			return getInt(KEY_DETECT_BLACKMARK_STEP);
		}
		
		/**
		 * 设置键盘步骤打印长度
		 * @param step
		 */
		public void setPrintStepByKeyStroke(int step) {
			set(KEY_PRINT_STEP_BY_KEYSTOKE, step);
		}
		
		/**
		 * 获取当前键盘步骤打印长度
		 * @return 当前键盘步骤打印长度
		 */
		public int getPrintStepByKeyStroke() {
			return getInt(KEY_PRINT_STEP_BY_KEYSTOKE);
		}
		
		/**
		 * 设置是否追加打印
		 * @param bAppend
		 */
		public void setPrintAppendText(boolean bAppend) {
			set(KEY_PRINT_APPEND_TEXT, bAppend);
		}
		
		/**
		 * 获取当前是否追加打印
		 * @return  true 追加打印
		 *          false 不追加打印
		 */
		public boolean getPrintAppendText() {
			return getBoolean(KEY_PRINT_APPEND_TEXT);
		}
		
		/**
		 * 设置字号比例
		 * @param scale
		 */
		public void setFontScale(float scale) {
			set(KEY_FONT_SCALE, scale);
		}
		
		/**
		 * 获取当前字号比例
		 * @return 当前字号比例
		 */
		public float getFontScale() {
			// Read back as a float, matching `setFontScale`; the other numeric keys use `getInt`.
			return getFloat(KEY_FONT_SCALE);
		}
	}

	/**
	 * One item of a batch for `addBatchDataToCache` or `printBatchData`. The convenience
	 * constructors set exactly one of text, path or bitmap; a null `parameter` means the item
	 * carries no per-item settings.
	 */
	public final class PrintData {
		public Parameters parameter;
		public String textContent;
		public String imagePath;
		public Bitmap bitmap;

		public PrintData(boolean isText, String print) {
			// `isText` routes the string. For example, `PrintData(false, "/a.bmp")` gives
			// `textContent` null and `imagePath` "/a.bmp", while `PrintData(true, "Hi")` gives the
			// reverse.
			this(null, isText ? print : null, isText ? null : print, null);
		}

		public PrintData(Parameters param, boolean isText, String print) {
			this(param, isText ? print : null, isText ? null : print, null);
		}

		public PrintData(Bitmap picture) {
			this(null, (String)null, null, picture);
		}

		public PrintData(Parameters param, Bitmap picture) {
			this(param, (String)null, null, picture);
		}

		/**
		 * Only this constructor can set several content fields at once; the batch methods copy all
		 * of them as given.
		 */
		public PrintData(Parameters param, String text, String path, Bitmap picture) {
			this.parameter = param;
			this.textContent = text;
			this.imagePath = path;
			this.bitmap = picture;
		}
	};  // end-PrintData

	/**
	 * @constructor
	 * @param printIndex
	 */
	private PosPrinter(int printIndex) {
		do {
			try {
				// The token identifies this client to the service. It is kept in a field because
				// `release` must pass the same object to `removePrinter`.
				mICallBack = new Binder();
				mPosPrinter = getService().createPrinter(printIndex, mICallBack);
				Looper looper;
				// Events go to the looper of the thread that opened the printer if it has one,
				// otherwise to the main looper. With neither, the handler stays null and
				// `PrinterListener` drops every callback.
				if ((looper = Looper.myLooper()) != null) {
					mEventHandler = new EventHandler(this, looper);
				} else if ((looper = Looper.getMainLooper()) != null) {
					mEventHandler = new EventHandler(this, looper);
				} else {
					mEventHandler = null;
				}
				// register the listener for receiving messages from the printer service
				mPrinterListener = new PrinterListener();	
				// Registration comes after the handler is assigned, so a callback that arrives
				// immediately already finds a handler to post to.
				mPosPrinter.registerListener(mPrinterListener);
			} catch (RemoteException e) {
				// A remote failure anywhere above clears the handle; the check below then turns
				// both this case and a null handle from `createPrinter` into
				// `NullPointerException`.
				mPosPrinter = null;
			}
			if (mPosPrinter == null) {
				throw new NullPointerException("mPosPrinter is null!!");
			}
		}while(false);

		/*检查java接口版本与服务端版本兼容性*/
		PosUtils.checkVersion("PosPrinter");
	}
	
	/**
	 * 释放POS打印机
	 */
	public void release() {
		// After a successful release the handle is null, so a second call, or any later instance
		// method, throws here.
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			try {
				// The listener is unregistered first so no callbacks arrive during teardown; the
				// service entry is then removed with the construction token. If any remote call
				// throws, the handle stays set.
				mPosPrinter.unregisterListener(mPrinterListener);
				mPosPrinter.release();
				getService().removePrinter(mPosPrinter, mICallBack);
				mPosPrinter = null;
			} catch (RemoteException e){
				e.printStackTrace();
			}
		} while (false);
	}

	/**
	 * Sets parameters for printer instance
	 * @param params
	 */
	public void setParameters(Parameters params) {
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			try {
				// `params` must be non-null. The whole flattened parameter string is sent in one
				// call.
				mPosPrinter.setParameters(params.flatten());
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);
	}

	/**
	 * Get parameters for printer instance
	 * @return	Parameters object
	 */
	public Parameters getParameters() {
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			try {
				// A new `Parameters` object is built on each call, so callers receive a separate
				// object each time rather than a shared one.
				Parameters param = new Parameters();
				//将服务端返回的参数数据解析到param中
				param.unflatten(mPosPrinter.getParameters());
				return param;
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);
		
		// Reached only when the remote call threw.
		return null;
	}

	/**
	 * 获取打印机状态，传入参数返回值
	 * @param stateInfo	打印机状态
	 */
	public void getPrintStateInfo(PosPrintStateInfo stateInfo){
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do{
			try{
				// The service writes into the caller's object; a remote failure leaves it as the
				// service left it and only prints the trace.
				mPosPrinter.getPrintStateInfo(stateInfo);
			}catch (RemoteException e){
				e.printStackTrace();
			}
		}while (false);
	}

	@Deprecated
	public int setCursor(int posX, int posY) {
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			try {
				// Returns the service's result unchanged; -1 below means only that the remote call
				// threw.
				return mPosPrinter.setCursor(posX, posY);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);
		
		return -1;
	}
	
	@Deprecated
	public int addTextToCache(String text, int offsetLeft, int offsetRight) {
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			try {
				// Offsets are passed through to the service without checks.
				return mPosPrinter.addTextToCache(text, offsetLeft, offsetRight);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);
		
		return -1;
	}
	
	public int addTextToCurCache(String text) {
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			try {
				// Takes no offsets, unlike the deprecated `addTextToCache`, and returns the
				// service's result directly.
				return mPosPrinter.addTextToCurCache(text);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);
		
		return -1;
	}

	@Deprecated
	public int addBmpToCache(String path, int offsetLeft, int offsetRight) {
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			try {
				return mPosPrinter.addBmpToCache(path, offsetLeft, offsetRight);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);
		
		return -1;
	}
	
	/**
	 * 添加路径的BMP文件图片
	 * @param path 图片文件路径
	 * @return 0表示操作成功, -1表示错误
	 */
	public int addBmpToCurCache(String path) {
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			try {
				return mPosPrinter.addBmpToCurCache(path);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);
		
		return -1;
	}
	
	/**
	 * 清除打印内容缓存区
	 * @return 0表示操作成功, -1表示错误
	 */
	public int cleanCache() {
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			try {
				// Discards what the add-to-cache calls have queued.
				return mPosPrinter.cleanCache();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);
		
		return -1;
	}
	
	/**
	 * 按照指定的打印参数执行打印内容缓存区的内容
	 * @return 0表示操作成功, -1表示错误
	 */
	public int print() {
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			try {
				// Prints whatever the add-to-cache calls have queued, using the parameters last
				// sent through `setParameters`.
				return mPosPrinter.print();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);
		
		return -1;
	}
	
	/**
	 * 打印指定的文本信息
	 * @param text 要打印内容的文本信息
	 * @return 0表示操作成功, -1表示错误
	 */
	public int printText(String text) {
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			try {
				// Prints at once rather than queuing in the cache.
				return mPosPrinter.printText(text);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);
		
		return -1;
	}
	
	/**
	 * 打印指定路径的图片文件
	 * @param path 指定的图片文件的路径
	 * @return 0表示操作成功, -1表示错误
	 */
	public int printBmp(String path) {
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			try {
				return mPosPrinter.printBmp(path);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);
		
		return -1;
	}

	/**
	 * 设置打印的走纸控制
	 * @param type 类型
	 * @return 0表示操作成功, -1表示错误
	 */
	public  int setPrintCtrlFeed(int type){
		// Defaults both size and flag to 0: `setPrintCtrlFeed(t)` becomes `setPrintCtrlFeed(t, 0,
		// 0)`.
		return setPrintCtrlFeed(type, 0,0);
	}
	
	/**
	 * 设置打印的走纸控制
	 * @param type 类型
	 * @param feedSize 走纸的长度
	 * @return 0表示操作成功, -1表示错误
	 */
	public int setPrintCtrlFeed(int type, int feedSize){
		// Defaults only the flag: `setPrintCtrlFeed(t, n)` becomes `setPrintCtrlFeed(t, n, 0)`.
		return setPrintCtrlFeed(type, feedSize, 0);
	}

	/**
	 * 设置打印的走纸控制
	 * @param type
	 * @param feedSize
	 * @param flag
	 * @return 0表示操作成功, -1表示错误
	 */
	public int setPrintCtrlFeed(int type, int feedSize, int flag){
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do{
			try{
				return mPosPrinter.setPrintCtrlFeed(type, feedSize, flag);
			}catch (RemoteException e){
				e.printStackTrace();
			}
		}while (false);
		
		return -1;
	}
	
	/**
	 * 将给定的原始数据添加到打印内容缓存，但不执行打印操作
	 * @param buffer 要打印内容的字节数组
	 * @return 0表示操作成功, -1表示错误
	 */
	public int addRawDataToCache(byte[] buffer) {
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			try {
				// The byte array goes to the service as is; its format is not checked here.
				return mPosPrinter.addRawDataToCache(buffer);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);

		return -1;
	}
	
	/**
	 * 立即打印给定的原始数据
	 * @param buffer 要打印内容的字节数组
	 * @return 0表示操作成功, -1表示错误
	 */
	public int printRawData(byte[] buffer) {
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			try {
				return mPosPrinter.printRawData(buffer);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);
		
		return -1;
	}
	
	/**
	 * 在打印内容前应插入的空行数
	 * @return 行数
	 */
	public int getBeforePixLineCnt() {
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			try {
				return mPosPrinter.getBeforePixLineCnt();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);
		
		return -1;
	}
	
	/**
	 * 获取总共打印的行数
	 * @return 总行数
	 */
	public int getTotalPixLineCnt() {
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			try {
				return mPosPrinter.getTotalPixLineCnt();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);
		
		return -1;
	}
	
	/**
	 * 获取当前打印结束的时间
	 * @return 打印结束时间
	 */
	public long getCurrentEndPrintTime() {
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			try {
				return mPosPrinter.getCurrentEndPrintTime();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);
		
		// Returns -1 as a long when the remote call throws.
		return -1;
	}
	
	/**
	 * 将给定的图片数据添加到打印内容缓存，并不立即执行打印
	 * @param bitmap 需要打印的图片
	 * @return  0：success，  NonZero：error
	 */
	public int addBitmapToCache(Bitmap bitmap){
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			try {
				// The `Bitmap` is passed to the service as given, with no conversion here.
				return mPosPrinter.addBitmapToCache(bitmap);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);
		
		return -1;
	}

	public int printBitmap(Bitmap bitmap){
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			try {
				// Sends the `Bitmap` for immediate printing without touching the cache.
				return mPosPrinter.printBitmap(bitmap);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);

		return -1;
	}
	
	public int addBatchDataToCache(List<PrintData> printDatas) {
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			// A null or empty list returns -1 and logs before any remote call is made.
			if (printDatas == null || printDatas.size() == 0) {
				PosLog.e(TAG, "addBatchDataToCache:: Invalid parameters!");
				return -1;
			}

			if (DEBUG)
				PosLog.d(TAG, "addBatchDataToCache:: dataList size= " + printDatas.size());

			try {
				List<PosPrintData> list = new ArrayList<PosPrintData>();
				for (PrintData pdata : printDatas) {
					PosPrintData data = new PosPrintData();
					// Parameters are flattened per item only when present; otherwise `mParameters`
					// keeps whatever `PosPrintData` starts with.
					if (pdata.parameter != null)
						data.mParameters = pdata.parameter.flatten();
					data.mText = pdata.textContent;
					data.mImagePath = pdata.imagePath;
					// The caller's `Bitmap` reference is passed through unchanged, unlike
					// `printBatchData`, which runs it through `Bitmap.createBitmap`.
					data.mBitmap = pdata.bitmap;

					list.add(data);
				}
				// The whole converted list goes to the service in one call, and its return value
				// is passed back.
				return mPosPrinter.addBatchDataToCache(list);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);

		return -1;
	}

	public int printBatchData(List<PrintData> printDatas) {
		if (mPosPrinter == null) {
			throw new NullPointerException("mPosPrinter is null!!");
		}
		do {
			// Same empty-input rule as `addBatchDataToCache`: -1 and a log, with no remote call.
			if (printDatas == null || printDatas.size() == 0) {
				PosLog.e(TAG, "printBatchData:: Invalid parameters!");
				return -1;
			}
			try {
				ArrayList<PosPrintData> list = new ArrayList<PosPrintData>();
				for (PrintData pdata : printDatas) {
					PosPrintData data = new PosPrintData();
					if (pdata.parameter != null)
						data.mParameters = pdata.parameter.flatten();
					data.mText = pdata.textContent;
					data.mImagePath = pdata.imagePath;
					if (pdata.bitmap != null) {
						// Each non-null bitmap goes through `Bitmap.createBitmap(Bitmap)` before
						// it is sent; a null bitmap leaves `mBitmap` unset.
						data.mBitmap = Bitmap.createBitmap(pdata.bitmap);
					}

					list.add(data);
				}

				return mPosPrinter.printBatchData(list);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} while (false);

		return -1;
	}

	/**
	 * Null after a successful `release` or a failed construction; every instance method checks it
	 * first.
	 */
	private IPosPrinter mPosPrinter;
	private EventListener mEventListener;
	private EventHandler mEventHandler;
	/**
	 * Kept so that `release` can unregister the same listener object that was registered.
	 */
	private PrinterListener mPrinterListener;
	private IBinder mICallBack;

	/**
	 * Runs on the looper chosen in the constructor, so `EventListener` methods are called on that
	 * thread, not on the thread the service called from.
	 */
	private class EventHandler extends Handler {
		private PosPrinter mPrinter;

		public EventHandler(PosPrinter mp, Looper looper) {
			super(looper);
			mPrinter = mp;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// For info and error messages, `arg1` and `arg2` carry the service's `what` and
			// `extra` values unchanged.
			case PRINTER_MSG_ONINFO:
				if (mEventListener != null) {
					mEventListener.onInfo(mPrinter, msg.arg1, msg.arg2);
				}
				break;
				
			case PRINTER_MSG_ONERROR:
				if (mEventListener != null) {
					mEventListener.onError(mPrinter, msg.arg1, msg.arg2);
				}
				break;
			case PRINTER_MSG_CURSOR_CHANGED:
				if (mEventListener != null) {
					// Unpacks the 16-byte array built by `PrinterListener.onCursorChanged`: four
					// 4-byte values read at offsets 0, 4, 8 and 12, in the order x, y, width,
					// height. Reading any other order would swap fields.
					byte[] pos = (byte[])msg.obj;
					int offset = 0;
					int posX = PosUtils.bytesToIntBe(pos, offset, 4);
					offset = offset + 4;
					int posY = PosUtils.bytesToIntBe(pos, offset, 4);
					offset = offset + 4;
					int width = PosUtils.bytesToIntBe(pos, offset, 4);
					offset = offset + 4;
					int height = PosUtils.bytesToIntBe(pos, offset, 4);

					mEventListener.onCursorChanged(mPrinter, posX, posY, width, height);
				}
				break;
			}
		}
	}

	/**
	 * Binder stub that the service calls back on. Each callback only posts a message, leaving all
	 * listener calls to `EventHandler`; with a null handler, callbacks are discarded.
	 */
	private class PrinterListener extends IPosPrinterListener.Stub {
		@Override
		public void onInfo(int what, int extra) {
			if (mEventHandler != null) {
				// `obtainMessage(what, arg1, arg2)` puts the service's `what` and `extra` into the
				// message's two int arguments.
				mEventHandler.sendMessage(mEventHandler.obtainMessage(PRINTER_MSG_ONINFO, what, extra));
			}
		}
		
		@Override
		public void onError(int what, int extra) {
			if (mEventHandler != null) {
				mEventHandler.sendMessage(mEventHandler.obtainMessage(PRINTER_MSG_ONERROR, what, extra));
			}
		}
		
		@Override
		public void onCursorChanged(int posX, int posY, int width, int height) {
			if (mEventHandler != null) {
				// A `Message` has only two int arguments, so the four cursor values are packed
				// into one 16-byte array, 4 bytes each at offsets 0, 4, 8 and 12, and sent as the
				// message object.
				byte[] pos = new byte[16];
				int offset = 0;
				System.arraycopy(PosUtils.intToBytesBe(posX), 0, pos, offset, 4);
				offset = offset + 4;
				System.arraycopy(PosUtils.intToBytesBe(posY), 0, pos, offset, 4);
				offset = offset + 4;
				System.arraycopy(PosUtils.intToBytesBe(width), 0, pos, offset, 4);
				offset = offset + 4;
				System.arraycopy(PosUtils.intToBytesBe(height), 0, pos, offset, 4);
				
				mEventHandler.sendMessage(mEventHandler.obtainMessage(PRINTER_MSG_CURSOR_CHANGED, pos));
			}
		}
	}
}

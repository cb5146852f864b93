/*
 * Runs a bottom-aligned PIN entry dialog. Digits come either from the on-screen secure keyboard
 * (listener codes 1 to 4) or from physical key events. Each digit advances the counters and
 * redraws a masked field. Enter asks PinKey to build a PIN block from the keyboard's collected
 * input and delivers a PinPadResult to the registered listener. A countdown started by show ends
 * the dialog with a timeout result. Blind mode, clear-key mode, keyboard type and the function-key
 * mode are static and shared by every instance. setKeyBoardType must therefore be called before
 * construction, because the constructor reads it.
 */
package com.dorvafen.spiralis.ped;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvafen.spiralis.ped.view.BankCardSafeKeyBoard;
import com.dorvafen.spiralis.ped.view.BaseKeyBoard;
import com.dorvafen.spiralis.ped.view.VerticalTextView;
import com.dorvafen.spiralis.sdk.R;

/**
 * 键盘输入密码页面
 */
public class PinPadDialog extends BaseDialog {
    /**
     * Overwritten from the params by every constructor. handleDelete reads it: 1 wipes the whole
     * entry, 2 removes one digit, and any other value leaves the counters unchanged.
     */
    public static int funcKeyMode;
    public OnPinPadResultListener mOnPinPadResultListener;
    /**
     * Counts down usTimeOut seconds in 1-second ticks. It is started by show, not by the
     * constructor.
     */
    public MyCountDownTimer mMyCountDownTimer;
    private String TAG = "PinInputDialog";
    /**
     * Digits entered so far. It gates Enter (minimum length and bypass) and the maximum-length cap
     * in handleNum.
     */
    private int passwordIndex = 0;
    /**
     * Moves in step with passwordIndex and sets how many mask characters are drawn.
     */
    private int length;//密码长度
    private View et_pin;//密码输入框
    private View cardno;
    private PinPadParams mPinPadParams;
    private PinPadResult mPinPadResult;//输入密码结果
    private static boolean isBlindMode;
    private BankCardSafeKeyBoard bankCardSafeKeyBoard;
    private boolean mIsRandomNum;
    /**
     * True draws "*" per digit; false draws a space per digit. Set through setFlag.
     */
    private boolean flag;
    private boolean landscape;
    private View title;
    private View tx_amt;
    /**
     * Stays false until the first digit press. With clear mode 4 or 5, a delete press before that
     * point cancels the dialog.
     */
    private boolean inputFlag;
    private static Context mContext;
    /**
     * 1 hides the keyboard layout in the constructor; 2 makes onKeyDown swallow every key without
     * acting on it.
     */
    private static int keyBoardType;
    private int clickId;
    private DialogOnKeyDownListener dialogOnKeyDownListener;

    private PinKey mPinKey;


    /**
     * The default 0xFF matches none of the modes tested (0, 4, 5), so by default delete only edits
     * the entry.
     */
    private static int clearKeyMode = 0xFF;//键盘清除按键模式

    /**
     * PinPadDialog构造函数
     *
     * @param context
     * @param pinPadParams
     */
    public PinPadDialog(final Context context, final PinPadParams pinPadParams, final int themeResId) {
        super(context, themeResId, Gravity.BOTTOM, pinPadParams.isFullscreen(), pinPadParams.isLandscape());
        // Runs after the super call so the dialog's layout can be looked up. It relies on
        // setKeyBoardType having been called beforehand.
        if (keyBoardType == 1) {
            LinearLayout ll = findViewById(R.id.ll_keyboard);
            ll.setVisibility(View.GONE);
        }
        mContext = context;
        funcKeyMode = pinPadParams.getFuncKeyMode();
        inputFlag = false;
        mPinPadParams = pinPadParams;
        mPinKey = new PinKey();
        // Converts seconds to milliseconds; for example, usTimeOut 60 gives 60000 ms with onTick
        // every 1000 ms.
        mMyCountDownTimer = new MyCountDownTimer(mPinPadParams.getUsTimeOut() * 1000, 1000);
        mIsRandomNum = pinPadParams.isRandomKeyboard();
        landscape = pinPadParams.isLandscape();
        // Must come after mPinKey, mIsRandomNum and landscape are assigned, since initView uses
        // all three.
        initView();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Title and amount are both filled only when info is non-empty. An amount without info is
        // never shown.
        if (!TextUtils.isEmpty(pinPadParams.getInfo())) {
            if (landscape) {
                ((TextView) title).setText(pinPadParams.getInfo());
            } else {
                VerticalTextView cvv = (VerticalTextView) title;
                cvv.setTextSize(20);
                cvv.setText(pinPadParams.getInfo());
            }
            if (landscape) {
                ((TextView) tx_amt).setText(pinPadParams.getAmount());
            } else {
                VerticalTextView cvv = (VerticalTextView) tx_amt;
                cvv.setTextSize(20);
                cvv.setText(pinPadParams.getAmount());
            }
        }
    }

    /**
     * 处理键盘删除事件
     */
    private void handleDelete(final int key) {
        // In clear modes 4 and 5, a delete before any digit ends the dialog with PED_CANCEL_ERROR
        // and reports the key. Execution then falls through to the empty check below.
        if (clearKeyMode == 4 || clearKeyMode == 5) {
            if (!inputFlag) {
                dismissDialog();
                if (mOnPinPadResultListener != null) {
                    mOnPinPadResultListener.onPinPadPress(key);
                }
                Log.e(TAG, "PED_RET_ERR_INPUT_CLEAR");
            }
        }

        // Nothing has been typed yet, so there is nothing to remove.
        if (passwordIndex == 0) {
            return;
        }
        if (funcKeyMode == 1) {
            length = 0;
            passwordIndex = 0;
        } else if (funcKeyMode == 2) {
            // Mode 2 takes one digit off both counters, for example 4 to 3, and also calls
            // clearInput on the keyboard.
            --length;
            --passwordIndex;
            bankCardSafeKeyBoard.clearInput();
        }

        if (mOnPinPadResultListener != null) {
            mOnPinPadResultListener.onPinPadPress(key);
        }
        // Rebuilds the mask from scratch; for example, length 3 with flag set gives "***".
        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < length; i++) {
            if (flag) {
                stringBuffer.append("*");
            } else {
                stringBuffer.append(" ");
            }
        }
        if (landscape) {
            ((EditText) et_pin).setText(stringBuffer.toString());
        } else {
            VerticalTextView cvv = (VerticalTextView) et_pin;
            cvv.setTextSize(20);
            cvv.setText(stringBuffer.toString());
        }
    }

    /**
     * 处理键盘确认事件
     */
    private void handleEnter() {
        // Only logs. Dialog state is left unchanged.
        if (clearKeyMode == 0 && passwordIndex == 0) {
            Log.e(TAG, "PED_RET_ERR_INPUT_CLEAR");
        }

        // Enter with no digits finishes with PED_OK and a null block only if bypass is allowed;
        // otherwise the dialog stays open. With some digits but fewer than the minimum, Enter is
        // ignored.
        if (passwordIndex == 0) {//未输入密码，
            if (mPinPadParams.isBypassPin()) {
                setPinPadResult(PinPadResult.PED_OK, null);
            }
        } else if (passwordIndex >= mPinPadParams.getUcMinPINLen()) {
            // The PIN block is built from the keyboard's own input values, not from the counters
            // here. It uses the DES type, key index, PAN and format from the params.
            byte[] pinBlock = mPinKey.getPinpwd(mPinPadParams.getUcDesType(), mPinPadParams.getUcKeyIndex(), bankCardSafeKeyBoard.getInputValues(), mPinPadParams.getPszPAN(), mPinPadParams.getFormat());

            setPinPadResult(PinPadResult.PED_OK, pinBlock);
        }
    }

    /**
     * 处理键盘取消事件
     */
    private void handleEscape(final int key) {
        // Cancels first, which delivers the cancel result, and only then reports the pressed key.
        dismissDialog();
        if (mOnPinPadResultListener != null) {
            mOnPinPadResultListener.onPinPadPress(key);
        }

    }

    /**
     * 按键音效判断
     */
    private void handleKeyDownVoice(final int keyCode, boolean flag) {
        // Android KEYCODE_0 through KEYCODE_9 are 7 through 16. Each one feeds handleNum(3),
        // passes the digit to the keyboard and optionally plays the matching sound. For example,
        // keyCode 12 gives digit 5 and sound 5.
        switch (keyCode) {
            case 7:
                handleNum(3);
                bankCardSafeKeyBoard.onKeyDownPhysical(3, 0);
                if (flag) {
                    bankCardSafeKeyBoard.playSound(0);
                }
                break;
            case 8:
                handleNum(3);
                bankCardSafeKeyBoard.onKeyDownPhysical(3, 1);
                if (flag) {
                    bankCardSafeKeyBoard.playSound(1);
                }
                break;
            case 9:
                handleNum(3);
                bankCardSafeKeyBoard.onKeyDownPhysical(3, 2);
                if (flag) {
                    bankCardSafeKeyBoard.playSound(2);
                }
                break;
            case 10:
                handleNum(3);
                bankCardSafeKeyBoard.onKeyDownPhysical(3, 3);
                if (flag) {
                    bankCardSafeKeyBoard.playSound(3);
                }
                break;
            case 11:
                handleNum(3);
                bankCardSafeKeyBoard.onKeyDownPhysical(3, 4);
                if (flag) {
                    bankCardSafeKeyBoard.playSound(4);
                }
                break;
            case 12:
                handleNum(3);
                bankCardSafeKeyBoard.onKeyDownPhysical(3, 5);
                if (flag) {
                    bankCardSafeKeyBoard.playSound(5);
                }
                break;
            case 13:
                handleNum(3);
                bankCardSafeKeyBoard.onKeyDownPhysical(3, 6);
                if (flag) {
                    bankCardSafeKeyBoard.playSound(6);
                }
                break;
            case 14:
                handleNum(3);
                bankCardSafeKeyBoard.onKeyDownPhysical(3, 7);
                if (flag) {
                    bankCardSafeKeyBoard.playSound(7);
                }
                break;
            case 15:
                handleNum(3);
                bankCardSafeKeyBoard.onKeyDownPhysical(3, 8);
                if (flag) {
                    bankCardSafeKeyBoard.playSound(8);
                }
                break;
            case 16:
                handleNum(3);
                bankCardSafeKeyBoard.onKeyDownPhysical(3, 9);
                if (flag) {
                    bankCardSafeKeyBoard.playSound(9);
                }
                break;
            // Delete, Escape and Enter map to handler codes 1, 4 and 2 and to sounds 10, 11 and
            // 12.
            case KeyEvent.KEYCODE_DEL:
                handleDelete(1);
                bankCardSafeKeyBoard.onKeyDownPhysical(1, Integer.parseInt("101"));
                if (flag) {
                    bankCardSafeKeyBoard.playSound(10);
                }
                break;
            case KeyEvent.KEYCODE_ESCAPE:
                handleEscape(4);
                bankCardSafeKeyBoard.onKeyDownPhysical(4, Integer.parseInt("102"));
                if (flag) {
                    bankCardSafeKeyBoard.playSound(11);
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
                handleEnter();
                bankCardSafeKeyBoard.onKeyDownPhysical(2, Integer.parseInt("100"));
                if (flag) {
                    bankCardSafeKeyBoard.playSound(12);
                }
                break;
        }
    }

    /**
     * 处理按键音
     *
     * @param keyCode
     */
    private void handleKeyDownVoiceFirst(final int keyCode) {
        // Plays the key's sound only, with no change to the input. Used for the first press in
        // blind mode.
        switch (keyCode) {
            case 7:
                bankCardSafeKeyBoard.playSound(0);
                break;
            case 8:
                bankCardSafeKeyBoard.playSound(1);
                break;
            case 9:
                bankCardSafeKeyBoard.playSound(2);
                break;
            case 10:
                bankCardSafeKeyBoard.playSound(3);
                break;
            case 11:
                bankCardSafeKeyBoard.playSound(4);
                break;
            case 12:
                bankCardSafeKeyBoard.playSound(5);
                break;
            case 13:
                bankCardSafeKeyBoard.playSound(6);
                break;
            case 14:
                bankCardSafeKeyBoard.playSound(7);
                break;
            case 15:
                bankCardSafeKeyBoard.playSound(8);
                break;
            case 16:
                bankCardSafeKeyBoard.playSound(9);
                break;
            case KeyEvent.KEYCODE_DEL:
                bankCardSafeKeyBoard.playSound(10);
                break;
            case KeyEvent.KEYCODE_ESCAPE:
                bankCardSafeKeyBoard.playSound(11);
                break;
            case KeyEvent.KEYCODE_ENTER:
                bankCardSafeKeyBoard.playSound(12);
                break;
        }
    }

    /**
     * 输入密码事件
     */
    private void handleNum(final int key) {

        // Set before the length check, so a press at full length still counts as input for the
        // clear-mode rule.
        inputFlag = true;
        // At the cap, the press is dropped and the listener is not told; for example, with a
        // maximum of 6, the seventh digit is ignored.
        if (passwordIndex >= mPinPadParams.getUcMaxPINLen()) {
            return;
        }

        ++length;
        ++passwordIndex;

        if (mOnPinPadResultListener != null) {
            mOnPinPadResultListener.onPinPadPress(key);
        }

        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            if (flag) {
                stringBuffer.append("*");
            } else {
                stringBuffer.append(" ");
            }
        }

        if (landscape) {
            ((EditText) et_pin).setText(stringBuffer.toString());
        } else {
            VerticalTextView cvv = (VerticalTextView) et_pin;
            cvv.setTextSize(20);
            cvv.setText(stringBuffer.toString());
        }
    }

    /**
     * 初始化
     */
    private void initView() {
        // Whatever is built here is replaced by the layout's views below. Later casts assume
        // EditText/TextView in landscape and VerticalTextView otherwise.
        if (landscape) {
            et_pin = new EditText(mContext);
            title = new TextView(mContext);
            tx_amt = new TextView(mContext);
        } else {
            et_pin = new VerticalTextView(mContext);
            title = new VerticalTextView(mContext);
            tx_amt = new VerticalTextView(mContext);

        }
        et_pin = findViewById(R.id.et_pin);//输入框
        title = findViewById(R.id.tx_title);
        tx_amt = findViewById(R.id.tx_amt);
        // 设置是否横屏操作
        BankCardSafeKeyBoard.setLandScape(landscape);
        bankCardSafeKeyBoard = findViewById(R.id.bank_card_key_board);//键盘
        // Maps keyboard codes to handlers: 1 delete, 2 enter, 3 digit, 4 escape. Other codes do
        // nothing.
        bankCardSafeKeyBoard.setOnKeyDownListener(new BaseKeyBoard.OnKeyDownListener() {

            @Override
            public void onKeyDown(final int keyCode, final String keyString) {
                if (mPinPadParams.isSupportKeyVoice()) {
                    Log.d(TAG, "isSupportKeyVoice >>");
                }
                if (1 == keyCode) {
                    handleDelete(keyCode);
                } else if (4 == keyCode) {
                    handleEscape(keyCode);
                } else if (2 == keyCode) {
                    handleEnter();
                } else if (3 == keyCode) {
                    handleNum(keyCode);
                }
            }

        });
        // Key images come from PinKey and are shuffled when the random option is set. On error the
        // keyboard is left without new images.
        mPinKey.loadSafeKeyboard(mIsRandomNum, new Callback.OnLoadSafeKeyboardCallback() {
            @Override
            public void onSuccess(Bitmap[] bitmaps) {
                bankCardSafeKeyBoard.setKeyBitmapValues(bitmaps);
            }

            @Override
            public void onError(int code) {

            }
        });

    }

    /**
     * 设置盲人输入密码模式
     *
     * @param blindMode
     */
    public static void setBlindMode(final boolean blindMode) {
        // Static, so it applies to every dialog, including ones already open.
        isBlindMode = blindMode;
    }

    /**
     * 设置清除键模式
     */
    public static void setClearKeyMode(int mode) {
        // 0 logs on an empty Enter and on timeout; 4 or 5 make delete-before-input cancel.
        clearKeyMode = mode;
        Log.d("TAG", "mode :" + mode);
    }

    /**
     * 设置键盘类型
     *
     * @param type
     */
    public static void setKeyBoardType(int type) {
        keyBoardType = type;
    }

    /**
     * 输入密码返回结果
     *
     * @param ret
     * @param pinBlock
     */
    private void setPinPadResult(int ret, byte[] pinBlock) {
        // Stops the timer so onFinish cannot deliver a second result after this one. The dialog is
        // dismissed before the listener is called.
        mPinPadResult = new PinPadResult();
        mPinPadResult.setRet(ret);
        mPinPadResult.setPinblock(pinBlock);

        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
        }
        dismiss();
        // Only logs. The timeout result is delivered like any other.
        if (ret == PinPadResult.PED_TIMEOUT_ERROR) {
            if (clearKeyMode == 0) {
                Log.e(TAG, "PED_RET_ERR_INPUT_CLEAR");
            }
        }

        if (mOnPinPadResultListener != null) {
            mOnPinPadResultListener.onPinPadResult(mPinPadResult);
        }
    }

    /**
     * PinPadDialog结果回调
     */
    public interface OnPinPadResultListener {
        void onPinPadPress(int value);

        void onPinPadResult(PinPadResult pinPadResult);
    }

    /**
     * 自定义倒计时类
     */
    public class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Fires when usTimeOut seconds pass without setPinPadResult having cancelled the
            // timer.
            setPinPadResult(PinPadResult.PED_TIMEOUT_ERROR, null);  //pinPadResult.getRet() = -10403;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Log.d(TAG, " ========================" + millisUntilFinished);
        }
    }

    public PinPadResult getPinPadResult() {
        return mPinPadResult;
    }

    public void showDialog() {
        // Cleared so getPinPadResult returns null until this session ends.
        mPinPadResult = null;
        mMyCountDownTimer.start();
        Log.d(TAG, "landscape :" + landscape);
        show();
    }

    @Override
    public void show() {
        mMyCountDownTimer.start();

        super.show();
    }

    /**
     * Shared across instances. It is true after a first blind-mode press that is waiting for a
     * repeat of the same key.
     */
    private static boolean clickFlag;

    public void dismissDialog() {
        Log.d(TAG, " dismissDialog ");
        setPinPadResult(PinPadResult.PED_CANCEL_ERROR, null);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Type 2 consumes all keys here, so physical keys have no effect. Enter is still caught in
        // dispatchKeyEvent.
        if (keyBoardType == 2) {
            return true;
        }
        if (dialogOnKeyDownListener != null) {
            dialogOnKeyDownListener.onKeyDownListener(keyCode, event);
        }

        // Enter is deliberately empty here because dispatchKeyEvent handles it. Every ACTION_DOWN
        // is consumed by returning true.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.d(TAG, "onKeyDown");
            //enter键不变
            if (KeyEvent.KEYCODE_ENTER == keyCode) {

            } else {
                // In blind mode, the first press of a key only sounds, and a second consecutive
                // press of the same key acts. For example, 5 then 5 enters a 5, while 5 then 3
                // only plays two sounds and leaves 3 pending.
                if (isBlindMode) {
                    if (clickFlag && clickId == keyCode) {
                        handleKeyDownVoice(keyCode, true);
                        clickFlag = false;
                    } else {
                        clickId = keyCode;
                        handleKeyDownVoiceFirst(keyCode);
                        clickFlag = true;
                    }
                } else {
                    handleKeyDownVoice(keyCode, false);
                }
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // dispatchKeyEvent runs before onKeyDown, so Enter is handled and consumed here with the
        // same blind-mode two-press rule.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            if (KeyEvent.KEYCODE_ENTER == keyCode) {
                if (isBlindMode) {
                    if (clickFlag && clickId == keyCode) {
                        handleKeyDownVoice(keyCode, true);
                        clickFlag = false;
                    } else {
                        clickId = keyCode;
                        handleKeyDownVoiceFirst(keyCode);
                        clickFlag = true;
                    }
                } else {
                    handleKeyDownVoice(keyCode, false);
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public interface DialogOnKeyDownListener {
        void onKeyDownListener(int keyCode, KeyEvent event);
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
        Log.d(TAG, "flag :" + flag);
    }

    public void setOnPinPadResultListener(OnPinPadResultListener listener) {
        mOnPinPadResultListener = listener;
    }
}

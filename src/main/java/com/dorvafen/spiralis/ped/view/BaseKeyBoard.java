/*
 * Abstract LinearLayout base for the keyboards, holding the input length cap, the key code and
 * value constants and two listener slots. Each constructor path calls setupViews once, so a
 * subclass builds its views during super(), before its own field initializers run.
 */
package com.dorvafen.spiralis.ped.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class BaseKeyBoard extends LinearLayout {

    /**
     * -1 means no cap; BankCardSafeKeyBoard compares this against the length of its entered
     * string.
     */
    public int maxLength = 6;

    public interface KeyCode {
        int KEYCODE_DELETE = 1;
        int KEYCODE_CONFIRM = 2;
        int KEYCODE_NUMBER = 3;
        int KEYCODE_CANCEL = 4;
    }

    public interface KeyValue {
        /**
         * Sent as strings to OnKeyDownListener along with the matching KeyCode for delete, confirm
         * or cancel.
         */
        String DELETE_VALUE = "101";
        String CONFIRM_VALUE = "100";
        String CANCEL_VALUE = "102";
    }

    public OnKeyDownListener keyDownListener;

    public OnLongClickListener onLongClickListener;

    public abstract void setupViews();

    public void onLongClickListener(int keyCode, String keyValue) {
        if (onLongClickListener != null) {
            onLongClickListener.onLongClickListener(keyCode, keyValue);
        }
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public BaseKeyBoard(Context context) {
        this(context, null);
    }

    public BaseKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public BaseKeyBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    public void setOnKeyDownListener(OnKeyDownListener keyDownListener) {
        this.keyDownListener = keyDownListener;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public interface OnKeyDownListener {
        void onKeyDown(int keyCode, String keyValue);
    }

    /**
     * Hides View.OnLongClickListener by name here and in subclasses, so the platform interface
     * must be written View.OnLongClickListener.
     */
    public interface OnLongClickListener {
        void onLongClickListener(int keyCode, String keyValue);
    }

}

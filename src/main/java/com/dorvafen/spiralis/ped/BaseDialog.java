/*
 * Serves as the abstract base for dialogs that inflate a layout under DialogStyle and place their
 * window. Two constructors stretch the window to the full display width, anchor it by gravity and
 * pick the bottom or center animation from that gravity. The third keeps the default width,
 * offsets the window by x and y and uses a single animation. Only the first constructor shows the
 * dialog itself, so subclasses using the other two must call show. The second also sets
 * BankCardSafeKeyBoard's landscape flag before the layout is inflated.
 */
package com.dorvafen.spiralis.ped;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dorvafen.spiralis.ped.view.BankCardSafeKeyBoard;
import com.dorvafen.spiralis.sdk.R;

/**
 * 安全键盘Dialog
 */
public abstract class BaseDialog extends Dialog {
    public Context iContext;


    public BaseDialog(Context context, int view, int gravity) {
        super(context, R.style.DialogStyle);
        this.iContext = context;
        this.setContentView(view);

        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        window.setGravity(gravity);
        p.width = m.getDefaultDisplay().getWidth();
        window.setAttributes(p);
        // Any gravity other than exactly CENTER gets the bottom animation, including CENTER
        // combined with another flag.
        if (gravity != Gravity.CENTER) {
            window.setWindowAnimations(R.style.dialog_anim_bottom);
        } else {
            window.setWindowAnimations(R.style.dialog_anim_center);
        }
        // show runs inside the superclass constructor, so it happens before the subclass
        // constructor body and its field initializers run.
        this.show();
    }

    public BaseDialog(Context context, int view, int gravity, boolean isHeight, boolean landScape) {

        super(context, R.style.DialogStyle);
        this.iContext = context;
        // Set before setContentView so the flag is already in place when the layout is inflated.
        BankCardSafeKeyBoard.setLandScape(landScape);
        this.setContentView(view);

        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        window.setGravity(gravity);
        p.width = m.getDefaultDisplay().getWidth();
        if (isHeight) {
            // The height is the display height minus 50 pixels. Without isHeight, the height comes
            // from the window's existing attributes.
            p.height = m.getDefaultDisplay().getHeight() - 50;
        }
        window.setAttributes(p);
        if (gravity != Gravity.CENTER) {
            window.setWindowAnimations(R.style.dialog_anim_bottom);
        } else {
            window.setWindowAnimations(R.style.dialog_anim_center);
        }
    }

    public BaseDialog(Context context, int view, int x, int y, int gravity) {
        super(context, R.style.DialogStyle);
        this.iContext = context;
        this.setContentView(view);

        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Window window = this.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        window.setGravity(gravity);
        // The x and y offsets are measured relative to the edge chosen by gravity.
        p.x = x;
        p.y = y;
        window.setAttributes(p);
        window.setWindowAnimations(R.style.dialog_anim);
    }
}

package com.dorvafen.spiralis.ped;

import android.graphics.Bitmap;

/**
 * Holds callback interfaces only and has no state.
 */
public class Callback {
    /**
     * 加载安全键盘回调接口
     */
    public interface OnLoadSafeKeyboardCallback {

        /**
         * 回调函数处理事件，位图对象的每一个元素为加载位图图片的回调消息
         *
         * @param bitmaps 位图（0：键盘图片；）
         */
        void onSuccess(Bitmap[] bitmaps);

        /**
         * @param retCode 返回码
         */
        void onError(int retCode);
    }

}

/*
 * Draws a 0–9 keypad as bitmaps, optionally in shuffled order, and turns the positions a user
 * pressed back into digits, returned either clear or as an encrypted PIN block. genRandomNums
 * fills the static resultList, which maps each on-screen position to the digit drawn there, and
 * loadSafeKeyboard renders that list and passes the bitmaps to the callback. getPinpwd reads the
 * same list, so it must run after a keyboard has been loaded. Because resultList is static, a
 * later load from any instance changes how earlier input is decoded.
 */
package com.dorvafen.spiralis.ped;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.dorvafen.spiralis.ped.enums.EPinBlockModeSP;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * 安全键盘
 */
public class PinKey {

    private static final String TAG = "PinKey";
    private static final char[] KeyNumber = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
    };

    private static final int KeyNumCount = 10; //键盘数字数量，0-9
    private static int KeyWidth = 150; //键盘数字宽度
    private static int KeyHeight = 60; //键盘数字高度
    private static int KeyFontSize = 42; //键盘数字字体大小

    /**
     * Stays null until genRandomNums runs, so getPinpwd throws NullPointerException if it is
     * called before that.
     */
    public static List<KeyModel> resultList = null;


    public class KeyModel {

        /**
         * index is the position on screen, and code is the digit text drawn at that position.
         */
        private Integer index;
        private String code;

        public KeyModel(Integer index, String code) {
            Log.d(TAG, "KeyModel: index=" + index);
            this.index = index;
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public int getIndex() {
            return index;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setIndex(Integer index) {
            this.index = index;
        }
    }

    /**
     * 创建键盘Bitmap
     */
    private Bitmap createCodeBitmap(String code) {
        // 创建一个空的Bitmap, 然后在上面绘制
        Bitmap bitmap = Bitmap.createBitmap(KeyWidth, KeyHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        paint.setTextSize(KeyFontSize);
        paint.setColor(Color.BLACK);

        // 计算文字坐标
        // 垂直居中的计算
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // fm.bottom文字底部到基线在Y轴的距离, fm.top文字顶部到基线在Y轴的距离
        int baseline = (KeyHeight - fm.bottom - fm.top) / 2;
        // The baseline (KeyHeight - bottom - top) / 2 centres the text box because top is
        // negative: top -40 and bottom 10 give (60 - 10 + 40) / 2 = 45. x is a fixed left edge of
        // 65, not a measured centre.
        int x = KeyWidth / 2 - 10; //水平位置，带固定偏移

        //明文显示
        canvas.drawText(code, x, baseline, paint);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    private void shuffleSort(int[] arr) {
        SecureRandom random = new SecureRandom();
        // Each slot except the last is swapped with a random slot anywhere in the array.
        for (int i = 0; i < arr.length - 1; i++) {
            swap(arr, i, random.nextInt(arr.length));
        }
    }

    private void swap(int[] arr, int i, int j) {
        // The guard is needed because the add/subtract swap zeroes a value swapped with itself: 3
        // becomes 6, then 0, then 0.
        if (i == j) {
            return;
        }
        arr[i] = arr[i] + arr[j];
        arr[j] = arr[i] - arr[j];
        arr[i] = arr[i] - arr[j];
    }

    /**
     * 生成随机的数字item
     */
    public void genRandomNums(boolean shuffle) {
        resultList = new ArrayList<KeyModel>();

        //生成随机的键盘索引
        int[] keyIndex = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        if (shuffle) {
            //打乱随机索引
            shuffleSort(keyIndex);
        }
        for (int i = 0; i < KeyNumCount; i++) {
            KeyModel keyModel = new KeyModel(i, Integer.toString(keyIndex[i]));
            resultList.add(keyModel);
        }
    }

    public byte[] getPinpwd(int inDataLen, int keyIndex, String pin, byte[] panBytes, EPinBlockModeSP mode) {

        StringBuffer sBuf = new StringBuffer();
        int idx;
        for (int i = 0; i < pin.length(); i++) {
            // Each character of pin is a screen position, not a digit, so if position 0 shows '7',
            // pressing it contributes '7'. A non-digit character throws NumberFormatException.
            idx = Integer.valueOf(pin.substring(i, i + 1));
            sBuf.append(resultList.get(idx).getCode());
        }
        byte[] pinblock = sBuf.toString().getBytes();
        // inDataLen picks the output: 0 gives the clear ASCII digits, 1 gives null, 2 gives the
        // doubleDes block and 3 gives the SM4 block. Any other value returns the clear digits, as
        // 0 does.
        if (inDataLen == 0) {
            // pin明文输入
            return pinblock;
        } else if (inDataLen == 1) {
            pinblock = null;
        }  else if (inDataLen == 2) {
            //联机业务 pinblock
            pinblock = PinEncryptUtils.mfsGetOnlinePin(pinblock, keyIndex, panBytes, mode);
        } else if (inDataLen == 3){
            pinblock = PinEncryptUtils.mfsGetOnlinePinSM4(pinblock, keyIndex, panBytes, mode);
        }

        return pinblock;
    }

    /**
     * @param shuffle 是否打乱输出
     * @param callback 回调
     */
    public void loadSafeKeyboard(boolean shuffle, Callback.OnLoadSafeKeyboardCallback callback) {
        // genRandomNums()会创建 resultList
        genRandomNums(shuffle);
        //创建用来装载键盘Bitmap的容器
        Bitmap[] bitmaps = new Bitmap[KeyNumCount];
        //生成键盘
        int index = 0;
        // The bitmaps follow resultList order, so bitmaps[i] shows the digit that getPinpwd maps
        // position i to.
        for (KeyModel keyModel : resultList) {
            Bitmap bitmap = createCodeBitmap(keyModel.getCode());
            bitmaps[index++] = bitmap;
        }
        callback.onSuccess(bitmaps);
    }


}

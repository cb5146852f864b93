/*
 * Shows a PIN keypad of ten digit image keys plus delete, confirm and cancel controls, and keeps
 * the entered digits in the static inputValues list. setKeyAreaList and setLandScape must run
 * before construction, because setupViews runs inside the base constructor and reads what they
 * set. Clicks are ignored until resultList is set, which setKeyBitmapValues does along with
 * loading the key sounds and keyValueMap. Clicks pass from onClick to the onKeyDown overloads,
 * which notify keyDownListener and add or remove digits; hardware keys enter through
 * onKeyDownPhysical. In blind mode a key needs two taps in a row, and taps play sounds.
 */
package com.dorvafen.spiralis.ped.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvafen.spiralis.ped.KeyboardLayoutParser;
import com.dorvafen.spiralis.ped.PinKey;
import com.dorvafen.spiralis.ped.SoundPlayerThread;
import com.dorvafen.spiralis.sdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BankCardSafeKeyBoard extends BaseKeyBoard implements View.OnClickListener, View.OnLongClickListener, SoundPool.OnLoadCompleteListener {

    /**
     * The key named for digit i shows keyValues[i] and, when pressed, sends the code of resultList
     * entry i. Its face and its code therefore both come from the caller, not from its name.
     */
    private ImageView zeroImageView, oneImageView, twoImageView, threeImageView, fourImageView, fiveImageView, sixImageView, sevenImageView, eightImageView, nineImageView;

    private RelativeLayout confirm, delete;

    private RelativeLayout back;
    /**
     * Sample IDs from SoundPool.load, in load order: indices 0 to 9 are the digit sounds, 10 is
     * delete, 11 is cancel and 12 is confirm.
     */
    private int[] soundIds;
    private SoundPool soundPool;
    private SoundPlayerThread soundThread;

    /**
     * Static and set from PinKey.resultList by setKeyBitmapValues, so every instance reads the
     * list that was set last.
     */
    public static List<PinKey.KeyModel> resultList;
    // 标记是否正在播放音效
    private boolean isSoundPlaying = false;

    private Bitmap[] keyValues;

    /**
     * isBlindMode, clickFlag and inputValues are static, so all instances share the blind-mode
     * setting, the pending first tap and the entered digits.
     */
    private static boolean isBlindMode = false;
    private static boolean clickFlag = false;
    /**
     * Marks the key that armed the pending tap: a digit code, or -1 for delete, -2 for confirm and
     * -3 for cancel.
     */
    private int clickId;
    private static List<Integer> inputValues = new ArrayList<>();

    public static final String TAG = BankCardSafeKeyBoard.class.getSimpleName();


    /**
     * Set by setKeyAreaList from the areas whose type is ENTER, CLEAR or CANCEL.
     */
    private static KeyboardLayoutParser.KeyArea enterArea;
    private static KeyboardLayoutParser.KeyArea clearArea;
    private static KeyboardLayoutParser.KeyArea cancelArea;
    // 数字区域数据集合
    public static List<KeyboardLayoutParser.KeyArea> numAreas;

    private LinearLayout titleLayout;

    private TextView titleDescribeTextView;

    /**
     * Maps each digit code to the SoundPool sample ID of that digit's sound.
     */
    private Map<Integer, Integer> keyValueMap = new HashMap<>();
    /**
     * Chooses the digit layout in setupViews: 1 and 2 place the digit keys by numAreas, and any
     * other value keeps the inflated layout.
     */
    public static int customMode = 0;

    /**
     * Index of the next numAreas entry for setImageView. setupViews advances it during the base
     * constructor, and this field's initializer then sets it back to 0 once super() returns. A
     * field that setupViews assigns must therefore have no initializer, or its value is lost.
     */
    private int numId = 0;


    public static void setBlindMode(boolean isBlindMode) {
        BankCardSafeKeyBoard.isBlindMode = isBlindMode;
    }

    /**
     * @param keyAreas 按键区域集合，处理后会被清空
     * @param mode     true 时 customMode 为 1，false 时 customMode 为 2
     */
    public static void setKeyAreaList(List<KeyboardLayoutParser.KeyArea> keyAreas, boolean mode) {
        // A new list on each call drops the areas from any earlier call. Any area whose type is
        // not ENTER, CLEAR or CANCEL, including a null type, counts as a digit area and is kept in
        // input order.
        numAreas = new ArrayList<>();
        if (mode) {
            customMode = 1;
        } else {
            customMode = 2;
        }
        // Each branch removes its element through the iterator, which empties the caller's list
        // without a ConcurrentModificationException.
        for (Iterator<KeyboardLayoutParser.KeyArea> it = keyAreas.iterator(); it.hasNext(); ) {
            KeyboardLayoutParser.KeyArea area = it.next();
            String label = area.getType();
            if ("ENTER".equals(label)) {
                enterArea = area;
                it.remove();
            } else if ("CLEAR".equals(label)) {
                clearArea = area;
                it.remove();
            } else if ("CANCEL".equals(label)) {
                cancelArea = area;
                it.remove();
            } else {
                numAreas.add(area);
                it.remove();
            }
        }
    }

    /**
     * Read only by setupViews, so it must be set before construction: true inflates
     * bank_card_safe_keyboard_layout, and false inflates bank_card_safe_keyboard_layout_land.
     */
    public static boolean landscape = false;

    public static void setLandScape(boolean isLandscape) {
        landscape = isLandscape;
    }

    public BankCardSafeKeyBoard(Context context) {
        super(context, null);
    }

    public BankCardSafeKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BankCardSafeKeyBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Joins the stored digits in entry order, so [1, 0, 5] gives "105"; the maxLength checks
     * compare against the length of this string.
     */
    public String getInputValues() {
        StringBuffer stringBuffer = new StringBuffer();
        for (Integer value : inputValues) {
            stringBuffer.append(value);
        }
        return stringBuffer.toString();
    }

    public void setTitleDescribeText(String text) {
        titleDescribeTextView.setText(text);
    }

    public void setTitleVisibility(int visibility) {
        titleLayout.setVisibility(visibility);
    }

    /**
     * The list is static, so this clears the input of every instance.
     */
    public void clearInput() {
        inputValues.clear();
    }

    @Override
    public void setupViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // inputValues is static, so input left by an earlier keyboard is dropped here.
        inputValues.clear();
        // 根据屏幕方向加载不同的布局
        View view;
        if (landscape) {
            view = inflater.inflate(R.layout.bank_card_safe_keyboard_layout, this, false);
            Log.d(TAG, "bank_card_safe_keyboard_layout");
        } else {
            view = inflater.inflate(R.layout.bank_card_safe_keyboard_layout_land, this, false);
            Log.d(TAG, "bank_card_safe_keyboard_layout_extra");
        }
        titleLayout =  view.findViewById(R.id.bank_card_safe_keyboard_title_layout);
        titleDescribeTextView = view.findViewById(R.id.bank_card_safe_keyboard_title_describe_textview);
        zeroImageView = view.findViewById(R.id.bank_card_safe_keyboard_zero_iv);
        zeroImageView.setOnClickListener(this);
        oneImageView = view.findViewById(R.id.bank_card_safe_keyboard_one_iv);
        oneImageView.setOnClickListener(this);
        twoImageView = view.findViewById(R.id.bank_card_safe_keyboard_two_iv);
        twoImageView.setOnClickListener(this);
        threeImageView = view.findViewById(R.id.bank_card_safe_keyboard_three_iv);
        threeImageView.setOnClickListener(this);
        fourImageView = view.findViewById(R.id.bank_card_safe_keyboard_four_iv);
        fourImageView.setOnClickListener(this);
        fiveImageView = view.findViewById(R.id.bank_card_safe_keyboard_five_iv);
        fiveImageView.setOnClickListener(this);
        sixImageView = view.findViewById(R.id.bank_card_safe_keyboard_six_iv);
        sixImageView.setOnClickListener(this);
        sevenImageView = view.findViewById(R.id.bank_card_safe_keyboard_seven_iv);
        sevenImageView.setOnClickListener(this);
        eightImageView = view.findViewById(R.id.bank_card_safe_keyboard_eight_iv);
        eightImageView.setOnClickListener(this);
        nineImageView = view.findViewById(R.id.bank_card_safe_keyboard_nine_iv);
        nineImageView.setOnClickListener(this);
        confirm = view.findViewById(R.id.bank_card_safe_keyboard_confirm_view);
        confirm.setOnClickListener(this);
        delete = view.findViewById(R.id.bank_card_safe_keyboard_delete_view);
        delete.setOnClickListener(this);
        back = view.findViewById(R.id.rl_back);
        back.setOnClickListener(this);

        switch (customMode) {  //1、2：按 numAreas 摆放数字键（1 只生效一次），其他：默认布局
            case 1:
                // customMode is reset before falling through to case 2, so this keyboard uses
                // numAreas but the next one built gets the default layout.
                customMode = 0;
            case 2:
                // Keep these calls in this order: each takes the next numAreas entry, so the first
                // digit area places the 0 key and the tenth places the 9 key. With fewer than ten
                // areas, list.get throws IndexOutOfBoundsException.
                zeroImageView =   setImageView(zeroImageView,numAreas);
                oneImageView =   setImageView(oneImageView, numAreas);
                twoImageView =   setImageView(twoImageView, numAreas);
                threeImageView =   setImageView(threeImageView, numAreas);
                fourImageView =   setImageView(fourImageView, numAreas);
                fiveImageView =   setImageView(fiveImageView, numAreas);
                sixImageView =   setImageView(sixImageView, numAreas);
                sevenImageView =   setImageView(sevenImageView, numAreas);
                eightImageView =   setImageView(eightImageView, numAreas);
                nineImageView =   setImageView(nineImageView, numAreas);
                break;
        }
        // The layout was inflated with attachToRoot false, so nothing appears until this call,
        // which comes after the keys are placed.
        addView(view);
    }

    // 设置软件盘显示
    public ImageView setImageView(ImageView iv, List<KeyboardLayoutParser.KeyArea> list) {
        // The area is fetched before the null check, so the list needs an entry at numId even for
        // a null view; numId advances only when a view was placed.
        KeyboardLayoutParser.KeyArea area = list.get(numId);
        Log.d(TAG, "len :" + list.size());
        Log.d(TAG, "numId :" + numId);
        Log.d(TAG, "x :" + area.getX());
        if (iv != null) {
            // An area with x 40, y 120, w 200 and h 90 puts the key at (40, 120) with a size of
            // 200 by 90.
            iv.setX(area.getX());
            iv.setY(area.getY());

            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            layoutParams.width = area.getW();
            layoutParams.height = area.getH();
            iv.setLayoutParams(layoutParams);
            numId++;
        }
        return iv;
    }

    public void setKeyBitmapValues(Bitmap[] keys) {
        this.keyValues = keys;
        setNumberKeyBackground();
        this.resultList = PinKey.resultList;
        initSoundPool();
        // Each code must parse to an integer from 0 to 12 because it indexes soundIds; code "7"
        // maps 7 to soundIds[7], the seven sound. keyValues needs at least ten bitmaps, and each
        // call builds a new SoundPool.
        for (PinKey.KeyModel resultKey : resultList) {
            keyValueMap.put(Integer.valueOf(resultKey.getCode()),
                    soundIds[Integer.valueOf(resultKey.getCode())]);
        }
    }


    private void setNumberKeyBackground() {
        zeroImageView.setImageBitmap(keyValues[0]);
        oneImageView.setImageBitmap(keyValues[1]);
        twoImageView.setImageBitmap(keyValues[2]);
        threeImageView.setImageBitmap(keyValues[3]);
        fourImageView.setImageBitmap(keyValues[4]);
        fiveImageView.setImageBitmap(keyValues[5]);
        sixImageView.setImageBitmap(keyValues[6]);
        sevenImageView.setImageBitmap(keyValues[7]);
        eightImageView.setImageBitmap(keyValues[8]);
        nineImageView.setImageBitmap(keyValues[9]);
    }

    @Override
    public void onClick(View view) {
        // 如果正在播放按键音，则直接返回
        if (isSoundPlaying) {
            return;
        }

        if (resultList == null || keyValueMap == null) {
            Log.e(TAG, "resultList or keyValueMap is null");
            return;
        }

        int id = view.getId();
        int keyCode;

        // 处理数字键点击
        if (id == R.id.bank_card_safe_keyboard_zero_iv) {
            // Screen position i sends the code of resultList entry i; a code that is not numeric
            // makes Integer.parseInt throw NumberFormatException.
            keyCode = Integer.parseInt(resultList.get(0).getCode());
        } else if (id == R.id.bank_card_safe_keyboard_one_iv) {
            keyCode = Integer.parseInt(resultList.get(1).getCode());
        } else if (id == R.id.bank_card_safe_keyboard_two_iv) {
            keyCode = Integer.parseInt(resultList.get(2).getCode());
        } else if (id == R.id.bank_card_safe_keyboard_three_iv) {
            keyCode = Integer.parseInt(resultList.get(3).getCode());
        } else if (id == R.id.bank_card_safe_keyboard_four_iv) {
            keyCode = Integer.parseInt(resultList.get(4).getCode());
        } else if (id == R.id.bank_card_safe_keyboard_five_iv) {
            keyCode = Integer.parseInt(resultList.get(5).getCode());
        } else if (id == R.id.bank_card_safe_keyboard_six_iv) {
            keyCode = Integer.parseInt(resultList.get(6).getCode());
        } else if (id == R.id.bank_card_safe_keyboard_seven_iv) {
            keyCode = Integer.parseInt(resultList.get(7).getCode());
        } else if (id == R.id.bank_card_safe_keyboard_eight_iv) {
            keyCode = Integer.parseInt(resultList.get(8).getCode());
        } else if (id == R.id.bank_card_safe_keyboard_nine_iv) {
            keyCode = Integer.parseInt(resultList.get(9).getCode());
        } else if (id == R.id.bank_card_safe_keyboard_delete_view) {
            // 处理删除键
            if (isBlindMode) {
                // The first tap only stores the marker and arms clickFlag, and a second tap on the
                // same key fires and disarms it. A tap on another key in between replaces the
                // marker, so that key becomes the armed one.
                if (clickFlag && clickId == -1) {
                    onKeyDown(KeyCode.KEYCODE_DELETE, KeyValue.DELETE_VALUE);
                    clickFlag = false;
                } else {
                    clickId = -1;
                    clickFlag = true;
                }
            } else {
                onKeyDown(KeyCode.KEYCODE_DELETE, KeyValue.DELETE_VALUE);
            }
            // The sound plays on both taps, using the indices set by the load order in
            // initSoundPool.
            playSound(10);
            return;
        } else if (id == R.id.bank_card_safe_keyboard_confirm_view) {
            // 处理确认键
            if (isBlindMode) {
                if (clickFlag && clickId == -2) {
                    onKeyDown(KeyCode.KEYCODE_CONFIRM, KeyValue.CONFIRM_VALUE);
                    clickFlag = false;
                } else {
                    clickId = -2;
                    clickFlag = true;
                }
            } else {
                onKeyDown(KeyCode.KEYCODE_CONFIRM, KeyValue.CONFIRM_VALUE);
            }
            playSound(12);
            return;
        } else if (id == R.id.rl_back) {
            // 处理取消键
            if (isBlindMode) {
                // Cancel stores -3, a marker no other key uses.
                if (clickFlag && clickId == -3) {
                    onKeyDown(KeyCode.KEYCODE_CANCEL, KeyValue.CANCEL_VALUE);
                    clickFlag = false;
                } else {
                    clickId = -3;
                    clickFlag = true;
                }
            } else {
                onKeyDown(KeyCode.KEYCODE_CANCEL, KeyValue.CANCEL_VALUE);
            }
            playSound(11);
            return;
        } else {
            Log.e(TAG, "Unknown view clicked");
            return;
        }

        // 处理数字键输入
        if (isBlindMode) {
            // A digit key stores its code in clickId, the same field as the control keys, which
            // use negative markers so no digit code matches them.
            if (clickFlag && clickId == keyCode) {
                // Tapping 5 then 5 enters 5; tapping 5 then 7 enters nothing and leaves 7 armed.
                onKeyDown(KeyCode.KEYCODE_NUMBER, keyCode);
                clickFlag = false;
            } else {
                clickId = keyCode;
                clickFlag = true;
            }
        } else {
            onKeyDown(KeyCode.KEYCODE_NUMBER, keyCode);
        }

        // 播放对应的数字音效
        Integer keySoundIndex = keyValueMap.get(keyCode);
        // keyValueMap holds a sample ID, and subtracting 1 turns it into a soundIds index only
        // while the pool numbers samples from 1 in load order; for example, sample ID 4 plays
        // soundIds[3].
        if (keySoundIndex != null) {
            playSound(keySoundIndex - 1);
        } else {
            Log.e(TAG, "Sound ID not found for key code");
        }
    }

    /**
     * The listener hears every digit, even one past maxLength, because only storage is capped.
     * With maxLength 6 and six digits held, a seventh is reported but not stored; -1 removes the
     * cap.
     */
    private void onKeyDown(int keyCode, int keyValue) {
        if (keyDownListener != null) {
            keyDownListener.onKeyDown(keyCode, String.valueOf(keyValue));
        }
        if (KeyCode.KEYCODE_NUMBER == keyCode) {
            if (-1 != maxLength && getInputValues().length() >= maxLength) {
                return;
            }
            inputValues.add(Integer.valueOf(keyValue));
        }
    }


    /**
     * Used by the delete, confirm and cancel keys. Only delete changes inputValues: it drops the
     * last digit and does nothing on an empty list.
     */
    private void onKeyDown(int keyCode, String keyValue) {
        if (keyDownListener != null) {
            keyDownListener.onKeyDown(keyCode, keyValue);
        }
        if (KeyCode.KEYCODE_DELETE == keyCode) {
            if (!inputValues.isEmpty()) {
                inputValues.remove(inputValues.size() - 1);
            }
        }
    }


    /**
     * Digits and deletes from hardware keys change inputValues without notifying keyDownListener.
     * Confirm goes to the int overload, which reports keyValue as a string and stores nothing, and
     * cancel is ignored.
     */
    public void onKeyDownPhysical(int keyCode, int keyValue) {
        if (KeyCode.KEYCODE_NUMBER == keyCode) {
            if (-1 != maxLength && getInputValues().length() >= maxLength) {
                return;
            }
            inputValues.add(Integer.valueOf(keyValue));
        }
        if (KeyCode.KEYCODE_DELETE == keyCode) {
            if (getInputValues().length() == 0) {
                return;
            }
            if (!inputValues.isEmpty()) {
                inputValues.remove(inputValues.size() - 1);
            }
        }
        if (KeyCode.KEYCODE_CONFIRM == keyCode) {
            onKeyDown(keyCode, keyValue);
        }
    }

    // 初始化 SoundPool 并加载音效
    public void initSoundPool() {
        // At most two sounds play at the same time.
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                Log.d(TAG, "Sound loaded with sampleId: " + sampleId + ", status: " + status);
                if (status == 0) {
                    // Each completed load passes its sample ID to playSound as an index, which
                    // plays only in blind mode and only for 0 to 12.
                    playSound(sampleId);
                } else {
                    Log.e(TAG, "Failed to load sound with sampleId: " + sampleId);
                }
            }
        });

        soundIds = new int[13]; // 声音文件数量
        int i = 0;
        // Keep this order, because playSound callers and setKeyBitmapValues index soundIds by
        // position.
        soundIds[i++] = soundPool.load(getContext(), R.raw.zero, 1);
        soundIds[i++] = soundPool.load(getContext(), R.raw.one, 1);
        soundIds[i++] = soundPool.load(getContext(), R.raw.two, 1);
        soundIds[i++] = soundPool.load(getContext(), R.raw.three, 1);
        soundIds[i++] = soundPool.load(getContext(), R.raw.four, 1);
        soundIds[i++] = soundPool.load(getContext(), R.raw.five, 1);
        soundIds[i++] = soundPool.load(getContext(), R.raw.six, 1);
        soundIds[i++] = soundPool.load(getContext(), R.raw.seven, 1);
        soundIds[i++] = soundPool.load(getContext(), R.raw.eight, 1);
        soundIds[i++] = soundPool.load(getContext(), R.raw.nine, 1);
        soundIds[i++] = soundPool.load(getContext(), R.raw.delete, 1);
        soundIds[i++] = soundPool.load(getContext(), R.raw.cancel, 1);
        soundIds[i] = soundPool.load(getContext(), R.raw.confirm, 1);
    }

    // 播放指定的数字音效
    public void playSound(int index) {
        // 如果没有启用盲输模式，则仅记录日志并返回
        if (!isBlindMode) {
            Log.d(TAG, "blindMode :false");
            return;
        }

        // 校验索引范围
        if (index < 0 || index >= soundIds.length) {
            Log.e(TAG, "Invalid index: " + index);
            return;
        }

        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Each press starts a new SoundPlayerThread, and soundThread keeps only the latest one.
        soundThread = new SoundPlayerThread(soundPool, soundIds[index], audioManager);
        soundThread.start();
    }


    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (status == 0) {
            // 当音效加载完成时，立即播放这个音效
            playSound(sampleId);
        } else {
            Log.e(TAG, "Failed to load sound with sampleId: " + sampleId);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int id = v.getId();
        // Only the delete key is handled, reported with the value "-99"; returning false leaves
        // the long press unconsumed.
        if (id == R.id.bank_card_safe_keyboard_delete_view) {
            onLongClickListener(KeyCode.KEYCODE_DELETE, "-99");
        }
        return false;
    }

}

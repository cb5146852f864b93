/*
 * Single shared magnetic stripe reader front end. openSP starts a MagCardSearchThread whose
 * success callback stores each swipe in mTrackData. isSwipedSP reports whether a swipe is waiting,
 * and readSP or readExtSP hand it out once and clear it. closeSP raises the thread's static cancel
 * flag, and resetSP reads the hardware into a scratch array and drops the stored swipe. openSP
 * must come before any swipe can be read; until a swipe arrives, reads return null.
 */
package com.dorvafen.spiralis.mag;

import com.dorvafen.spiralis.listener.IMagCardListener;
import com.dorvafen.spiralis.util.Hardware;
import com.dorvafen.spiralis.util.Log;

public class MagCardImpl implements SPIMag {

    private final String TAG = getClass().getSimpleName();
    private static MagCardImpl magCardImpl;

    private MagCardImpl() {
    }

    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized MagCardImpl getInstance() {
        if (null == magCardImpl) {
            magCardImpl = new MagCardImpl();
        }
        return magCardImpl;
    }

    private MagCardSearchThread thread;

    /**
     * Drops any unread swipe, stops and waits for the previous search thread, then starts a fresh
     * one.
     */
    private void readCard() {
        mTrackData = null;
        try {
            if (null != thread) {
                // The cancel flag is static, so this stops whichever thread is running.
                // Raised again on every pass, as the old thread may still clear it when it starts.
                while (thread.isAlive()) {
                    MagCardSearchThread.setUserCancelCheckCard();
                    Thread.yield();
                }
                // Waiting for the old thread to end keeps the old and new threads from polling the
                // hardware at the same time.
                thread.join();
                thread = null;
            }

            // Only a success is recorded. Cancel, timeout and bad swipes arrive through onFail and
            // leave mTrackData as it was.
            thread = new MagCardSearchThread(new IMagCardListener() {
                @Override
                public void onSuccess(SPTrackData trackData) {
                    mTrackData = trackData;

                }

                @Override
                public void onFail(String errorMessage) {

                }
            });
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 关闭刷卡器
     *
     * @throws SPMagException 设置某个值时出现异常
     */
    @Override
    public void closeSP() throws SPMagException {
        Log.d(TAG, "######closeSP######");
        // Does not wait for the thread; it sees the flag on its next loop pass and then reports
        // "User cancel".
        MagCardSearchThread.setUserCancelCheckCard();
        mTrackData = null;
    }

    /**
     * 是否刷过卡，在调用用READ命令后，磁条卡已刷，本接口电回true，否则返回false
     *
     * @return 是否刷卡
     * @throws SPMagException 设置某个值时出现异常
     */
    @Override
    public boolean isSwipedSP() throws SPMagException {
        Log.d(TAG, "######isSwipedSP######");
        // True from a delivered swipe until readSP, readExtSP, closeSP, resetSP or openSP clears
        // it.
        return mTrackData != null;
    }

    /**
     * 打开刷卡器开始刷卡读取
     *
     * @throws SPMagException 设置某个值时出现异常
     */
    @Override
    public void openSP() throws SPMagException {
        Log.d(TAG, "######openSP######");
        readCard();
    }

    /**
     * Written by the search thread's callback and read and cleared by the callers' threads.
     */
    private SPTrackData mTrackData;


    /**
     * 能读到5，6，7道数据卡，返回扩展的磁道信息
     *
     * @return 磁道数据信息
     * @throws SPMagException 设置某个值时出现异常
     */
    @Override
    public SPTrackData readExtSP() throws SPMagException {
        Log.d(TAG, "######readExtSP######");
        if (null == mTrackData)
            return null;
        else {
            // Take-and-clear: each swipe is returned once, and a second call before the next swipe
            // returns null.
            SPTrackData tempTrackData = mTrackData;
            mTrackData = null;
            return tempTrackData;
        }
    }

    /**
     * 返回一二三磁道内容
     *
     * @return 磁道数据信息
     * @throws SPMagException 设置某个值时出现异常
     */
    @Override
    public SPTrackData readSP() throws SPMagException {
        Log.d(TAG, "######readSP######");
        if (null == mTrackData)
            return null;
        else {
            // Shares mTrackData with readExtSP, so a swipe taken by either one is gone for the
            // other.
            SPTrackData tempTrackData = mTrackData;
            mTrackData = null;
            return tempTrackData;
        }
    }

    /**
     * 该命令用于对设备的刷卡器进行初始化，不管刷卡器现在已打开与否，本命令被调用后，将清除刷卡器的最后一次刷卡的数据以及刷卡的状态标志
     *
     * 刷卡数据缓冲区清零
     *
     * @throws SPMagException 设置某个值时出现异常
     */
    @Override
    public void resetSP() throws SPMagException {
        Log.d(TAG, "######resetSP######");
        clearBuf();
    }

    /**
     * 设置刷卡器工作方式,支持的刷卡器，必须支持0(读使能方式),支持1(连续方式)和尽可能快的速度
     *
     * @param mode 0-读user模式,1-查询模式 2查询方式，且尽可能快的速度
     * @throws SPMagException 设置某个值时出现异常
     */
    @Override
    public void setupSP(byte mode) throws SPMagException {
        Log.d(TAG, "######setupSP######");
        // The mode is only logged; the reader's behaviour does not change.
        Log.d(TAG, "setupSP:" + mode);
    }


    /**
     * Reads whatever the hardware reports into a throwaway three-slot array, ignores the result,
     * then clears the stored swipe.
     */
    private void clearBuf() {
        String[] arr = new String[3];
        Hardware.readMagCard(arr);
        mTrackData = null;
    }
}

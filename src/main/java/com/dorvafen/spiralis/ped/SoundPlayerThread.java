/*
 * Thread that plays one loaded SoundPool sound once at full volume on both channels, then issues a
 * single silent play call before ending.
 */
package com.dorvafen.spiralis.ped;

import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPlayerThread extends Thread {

    private SoundPool mSoundPool;
    private int mSoundId;
    private AudioManager mAudioManager;
    /**
     * Volatile so that a stopThread call from another thread is seen by the loop in run.
     */
    private volatile boolean mIsRunning = true;
    public SoundPlayerThread(SoundPool pool, int soundId, AudioManager audioManager) {
        this.mSoundPool=pool;
        this.mSoundId=soundId;
        this.mAudioManager=audioManager;
    }
    @Override
    public void run() {
        super.run();
        int soundIdKey = mSoundPool.play(mSoundId, 1, 1, 1, 0, 1.0f);
        // The loop body clears the flag, so it runs at most once.
        while (mIsRunning && mSoundPool.play(soundIdKey, 0, 0, 0, 0, 1) != 0) {
            stopThread();
        }
    }

    public void stopThread() {
        mIsRunning = false;
    }

}

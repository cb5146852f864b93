package com.dorvafen.spiralis.sys.enums;

/**
 * Control the beep mode
 */
public enum EBeepModeSP {
    /**
     * Each constant carries a fixed frequency, read through getFreq(). The ordinal does not match
     * the frequency; for example, FREQUENCE_2 maps to 1001.
     */
    FREQUENCE_0(750), FREQUENCE_1(751), FREQUENCE_2(1001), FREQUENCE_3(1501),
    FREQUENCE_4(1751), FREQUENCE_5(2501), FREQUENCE_6(2751), FREQUENCE_7(3250);

    private final int freq;

    EBeepModeSP(int freq) {
        this.freq = freq;
    }

    public int getFreq() {
        return freq;
    }
}

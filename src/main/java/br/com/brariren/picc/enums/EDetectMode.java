package br.com.brariren.picc.enums;

/**
 * Search modes for IPicc.detect. The per-constant notes give each mode's search order and
 * coverage.
 */
public enum EDetectMode {
    /**
     * 先寻A的15693的卡片 然后寻B接触式的CPU卡，再寻M1卡，Felica类和UL类MODE不支持，
     */
    EMV_AB,
    /**
     * 与EMV_AB基本相同
     */
    ISO14443_AB,
    /**
     * 寻以A为调制的卡片，如ISO14443A卡片，15693卡片，M1卡以及UL类卡
     */
    ONLY_A,
    /**
     * 寻以B为调制的卡片，B卡， felica类
     */
    ONLY_B,
    /**
     * 暂不支持
     */
    ONLY_M
}

package com.dorvafen.spiralis.icc;

/**
 * 存储卡父接口
 */
public interface SPIMemoryCard {
    /**
     * 操作卡槽
     *
     * @param slot 卡槽
     */
    void setSlotSP(byte slot);
}

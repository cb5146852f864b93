package com.dorvafen.spiralis.icc;

/**
 * SLE4428 memory card operations, which the SLE4442 implementation also follows. openSP must be
 * called before reads and writes.
 */
public interface SPICardSle4428 {
    /**
     * 获取卡片型号
     *
     * @return byte Card type: 00H - Inserted card Type (returned by the init function) 01H - Unspecified 02H - 102 Card
     * type 03H - 153 Card type 04H - 1608 Card type
     * @exception SPSle4428Exception
     */
  byte[] iccInitSP() throws SPSle4428Exception;

    /**
     * 获取卡片序列号
     *
     * @return byte[]
     * @exception SPSle4428Exception
     */
    public  byte[] resetSP() throws SPSle4428Exception;

    /**
     * 打开SLE4428/SLE4442 卡片
     *
     * @throws SPSle4428Exception
     */
    void openSP() throws SPSle4428Exception;

    /**
     * 关闭SLE4428/SLE4442 卡片
     *
     * @throws SPSle4428Exception
     */
    void closeSP() throws SPSle4428Exception;

    /**
     * 读不带保护位数据
     *
     * @param addr 地址
     * @param len 长度
     * @return 数据
     * @throws SPSle4428Exception
     */
    byte[] readWithoutPBSP(short addr, short len) throws SPSle4428Exception;

    /**
     * 写不带保护位数据
     *
     * @param addr 地址
     * @param len 长度
     * @param data 数据
     * @throws SPSle4428Exception
     */
    void writeWithoutPBSP(short addr, short len, byte[] data) throws SPSle4428Exception;

    /**
     * 设置保护位
     *
     * @param addr 地址
     * @param len 长度
     * @param protectBits 保护位
     * @throws SPSle4428Exception
     */
    void setPBSP(short addr, short len, byte[] protectBits) throws SPSle4428Exception;

    /**
     * 读带保护位数据
     *
     * @param addr 地址
     * @param len 长度
     * @return 数据
     * @throws SPSle4428Exception
     */
    byte[] readWithPBSP(short addr, short len) throws SPSle4428Exception;

    /**
     * 写带保护位数据
     *
     * @param addr 地址
     * @param len 长度
     * @param data 数据
     * @throws SPSle4428Exception
     */
    void writeWithPBSP(short addr, short len, byte[] data) throws SPSle4428Exception;

    /**
     * 验证PIN
     *
     * @param pin 密码
     * @throws SPSle4428Exception
     */
    void verifyPinSP(byte[] pin) throws SPSle4428Exception;

    /**
     * 修改PIN
     *
     * @param pin 密码
     * @throws SPSle4428Exception
     */
    void editPinSP(byte[] pin) throws SPSle4428Exception;

    /**
     * 修改PIN计数器
     *
     * @param counter 计数器
     * @throws SPSle4428Exception
     */
    void editPinCounterSP(byte counter) throws SPSle4428Exception;

    /**
     * 读PIN计数器
     *
     * @return PIN计数器数据
     * @throws SPSle4428Exception
     */
    byte readPinCounterSP() throws SPSle4428Exception;
}

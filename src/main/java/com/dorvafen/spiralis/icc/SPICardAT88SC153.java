package com.dorvafen.spiralis.icc;

/**
 * AT88SC153 secure memory card operations. The expected sequence is open, then initAuthSP, then
 * verifyAuthSP, then reads and writes, then close.
 */
public interface SPICardAT88SC153 {
    /**
     * Activate AT88SC153 and Start Secure Operation
     *
     * @return byte[] Card terminal returns 8-byte CI information
     * @exception SPAT88SC153Exception
     */
    public byte[] openSP() throws SPAT88SC153Exception;

    /**
     * Close the AT88SC153 secure operation, and reset
     *
     * @exception SPAT88SC153Exception
     */
    public  void closeSP() throws SPAT88SC153Exception;

    /**
     * Load 64-bit secret (MTZ) into AT88SC153 terminal buffer For subsequent secure operation calls. 从安全加密芯片内传输
     * secret 数据
     *
     * @param inputSecret byte[] Input secret data, 8-byte
     * @exception SPAT88SC153Exception
     */
    public  void initAuthSP(byte[] inputSecret) throws
            SPAT88SC153Exception;

    /**
     * Perform bidirectional authentication between camri and AT88SC153. 双向认证
     *
     * @param outputData byte[]
     * @exception SPAT88SC153Exception
     */
    public  void verifyAuthSP(byte[] outputData) throws
            SPAT88SC153Exception;

    /**
     * Read the 8-byte EEPROM contents from AT88SC153's Page1 and Page2.
     *
     * @param iPage byte 读取地址的Page 地址
     * @param iAddr int 指定读取EEPROM 的offset，取值范围是0~6
     * @param oLength int 需要读取的长度 8 - iAddr
     * @return byte[] 返回读取的数据
     * @exception SPAT88SC153Exception
     */
    public  abstract byte[] readEEPROMSP(byte iPage,
                                         int iAddr, int oLength) throws
            SPAT88SC153Exception;

    /**
     * Write AT88SC153's EEPROM 数据，
     *
     * @param iPage byte, AT88SC153's EEPROM 数据
     * @param iAddr int, 指定写EEPROM 的offset，1~0x7f
     * @param iData byte[]写入的数据
     * @exception SPAT88SC153Exception
     */
    public  void progEEPROMSP(byte iPage, int iAddr,
                              byte[] iData) throws SPAT88SC153Exception;

    /**
     * Read AT88SC153's FUSE 数据
     *
     * @return byte FUSE 数据
     * @exception SPAT88SC153Exception
     */
    public  byte readFuseSP() throws SPAT88SC153Exception;

    /**
     * Write AT88SC153's FUSE 数据
     *
     * @param fuseNum byte 写入FUSE 数据
     * @exception SPAT88SC153Exception
     */
    public  void progFuseSP(byte fuseNum) throws
            SPAT88SC153Exception;

    /**
     * AT88SC153 Security Code 校验
     *
     * @param securityCode byte[] 8 字节，至少包含3 个不同的数
     * @exception SPAT88SC153Exception
     */
    public  void verifySCSP(int type,
                            int flag, byte[] securityCode) throws SPAT88SC153Exception;

    /**
     * 用于创建安全数据
     *
     * @param inData1 byte[] MTZ
     * @param inData2 byte[] BFCRAN
     * @param BFZHAN byte[]
     * @return SPQInfo
     * @exception SPAT88SC153Exception
     */
    public  SPQInfo cryptoF2_153SP(byte[] inData1,
                                   byte[] inData2, byte[] BFZHAN) throws SPAT88SC153Exception;
}

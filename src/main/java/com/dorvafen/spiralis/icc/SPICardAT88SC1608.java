package com.dorvafen.spiralis.icc;

/**
 * AT88SC1608 secure memory card operations. Authentication must finish before zone access: open,
 * then initAuthSP, then verifyAuthSP.
 */
public interface SPICardAT88SC1608 {
    /**
     * Activate AT88SC1608 and Set Secure Operation
     *
     * @return byte[] 返回卡的CI 信息
     * @exception SPAT88SC1608Exception
     */
    public  byte[] openSP() throws SPAT88SC1608Exception;

    /**
     * Set the AT88SC1608 secure operation, and reset power-up
     *
     * @exception SPAT88SC1608Exception
     */
    public  void closeSP() throws SPAT88SC1608Exception;

    /**
     * Load the 64-bit secret (Authentication data index: MTZ_index) for subsequent loads to the secure buffer Computing and
     * the verification of/validation calls 计算验证数据
     *
     * @param inputSecret byte[8] Secret data (MTZ_index)
     * @exception SPAT88SC1608Exception
     */
    public  void initAuthSP(byte[] inputSecret) throws
            SPAT88SC1608Exception;

    /**
     * Perform bidirectional authentication between camri and AT88SC1608. 双向认证
     *
     * @param outputData byte[]
     * @exception SPAT88SC1608Exception
     */
    public  void verifyAuthSP(byte[] outputData) throws
            SPAT88SC1608Exception;

    /**
     * Read user zone for AT88SC1608
     *
     * @param addr int
     * @param length int
     * @return byte[]
     * @exception SPAT88SC1608Exception
     */
    public  abstract byte[] readUserZoneSP(int addr,
                                           int length) throws SPAT88SC1608Exception;

    /**
     * Write user zone for AT88SC1608
     *
     * @param data byte[] Data
     * @param addr int Address
     * @exception SPAT88SC1608Exception
     */
    public  void progUserZoneSP(int addr, byte[] data) throws
            SPAT88SC1608Exception;

    /**
     * Read configuration zone for AT88SC1608
     *
     * @param addr int Address
     * @param length int Length
     * @return byte[]
     * @exception SPAT88SC1608Exception
     */
    public  abstract byte[] readConfigZoneSP(int addr,
                                             int length) throws SPAT88SC1608Exception;

    /**
     * Write configuration zone for AT88SC1608
     *
     * @param addr int Address
     * @param data byte[] data
     * @exception SPAT88SC1608Exception
     */
    public  void progConfigZoneSP(int addr,
                                  byte[] data) throws SPAT88SC1608Exception;

    /**
     * Read AT88SC1608's EEPROM data
     *
     * @return byte FUSE 数据
     * @exception SPAT88SC1608Exception
     */
    public  byte readFuseSP() throws SPAT88SC1608Exception;

    /**
     * Write AT88SC1608's EEPROM data
     *
     * @exception SPAT88SC1608Exception
     */
    public abstract void progFuseSP() throws SPAT88SC1608Exception;

    /**
     * for security purpose only Permanently set the user zone as read-only It cannot be undone! Do not use it if you don't
     * truly want to.
     *
     * @param addr int
     * @exception SPAT88SC1608Exception
     */
    public  void setUserZoneSP(int addr) throws
            SPAT88SC1608Exception;

    /**
     * AT88SC1608 Security Code 校验.
     *
     * @param type int， 0 ~ 3
     * @param flag int, if( flag!=0) means security code as "0x00... 0x00"
     * @param securityCode byte[] 8 字节，至少包含3 个不同的数
     * @exception SPAT88SC1608Exception
     */
    public  void verifySCSP(int type,
                            int flag, byte[] securityCode) throws SPAT88SC1608Exception;

    /**
     * F2.
     *
     * @param inData1 byte[] MTZ
     * @param inData2 byte[] BFKAN
     * @param BFZHAN byte[]
     * @return SPQInfo
     * @exception SPAT88SC1608Exception
     */
    public  SPQInfo cryptoF2PS(byte[] inData1,
                               byte[] inData2, byte[] BFZHAN) throws SPAT88SC1608Exception;
}

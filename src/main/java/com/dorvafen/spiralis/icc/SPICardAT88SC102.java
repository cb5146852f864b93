package com.dorvafen.spiralis.icc;

/**
 * AT88SC102 memory card operations. All failures are reported as SPAT88SC102Exception.
 */
public interface SPICardAT88SC102 {
    /**
     * Powers the card on, and must come before the other calls.
     */
    public  void turnOnSP() throws SPAT88SC102Exception;

    /**
     * 关闭 AT88SC102 卡电源
     *
     * @exception SPAT88SC102Exception
     */
    public  void turnOffSP() throws SPAT88SC102Exception;

    /**
     * Resets the card.
     */
    public  void resetSP() throws SPAT88SC102Exception;

    /**
     * Writes the identification zone.
     */
    public  void writeIZSP(byte[] writeData) throws
            SPAT88SC102Exception;

    /**
     * 读 AT88SC102 卡内字符串
     *
     * @param addr int 起始地址
     * @param length int 读出数据的长度
     * @return byte[] 返回读出的数据
     * @exception SPAT88SC102Exception
     */
    public  byte[] readStringSP(int addr,
                                int length) throws SPAT88SC102Exception;

    /**
     * 对 AT88SC102 卡进行擦除和写之前 擦除并写抖动位 面向对象不提供
     *
     * @param addr int 起始地址
     * @exception SPAT88SC102Exception
     */
    public  void blockErWriteSP(int addr) throws SPAT88SC102Exception;

    /**
     * 更新AT88SC102卡配置区二级区域
     *
     * @param addr int 起始地址
     * @param writeData byte[] 待写数据
     * @exception SPAT88SC102Exception
     */
    public  void eraseAZSL2SP(int addr,
                              byte[] writeData) throws SPAT88SC102Exception;

    /**
     * 向卡片用户数据区写字符串
     *
     * @param writeData byte[] 待写入数据
     * @param addr int起始地址
     * @exception SPAT88SC102Exception
     */
    public  void writeAZSL1SP(int addr, int flag,
                              byte[] writeData) throws SPAT88SC102Exception;

    /**
     * 向卡片用户数据区写字符串
     *
     * @param writeData byte[] 待写入数据
     * @param addr int起始地址
     * @exception SPAT88SC102Exception
     */
    public  void writeAZSL2SP(int addr, int flag,
                              byte[] writeData) throws SPAT88SC102Exception;

    /**
     * 用于更新OTDR，mtz，ci值
     *
     * @param EZ byte[] EZ的值
     * @exception SPAT88SC102Exception
     */
    public  void updateSCSP(byte[] EZ) throws
            SPAT88SC102Exception;

    /**
     * Verifies the secret code, which usually unlocks the protected zones before writes.
     */
    public  void verifySCSP(byte[] secret) throws
            SPAT88SC102Exception;

    /**
     * 更新卡片 AT88SC102 mtz 值
     *
     * @param mtzData byte[]
     * @exception SPAT88SC102Exception
     */
    public  void writeMTZSP(byte[] mtzData) throws
            SPAT88SC102Exception;

    /**
     * Writes erase zone 1.
     */
    public  void writeEZ1SP(byte[] ezData) throws
            SPAT88SC102Exception;

    /**
     * 更新卡片 AT88SC102 cci 值
     *
     * @param ccinput byte[]
     * @exception SPAT88SC102Exception
     */
    public  void writeCPZSP(byte[] ccinput) throws
            SPAT88SC102Exception;

    /**
     * 向卡片写数据，用于更新配置区 EC2 数值
     *
     * @param writeData byte[]
     * @exception SPAT88SC102Exception
     */
    public  void writeEC2SP(byte[] writeData) throws
            SPAT88SC102Exception;

    /**
     * 向卡片写数据，用于更新配置区 EZ2 数值
     *
     * @param writeData byte[]
     * @exception SPAT88SC102Exception
     */
    public void writeEZ2SP(byte[] writeData) throws
            SPAT88SC102Exception;

    /**
     * 烧化操作，0=cmz熔丝,1=ozr熔丝
     *
     * @param fuse int
     * @exception SPAT88SC102Exception
     */
    public  void fusePGMSP(int fuse) throws
            SPAT88SC102Exception;
}

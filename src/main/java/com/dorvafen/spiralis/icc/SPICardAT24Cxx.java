package com.dorvafen.spiralis.icc;

/**
 * AT24Cxx memory card operations. openSP must be called first to set the address and word length
 * that later reads and writes use.
 */
public interface SPICardAT24Cxx {

    /**
     * 初始化 AT24Cxx 卡操作环境
     *
     * @param addr int 地址
     * @param wordlength byte 字长度
     * @exception SPAT24CxxException
     */
    public void openSP(int addr, byte wordlength) throws
            SPAT24CxxException;

    /**
     * 复位 AT24Cxx 卡
     *
     * @exception SPAT24CxxException
     */
    public  void closeSP() throws SPAT24CxxException;

    /**
     * 读 AT24Cxx 卡指定地址内的特定长度字节数据
     *
     * @param addr int 起始地址
     * @param length int 长度
     * @return byte[] 读到的数据数组
     * @exception SPAT24CxxException
     */
    public  abstract byte[] readSP(int addr, int length) throws
            SPAT24CxxException;

    /**
     * 向 AT24Cxx 卡指定地址写入特定长度字节数据
     *
     * @param data byte[] 要写入的数据数组
     * @param addr int 起始地址
     * @exception SPAT24CxxException
     */
    public  void writeSP(int addr, byte[] data) throws SPAT24CxxException;
}

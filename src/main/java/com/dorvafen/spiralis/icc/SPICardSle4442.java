package com.dorvafen.spiralis.icc;

/**
 * 4442卡接口
 *
 */
public interface SPICardSle4442 extends SPIMemoryCard {

    /**
     * 关闭智能卡,给卡下电 note什么模式时 on和off都只是选到电源 都不给卡复位以及下电 主要处理卡下电复位 当在PURE模式 这条指令才是真正给卡复位下电
     *
     * @throws SPSle4442Exception 设置某个值时出现异常
     */
    void closeSP() throws SPSle4442Exception ;

    /**
     * 打开智能卡,给卡上电并复位 noteon和off卡之前都只是选到电源 都不给卡复位以及下电
     *
     * @throws SPSle4442Exception 设置某个值时出现异常
     */
    void openSP() throws SPSle4442Exception ;

    /**
     * 读主(非加密)存储区域内容并返回读取到的内容
     *
     * @param addr 地址
     * @param len  读取长度
     * @return 读取到的内容
     * @throws SPSle4442Exception 读卡时出现的其他异常
     */
    byte[] readMMemSP(int addr, int len) throws SPSle4442Exception ;

    /**
     * 读安全存储区数据
     *
     * @return 读取到的内容长度为1字节，低7位表示可试PIN的次数
     * @throws SPSle4442Exception 读卡时出现的其他异常
     */
    byte[] readProMMemSP() throws SPSle4442Exception ;

    /**
     * 复位智能卡,给卡上电并复位,返回复位后的整个ATR
     *
     * @return ATR
     * @throws SPSle4442Exception 设置某个值时出现异常
     */
    byte[] resetSP() throws SPSle4442Exception ;

    /**
     * 最多8位,右补0,改PIN码(密钥)
     *
     * @param PIN PIN码内容
     * @throws SPSle4442Exception 读卡时出现的其他异常
     */
    void updateScSP(byte[] PIN) throws SPSle4442Exception ;

    /**
     * 最多8位，右补0，验证PIN
     *
     * @param PIN PIN码的内容
     * @throws SPSle4442Exception 读卡时出现的其他异常
     */
    void verifyScSP(byte[] PIN) throws SPSle4442Exception ;


    /**
     * 写主(非加密)存储区域内容
     *
     * @param addr 地址
     * @param len  写入长度
     * @param data 写入的内容
     * @throws SPSle4442Exception 设置某个值时出现异常
     */
    void writeMMemSP(int addr, int len, byte[] data) throws SPSle4442Exception ;

    /**
     * 写安全存储区数据(例如，可试PIN的次数，一般最多只有3次)
     *
     * @param addr 地址
     * @param len  写入长度
     * @param data 写入的内容
     * @throws SPSle4442Exception 设置某个值时出现异常
     */
    void writeProMMemSP(int addr, int len, byte[] data) throws SPSle4442Exception ;
}

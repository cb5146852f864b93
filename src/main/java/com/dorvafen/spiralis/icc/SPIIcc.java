package com.dorvafen.spiralis.icc;

import com.dorvafen.spiralis.picc.SPApduRespInfo;

/**
 * IC卡操作接口
 *
 */
 public interface SPIIcc {

    /**
     * 自动复位
     *
     * @param slot 卡槽
     * @param mode mode为1时自动通道复位,
     * @throws SPICCException 设置某个值时出现异常
     */
    void autoRestSP(byte slot, boolean mode) throws SPICCException ;

    /**
     * 关闭智能卡,给卡下电.note:主要处理卡下电复位 当在PURE模式 这条指令才是真正给卡复位下电
     *
     * @param slot 卡槽
     * @throws SPICCException 设置某个值时出现异常
     */
    void closeSP(byte slot) throws SPICCException ;

    /**
     * 发送C_APDU数据包命令给IC卡并返回IC卡的响应数据R_APDU note:主要是单通道模式使用
     *
     * @param slot 卡槽
     * @param Capdu  C_APDU数据包
     * @return 响应数据R_APDU
     * @throws SPICCException 设置某个值时出现异常
     */
    byte[] cmdExchangeSP(byte slot, byte[] Capdu) throws SPICCException ;

    /**
     * 检测判断IC卡是否存在
     *
     * @param slot 卡槽
     * @throws SPICCException 设置某个值时出现异常
     */
    boolean detectSP(byte slot) throws SPICCException ;

    /**
     * 指示灯开关
     *
     * @param flag 开关标志
     * @throws SPICCException 设置某个值时出现异常
     */
    void lightSP(boolean flag) throws SPICCException ;

    /**
     * 返回24序列的灵活内存卡读接口
     *
     * @return 24序列的灵活内存卡读接口
     * @throws SPICCException 设置某个值时出现异常
     */
    SPICardAT24Cxx getCardAT24CxxSP() throws SPICCException ;

    /**
     * 返回AT88SC102读接口
     *
     * @return AT88SC102读接口
     * @throws SPICCException 设置某个值时出现异常
     */
    SPICardAT88SC102 getCardAT88SC102SP() throws SPICCException ;


    /**
     * 返回AT88SC153读接口
     *
     * @return AT88SC153读接口
     * @throws SPICCException 设置某个值时出现异常
     */
    SPICardAT88SC153 getCardAT88SC153SP() throws SPICCException ;

    /**
     * 返回AT88SC1608读接口
     *
     * @return AT88SC1608读接口
     * @throws SPICCException 设置某个值时出现异常
     */
    SPICardAT88SC1608 getCardAT88SC1608SP() throws SPICCException ;

    /**
     * 返回4428卡读接口
     *
     * @return SLE4428读接口
     * @throws SPICCException 设置某个值时出现异常
     */
    SPICardSle4428 getCardSle4428SP() throws SPICCException ;

    /**
     * 返回SLE4442卡读接口
     *
     * @return SLE4442读接口
     * @throws SPICCException 设置某个值时出现异常
     */
    SPICardSle4442 getCardSle4442SP() throws SPICCException ;

    /**
     * 激活智能卡,给卡上电并复位,返回复位后的整个ATR
     *
     * @param slot 卡槽
     * @return ATR
     * @throws SPICCException 设置某个值时出现异常
     */
    byte[] initSP(byte slot) throws SPICCException ;

    /**
     * 发送C_APDU数据包命令给IC卡并返回IC卡的响应数据R_APDU(apdu命令)
     *
     * @param slot
     * @param Capdu C_APDU数据包
     * @return APDU响应数据
     * @throws SPICCException 设置某个值时出现异常
     */
    SPApduRespInfo isoCommandByApduSP(byte slot, SPApduSendInfo Capdu) throws SPICCException ;

    /**
     * 发送C_APDU数据包命令给IC卡并返回IC卡的响应数据R_APDU (这里类似于ISO7816标准)
     *
     * @param slot
     * @param Capdu C_APDU数据包
     * @return 响应数据R_APDU
     * @throws SPICCException 设置某个值时出现异常
     */
    byte[] isoCommandSP(byte slot, byte[] Capdu) throws SPICCException ;

    /**
     * 读卡参数
     *
     * @param slot
     * @return 当前卡参数
     * @throws SPICCException 设置某个值时出现异常
     */
    SPIccPara readParamSP(byte slot) throws SPICCException ;

    /**
     * 设置卡参数
     *
     * @param slot
     * @param Infos 需要设置的卡参数数据
     * @throws SPICCException 设置某个值时出现异常
     */
    void setParamSP(byte slot, SPIccPara Infos) throws SPICCException ;
}

package br.com.calmeza.picc;

import br.com.calmeza.commmanager.enums.EUartPortSP;
import br.com.calmeza.icc.SPApduSendInfo;
import br.com.calmeza.picc.enums.EDetectModeSP;
import br.com.calmeza.picc.enums.EM1KeyTypeSP;
import br.com.calmeza.picc.enums.EM1OperateTypeSP;
import br.com.calmeza.picc.enums.EPiccRemoveModeSP;

/**
 * Contract for the contactless card reader; every method reports failure by throwing
 * SPPiccException.
 */
public interface SPIPicc {

    /**
     * 注释：获取picc的参数
     * 返回值 SPPiccPara 获取到的参数
     */
    SPPiccPara readParamSP() throws SPPiccException;

    /**
     * 注释：设置picc用的除波特率外的其它参数
     * 入参 SPPiccPara 要设置的参数
     * 返回 无
     */
    void setParamSP(SPPiccPara piccConfigure) throws SPPiccException;


    /**
     * 注释：打开Picc的module
     * 返回 无
     */
    void openSP() throws SPPiccException;

    /**
     * 注释：关闭非接卡module
     * 返回 无
     */
    void closeSP() throws SPPiccException;

    /**
     * 注释：复位非接触式卡
     * 返回 无
     */
    void resetCarrierSP() throws SPPiccException;

    /**
     * 注释：检测picc 卡
     * 入参 byte 要检测的卡的类型
     * 返回值 SPPiccCardInfo 返回卡的信息类
     */
    SPPiccCardInfo detectSP(byte mode) throws SPPiccException;

    /**
     * 注释：寻卡，只能同时检测一种type的卡，不能检测混合型。
     * 入参 EDetectModeSP 要检测的卡的类型
     * 返回值 SPPiccCardInfo 返回卡的信息类
     */
    SPPiccCardInfo detectSP(EDetectModeSP mode) throws SPPiccException;

    /**
     * 注释：寻卡
     * 入参 byte 要检测的卡的类型,参考ED_PICC_CARD_XXX
     * 入参 byte[] 预留
     * 返回值 SPPiccCardInfo 返回卡的信息类
     */
    SPPiccCardInfo detectSP(byte mode, byte[] data) throws SPPiccException;

    /**
     * 注释：Iso命令不带结果缓存
     * 入参 byte mode 检测的卡的模式 PICC_MODE_TAG等
     * 入参 byte[] iso命令
     * 返回值 byte[] 返回的iso响应数据
     */
    byte[] isoCommandSP(byte mode, byte[] data) throws SPPiccException;

    /**
     *
     * 功能说明: A卡通过apdu方式，发送c-apdu指令
     * 输入参数: SPApduSendInfo
     * 返回值: SPApduRespInfo
     */
    SPApduRespInfo isoCommandByApduSP(byte mode, SPApduSendInfo apduSendSP) throws SPPiccException;

    /**
     * 注释：设置非接触卡模块的波特率
     * 入参 int picc波特率开关状态
     * 返回值 无
     */
    void changeBaudRateSP(int baudRate) throws SPPiccException;

    /**
     * 注释：给Picc设置uart端口选择
     * 入参 uartPort 注意从左至右是setUartPort1
     *              从右到左是setUartPort0
     * 返回值 无
     */
    void setPortSP(EUartPortSP SPUartPort)throws SPPiccException;

    /**
     * 注释：设置灯的点亮状态
     * 入参 LedStatus 设置要点亮的灯，可网上相加，
     * 返回值 无
     */
    void setLedSP(byte LedStatus)throws SPPiccException;

    /**
     * 注释：m1 权限认证，一个区只需要认证一次就可以进行读写删改操作
     * 入参 keyType 密码权限的类型 A/B
     * 入参 block m1区号
     * 入参 uid 卡的序列号
     * 入参 key 传入的认证的密码权限 6byte
     * 返回 无
     */
    void m1AuthSP(EM1KeyTypeSP keyType, byte block, byte[] key, byte[] uid)
            throws SPPiccException;

    /**
     * 注释：m1 从某个区块读出数据
     * 入参 block 要读取的区块号
     * 返回 返回读取到的数据
     */
    byte[] m1ReadSP(byte block) throws SPPiccException;

    /**
     * 注释： m1向某个区块写入数据
     * 入参 block 要向block号写入
     * 入参 data 要向block写入的数据
     * 返回 无
     */
    void m1WriteSP(byte block, byte[] data) throws SPPiccException;

    /**
     * 注释：给特定的eppm的卡块进行增值减值并把结果放入到扇区
     * 入参 type 操作类型
     * 入参 block 要写入的block
     * 入参 value 要写入的数据
     * 入参 sector 要存入的扇区
     * 返回 无
     */
    void m1OperateSP(EM1OperateTypeSP type, byte block, byte[] value, byte sector)
            throws SPPiccException;

    /**
     * 注释：设置Picc参数中超时的时间
     * 入参 data 要写入的时间阀值;16bit有效;
     * 返回 无
     */
    void setFelicaTimeoutSP(int timeoutSP) throws SPPiccException;

    /**
     * 注释：设置Picc参数中超时的时间
     *
     * @param timeoutSP 要写入的时间阀值;32bit均有效有效;
     *
     *              返回 无
     */
    void setFelicaTimeOutSP(long timeoutSP) throws SPPiccException;

    /**
     * 注释：给picc发指令
     * 入参 sendData 要发送的指令;
     * 入参 timeoutSP 超时时间;
     * 出参 返回值指令发放的返回
     */
    byte[] cmdExchangeSP(byte[] sendData, int timeoutSP) throws SPPiccException;

    /**
     * 注释：给picc删除命令缓存
     * 入参 mode 删除模式
     * 入参 timeout 删除超时时间
     */
    void removeSP(EPiccRemoveModeSP byType, byte timeout) throws SPPiccException;

    /**
     * 注释：Felica认证
     * 入参 data 系统码+是否发监听帧；
     */
    void initFelicaSP(byte systemCode, byte ListenSP) throws SPPiccException;

    /**
     * 注释：传输命令
     * 入参 data 传输命令交易结果的缓存；
     */
    @Deprecated
    int m1WriteResponseSP(byte result, byte[] dataOut) throws SPPiccException;

    /**
     * 注释：m1升位指令
     * 入参 keyType 密钥类型；
     * 入参 block 升位块
     * 入参 newKey 新key
     * 入参 currentKey 当前key值
     */
    @Deprecated
    int m1AuthResponseSP(EM1KeyTypeSP em1KeyTypeSP, byte block, byte[] newKey, byte[] currentKey) throws SPPiccException;

    /**
     * 注释：拓展功能函数
     * 入参 commandArray 拓展功能调用传入调用函数指令
     */
    byte[] extendFunctionSP(byte[] commandArray) throws SPPiccException;

}

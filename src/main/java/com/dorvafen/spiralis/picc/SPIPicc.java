package com.dorvafen.spiralis.picc;

import com.dorvafen.spiralis.commmanager.enums.EUartPortSP;
import com.dorvafen.spiralis.icc.SPApduSendInfo;
import com.dorvafen.spiralis.picc.enums.EDetectModeSP;
import com.dorvafen.spiralis.picc.enums.EM1KeyTypeSP;
import com.dorvafen.spiralis.picc.enums.EM1OperateTypeSP;
import com.dorvafen.spiralis.picc.enums.EPiccRemoveModeSP;

@SuppressWarnings("unused")
public interface SPIPicc {

    /**
     * 功能：打开非接触卡设备
     *
     * @throws SPPiccException 失败则抛出异常
     */
    void openSP() throws SPPiccException;

    /**
     * 功能：关闭非接触卡设备
     *
     * @throws SPPiccException 失败则抛出异常
     */
    void closeSP() throws SPPiccException;

    /**
     * 功能：寻找非接触卡
     *
     * @param mode 寻卡模式
     * @return 寻卡结果
     * @throws SPPiccException 失败则抛出异常
     */
    SPPiccCardInfo detectSP(byte mode) throws SPPiccException;

    /**
     * 功能：寻找非接触卡
     *
     * @param mode     寻卡模式
     * @param funcPara 自定义寻卡参数数据
     * @return 寻卡结果
     * @throws SPPiccException 失败则抛出异常
     */
    SPPiccCardInfo detectSP(byte mode, byte[] funcPara) throws SPPiccException;

    /**
     * 功能：寻找非接触卡
     *
     * @param mode 寻卡模式
     * @return 寻卡结果
     * @throws SPPiccException 失败则抛出异常
     */
    SPPiccCardInfo detectSP(EDetectModeSP mode) throws SPPiccException;

    /**
     * 功能：ISO命令
     *
     * @param cid        卡片cid
     * @param isoCommand ISO命令
     * @return 命令执行结果
     * @throws SPPiccException 失败则抛出异常
     */
    byte[] isoCommandSP(byte cid, byte[] isoCommand) throws SPPiccException;

    /**
     * 功能：ISO命令（APDU命令结构）
     *
     * @param cid   卡片cid
     * @param stAPA ISO命令（APDU命令结构）
     * @return 命令执行结果
     * @throws SPPiccException 失败则抛出异常
     */
    SPApduRespInfo isoCommandByApduSP(byte cid, SPApduSendInfo stAPA) throws SPPiccException;

    /**
     * 功能：射频卡移除
     *
     * @param bRemoveMode 移卡检测模式
     * @param bTimeout    移卡检测超时时间（50ms*bTimeout）
     * @throws SPPiccException 失败则抛出异常
     */
    void removeSP(EPiccRemoveModeSP bRemoveMode, byte bTimeout) throws SPPiccException;

    /**
     * 功能：时序连通
     *
     * @param pInData  下发数据
     * @param pOutData 返回数据
     * @return 返回数据指针
     * @throws SPPiccException 失败则抛出异常
     */
    byte[] cmdExchangeSP(byte[] pInData, int pOutData) throws SPPiccException;

    /**
     * 功能：功能扩充接口
     *
     * @param tlv TLV有效数据
     * @return 函数执行结果
     * @throws SPPiccException 失败则抛出异常
     */
    byte[] extendFunctionSP(byte[] tlv) throws SPPiccException;

    /**
     * 功能：设置射频卡参数
     *
     * @param info 射频卡参数
     * @throws SPPiccException 失败则抛出异常
     */
    void setParamSP(SPPiccPara info) throws SPPiccException;

    /**
     * 功能：读取射频卡参数
     *
     * @return 射频卡参数
     * @throws SPPiccException 失败则抛出异常
     */
    SPPiccPara readParamSP() throws SPPiccException;

    /**
     * 功能：复位载波
     *
     * @throws SPPiccException 失败则抛出异常
     */
    void resetCarrierSP() throws SPPiccException;

    /**
     * 功能：设置Felica超时时间
     *
     * @param wValue 超时时间
     * @throws SPPiccException 失败则抛出异常
     */
    void setFelicaTimeoutSP(int wValue) throws SPPiccException;

    /**
     * 功能：设置Felica超时时间
     *
     * @param wTimeout 超时时间
     * @throws SPPiccException 失败则抛出异常
     */
    void setFelicaTimeOutSP(long wTimeout) throws SPPiccException;

    /**
     * 功能：初始化Felica卡
     *
     * @param bSystemCode  系统码
     * @param bRequestCode 请求模式
     * @throws SPPiccException 失败则抛出异常
     */
    void initFelicaSP(byte bSystemCode, byte bRequestCode) throws SPPiccException;

    /**
     * 功能：修改底层与射频卡通信波特率
     *
     * @param bBandRate 待设置波特率
     * @throws SPPiccException 失败则抛出异常
     */
    void changeBaudRateSP(int bBandRate) throws SPPiccException;

    /**
     * 功能：设置气泡灯状态
     *
     * @param bMode 气泡灯状态
     * @throws SPPiccException 失败则抛出异常
     */
    void setLedSP(byte bMode) throws SPPiccException;

    /**
     * 功能：配置需要与底层交互的串口
     *
     * @param ePort 进行NFC交互的串口号
     * @throws SPPiccException 失败则抛出异常
     */
    void setPortSP(EUartPortSP ePort) throws SPPiccException;

    /**
     * 功能：M1卡密钥认证
     *
     * @param eMode 密钥类型
     * @param bAddr 待认证块地址
     * @param pPwd  密钥
     * @param pSnr  认证卡的卡序列号
     * @throws SPPiccException 失败则抛出异常
     */
    void m1AuthSP(EM1KeyTypeSP eMode, byte bAddr, byte[] pPwd, byte[] pSnr) throws SPPiccException;

    /**
     * 功能：M1卡读块
     *
     * @param bAddr 待认证块地址
     * @return 读出的块数据
     * @throws SPPiccException 失败则抛出异常
     */
    byte[] m1ReadSP(byte bAddr) throws SPPiccException;

    /**
     * 功能：M1卡写块
     *
     * @param bAddr 待认证块地址
     * @param pData 待写入的块数据
     * @throws SPPiccException 失败则抛出异常
     */
    void m1WriteSP(byte bAddr, byte[] pData) throws SPPiccException;

    /**
     * 功能：M1卡值操作
     *
     * @param eMode  值块操作模式
     * @param bAddr  待操作钱包块地址
     * @param pValue 待操作金额数值
     * @param bAddr1 目标钱包地址
     * @throws SPPiccException 失败则抛出异常
     */
    void m1OperateSP(EM1OperateTypeSP eMode, byte bAddr, byte[] pValue, byte bAddr1) throws SPPiccException;

    /**
     * 功能：APP模拟卡，启动监听
     *
     * @param bPara   启尽监听参数
     * @param bParaMA 自定义参数
     * @param dwPara  自定义参数
     * @return 配置结果(bPara=2时,返回ATS数据)
     * @throws SPPiccException 失败则抛出异常
     */
    byte[] cardEmulateListenSP(byte bPara, int bParaMA, int dwPara) throws SPPiccException;

    /**
     * 功能：APP模拟卡，设置卡内配置
     *
     * @param pSAK   SAK数据，3字节
     * @param pUID   UID数据
     * @param pATQA  ATQA数据，2字节
     * @param pATSUL ATS数据，如果不设置ATS，可以传入NULL
     * @throws SPPiccException 失败则抛出异常
     */
    void cardEmulateSetListenParaSP(byte[] pSAK,
                                    byte[] pUID,
                                    byte[] pATQA,
                                    byte[] pATSUL) throws SPPiccException;

    /**
     * 功能：APP模拟卡，接收数据
     *
     * @param bExpectRcvLen     接收数据长度
     * @param bExpectRcvLen1    接收数据长度
     * @throws SPPiccException 失败则抛出异常
     */
    byte[] cardEmulateReceiveSP(int bExpectRcvLen, int bExpectRcvLen1) throws SPPiccException;

    /**
     * 功能：APP模拟卡，发送数据
     *
     * @param expectSendDataBuff 发送数据
     * @throws SPPiccException 失败则抛出异常
     */
    void cardEmulateSendSP(byte[] expectSendDataBuff) throws SPPiccException;
}

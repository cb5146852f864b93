package br.com.brariren.picc;

import br.com.brariren.commmanager.enums.EUartPort;
import br.com.brariren.icc.ApduSendInfo;
import br.com.brariren.picc.enums.EDetectMode;
import br.com.brariren.picc.enums.EM1KeyType;
import br.com.brariren.picc.enums.EM1OperateType;
import br.com.brariren.picc.enums.EPiccRemoveMode;

/**
 * Contactless reader operations. Only signatures are declared here, so null, timeout and error
 * behaviour is up to each implementation.
 */
public interface IPicc {
    /**
     * 打开PICC
     */
    void open();

    /**
     * 关闭PICC
     */
    void close();

    /**
     * Two timeout setters differ only in the case of "Out" and in long versus int, so a call with
     * an int argument binds to the int overload.
     */
    void setFelicaTimeOut(long timeout);

    void setFelicaTimeout(int wTime);

    /**
     * 循环感应卡
     *
     * @param src 0X01:TypeA&TypeB、0X03:Type AB、0X05:Type A、0X07:Type B
     */
    PiccCardInfo detect(byte src);

    /**
     * Overloads of detect: raw mode byte, mode byte with extra data, or the EDetectMode enum.
     */
    PiccCardInfo detect(byte src, byte[] data);

    PiccCardInfo detect(EDetectMode detectMode);

    /**
     * 更改通讯波特率
     *
     * @param src 波特率
     */
    void changeBaudRate(int src);

    /**
     * 卡片指令交互
     *
     * @param apduCmd 发送的数据
     * @param nTime   超时时间
     * @return 返回的apdu数据
     */
    byte[] cmdExchange(byte[] apduCmd, int nTime);

    /**
     * 发送apdu指令
     *
     * @param transparent_type 功能值
     * @param apdu_tx_data     发送的APDU信息
     * @return 返回的数据
     */
    byte[] isoCommand(byte transparent_type, byte [] apdu_tx_data);

    /**
     * 发送apdu指令
     *
     * @param transparent_type 功能值 如果超过时间
     * @param pReq             发送的APDU信息
     * @return 返回的ApduRespInfo，包含返回信息
     */
    ApduRespInfo isoCommandByApdu(byte transparent_type, ApduSendInfo pReq);

    /**
     * 选择射频口
     *
     * @param Dst 射频口
     */
    void setPort(EUartPort Dst);

    /**
     * 设置射频相关参数
     *
     * @param pstPiccPara 填写并PICC参数信息
     */
    void setParam(PiccPara pstPiccPara);

    /**
     * 读取射频相关参数
     *
     * @return 返回读取到的射频参数
     */
    PiccPara readParam();

    /**
     * 射频去激活或挂端点
     *
     * @param enPiccRemoveMode 挂起、去激活
     * @param halt_ctrl        挂起（HALT）控制，0，不发送 HALT 1，发送 HALT
     */
    void remove(EPiccRemoveMode enPiccRemoveMode, byte halt_ctrl);

    /**
     * 射频置灯 点亮内置led灯 由于射频与指示灯与相同总线，故长度为两字节
     *
     * @param data 0为关闭;1为点亮;2为闪烁指示灯;3为交替闪烁
     */
    void setLed(byte data);

    /**
     * 复位载波
     */
    void resetCarrier();

    /**
     * 拓展指令接口
     *
     * @param pucBuffer 拓展指令
     * @return 指令返回数据
     */
    byte[] extendFunction(byte[] pucBuffer);

    /**
     * M1卡校验密码
     *
     * @param enKeyType m1卡认证密码类型
     * @param keySec    扇区地址
     * @param uid       秘钥信息
     * @param pszPwd    卡片掌握信息
     */
    void m1Auth(EM1KeyType enKeyType, byte keySec, byte[] uid, byte[] pszPwd);

    /**
     * M1卡写入内容
     *
     * @param keySec    扇区
     * @param m1OutData 写入的信息
     */
    void m1Write(byte keySec, byte[] m1OutData);

    /**
     * M1卡读取内容
     *
     * @param keySec 扇区
     * @return 读取到的数据
     */
    byte[] m1Read(byte keySec);

    /**
     * M1卡数据操作 对数值块进行操作
     *
     * @param enOperateType 操作方式
     * @param keySec        扇区地址
     * @param operateValue  操作数据
     * @param backKeySec    备份块地址
     */
    void m1Operate(EM1OperateType enOperateType, byte keySec, byte[] operateValue, byte backKeySec);

    /**
     * 模拟卡片
     *
     * @param atqa_value 寻请命令响应 寻请命令响应信息 2字节
     * @param sak_value  uid页 选择命令响应 信息 1字节
     * @param uid_value  UID值
     * @param ats_value  发送随机数
     */
    void cardEmulateSetListenPara(byte[] atqa_value, byte[] sak_value, byte[] uid_value, byte[] ats_value);

    /**
     * 模拟卡片接收数据
     *
     * @param cmd_timeout 接收超时
     * @param buffer_size 接收长度
     * @return 获取的数据
     */
    byte[] cardEmulateListen(byte cmd_timeout, int buffer_size, int listenMode);

    /**
     * 获取接收
     *
     * @param tx_type   1 接收正常数据，0 接收异常数据
     * @param buff_size 要获取的数据字节长度
     * @return 获取的数据
     */
    byte[] cardEmulateReceive(int tx_type, int buff_size);

    /**
     * 发送接收到数据
     *
     * @param dataBuff 发送的数据
     */
    void cardEmulateSend(byte[] dataBuff);


    /**
     * Felica 参数初始化
     *
     * @param sysCode     系统码
     * @param timeSlot    反碰撞时间槽
     */
    void initFelica(byte sysCode, byte timeSlot);


}

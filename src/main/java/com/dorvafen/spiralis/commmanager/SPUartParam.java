package com.dorvafen.spiralis.commmanager;

import com.dorvafen.spiralis.commmanager.enums.EUartPortSP;

/**
 * @description 串口模块配置参数
 */
public class SPUartParam {
    /**
     * Colon-separated string in the form Ospeed:Ispeed:Cflag:Iflag:Oflag; it is kept as given and
     * never parsed here.
     */
    private String attrSP;// 串口属性
    /**
     * May stay null if never set.
     */
    private EUartPortSP uartPortSP;// 端口类型

    /**
     * @description 串口属性
     */
    public String getAttrSP() {
        return attrSP;
    }

    /**
     * @description 端口类型
     */
    public EUartPortSP getUartPortSP() {
        return uartPortSP;
    }

    /**
     * @description 串口属性
     * 串口属性的配置格式
     * Ospeed:Ispeed:Cflag:Iflag:Oflag
     * Ospeed：数据输出的波特率；Ispeed：数据输入的波特率
     * Cflag：控制标志
     * Iflag：输入标志
     * Oflag：输出标志
     */
    public void setAttrSP(String attrSP) {
        this.attrSP = attrSP;
    }

    /**
     * @description 端口类型
     */
    public void setUartPortSP(EUartPortSP uartPortSP) {
        this.uartPortSP = uartPortSP;
    }
}

package com.dorvafen.spiralis.dal;

import com.dorvafen.spiralis.comm.SPIComm;
import com.dorvafen.spiralis.commmanager.SPICommManager;
import com.dorvafen.spiralis.commmanager.SPUartParam;
import com.dorvafen.spiralis.deviceinfo.SPIDeviceInfo;
import com.dorvafen.spiralis.icc.SPIIcc;
import com.dorvafen.spiralis.mag.SPIMag;
import com.dorvafen.spiralis.network.SPINetwork;
import com.dorvafen.spiralis.ped.SPIPed;
import com.dorvafen.spiralis.ped.enums.EPedTypeSP;
import com.dorvafen.spiralis.phonemanager.SPIPhoneManager;
import com.dorvafen.spiralis.picc.SPIPicc;
import com.dorvafen.spiralis.picc.enums.EPiccTypeSP;
import com.dorvafen.spiralis.printer.SPIPrinter;
import com.dorvafen.spiralis.sys.SPISys;

/**
 * @description 获取模块接口
 */
public interface SPIDal {
    /**
     * @description 串口通讯
     */
    public SPIComm getSPIComm() throws Exception;

    /**
     * @description 网络连接管理
     */
    public SPICommManager getSPICommManager() throws Exception;

    /**
     * @description 按串口参数获取串口通讯
     */
    public SPIComm getSPICommSP(final SPUartParam para) throws Exception;

    /**
     * @description 设备信息，用于获取应用、终端信息等
     */
    public SPIDeviceInfo getSPIDeviceInfo() throws Exception;

    /**
     * @description 接触式智能卡模块
     */
    public SPIIcc getSPIIcc() throws Exception;

    /**
     * @description 磁条卡模块
     */
    public SPIMag getSPIMag() throws Exception;

    /**
     * @description 网络通讯接口，用于网络通讯
     */
    public SPINetwork getSPINetwork() throws Exception;

    /**
     * @description 密码键盘模块
     */
    public SPIPed getSPIPed(final EPedTypeSP type) throws Exception;

    /**
     * @description 电话管理
     */
    public SPIPhoneManager getSPIPhoneManager() throws Exception;

    /**
     * @description 非接触式卡模块
     */
    public SPIPicc getSPIPicc(final EPiccTypeSP type) throws Exception;

    /**
     * @description 打印机模块
     */
    public SPIPrinter getSPIPrinter() throws Exception;

    /**
     * @description 系统信息及系统管理相关工具，用于跟系统进行交互
     */
    public SPISys getSPISys() throws Exception;
}

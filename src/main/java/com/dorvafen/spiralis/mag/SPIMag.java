package com.dorvafen.spiralis.mag;

/**
 * 磁条卡操作
 */
public interface SPIMag {

    /**
     * 关闭刷卡器
     *
     * @throws SPMagException 设置某个值时出现异常
     */
    void closeSP() throws SPMagException;

    /**
     * 是否刷过卡，在调用用READ命令后，磁条卡已刷，本接口电回true，否则返回false
     *
     * @return 是否刷卡
     * @throws SPMagException 设置某个值时出现异常
     */
    boolean isSwipedSP() throws SPMagException;

    /**
     * 打开刷卡器开始刷卡读取
     *
     * @throws SPMagException 设置某个值时出现异常
     */
    void openSP() throws SPMagException;

    /**
     * 能读到5，6，7道数据卡，返回扩展的磁道信息
     *
     * @return 磁道数据信息
     * @throws SPMagException 设置某个值时出现异常
     */
    SPTrackData readExtSP() throws SPMagException;

    /**
     * 返回一二三磁道内容
     *
     * @return 磁道数据信息
     * @throws SPMagException 设置某个值时出现异常
     */
    SPTrackData readSP() throws SPMagException;

    /**
     * 该命令用于对设备的刷卡器进行初始化，不管刷卡器现在已打开与否，
     * 本命令被调用后，将清除刷卡器的最后一次刷卡的数据以及刷卡的状态标志
     *
     * @throws SPMagException 设置某个值时出现异常
     */
    void resetSP() throws SPMagException;

    /**
     * 设置刷卡器工作方式,支持的刷卡器，必须支持0(读使能方式),支持1(连续方式)和尽可能快的速度
     *
     * @param mode 0-读user模式,1-查询模式 2查询方式，且尽可能快的速度
     * @throws SPMagException 设置某个值时出现异常
     */
    void setupSP(byte mode) throws SPMagException;

}

/*
 * Names the keys of the terminal information map returned by SPIDeviceInfo.getTermInfoSP: hardware
 * identity, firmware and board versions, and port or reader configuration.
 */
package com.dorvafen.spiralis.deviceinfo.enums;

public enum  ETermInfoKeySP {
    /*!< 基本硬件信息 */
    SN,                /*!< Hardware serial number*/
    MODEL,             /*!< Hardware model*/
    SP_VER,            /*!< MCU version*/
    AP_VER,            /*!< Arm version*/
    BIOS_VER,          /*!< Bios version*/
    MON_VER,           /*!< Monitor version*/
    MAINB_VER,         /*!< Main board version*/
    PORTB_CFG,         /*!< Chip card serial port configuration*/
    EXTB_CFG,          /*!< Peripheral configuration*/
    MAGB_CFG,          /*!< Magnetic card serial port configuration*/
    RF_TYPE,           /*!< RF reader type*/
    RPC_VER,           /*!< RPC version*/
    CSN,               /*!< The serial number of the terminal*/
    /**
     * getTermInfoSP maps each constant to one String, so MODEL_ORIG needs its own key for its
     * value to be reported alongside MODEL.
     */
    MODEL_ORIG,        /*!< MODEL original model before modification*/
}

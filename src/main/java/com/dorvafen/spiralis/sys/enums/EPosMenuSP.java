package com.dorvafen.spiralis.sys.enums;

/**
 * Control the menu button
 */
public enum EPosMenuSP {
    //STATUS BAR
    SECURITY_CENTER, INNER_PRINTER, LAB, ETHERNET, CUSTOM_KEY,

    //GENERAL
    CONNECTED_DEVICES, BACKUP_RESET, ABOUT,

    //SETTINGS
    ACCESSIBILITY, ACCOUNTS, APPS, BATTERY, BT, BT_TETHER, DATA_USAGE, DATE, DISPLAY,
    /**
     * Entries are grouped by the screen they hide. disablePosMenuSP takes them as keys of a map.
     */
    GOOGLE, LANGUAGE, LOCATION, MEMORY, MORE, NOTIFICATION, PASSWORD, PRINTING,
    PRIVACY, RKI_DOWNLOAD, SECURITY, SIM, STORAGE, UPDATES, WIFI,

    //NOTIFICATION
    APPS_NOTIFICATION,

    //SOUND
    SOUND,

    //POSSYS
    DURASPEED,

    //SYSTEM
    SYSTEM,

    //NETWORK
    NETWORK_INTERNET,

    //QSTileHost
    QS_AIRPLANE, QS_BATTERY, QS_BT, QS_CAST, QS_DATA, QS_DND,
    /**
     * These are quick-settings tiles. Adding or reordering entries changes their ordinals.
     */
    QS_EDIT, QS_FLASHLIGHT, QS_HOTSPOT, QS_INVERSION, QS_LOCATION,
    QS_LTE, QS_ROTATION, QS_SAVER, QS_SETTING, QS_WIFI, QS_NEARBYSHARE,
    QS_ADJUSTVOLUME, QS_DARKTHEME, QS_NIGHTLIGHT, QS_STORAGE, QS_SCREENSHOT,

    // ON POWER MENU: GLOBAL ACTION
    GL_AIRPLANE
}

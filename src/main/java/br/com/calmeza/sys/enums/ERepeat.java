/*
 * Repeat options passed to setSchedulePowerOnOff alongside its whichDays array.
 */
package br.com.calmeza.sys.enums;

/**
 * Repeat mode
 */
public enum ERepeat {
    Never,
    MondayToFriday,
    EveryDay,
    Custom
}

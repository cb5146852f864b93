package com.dorvafen.spiralis.ped.enums;

/**
 * There are only two modes, so callers must pick CLEAR_ALL or CLEAR_LAST explicitly.
 */
public enum EFuncKeyModeSP {
    CLEAR_ALL,
    CLEAR_LAST;
}

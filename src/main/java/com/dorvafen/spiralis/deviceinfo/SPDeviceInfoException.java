/*
 * Device-info error type that only passes an internal reason code up to SPGenericException.
 */
package com.dorvafen.spiralis.deviceinfo;

import com.dorvafen.spiralis.SPGenericException;

/**
 * @description 设备相关异常
 */
public class SPDeviceInfoException extends SPGenericException {
    public SPDeviceInfoException(int internalReasonCode) {
        super(internalReasonCode);
    }
}

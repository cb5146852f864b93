/*
 * Passes a numeric result code up to SPGenericException for network failures.
 */
package com.dorvafen.spiralis.network;

import com.dorvafen.spiralis.SPGenericException;

/**
 * 联网异常
 */
public class SPNetworkException extends SPGenericException {
    public SPNetworkException(int exceptionCode) {
        super(exceptionCode);
    }
}

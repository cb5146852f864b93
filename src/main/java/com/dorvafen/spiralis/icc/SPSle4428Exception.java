/*
 * Exception for 4428 card operations that passes an int code to SPGenericException.
 */
package com.dorvafen.spiralis.icc;

import com.dorvafen.spiralis.SPGenericException;

/**
 * 4428读卡时出现的异常
 */
public class SPSle4428Exception extends SPGenericException {

    public SPSle4428Exception(int value) {
        super(value);
    }
}

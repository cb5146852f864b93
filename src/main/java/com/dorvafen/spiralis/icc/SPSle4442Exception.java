/*
 * Exception for 4442 card operations that passes an int code to SPGenericException.
 */
package com.dorvafen.spiralis.icc;

import com.dorvafen.spiralis.SPGenericException;

/**
 * 4442读卡时出现的异常
 */
public class SPSle4442Exception extends SPGenericException {
    public SPSle4442Exception(int value) {
        super(value);
    }
}

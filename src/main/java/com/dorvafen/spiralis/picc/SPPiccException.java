/*
 * Carries one integer error code from contactless-card operations up to SPGenericException's
 * constructor.
 */
package com.dorvafen.spiralis.picc;

import com.dorvafen.spiralis.SPGenericException;

public class SPPiccException extends SPGenericException {
    /**
     * 构造函数
     *
     * @param error 错误码
     */
    public SPPiccException(int error) {
        super(error);

    }
}

/*
 * Phone-manager exception that passes its integer code to SPGenericException.
 */
package com.dorvafen.spiralis.phonemanager;

import com.dorvafen.spiralis.SPGenericException;

public class SPPhoneException extends SPGenericException {
    public SPPhoneException(int cod) {
        super(cod);
    }
}

/*
 * Carries an integer error code, optionally with a description. The code goes to GenericException
 * and is also kept here so getCodeError can return it.
 */
package br.com.brariren.phonemanager;

import br.com.brariren.GenericException;

public class PhoneException extends GenericException {
    private int codeError;

    public PhoneException(int codeError){
        super(codeError);
        this.codeError = codeError;
    }

    public PhoneException(int codeError, String desc){
        super(codeError, desc);
        this.codeError = codeError;
    }

    public int getCodeError() {
        return codeError;
    }
}

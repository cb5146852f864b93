/*
 * Printer failure exception that keeps its integer error code in its own field and also passes it,
 * with an optional message, to GenericException.
 */
package br.com.brariren.printer;

import br.com.brariren.GenericException;

public class PrinterException extends GenericException {

    private int codeError;

    public PrinterException(int codeError){
        super(codeError);
        this.codeError = codeError;
    }

    public PrinterException(int codeError, String msg){
        super(codeError, msg);
        this.codeError = codeError;
    }

    public int getCodeError(){
        return codeError;
    }

}

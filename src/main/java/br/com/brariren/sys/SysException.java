/*
 * Exception for system-service calls that keeps its numeric code in its own field as well as
 * passing it to GenericException. The code comes either as a raw int or from an ESysReturns value,
 * whose return string becomes the message.
 */
package br.com.brariren.sys;

import br.com.brariren.GenericException;
import br.com.brariren.sys.enums.ESysReturns;

public class SysException extends GenericException {
    private int errorCode;

    public SysException(int code) {
        super(code);
        this.errorCode = code;
    }

    /**
     * Stores the code as errorCode, so getCodeError returns the same code passed to the superclass.
     */
    public SysException(int code, String msg) {
        super(code, msg);
        this.errorCode = code;
    }

    public SysException(ESysReturns returns) {
        super(returns.getCode(), returns.getRetString());
        this.errorCode = returns.getCode();
    }

    public SysException(ESysReturns returns, String msg) {
        // The caller's text follows a colon, so return string "X" with msg "y" gives "X: y".
        super(returns.getCode(), returns.getRetString() + ": " + msg);
        this.errorCode = returns.getCode();
    }

    public int getCodeError() {
        return this.errorCode;
    }

}

// Stand-in for the SUNMI pay kernel library (not in the tree): a device error with its code.
package sunmi.paylib.adapter.exception;

public class SPICCException extends Exception {
    private final int errCode;

    public SPICCException(int errCode, String errMsg) {
        super(errMsg);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}

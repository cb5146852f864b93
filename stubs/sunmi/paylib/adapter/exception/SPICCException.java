// Stand-in for the SUNMI pay kernel library (not in the tree): an error of the contact card reader.
package sunmi.paylib.adapter.exception;

public class SPICCException extends SPGenericException {

    public SPICCException(int codeError) {
        super(codeError);
    }

    @Override
    public int getCodeError() {
        return codeError;
    }
}

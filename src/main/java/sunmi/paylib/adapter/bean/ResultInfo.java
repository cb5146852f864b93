package sunmi.paylib.adapter.bean;

/**
 * Method result
 */
public class ResultInfo {

    /** the method was executed successfully */
    public static final int SUCCESS = 0;

    /** the method failed to be executed */
    public static final int FAIL = -1;

    /**
     * the result code of the method, SUCCESS or FAIL
     */
    public int resultCode;

    /**
     * Free text paired with resultCode; may be null when unset, and toString prints it as null.
     */
    public String message;

    @Override
    public String toString() {
        return "ResultInfo{" +
                "resultCode=" + resultCode +
                ", message='" + message + '\'' +
                '}';
    }
}

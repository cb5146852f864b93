package br.com.brariren.base.enums;

/**
 * Status values for base operations; the shown Base class reports failures through BaseException
 * numeric codes rather than these constants.
 */
public enum EBaseReturns {
    BASE_ERR_COMM_TIME_OUT,
    BASE_ERR_FILE_NO_EXIST,
    /**
     * Inserted not correct file
     */
    BASE_ERR_FILE_SIG,
    /**
     * Ota file is too big
     */
    BASE_ERR_FILE_TOO_BIG,
    /**
     * Ota file not a bin file
     */
    BASE_ERR_FILE_TYPE,
    /**
     * Can't get config file
     */
    BASE_ERR_GET_CFG,
    BASE_ERR_NOT_SUPPORT_CFG_KEY,
    /**
     * Reading a file failed
     */
    BASE_ERR_READ_FILE,
    /**
     * Writing a file failed
     */
    BASE_ERR_WRITE_FILE,
    GENERIC_ERROR,
    INVALID_PARAMETER,
    /**
     * The method is unavailable
     */
    METHOD_UNAVAILABLE,
    NO_PERMISSION,
    /**
     * The service temporarily is unavailable
     */
    SERVICE_UNAVAILABLE,
    /**
     * SUCCESS is declared near the end, so code relying on ordinal() must not assume it is zero.
     */
    SUCCESS,
    /**
     * The desired data is unavailable in the requested state.
     */
    UNAVAILABLE_PARAMETER
}

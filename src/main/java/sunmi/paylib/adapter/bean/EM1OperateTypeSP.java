package sunmi.paylib.adapter.bean;

/**
 * M1 Operation Type
 */
public enum EM1OperateTypeSP {

    /**
     * Backup Data to Another block
     */
    BACKUP,

    /**
     * Decrement
     */
    DECREMENT,

    /**
     * Increment
     */
    INCREMENT
}

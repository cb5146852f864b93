/*
 * Passed as the mode argument of IPicc.remove, alongside its halt_ctrl byte.
 */
package br.com.brariren.picc.enums;

public enum EPiccRemoveMode {
    /**
     * 挂起
     */
    BACKUP,
    /**
     * 去激活
     */
    DECREMENT,
    /**
     * 类似于离场的效果，不能工作需要复位
     */
    INCREMENT
}

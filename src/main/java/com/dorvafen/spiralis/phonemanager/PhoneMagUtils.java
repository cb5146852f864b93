/*
 * Maps the SPState string of a cell network scan result to SPOperatorInfo.SPState;
 * PhoneManagerImpl calls it while building each scan entry.
 */
package com.dorvafen.spiralis.phonemanager;

/**
 * PhoneManager服务类转换类
 */
public class PhoneMagUtils {
    /**
     * operatorInfo sp状态转换
     * @param spState
     * @return spState
     */
    public static SPOperatorInfo.SPState getSPState(String spState) {
        /*SPState:"6"(UNKNOWN),"2"(CURRENT),"0"(FORBIDDEN),其他(AVAILABLE)*/
        if ("6".equals(spState)) {
            return SPOperatorInfo.SPState.UNKNOWN;
        } else if ("2".equals(spState)) {
            return SPOperatorInfo.SPState.CURRENT;
        } else if ("0".equals(spState)) {
            return SPOperatorInfo.SPState.FORBIDDEN;
        }
        // Every other value, null included, falls through to AVAILABLE.
        return SPOperatorInfo.SPState.AVAILABLE;
    }
}

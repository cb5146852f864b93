/*
 * Named integer status codes, with SUCCESS as zero.
 */
package com.obnovia.server.network;

public interface XCIptableReturnCode {

    int SUCCESS = 0;
    int EXIST_SAME_RULE = 1;
    int MODIFY_EXIST_RULE = 2;
    int APP_UN_EXIST_NOW = 3;
    int DELETE_RULE_UN_EXIST = 4;

}

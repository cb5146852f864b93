/*
 * Int codes that Network compares against the service's return values; REMOTE_SERVICE_EXCEPTION is
 * raised locally when a remote call fails.
 */
package br.com.brariren.network.impl;

public interface NetworkRetCode {
    int SUCCESS = 0;
    int EXIST_SAME_RULE = 1;
    int MODIFY_EXIST_RULE = 2;
    int APP_UN_EXIST_NOW = 3;
    int DELETE_RULE_UN_EXIST = 4;
    int REMOTE_SERVICE_EXCEPTION = 5;
}

/*
 * Checked exception carrying an int code, either a NetworkRetCode value or 300 or 405 from
 * Network, plus a message that is also passed to super.
 */
package br.com.brariren.network;

public class NetworkException extends Exception {
    final int errorCode;
    final String msg;

    public NetworkException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
        this.msg = msg;
    }

}

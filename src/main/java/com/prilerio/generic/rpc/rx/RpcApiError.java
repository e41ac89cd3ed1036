/*
 * Unchecked exception that carries an integer return code next to its message, read back through
 * getReturnCode.
 */
package com.prilerio.generic.rpc.rx;

public class RpcApiError extends RuntimeException {
    private final int returnCode;
    public RpcApiError(int returnCode, String msg) {
        super(msg);

        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}

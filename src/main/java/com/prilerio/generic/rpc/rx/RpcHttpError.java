/*
 * Unchecked exception that carries an HTTP status code next to its message, read back through
 * getHttpCode.
 */
package com.prilerio.generic.rpc.rx;

public class RpcHttpError extends RuntimeException {
    private final int httpCode;

    public RpcHttpError(int httpCode, String msg) {
        super(msg);

        this.httpCode = httpCode;
    }

    public int getHttpCode() {
        return httpCode;
    }
}

/*
 * Supplies the app key, secret and token, each with an encoding method, and reports and controls
 * the connection state.
 */
package com.prilerio.generic.rpc;

public interface ServiceCallback {
    String getAppKey();
    String encodeAppKey(final String msg);
    String getSecret();
    String encodeSecret(final String msg);
    String getToken();
    String encodeToken(final String msg);

    boolean isConnected();
    void reconnect();
    boolean isClosed();
}

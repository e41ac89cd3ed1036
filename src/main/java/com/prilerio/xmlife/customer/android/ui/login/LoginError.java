/*
 * Wraps a login failure so it can travel on the event bus to the onLogInFailed subscriber.
 */
package com.prilerio.xmlife.customer.android.ui.login;

public class LoginError {

    private final Throwable error;

    public LoginError(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}

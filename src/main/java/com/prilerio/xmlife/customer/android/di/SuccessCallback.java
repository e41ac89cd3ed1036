/*
 * Callback with no arguments, run by UserSessionManager after logging out.
 */
package com.prilerio.xmlife.customer.android.di;

public interface SuccessCallback {
    void onSuccess();
}

/*
 * Contract a view offers for showing and dismissing a dialog, taking start/stop and error
 * listeners, and reporting readiness.
 */
package com.prilerio.xmlife.customer.android.di;

public interface ViewCallback {

    void addStateListener(ActionCallback actionCallback);

    void showDialog(String confirmText, String dismissText, int dialogType, String message,
                    AuthCallback authCallback);

    void setErrorListener(SuccessCallback errorHandler);

    void dismiss();
    boolean isReady();
}

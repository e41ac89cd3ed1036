/*
 * Listener contract with onStart and onStop, passed to ViewCallback.addStateListener.
 */
package com.prilerio.xmlife.customer.android.di;

public interface ActionCallback {
    void onStart();

    void onStop();

}

/*
 * Binder callback the service calls with a timestamp event.
 */
package com.prilerio.messaging;

import android.os.IInterface;
import android.os.RemoteException;

public interface MessageCallback extends IInterface {
    void onEvent(long timestamp) throws RemoteException;
}

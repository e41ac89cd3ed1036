/*
 * Binder interface a client uses to subscribe to or unsubscribe from the messaging service,
 * register an event callback and read the service's process id.
 */
package com.prilerio.messaging;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMessageService extends IInterface {
    void subscribe(String token, String userId, String deviceId, String imei) throws RemoteException;

    void unsubscribe() throws RemoteException;

    void registerCallback(MessageCallback callback) throws RemoteException;

    int getPid() throws RemoteException;
}

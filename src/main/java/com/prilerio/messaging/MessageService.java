/*
 * Bound service that hosts the message manager and fans out server clock events to registered
 * client callbacks. Server clock timeouts arrive through the listener installed in onCreate, and
 * each callback receives the timestamp. A callback whose call fails remotely is dropped from the
 * list.
 */
package com.prilerio.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.generic.rpc.TimeoutListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageService extends Service {
    private MessageServiceStub binder = new MessageServiceBinder(this);
    MessageManager manager;
    /**
     * Copy-on-write, so dispatchEvent can remove dead callbacks while it iterates.
     */
    List<MessageCallback> callbacks = new CopyOnWriteArrayList<MessageCallback>();

    public MessageService() {
        Class<Hack> hack = Hack.class;
    }

    private void notifyCallback(MessageCallback callback, long timestamp) {
        try {
            callback.onEvent(timestamp);
        } catch (RemoteException e) {
            // Assume the client process has been dead, and remove the
            // dead object from the list. Note that we allow any other
            // exception to be raised so it can be reported.
            callbacks.remove(callback);
        }
    }

    public void dispatchEvent(long timestamp) {
        for (MessageCallback callback : callbacks) {
            notifyCallback(callback, timestamp);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        manager = MessageManager.getInstance(getApplication());
        ServerClock.setListener(new MessageServiceListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Replaces the listener set in onCreate with null.
        ServerClock.setListener((TimeoutListener) null);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Callbacks are discarded when clients unbind; returning false means later binds go
        // through onBind rather than onRebind.
        callbacks.clear();
        return false;
    }
}

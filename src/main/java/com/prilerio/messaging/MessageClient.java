/*
 * Process-wide client that binds to the messaging service and relays subscribe and unsubscribe
 * calls. While unbound, the latest request is stored in pending fields and a bind is started. Once
 * the connection callback marks it connected and registers the event callback, flushPending
 * replays that request. An unsubscribe clears a pending subscribe, and a pending subscribe is
 * replayed ahead of a pending unsubscribe.
 */
package com.prilerio.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.common.DeviceInfo;

public class MessageClient {
    private static MessageClient instance = null;
    private final Context context;
    /**
     * Null until the first connect and again after a disconnect.
     */
    IMessageService service;
    boolean connected = false;
    private boolean pending = false;
    /**
     * Holds the token, user id, device id and IMEI, in that order, of the subscribe to replay.
     */
    private Object[] pendingArgs = null;
    private boolean pendingUnsubscribe = false;
    private final ServiceConnection connection = new MessageServiceConnection(this);

    private MessageClient(Context context) {
        this.context = context;
        Class<Hack> hack = Hack.class;
    }

    public static MessageClient getInstance(Context context) {
        if (instance == null) {
            synchronized (MessageClient.class) {
                if (instance == null) {
                    // Holds the application context, so the singleton does not keep an activity
                    // alive.
                    instance = new MessageClient(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private void subscribeInternal(String token, String userId, String deviceId, String imei) {
        if (!connected) {
            pendingArgs = new Object[]{token, userId, deviceId, imei};
            pending = true;
            bindService();
        } else {
            try {
                service.subscribe(token, userId, deviceId, imei);
                pendingArgs = null;
                pending = false;
            } catch (RemoteException e) {
                // After a remote failure the call is kept as pending for the next connect.
                pendingArgs = new Object[]{token, userId, deviceId, imei};
                pending = true;
                e.printStackTrace();
            }
        }
    }

    public static boolean isFlagAllowed(int flags) {
        // True only when neither mask 0x20 nor mask 0x1000 matches; for example 0x10 passes and
        // 0x1020 fails.
        return ((flags & 0x20) == 0) && ((flags & 0x1000) == 0);
    }

    final void bindService() {
        context.bindService(new Intent(context, MessageService.class), connection, Context.BIND_AUTO_CREATE);
    }

    final void registerServiceCallback() {
        try {
            service.registerCallback(new MessageCallbackImpl(this));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void flushPending() {
        // A pending subscribe wins; a pending unsubscribe is replayed only when no subscribe is
        // waiting, and otherwise stays set.
        if (pending && pendingArgs != null) {
            subscribeInternal((String) pendingArgs[0], (String) pendingArgs[1],
                    (String) pendingArgs[2], (String) pendingArgs[3]);
        } else if (pendingUnsubscribe) {
            unsubscribe();
        }
    }

    public void subscribe(String token, String userId, String deviceId) {
        // The IMEI is read here in the client process and passed along with the call.
        subscribeInternal(token, userId, deviceId, DeviceInfo.getImei());
    }

    public void unsubscribe() {
        if (!connected) {
            pendingUnsubscribe = true;
            // Dropping any pending subscribe keeps a later connect from resubscribing.
            pendingArgs = null;
            pending = false;
            bindService();
        } else {
            try {
                service.unsubscribe();
                pendingUnsubscribe = false;
            } catch (RemoteException e) {
                // After a remote failure the call is kept as pending for the next connect.
                pendingUnsubscribe = true;
                pendingArgs = null;
                pending = false;
                e.printStackTrace();
            }
        }
    }
}

/*
 * Connection callbacks that keep the client's service reference and connected flag current, and
 * rebind after a disconnect.
 */
package com.prilerio.messaging;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.jiajixin.nuwa.Hack;

class MessageServiceConnection implements ServiceConnection {
    final MessageClient client;

    MessageServiceConnection(MessageClient client) {
        this.client = client;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        client.service = MessageServiceStub.asInterface(iBinder);
        client.connected = true;
        // The callback is registered before pending calls are replayed, and registered anew on
        // every connect.
        client.registerServiceCallback();
        client.flushPending();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        client.service = null;
        client.connected = false;
        // Rebinds at once so that pending calls can be flushed on the next connect.
        client.bindService();
    }
}

/*
 * Client-side callback that copies service timestamps into the local server clock.
 */
package com.prilerio.messaging;

import android.os.RemoteException;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rpc.ServerClock;

class MessageCallbackImpl extends MessageCallbackStub {

    final MessageClient client;

    MessageCallbackImpl(MessageClient client) {
        this.client = client;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onEvent(long timestamp) throws RemoteException {
        // Only a service in another process needs its time copied here; getPid is itself a remote
        // call and may throw RemoteException.
        if (client.service != null && client.service.getPid() != android.os.Process.myPid()) {
            ServerClock.setTime(timestamp);
        }
    }
}

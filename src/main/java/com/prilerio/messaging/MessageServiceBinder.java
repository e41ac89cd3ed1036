/*
 * Service-side implementation of the binder interface, delegating to the hosting service and its
 * manager.
 */
package com.prilerio.messaging;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.common.DeviceInfo;
import com.prilerio.generic.rpc.ServerClock;

class MessageServiceBinder extends MessageServiceStub {

    final MessageService service;

    MessageServiceBinder(MessageService service) {
        this.service = service;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void unsubscribe() {
        service.manager.unsubscribe();
    }

    @Override
    public void registerCallback(MessageCallback callback) {
        if (callback != null) {
            service.callbacks.add(callback);
            // Sends the current server time to every registered callback, not only the new one.
            service.dispatchEvent(ServerClock.getTime());
        }
    }

    @Override
    public void subscribe(String token, String userId, String deviceId, String imei) {
        // The IMEI is stored in this process before the subscribe is queued, and the call returns
        // before subscribing completes.
        DeviceInfo.setImei(imei);
        service.manager.subscribeAsync(token, userId, deviceId);
    }

    @Override
    public int getPid() {
        return android.os.Process.myPid();
    }
}

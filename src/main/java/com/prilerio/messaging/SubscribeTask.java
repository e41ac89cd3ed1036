/*
 * Runnable posted to the manager's handler thread that performs a subscribe with the arguments
 * captured at posting time.
 */
package com.prilerio.messaging;

import cn.jiajixin.nuwa.Hack;

class SubscribeTask implements Runnable {
    final MessageManager manager;
    final String token;
    final String userId;
    final String deviceId;

    SubscribeTask(MessageManager manager, String token, String userId, String deviceId) {
        this.manager = manager;
        this.token = token;
        this.userId = userId;
        this.deviceId = deviceId;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        // The manager ignores this if the same user is already subscribed.
        manager.subscribe(token, userId, deviceId);
    }
}

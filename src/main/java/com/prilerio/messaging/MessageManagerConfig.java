/*
 * Client-info delegate that reads the session token, user id and device id straight from the
 * manager's current subscription fields.
 */
package com.prilerio.messaging;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

class MessageManagerConfig extends BaseMessageConfig {

    final MessageManager manager;

    MessageManagerConfig(MessageManager manager, Context context) {
        super(context);
        this.manager = manager;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void setNetworkMode(int networkMode) {
        // Any network mode change, whatever its value, drops the subscription asynchronously.
        manager.unsubscribe();
    }

    @Override
    public String getSessionToken() {
        return manager.token;
    }

    @Override
    public String getUserId() {
        return manager.userId;
    }

    @Override
    public String getDeviceId() {
        return manager.deviceId;
    }
}

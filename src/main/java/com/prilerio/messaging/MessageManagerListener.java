/*
 * Connection callback that forwards incoming messages to the manager for broadcast.
 */
package com.prilerio.messaging;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.errorcode.Message2;
import com.prilerio.generic.im.ImCallback;
import com.prilerio.generic.rpc.DefaultClientInfo;
import com.prilerio.message.DeviceMessage;

import java.util.List;

class MessageManagerListener implements ImCallback {
    final MessageManager manager;

    MessageManagerListener(MessageManager manager) {
        this.manager = manager;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onMessage(DeviceMessage message) {
        // A single device message is broadcast and then ends the subscription; batches passed to
        // onMessages leave it open.
        manager.dispatchMessage(message);
        manager.unsubscribe();
    }

    @Override
    public void onMessages(List<Message2> messages) {
        manager.dispatchMessages(messages);
    }

    @Override
    public String getSessionId() {
        return DefaultClientInfo.getInstance().getSessionToken();
    }

    @Override
    public void onError(String s) {
    }
}

/*
 * Server clock timeout listener that forwards each timeout's timestamp to all of the service's
 * registered callbacks.
 */
package com.prilerio.messaging;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rpc.TimeoutListener;

class MessageServiceListener implements TimeoutListener {

    final MessageService service;

    MessageServiceListener(MessageService service) {
        this.service = service;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onTimeout(long timestamp) {
        service.dispatchEvent(timestamp);
    }
}

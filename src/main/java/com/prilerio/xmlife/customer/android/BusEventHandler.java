/*
 * Otto subscriber that AppComponent registers during start(); it turns server kick-outs and
 * certain message types into logout events. Both handlers read owner.eventBus and owner.listener
 * when they are called, so the owner must already be injected by the time an event arrives.
 */
package com.prilerio.xmlife.customer.android;

import com.squareup.otto.Subscribe;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.rpc.KickedOutEvent;
import com.prilerio.xmlife.customer.android.messaging.MessageEvent;

/**
 * Reacts to kick-out and message events. Each handled case sends an event to owner.eventBus first and
 * then dismisses the listener.
 */
class BusEventHandler {

    final AppComponent owner;

    BusEventHandler(AppComponent inOwner) {
        super();
        owner = inOwner;
        Class<Hack> hack = Hack.class;
    }

    @Subscribe
    public void onRpcKickedOut(KickedOutEvent event) {
        owner.eventBus.post(new LogoutEvent());
        owner.listener.dismiss();
    }

    @Subscribe
    public void onRpcMessageEvent(MessageEvent event) {
        // Message type 2 posts a plain LogoutEvent and type 112 a ForceLogoutEvent. Any other type
        // falls to default and does nothing: no post and no dismiss.
        switch (event.getMessage().getMsgType()) {
            case 2:
                owner.eventBus.post(new LogoutEvent());
                owner.listener.dismiss();
                break;
            case 112:
                owner.eventBus.post(new ForceLogoutEvent());
                owner.listener.dismiss();
                break;
            default:
                break;
        }
    }

}

/*
 * Runnable posted to the manager's handler thread that ends the current subscription, if there is
 * one, when it runs.
 */
package com.prilerio.messaging;

import cn.jiajixin.nuwa.Hack;

class UnsubscribeTask implements Runnable {
    final MessageManager manager;

    UnsubscribeTask(MessageManager manager) {
        this.manager = manager;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        manager.clearSubscription();
    }
}

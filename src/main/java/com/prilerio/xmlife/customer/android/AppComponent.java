/*
 * Holds the per-user collaborators that field injection fills in and runs their lifecycle. start()
 * sets the session, registers the four subscribers on the event bus, posts a TokenHolder and
 * subscribes the messaging client. stop() undoes this: it clears the session, posts an
 * AccountHolder, unregisters the same subscribers, cancels all notifications and unsubscribes. The
 * fields are package-private so the members injector can write them, and all of them must be set
 * before start() runs.
 */
package com.prilerio.xmlife.customer.android;

import com.squareup.otto.Bus;

import android.app.NotificationManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.messaging.MessageClient;
import com.prilerio.xmlife.customer.android.di.DealManager;
import com.prilerio.xmlife.customer.android.di.MessageSyncManager;
import com.prilerio.xmlife.customer.android.di.PushNotificationManager;
import com.prilerio.xmlife.customer.android.di.ViewCallback;

public class AppComponent {

    String appKey;

    String appSecret;

    Bus eventBus;

    ViewCallback listener;

    String userToken;

    SessionHelper sessionManager;

    MessageClient messaging;

    NotificationManager notificationManager;

    PushNotificationManager pushNotificationManager;

    MessageSyncManager messageSyncManager;

    DealManager dealManager;

    /**
     * Created with the component itself, so it is the only subscriber that exists before
     * injection; the other three come from injected fields.
     */
    private Object busEventHandler = new BusEventHandler(this);

    AppComponent() {
        Class<Hack> hack = Hack.class;
    }

    private void registerAll(Object... subscribers) {
        for (Object subscriber : subscribers) {
            eventBus.register(subscriber);
        }
    }

    private void unregisterAll(Object... subscribers) {
        for (Object subscriber : subscribers) {
            eventBus.unregister(subscriber);
        }
    }

    void start() {

        sessionManager.setSession(appKey, appSecret);
        
        // Subscribers are registered before the TokenHolder post, so any of them handling
        // TokenHolder receives it during start.
        registerAll(getSubscribers());

        eventBus.post(new TokenHolder(appSecret));

        messaging.subscribe(appKey, appSecret, userToken);
    }

    void stop() {

        sessionManager.setSession(null, null);

        // Posted before unregistering, so the subscribers still receive the AccountHolder before
        // they are detached from the bus.
        eventBus.post(new AccountHolder(appSecret));

        unregisterAll(getSubscribers());

        // 清理 消息栏中的信息
        notificationManager.cancelAll();

        messaging.unsubscribe();
    }

    /**
     * Returns a new array on each call holding the same four references, so stop unregisters
     * exactly the objects start registered, provided the fields were not reassigned in between.
     */
    public Object[] getSubscribers() {
        return new Object[] {
                pushNotificationManager,
                messageSyncManager,
                dealManager,
                busEventHandler
        };
    }

}

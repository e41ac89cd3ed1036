/*
 * Process-wide owner of the single messaging connection. Subscribe and unsubscribe requests are
 * posted to one background handler thread, so connection changes run one at a time in arrival
 * order. The subscription fields are also exposed to client info through a delegate. Incoming
 * messages are sent as ordered broadcasts to the app's receiver.
 */
package com.prilerio.messaging;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.errorcode.Message2;
import com.prilerio.generic.im.ConnectionManager;
import com.prilerio.generic.rpc.DefaultClientInfo;
import com.prilerio.generic.rpc.ProxyConfig;

import java.util.List;

class MessageManager {
    private static MessageManager instance = null;
    private Context context;
    private Handler handler;
    String token = null;
    String userId = null;
    String deviceId = null;
    private boolean subscribed = false;

    private MessageManager(Application context) {
        this.context = context;

        HandlerThread handlerThread = new HandlerThread(MessageManager.class.getSimpleName());
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());

        ProxyConfig.setRpcProxyOverride(false);

        // The fields start from the current client info and are read before the delegate that
        // serves them back is installed.
        token = DefaultClientInfo.getInstance().getSessionToken();
        userId = DefaultClientInfo.getInstance().getUserId();
        deviceId = DefaultClientInfo.getInstance().getDeviceId();

        DefaultClientInfo.getInstance().setDelegate(new MessageManagerConfig(this, this.context));
        Class<Hack> hack = Hack.class;
    }

    static MessageManager getInstance(Application context) {
        if (instance == null) {
            synchronized (MessageManager.class) {
                if (instance == null) {
                    instance = new MessageManager(context);
                }
            }
        }
        return instance;
    }

    void dispatchMessage(Message2 message2) {
        // Explicit intent to this app's receiver, with no receiver permission; each message
        // becomes its own broadcast.
        context.sendOrderedBroadcast(new Intent(context, MessageBroadcastReceiver.class)
                .putExtra(MessageConstants.EXTRA_MESSAGE, MessageParcel.fromMessage(message2)), null);
    }

    void dispatchMessages(List<Message2> messages) {
        for (Message2 message : messages) {
            dispatchMessage(message);
        }
    }

    final void clearSubscription() {
        // Does nothing when not subscribed, so the fields seeded in the constructor are kept.
        if (subscribed) {
            ConnectionManager.close(userId);
            token = null;
            userId = null;
            deviceId = null;
            subscribed = false;
        }
    }

    final void subscribe(String token, String userId, String deviceId) {
        if (subscribed) {
            // The same user, compared with TextUtils.equals so two nulls count as equal, keeps the
            // existing connection and ignores the new token and device id. For example, when
            // subscribed as u1, subscribe(t2, u1, d) changes nothing, while subscribing u2 closes
            // u1 first.
            if (TextUtils.equals(userId, this.userId)) {
                return;
            }
            ConnectionManager.close(this.userId);
        }
        this.token = token;
        this.userId = userId;
        this.deviceId = deviceId;
        ConnectionManager.create(context, userId, new MessageManagerListener(this));
        subscribed = true;
    }

    /**
     * Runs later on the handler thread, so this returns before the connection is closed.
     */
    void unsubscribe() {
        handler.post(new UnsubscribeTask(this));
    }

    void subscribeAsync(String token, String userId, String deviceId) {
        handler.post(new SubscribeTask(this, token, userId, deviceId));
    }
}

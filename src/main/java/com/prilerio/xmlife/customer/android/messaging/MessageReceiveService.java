package com.prilerio.xmlife.customer.android.messaging;

import com.prilerio.generic.errorcode.Message2;
import com.prilerio.messaging.MessageIntentService;
import com.prilerio.xmlife.customer.android.CustomerApp;

/**
 * The app's end of the messaging service: each message that MessageBroadcastReceiver forwards is
 * posted as a MessageEvent on the app's bus (a MainThreadBus, so subscribers hear it on the main
 * thread).
 */
public class MessageReceiveService extends MessageIntentService {

    public MessageReceiveService() {
        super("MessageReceiveService");
    }

    @Override
    protected void handleMessage(Message2 message) {
        ((CustomerApp) getApplication()).getAppComponent().getEventBus().post(new MessageEvent(message));
    }
}

/*
 * Base service that unpacks a message parcel from receive intents on its worker thread and hands
 * the rebuilt message to the subclass.
 */
package com.prilerio.messaging;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.errorcode.Message2;

public abstract class MessageIntentService extends IntentService {
    public MessageIntentService(String name) {
        super(name);
        Class<Hack> hack = Hack.class;
    }

    protected static final String ACTION_RECEIVE = "com.prilerio.messaging.intent.RECEIVE";

    protected abstract void handleMessage(Message2 message2);

    @Override
    protected final void onHandleIntent(Intent intent) {
        // Null intents, other actions, empty extras and a missing parcel are all ignored silently.
        if (intent != null && ACTION_RECEIVE.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            if (extras != null && !extras.isEmpty()) {
                // The bundle needs this class loader to instantiate MessageParcel when it
                // unparcels.
                extras.setClassLoader(getClass().getClassLoader());
                MessageParcel parcel = extras.getParcelable(MessageConstants.EXTRA_MESSAGE);
                if (parcel != null) {
                    handleMessage(parcel.getCreateTime());
                }
            }
        }
    }
}

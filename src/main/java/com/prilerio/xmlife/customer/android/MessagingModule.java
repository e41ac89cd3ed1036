/*
 * Module whose one provider method returns the MessageClient obtained from
 * MessageClient.getInstance for the given Application.
 */
package com.prilerio.xmlife.customer.android;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.messaging.MessageClient;

public class MessagingModule {

    public MessagingModule() {
        Class<Hack> hack = Hack.class;
    }

    public MessageClient provideMessaging(Application application) {
        return MessageClient.getInstance(application);
    }

}

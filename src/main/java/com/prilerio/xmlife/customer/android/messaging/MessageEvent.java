package com.prilerio.xmlife.customer.android.messaging;

import com.prilerio.generic.errorcode.Message2;

/**
 * A pushed message, handed to the app's bus subscribers.
 */
public class MessageEvent {

    private final Message2 message;

    public MessageEvent(Message2 message) {
        this.message = message;
    }

    public Message2 getMessage() {
        return message;
    }
}

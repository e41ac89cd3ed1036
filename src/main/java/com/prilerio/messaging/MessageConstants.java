/*
 * Holds the extra key under which a message parcel travels in intents.
 */
package com.prilerio.messaging;

public class MessageConstants {
    // intent extra, message
    static final String EXTRA_MESSAGE = MessageParcel.class.getName();
}

/*
 * Parcelable carrier that passes a message between processes. It keeps only the message's type and
 * JSON text, and rebuilds a fresh message from them on read.
 */
package com.prilerio.messaging;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.errorcode.Message2;
import com.prilerio.generic.errorcode.MessageFactory;

class MessageParcel implements Parcelable {
    private final String payload;
    private final int type;

    public static final Creator<MessageParcel> CREATOR = new MessageParcelCreator();

    private MessageParcel(Message2 message) {
        type = message.getMsgType();
        payload = message.toJsonString();
        Class<Hack> hack = Hack.class;
    }

    public static MessageParcel fromMessage(Message2 message) {
        return new MessageParcel(message);
    }

    public Message2 getCreateTime() {
        // The factory picks the concrete class from the type, and the JSON then fills it in.
        Message2 message = MessageFactory.createMessage(type);
        message.convertFrom(payload, true);
        return message;
    }

    MessageParcel(Parcel in) {
        type = in.readInt();
        payload = in.readString();
        Class<Hack> hack = Hack.class;
    }

    @Override
    public int describeContents() {
        // No file descriptors are contained.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the Parcel constructor: type first, then payload.
        out.writeInt(type);
        out.writeString(payload);
    }
}

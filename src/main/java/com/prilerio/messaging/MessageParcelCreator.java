/*
 * Creator that Android's parceling uses, through MessageParcel.CREATOR, to rebuild parcels and
 * allocate arrays of them.
 */
package com.prilerio.messaging;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jiajixin.nuwa.Hack;

final class MessageParcelCreator implements Parcelable.Creator<MessageParcel> {
    MessageParcelCreator() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    public MessageParcel createFromParcel(Parcel source) {
        return new MessageParcel(source);
    }

    @Override
    public MessageParcel[] newArray(int size) {
        // Returns an array of nulls for the caller to fill.
        return new MessageParcel[size];
    }
}

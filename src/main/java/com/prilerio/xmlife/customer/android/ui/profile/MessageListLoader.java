/*
 * Background loader for one page of system messages. It reads the page number from the fragment
 * behind MessageLoaderCallbacks and asks the message repository for 20 messages at that offset.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.database.dao.user.MessageEntity;
import com.prilerio.xmlife.customer.android.ui.basic.loader.SimpleLoader;

import java.util.List;

class MessageListLoader extends SimpleLoader {

    final MessageLoaderCallbacks owner;

    MessageListLoader(MessageLoaderCallbacks owner, Context context) {
        super(context);
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
        this.owner = owner;
    }

    @Override
    public Object loadInBackground() {
        return loadBills();
    }

    public List<MessageEntity> loadBills() {
        // For example, page 1 gives offset 20, which covers rows 20 to 39.
        int offset = owner.owner.page * 20;
        return owner.owner.getServices().getMessageRepository().loadMessages(3, offset, 20);
    }
}

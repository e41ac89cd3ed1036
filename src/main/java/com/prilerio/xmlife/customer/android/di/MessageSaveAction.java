/*
 * Pipeline step that stores each mapped message through the repository and then sets the owner's
 * new message flag.
 */
package com.prilerio.xmlife.customer.android.di;

import rx.functions.Action1;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.database.dao.user.MessageEntity;
import com.prilerio.xmlife.customer.android.database.cache.MessageRepository;

class MessageSaveAction implements Action1<MessageEntity>
{

    MessageSaveAction(final MessageSyncManager owner, final MessageRepository dao)
    {
        this.owner = owner;
        this.dao = dao;
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void call(final MessageEntity messageEntity)
    {
        // Saving comes first. If saveMessage throws, markNewMessage is skipped and the error goes
        // into the pipeline, where retry resubscribes.
        dao.saveMessage(messageEntity);
        owner.markNewMessage();
    }

    final MessageSyncManager owner;
    final MessageRepository dao;

}

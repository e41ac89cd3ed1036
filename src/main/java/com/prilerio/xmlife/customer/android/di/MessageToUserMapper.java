/*
 * Map step of MessageSyncManager's pipeline. It turns each message that passed the filter into a
 * MessageEntity through toUserEntity.
 */
package com.prilerio.xmlife.customer.android.di;

import rx.functions.Func1;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.errorcode.Message2;
import com.prilerio.xmlife.customer.android.database.dao.user.MessageEntity;

class MessageToUserMapper implements Func1<Message2, MessageEntity>
{

    MessageToUserMapper(MessageSyncManager owner)
    {
        this.owner = owner;
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public MessageEntity call(final Message2 message)
    {
        // Inside the pipeline the input is not null, because isPersistable already rejected null
        // messages.
        return MessageSyncManager.toUserEntity(message);
    }

    final MessageSyncManager owner;

}

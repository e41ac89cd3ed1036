/*
 * Predicate step of MessageSyncManager's pipeline. A message passes only when isPersistable
 * accepts it, so null messages and unlisted types are dropped before mapping.
 */
package com.prilerio.xmlife.customer.android.di;

import rx.functions.Func1;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.errorcode.Message2;

class MessageFilter implements Func1<Message2, Boolean>
{

    MessageFilter(final MessageSyncManager owner)
    {
        this.owner = owner;
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public Boolean call(final Message2 message)
    {
        return MessageSyncManager.isPersistable(message);
    }

    final MessageSyncManager owner;

}

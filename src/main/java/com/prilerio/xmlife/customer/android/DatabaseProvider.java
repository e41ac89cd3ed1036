/*
 * Factory that returns the user component's MessageRepository on each get(), copying the user
 * component from the builder once at construction. AppComponentImpl feeds it to the message sync
 * manager.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.database.cache.MessageRepository;
import com.prilerio.xmlife.customer.android.di.AppComponent;

class DatabaseProvider implements Factory<MessageRepository> {
    final AppComponentImpl appComponentImpl;
    final ComponentHolderBuilder builder;
    private final AppComponent userComponent;

    DatabaseProvider(AppComponentImpl appComponentImpl, ComponentHolderBuilder builder) {
        this.appComponentImpl = appComponentImpl;
        this.builder = builder;
        this.userComponent = builder.userComponent;
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    public MessageRepository get() {
        MessageRepository _result = userComponent.getMessageRepository();
        // Throws rather than return null, so the message sync manager never receives a null
        // repository from here.
        if (_result == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return _result;
    }
}

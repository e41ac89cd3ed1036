/*
 * Adapts MessagingModule.provideMessaging into a Factory of MessageClient. The Application is
 * fetched from its provider inside each get(), so a provider that returns different applications
 * changes the argument from call to call. A null MessageClient becomes a NullPointerException, so
 * injected clients are never null. create() is a static alias of the constructor.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.messaging.MessageClient;

/**
 * Factory that calls module.provideMessaging on every get, passing the value from
 * applicationProvider.get().
 */
public final class MessagingModule_ProvideMessagingFactory
    implements Factory<MessageClient> {
  private final MessagingModule module;

  private final Provider<Application> applicationProvider;

  public MessagingModule_ProvideMessagingFactory(
      MessagingModule module, Provider<Application> applicationProvider) {
    // These asserts check only when assertions are enabled; otherwise a null module or provider is
    // stored and fails on the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    Class<Hack> hack = Hack.class;
  }

  public MessageClient get() {
    MessageClient provided = module.provideMessaging(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MessageClient> create(
      MessagingModule module, Provider<Application> applicationProvider) {
    return new MessagingModule_ProvideMessagingFactory(module, applicationProvider);
  }
}

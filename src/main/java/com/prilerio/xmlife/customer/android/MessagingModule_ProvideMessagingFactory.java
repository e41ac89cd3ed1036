package com.prilerio.xmlife.customer.android;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.messaging.MessageClient;

/**
 * Factory that calls module.provideMessaging on every get, passing the value from
 * applicationProvider.b().
 */
public final class MessagingModule_ProvideMessagingFactory
    implements c.a.a_2 {
  private final MessagingModule module;

  private final f.a.a_2<Application> applicationProvider;

  public MessagingModule_ProvideMessagingFactory(
      MessagingModule module, f.a.a_2<Application> applicationProvider) {
    // These asserts only run with assertions enabled. Otherwise a null argument gets through and
    // fails on the first get.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    Class<Hack> hack = Hack.class;
  }

  public MessageClient get() {
    MessageClient provided = module.provideMessaging(applicationProvider.b());
    // A null client from the module throws here instead of at the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static c.a.a_2<MessageClient> create(
      MessagingModule module, f.a.a_2<Application> applicationProvider) {
    return new MessagingModule_ProvideMessagingFactory(module, applicationProvider);
  }

  @Override
  public Object b() {
    return get();
  }
}

package com.prilerio.xmlife.customer.android;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

/**
 * Creates a new SessionHelper on every get and runs membersInjector on it before returning it.
 */
public final class SessionHelper_Factory implements c.a.a_2 {
  private final c.a_2<SessionHelper> membersInjector;
  private final f.a.a_2<Application> appProvider;
  private final f.a.a_2<com.squareup.b.b_2> busProvider;
  private final f.a.a_2<String> channelProvider;

  public SessionHelper_Factory(c.a_2<SessionHelper> membersInjector, f.a.a_2<Application> appProvider, f.a.a_2<com.squareup.b.b_2> busProvider, f.a.a_2<String> channelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert channelProvider != null;
    this.channelProvider = channelProvider;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static c.a.a_2<SessionHelper> create(c.a_2<SessionHelper> membersInjector, f.a.a_2<Application> appProvider, f.a.a_2<com.squareup.b.b_2> busProvider, f.a.a_2<String> channelProvider) {
    return new SessionHelper_Factory(membersInjector, appProvider, busProvider, channelProvider);
  }

  public SessionHelper get() {
    // The constructor runs before membersInjector. Fields set by the injector are therefore absent
    // during construction but in place before the caller gets the object.
    SessionHelper instance = new SessionHelper(appProvider.b(), busProvider.b(), channelProvider.b());
    membersInjector.a(instance);
    return instance;
  }

  @Override
  public Object b() {
    return get();
  }
}

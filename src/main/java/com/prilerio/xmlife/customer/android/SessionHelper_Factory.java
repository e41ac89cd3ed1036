/*
 * Creates a SessionHelper with the injected Application, Bus and channel string, then runs the
 * members injector on it before returning it. Each get builds a new helper, so a session stored
 * with setSession on one helper is not seen by another.
 */
package com.prilerio.xmlife.customer.android;

import com.squareup.otto.Bus;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

public final class SessionHelper_Factory implements Factory<SessionHelper> {
  private final MembersInjector<SessionHelper> membersInjector;
  private final Provider<Application> appProvider;
  private final Provider<Bus> busProvider;
  private final Provider<String> channelProvider;

  public SessionHelper_Factory(MembersInjector<SessionHelper> membersInjector, Provider<Application> appProvider, Provider<Bus> busProvider, Provider<String> channelProvider) {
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

  public static Factory<SessionHelper> create(MembersInjector<SessionHelper> membersInjector, Provider<Application> appProvider, Provider<Bus> busProvider, Provider<String> channelProvider) {
    return new SessionHelper_Factory(membersInjector, appProvider, busProvider, channelProvider);
  }

  public SessionHelper get() {
    SessionHelper instance = new SessionHelper(appProvider.get(), busProvider.get(), channelProvider.get());
    // Member injection runs after construction, so anything it sets is not yet available inside
    // the SessionHelper constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }
}

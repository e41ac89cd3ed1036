/*
 * Fills the injectable fields of a CustomerApp from six sources given at construction. The
 * MultiDexApplication members injector runs on the instance first, then account,
 * latestVersionHolder, sessionHelper, viewCallback and sessionHolder are assigned from their
 * providers. The fields are set directly, so they must stay visible within this package. Each
 * injectMembers call asks every provider afresh, so whether two injections share objects depends
 * on the providers passed in.
 */
package com.prilerio.xmlife.customer.android;

import android.support.multidex.MultiDexApplication;
import com.f2prateek.rx.preferences.Preference;
import dagger.MembersInjector;
import javax.inject.Provider;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.SessionHolder;

public final class CustomerAppInjector implements MembersInjector<CustomerApp> {
  private final MembersInjector<MultiDexApplication> applicationInjector;
  private final Provider<Account> accountProvider;
  /**
   * Only the type Preference<String> identifies this source, so which string preference ends up in
   * latestVersionHolder is decided by the caller of create, not by this class.
   */
  private final Provider<Preference<String>> latestVersionHolderProvider;
  private final Provider<SessionHelper> sessionHelperProvider;
  private final Provider<com.prilerio.xmlife.customer.android.di.ViewCallback> viewCallbackProvider;
  private final Provider<SessionHolder> sessionHolderProvider;

  public CustomerAppInjector(
      MembersInjector<MultiDexApplication> applicationInjector,
      Provider<Account> accountProvider,
      Provider<Preference<String>> latestVersionHolderProvider,
      Provider<SessionHelper> sessionHelperProvider,
      Provider<com.prilerio.xmlife.customer.android.di.ViewCallback> viewCallbackProvider,
      Provider<SessionHolder> sessionHolderProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is not caught
    // until injectMembers uses it.
    assert applicationInjector != null;
    this.applicationInjector = applicationInjector;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert latestVersionHolderProvider != null;
    this.latestVersionHolderProvider = latestVersionHolderProvider;
    assert sessionHelperProvider != null;
    this.sessionHelperProvider = sessionHelperProvider;
    assert viewCallbackProvider != null;
    this.viewCallbackProvider = viewCallbackProvider;
    assert sessionHolderProvider != null;
    this.sessionHolderProvider = sessionHolderProvider;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static MembersInjector<CustomerApp> create(
      MembersInjector<MultiDexApplication> applicationInjector,
      Provider<Account> accountProvider,
      Provider<Preference<String>> latestVersionHolderProvider,
      Provider<SessionHelper> sessionHelperProvider,
      Provider<com.prilerio.xmlife.customer.android.di.ViewCallback> viewCallbackProvider,
      Provider<SessionHolder> sessionHolderProvider) {
    return new CustomerAppInjector(applicationInjector, accountProvider, latestVersionHolderProvider, sessionHelperProvider, viewCallbackProvider, sessionHolderProvider);
  }

  @Override
  public void injectMembers(CustomerApp instance) {
    // A null instance is rejected before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Members declared for MultiDexApplication are injected before any of this class's own fields.
    applicationInjector.injectMembers(instance);
    // Assignments run in the order shown; if a provider throws, for example sessionHelperProvider,
    // then account and latestVersionHolder are already set while viewCallback and sessionHolder
    // stay unset.
    instance.account = accountProvider.get();
    instance.latestVersionHolder = latestVersionHolderProvider.get();
    instance.sessionHelper = sessionHelperProvider.get();
    instance.viewCallback = viewCallbackProvider.get();
    instance.sessionHolder = sessionHolderProvider.get();
  }
}

package com.prilerio.xmlife.customer.android;

import android.support.multidex.MultiDexApplication;
import com.f2prateek.rx.preferences.Preference;
import dagger.MembersInjector;
import javax.inject.Provider;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.SessionHolder;

/**
 * Fills the fields of a CustomerApp that already exists. It never builds the app; instances of
 * this class come from create.
 */
public final class CustomerAppInjector implements MembersInjector<CustomerApp> {
  private final MembersInjector<MultiDexApplication> applicationInjector;
  private final Provider<Account> busProvider;
  private final Provider<Preference<String>> requestQueueProvider;
  private final Provider<SessionHelper> locationProvider;
  private final Provider<com.prilerio.xmlife.customer.android.di.ViewCallback> dataProvider;
  private final Provider<SessionHolder> userProvider;

  public CustomerAppInjector(
      MembersInjector<MultiDexApplication> applicationInjector,
      Provider<Account> busProvider,
      Provider<Preference<String>> requestQueueProvider,
      Provider<SessionHelper> locationProvider,
      Provider<com.prilerio.xmlife.customer.android.di.ViewCallback> dataProvider,
      Provider<SessionHolder> userProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is not caught
    // until a() uses it.
    assert applicationInjector != null;
    this.applicationInjector = applicationInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert requestQueueProvider != null;
    this.requestQueueProvider = requestQueueProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static MembersInjector<CustomerApp> create(
      MembersInjector<MultiDexApplication> applicationInjector,
      Provider<Account> busProvider,
      Provider<Preference<String>> requestQueueProvider,
      Provider<SessionHelper> locationProvider,
      Provider<com.prilerio.xmlife.customer.android.di.ViewCallback> dataProvider,
      Provider<SessionHolder> userProvider) {
    return new CustomerAppInjector(applicationInjector, busProvider, requestQueueProvider, locationProvider, dataProvider, userProvider);
  }

  @Override
  public void injectMembers(CustomerApp instance) {
    // A null instance fails here, before applicationInjector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // applicationInjector runs first. The five assignments below always come after it.
    applicationInjector.injectMembers(instance);
    instance.account = busProvider.get();
    instance.latestVersionHolder = requestQueueProvider.get();
    instance.sessionHelper = locationProvider.get();
    instance.viewCallback = dataProvider.get();
    instance.sessionHolder = userProvider.get();
  }
}

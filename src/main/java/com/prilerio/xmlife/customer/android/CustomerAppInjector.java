package com.prilerio.xmlife.customer.android;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.SessionHolder;

/**
 * Fills the fields of a CustomerApp that already exists. It never builds the app; instances of
 * this class come from create.
 */
public final class CustomerAppInjector implements c.a_2<CustomerApp> {
  private final c.a_2<android.support.a.e_2> applicationInjector;
  private final f.a.a_2<Account> busProvider;
  private final f.a.a_2<com.b.a.a.f_2<String>> requestQueueProvider;
  private final f.a.a_2<SessionHelper> locationProvider;
  private final f.a.a_2<com.prilerio.xmlife.customer.android.di.ViewCallback> dataProvider;
  private final f.a.a_2<SessionHolder> userProvider;

  public CustomerAppInjector(
      c.a_2<android.support.a.e_2> applicationInjector,
      f.a.a_2<Account> busProvider,
      f.a.a_2<com.b.a.a.f_2<String>> requestQueueProvider,
      f.a.a_2<SessionHelper> locationProvider,
      f.a.a_2<com.prilerio.xmlife.customer.android.di.ViewCallback> dataProvider,
      f.a.a_2<SessionHolder> userProvider) {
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

  public static c.a_2<CustomerApp> create(
      c.a_2<android.support.a.e_2> applicationInjector,
      f.a.a_2<Account> busProvider,
      f.a.a_2<com.b.a.a.f_2<String>> requestQueueProvider,
      f.a.a_2<SessionHelper> locationProvider,
      f.a.a_2<com.prilerio.xmlife.customer.android.di.ViewCallback> dataProvider,
      f.a.a_2<SessionHolder> userProvider) {
    return new CustomerAppInjector(applicationInjector, busProvider, requestQueueProvider, locationProvider, dataProvider, userProvider);
  }

  @Override
  public void a(CustomerApp instance) {
    // A null instance fails here, before applicationInjector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // applicationInjector runs first. The five assignments below always come after it.
    applicationInjector.a(instance);
    instance.account = busProvider.b();
    instance.stringValue = requestQueueProvider.b();
    instance.sessionHelper = locationProvider.b();
    instance.viewCallback = dataProvider.b();
    instance.sessionHolder = userProvider.b();
  }
}

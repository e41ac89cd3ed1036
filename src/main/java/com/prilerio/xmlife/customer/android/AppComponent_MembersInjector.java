/*
 * Field injector for AppComponent. It holds one Provider per injected field, and injectMembers
 * asks each provider for a value and writes it straight into the matching package-private field.
 * AppComponentFactory calls it right after constructing a component, so the bus, session helper,
 * messaging client and managers used by start() and stop() all come from these providers. create()
 * is a static alias of the constructor and takes the providers in the same order.
 */
package com.prilerio.xmlife.customer.android;

import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

import android.app.NotificationManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.messaging.MessageClient;
import com.prilerio.xmlife.customer.android.di.DealManager;
import com.prilerio.xmlife.customer.android.di.MessageSyncManager;
import com.prilerio.xmlife.customer.android.di.PushNotificationManager;
import com.prilerio.xmlife.customer.android.di.ViewCallback;

public final class AppComponent_MembersInjector implements MembersInjector<AppComponent> {
  /**
   * appKey, appSecret and userToken all use Provider<String>, so only argument position tells them
   * apart; swapping two of them still compiles and silently injects the wrong strings.
   */
  private final Provider<String> appKeyProvider;

  private final Provider<String> appSecretProvider;

  private final Provider<Bus> eventBusProvider;

  private final Provider<ViewCallback> listenerProvider;

  private final Provider<String> userTokenProvider;

  private final Provider<SessionHelper> sessionManagerProvider;

  private final Provider<MessageClient> messagingProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<MessageSyncManager> messageSyncManagerProvider;

  private final Provider<DealManager> dealManagerProvider;

  /**
   * Parameter order matches the field order and the order of create's parameters; a caller that
   * reorders them for any same-typed pair gets no compile error.
   */
  public AppComponent_MembersInjector(
      Provider<String> appKeyProvider,
      Provider<String> appSecretProvider,
      Provider<Bus> eventBusProvider,
      Provider<ViewCallback> listenerProvider,
      Provider<String> userTokenProvider,
      Provider<SessionHelper> sessionManagerProvider,
      Provider<MessageClient> messagingProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<MessageSyncManager> messageSyncManagerProvider,
      Provider<DealManager> dealManagerProvider) {
    // Each assert checks only when the JVM runs with assertions enabled; without them a null
    // provider is accepted here and fails with a NullPointerException inside injectMembers.
    assert appKeyProvider != null;
    this.appKeyProvider = appKeyProvider;
    assert appSecretProvider != null;
    this.appSecretProvider = appSecretProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert userTokenProvider != null;
    this.userTokenProvider = userTokenProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert messagingProvider != null;
    this.messagingProvider = messagingProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert pushNotificationManagerProvider != null;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    assert messageSyncManagerProvider != null;
    this.messageSyncManagerProvider = messageSyncManagerProvider;
    assert dealManagerProvider != null;
    this.dealManagerProvider = dealManagerProvider;
    Class<Hack> hack = Hack.class;
  }

  @Override
  public void injectMembers(AppComponent instance) {
    // Checked before any provider is called, so a null target consults no provider at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider's get() is called once per injection, in field order, and the result overwrites
    // the old value. Injecting the same instance twice replaces all eleven fields.
    instance.appKey = appKeyProvider.get();
    instance.appSecret = appSecretProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.listener = listenerProvider.get();
    instance.userToken = userTokenProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.messaging = messagingProvider.get();
    instance.notificationManager = notificationManagerProvider.get();
    // These three values, plus the component's own BusEventHandler, are what getSubscribers
    // returns, so whatever these providers yield is exactly what start() registers on the bus.
    instance.pushNotificationManager = pushNotificationManagerProvider.get();
    instance.messageSyncManager = messageSyncManagerProvider.get();
    instance.dealManager = dealManagerProvider.get();
  }

  /**
   * Static factory method with the same parameter order as the constructor, so the same-typed
   * String providers must be passed in the right slots here too.
   */
  public static MembersInjector<AppComponent> create(
      Provider<String> appKeyProvider,
      Provider<String> appSecretProvider,
      Provider<Bus> eventBusProvider,
      Provider<ViewCallback> listenerProvider,
      Provider<String> userTokenProvider,
      Provider<SessionHelper> sessionManagerProvider,
      Provider<MessageClient> messagingProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<MessageSyncManager> messageSyncManagerProvider,
      Provider<DealManager> dealManagerProvider) {
    return new AppComponent_MembersInjector(
        appKeyProvider,
        appSecretProvider,
        eventBusProvider,
        listenerProvider,
        userTokenProvider,
        sessionManagerProvider,
        messagingProvider,
        notificationManagerProvider,
        pushNotificationManagerProvider,
        messageSyncManagerProvider,
        dealManagerProvider);
  }
}

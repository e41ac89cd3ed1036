package com.prilerio.xmlife.customer.android;

import android.app.NotificationManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.messaging.MessageClient;
import com.prilerio.xmlife.customer.android.di.DealManager;
import com.prilerio.xmlife.customer.android.di.MessageSyncManager;
import com.prilerio.xmlife.customer.android.di.PushNotificationManager;
import com.prilerio.xmlife.customer.android.di.ViewCallback;

/**
 * Fills AppComponent's package-private fields from eleven providers.
 */
public final class AppComponent_MembersInjector implements c.a_2<AppComponent> {
  private final f.a.a_2<String> appKeyProvider;

  private final f.a.a_2<String> appSecretProvider;

  private final f.a.a_2<com.squareup.b.b_2> eventBusProvider;

  private final f.a.a_2<ViewCallback> listenerProvider;

  private final f.a.a_2<String> userTokenProvider;

  private final f.a.a_2<SessionHelper> sessionManagerProvider;

  private final f.a.a_2<MessageClient> messagingProvider;

  private final f.a.a_2<NotificationManager> notificationManagerProvider;

  private final f.a.a_2<PushNotificationManager> pushNotificationManagerProvider;

  private final f.a.a_2<MessageSyncManager> messageSyncManagerProvider;

  private final f.a.a_2<DealManager> dealManagerProvider;

  /**
   * Arguments are positional. appKey, appSecret and userToken are all String providers, so
   * swapping two of them still compiles but puts the wrong value in each field.
   */
  public AppComponent_MembersInjector(
      f.a.a_2<String> appKeyProvider,
      f.a.a_2<String> appSecretProvider,
      f.a.a_2<com.squareup.b.b_2> eventBusProvider,
      f.a.a_2<ViewCallback> listenerProvider,
      f.a.a_2<String> userTokenProvider,
      f.a.a_2<SessionHelper> sessionManagerProvider,
      f.a.a_2<MessageClient> messagingProvider,
      f.a.a_2<NotificationManager> notificationManagerProvider,
      f.a.a_2<PushNotificationManager> pushNotificationManagerProvider,
      f.a.a_2<MessageSyncManager> messageSyncManagerProvider,
      f.a.a_2<DealManager> dealManagerProvider) {
    // Asserts only run with assertions enabled. Without them a null provider is stored and fails
    // on the first injection.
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
  public void a(AppComponent instance) {
    // Null is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider's b() is called once per injection, in field order, and the result overwrites
    // the old value. Injecting the same instance twice replaces all eleven fields.
    instance.appKey = appKeyProvider.b();
    instance.appSecret = appSecretProvider.b();
    instance.eventBus = eventBusProvider.b();
    instance.listener = listenerProvider.b();
    instance.userToken = userTokenProvider.b();
    instance.sessionManager = sessionManagerProvider.b();
    instance.messaging = messagingProvider.b();
    instance.notificationManager = notificationManagerProvider.b();
    instance.pushNotificationManager = pushNotificationManagerProvider.b();
    instance.messageSyncManager = messageSyncManagerProvider.b();
    instance.dealManager = dealManagerProvider.b();
  }

  /**
   * Same positional order as the constructor. Keep both lists in step when adding a dependency.
   */
  public static c.a_2<AppComponent> create(
      f.a.a_2<String> appKeyProvider,
      f.a.a_2<String> appSecretProvider,
      f.a.a_2<com.squareup.b.b_2> eventBusProvider,
      f.a.a_2<ViewCallback> listenerProvider,
      f.a.a_2<String> userTokenProvider,
      f.a.a_2<SessionHelper> sessionManagerProvider,
      f.a.a_2<MessageClient> messagingProvider,
      f.a.a_2<NotificationManager> notificationManagerProvider,
      f.a.a_2<PushNotificationManager> pushNotificationManagerProvider,
      f.a.a_2<MessageSyncManager> messageSyncManagerProvider,
      f.a.a_2<DealManager> dealManagerProvider) {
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

package com.prilerio.xmlife.customer.android;

import com.squareup.otto.Bus;
import dagger.MembersInjector;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.database.cache.MessageRepository;
import com.prilerio.xmlife.customer.android.di.DealManager;
import com.prilerio.xmlife.customer.android.di.DealManagerFactory;
import com.prilerio.xmlife.customer.android.di.MessageSyncManager;
import com.prilerio.xmlife.customer.android.di.MessageSyncManagerFactory;
import com.prilerio.xmlife.customer.android.di.PushNotificationManager;
import com.prilerio.xmlife.customer.android.di.PushNotificationManagerFactory;

/**
 * Wires the providers that UserContext is built from, most of them read from the user component
 * held by the builder.
 */
public final class AppComponentImpl implements ComponentHolder {
  private Provider<String> apiKeyProvider;
  private Provider<String> sessionIdProvider;
  private Provider<MessageRepository> databaseProvider;
  private Provider<com.prilerio.messaging.MessagingClient> messagingProvider;
  private Provider<PushNotificationManager> databaseHelperProvider;
  private Provider<Bus> notificationProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<String> serverTypeProvider;
  private MembersInjector<UserContext>
      serviceProvider;
  private Provider<com.prilerio.xmlife.customer.android.di.ViewCallback> preferenceHelperProvider;
  private Provider<Application> applicationProvider;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<MessageSyncManager> cacheProvider;
  private Provider<DealManager> migratorProvider;
  private Provider<UserContext> appComponentProvider;
  private Provider<SessionHelper> gatewayProvider;

  /**
   * Only enforced with assertions enabled; with them off, a null builder fails inside initialize.
   */
  AppComponentImpl(final ComponentHolderBuilder builder) {
    assert builder != null;
    initialize(builder);
    // Nuwa hotfix class reference
    Class<Hack> hackClass = Hack.class;
  }

  public static ComponentHolderBuilder builder() {
    return new ComponentHolderBuilder();
  }

  /**
   * Order matters: every provider must be assigned before a factory receives it, or the factory
   * gets null. Application and shared preferences come before the managers that use them, database
   * before cacheProvider, and all eleven before the members injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ComponentHolderBuilder builder) {
    this.sessionIdProvider = new SessionIdProvider(this, builder);
    this.apiKeyProvider = new ApiKeyProvider(this, builder);
    this.notificationProvider = new NotificationProvider(this, builder);
    this.preferenceHelperProvider = new PreferenceHelperProvider(this, builder);
    this.serverTypeProvider = new ServerTypeProvider(this, builder);
    this.gatewayProvider = new GatewayProvider(this, builder);
    this.applicationProvider = new ApplicationProvider(this, builder);
    // Reads builder.appModule, which build() always fills in before this constructor runs.
    this.messagingProvider =
        ScopedProvider.create(MessagingModule_ProvideMessagingFactory.create(builder.appModule, applicationProvider));
    this.notificationManagerProvider = new NotificationManagerProvider(this, builder);
    this.sharedPreferencesProvider = new SharedPreferencesProvider(this, builder);
    this.databaseHelperProvider =
        ScopedProvider.create(PushNotificationManagerFactory.create(applicationProvider, sharedPreferencesProvider));
    this.databaseProvider = new DatabaseProvider(this, builder);
    this.cacheProvider =
        ScopedProvider.create(MessageSyncManagerFactory.create(databaseProvider, sharedPreferencesProvider));
    this.migratorProvider =
          ScopedProvider.create(DealManagerFactory.create(applicationProvider, notificationProvider, sharedPreferencesProvider));
    this.serviceProvider =
        UserContext_MembersInjector.create(
            sessionIdProvider,
            apiKeyProvider,
            notificationProvider,
            preferenceHelperProvider,
            serverTypeProvider,
            gatewayProvider,
            messagingProvider,
            notificationManagerProvider,
            databaseHelperProvider,
            cacheProvider,
            migratorProvider);
    // Assigned last because it wraps serviceProvider.
    this.appComponentProvider = ScopedProvider.create(UserContextFactory.create(serviceProvider));
  }

  /**
   * Each call goes through appComponentProvider.b().
   */
  @Override
  public UserContext getComponent() {
    return appComponentProvider.b();
  }

}

/*
 * Holds two separate provider graphs in one class. The constructor taking a ComponentHolderBuilder
 * fills the first block of fields, which read from a user component. The one taking an
 * AppComponentBuilder fills the rest from the root, secondary and tertiary modules and the
 * per-type android providers. Each constructor runs only its own initialize, so an instance can
 * serve only the getters whose fields its builder set; the others hold null. Providers wrapped in
 * ScopedProvider memoize their first instance per component, while bare factories are asked again
 * on every get().
 */
package com.prilerio.xmlife.customer.android;

import com.squareup.leakcanary.RefWatcher;

import com.squareup.otto.Bus;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import android.support.multidex.MultiDexApplication;

import android.content.SharedPreferences;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.prilerio.common.BaseLogger;
import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.core.NetworkState;
import com.prilerio.service.ProfileService;
import cn.jiajixin.nuwa.Hack;
import com.prilerio.xmlife.customer.android.database.cache.MessageRepository;
import com.prilerio.xmlife.customer.android.di.DealManager;
import com.prilerio.xmlife.customer.android.di.DealManagerFactory;
import com.prilerio.xmlife.customer.android.di.MessageSyncManager;
import com.prilerio.xmlife.customer.android.di.MessageSyncManagerFactory;
import com.prilerio.xmlife.customer.android.di.PushNotificationManager;
import com.prilerio.xmlife.customer.android.di.PushNotificationManagerFactory;
import com.prilerio.xmlife.customer.android.di.SessionHolder;
import com.prilerio.xmlife.customer.android.di.UserSessionManager;
import com.prilerio.xmlife.customer.android.di.UserSessionManagerFactory;
import com.prilerio.xmlife.customer.android.di.ViewCallback;
import com.prilerio.xmlife.customer.android.preference.CustomerAccessor;
import com.prilerio.xmlife.customer.android.preference.CustomerInfoProvider;
import com.prilerio.xmlife.customer.android.preference.GlobalPreferencesProvider;
import com.prilerio.xmlife.customer.android.preference.LastIntroPageVersionProvider;
import com.prilerio.xmlife.customer.android.preference.LastLocationProvider;
import com.prilerio.xmlife.customer.android.preference.LastLoggedInPhoneProvider;
import com.prilerio.xmlife.customer.android.preference.LastUsedPayWayProvider;
import com.prilerio.xmlife.customer.android.preference.LatestAppVersionWithPatchProvider;
import com.prilerio.xmlife.customer.android.preference.LatestPatchVersionProvider;
import com.prilerio.xmlife.customer.android.preference.LatestVersionNameProvider;
import com.prilerio.xmlife.customer.android.preference.ReadNotificationIdsProvider;
import com.prilerio.xmlife.customer.android.preference.ReadNotificationsProvider;
import com.prilerio.xmlife.customer.android.preference.TempQrCodeProvider;
import com.prilerio.xmlife.customer.android.preference.UserAuthInfoProvider;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSource;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSyncer;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSyncerProvider;
import com.prilerio.xmlife.customer.android.prefs.config.ShareConfigSourceProvider;
import com.prilerio.xmlife.customer.android.prefs.config.SloganSourceProvider;
import com.prilerio.xmlife.customer.android.prefs.config.StoreFromAppProvider;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorHandler;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorHandlerFactory;
import com.prilerio.xmlife.customer.android.utils.LocationManager;
import com.prilerio.xmlife.dto.customer.Customer;
import com.prilerio.xmlife.dto.share.ShareConfigData;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wires the app's dependency graph. Android system services come through per-type provider classes
 * backed by the builder's android component. App state comes from the root, preference and config
 * modules. Each public getter returns its provider's get().
 */
public final class AppComponentImpl implements ComponentHolder, AppComponent2 {
  /**
   * This block, down to gatewayProvider, is assigned only by initialize(ComponentHolderBuilder);
   * on an instance built the other way it stays null.
   */
  private Provider<String> apiKeyProvider;
  private Provider<String> userSessionIdProvider;
  private Provider<MessageRepository> databaseProvider;
  private Provider<com.prilerio.messaging.MessageClient> messagingProvider;
  private Provider<PushNotificationManager> databaseHelperProvider;
  private Provider<Bus> notificationProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<String> serverTypeProvider;
  /**
   * Members injector over the eleven user-component providers; appComponentProvider's factory
   * takes it, so it must be assigned just before that.
   */
  private MembersInjector<AppComponent>
      serviceProvider;
  private Provider<com.prilerio.xmlife.customer.android.di.ViewCallback> preferenceHelperProvider;
  private Provider<Application> applicationProvider;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<MessageSyncManager> messageSyncProvider;
  private Provider<DealManager> dealManagerProvider;
  private Provider<AppComponent> appComponentProvider;
  private Provider<SessionHelper> gatewayProvider;


  /**
   * From here down, every field is assigned only by initialize(AppComponentBuilder), so an
   * instance made from ComponentHolderBuilder leaves them all null.
   */
  private Provider<RxSharedPreferences> appPreferencesProvider;
  private Provider<BaseLogger> loggerProvider;
  private Provider<Preference<UserAuthInfo>> authProvider;
  private Provider<Preference<Customer>> customerProvider;
  private Provider<Preference<String>> sessionIdProvider;
  private Provider<Preference<Integer>> versionCodeProvider;
  /**
   * Scoped, so the component builds one Account and every getAccount call shares it.
   */
  private Provider<Account> accountProvider;
  private Provider<Bus> eventBusProvider;
  private Provider<NetworkState> networkStateProvider;
  private Provider<VersionInfo> versionInfoProvider;
  private Provider<Preference<String>> tokenProvider;
  private Provider<SessionHelper> sessionHelperProvider;
  private Provider<Preference<String>> userIdProvider;
  private Provider<Preference<LocationManager.LocationInfo>> locationInfoProvider;
  private Provider<Preference<List<String>>> readNotificationIdsProvider;
  private Provider<Preference<Map<String, Set<String>>>> readNotificationsProvider;
  private Provider<Preference<String>> phoneProvider;
  private Provider<Preference<Integer>> countProvider;
  private Provider<RxSharedPreferences> configPreferencesProvider;
  private Provider<ConfigSyncer> configSyncerProvider;
  private Provider<ConfigSource<List<String>>> stringListCacheProvider;
  private Provider<ConfigSource<ShareConfigData>> shareConfigSourceProvider;
  private Provider<CustomerAccessor> customerAccessorProvider;
  /**
   * Not wrapped in ScopedProvider, so each get() calls its factory again with the shared auth
   * preference.
   */
  private Provider<String> userIdProvider2;
  private Provider<String> sessionIdProvider2;
  private Provider<UserSessionManager> userSessionManagerProvider;
  private Provider<ViewCallback> viewCallbackProvider;
  private Provider<SessionHolder> sessionHolderProvider;
  private Provider<LocationManager> locationManagerProvider;
  private Provider<ErrorHandler> dialogManagerProvider;
  private Provider<RefWatcher> refWatcherProvider;
  private Provider<OkHttpClient> httpClientProvider;
  private Provider<Preference<String>> channelProvider;
  private Provider<Preference<String>> authProvider2;
  private MembersInjector<CustomerApp> customerAppInjector;
  private Provider<Application> getApplicationProvider;
  private Provider<ActivityManager> getActivityManagerProvider;
  private Provider<ConfigurationInfo> getConfigurationInfoProvider;
  private Provider<AlarmManager> getAlarmManagerProvider;
  private Provider<AudioManager> getAudioManagerProvider;
  private Provider<ConnectivityManager> getConnectivityManagerProvider;
  private Provider<ContentResolver> getContentResolverProvider;
  private Provider<InputMethodManager> com_prilerio_service_AndroidComponent_getInputMethodManagerProvider;
  private Provider<android.location.LocationManager> com_prilerio_service_AndroidComponent_getLocationManagerProvider;
  private Provider<NotificationManager> com_prilerio_service_AndroidComponent_getNotificationManagerProvider;
  private Provider<SensorManager> getSensorManagerProvider;
  private Provider<TelephonyManager> getTelephonyManagerProvider;
  private Provider<Vibrator> com_prilerio_service_AndroidComponent_getVibratorProvider;
  private Provider<WifiManager> com_prilerio_service_AndroidComponent_getWifiManagerProvider;
  private Provider<WindowManager> com_prilerio_service_AndroidComponent_getWindowManagerProvider;
  private Provider<Resources> com_prilerio_service_AndroidComponent_getResourcesProvider;
  private Provider<PackageManager> getPackageManagerProvider;
  private Provider<PackageInfo> getPackageInfoProvider;
  private Provider<Integer> getVersionCodeProvider;
  private Provider<String> getStringProvider;
  private Provider<File> com_prilerio_service_AndroidComponent_getCacheDirProvider;
  private Provider<File> getFilesDirProvider;
  private Provider<CustomerApp> getAppProvider;
  private Provider<Context> getContextProvider;
  private Provider<String> getPackageNameProvider;

  AppComponentImpl(AppComponentBuilder builder) {  
    // assert runs only when assertions are enabled; otherwise a null builder fails with
    // NullPointerException inside initialize, at the latest where a builder field is read.
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder customerBuilder() {  
    return new AppComponentBuilder();
  }

  AppComponentImpl(final ComponentHolderBuilder builder) {
    // With assertions off, a null builder fails in the first provider constructor, which reads
    // builder.userComponent.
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
   * before loggerProvider, and all eleven before the members injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ComponentHolderBuilder builder) {
    // Every user-component factory copies builder.userComponent when constructed, so
    // ComponentHolderBuilder.build must have checked it before this runs.
    this.userSessionIdProvider = new SessionIdProvider(this, builder);
    this.apiKeyProvider = new ApiKeyProvider(this, builder);
    this.notificationProvider = new NotificationProvider(this, builder);
    this.preferenceHelperProvider = new PreferenceHelperProvider(this, builder);
    this.serverTypeProvider = new ServerTypeProvider(this, builder);
    this.gatewayProvider = new GatewayProvider(this, builder);
    this.applicationProvider = new ApplicationProvider(this, builder);
    // builder.appModule is non-null here because ComponentHolderBuilder.build sets a default
    // MessagingModule before constructing this class.
    this.messagingProvider =
        ScopedProvider.create(MessagingModule_ProvideMessagingFactory.create(builder.appModule, applicationProvider));
    this.notificationManagerProvider = new NotificationManagerProvider(this, builder);
    this.sharedPreferencesProvider = new SharedPreferencesProvider(this, builder);
    // Scoped: one PushNotificationManager per component, made on first get() from the user
    // component's Application and SharedPreferences.
    this.databaseHelperProvider =
        ScopedProvider.create(PushNotificationManagerFactory.create(applicationProvider, sharedPreferencesProvider));
    // Must precede messageSyncProvider, whose factory takes it.
    this.databaseProvider = new DatabaseProvider(this, builder);
    this.messageSyncProvider =
        ScopedProvider.create(MessageSyncManagerFactory.create(databaseProvider, sharedPreferencesProvider));
    this.dealManagerProvider =
          ScopedProvider.create(DealManagerFactory.create(applicationProvider, notificationProvider, sharedPreferencesProvider));
    // Arguments are positional; three of them are Provider<String> (session id, api key, server
    // type), so swapping those would still compile but inject the wrong values.
    this.serviceProvider =
        AppComponent_MembersInjector.create(
            userSessionIdProvider,
            apiKeyProvider,
            notificationProvider,
            preferenceHelperProvider,
            serverTypeProvider,
            gatewayProvider,
            messagingProvider,
            notificationManagerProvider,
            databaseHelperProvider,
            messageSyncProvider,
            dealManagerProvider);
    // Scoped, so getComponent returns the AppComponent built on its first call from then on.
    this.appComponentProvider = ScopedProvider.create(AppComponentFactory.create(serviceProvider));
  }

  /**
   * Initializes the component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {

    // Set first because the channel factory, both preference stores, the session helper and the
    // location manager below all take it.
    this.getApplicationProvider = new ApplicationProvider2(this, builder);

    this.getActivityManagerProvider = new ActivityManagerProvider(this, builder);

    this.getConfigurationInfoProvider = new ConfigurationInfoProvider(this, builder);

    this.getAlarmManagerProvider = new AlarmManagerProvider(this, builder);

    this.getAudioManagerProvider = new AudioManagerProvider(this, builder);

    this.getConnectivityManagerProvider = new ConnectivityManagerProvider(this, builder);

    this.getContentResolverProvider = new ContentResolverProvider(this, builder);

    this.com_prilerio_service_AndroidComponent_getInputMethodManagerProvider = new InputMethodManagerProvider(this, builder);

    this.com_prilerio_service_AndroidComponent_getLocationManagerProvider = new LocationManagerProvider(this, builder);

    this.com_prilerio_service_AndroidComponent_getNotificationManagerProvider = new NotificationManagerProvider2(this, builder);

    this.getSensorManagerProvider = new SensorManagerProvider(this, builder);

    this.getTelephonyManagerProvider = new TelephonyManagerProvider(this, builder);

    this.com_prilerio_service_AndroidComponent_getVibratorProvider = new VibratorProvider(this, builder);

    this.com_prilerio_service_AndroidComponent_getWifiManagerProvider = new WifiManagerProvider(this, builder);

    this.com_prilerio_service_AndroidComponent_getWindowManagerProvider = new WindowManagerProvider(this, builder);

    // Must be assigned before stringListCacheProvider, whose slogan source takes it.
    this.com_prilerio_service_AndroidComponent_getResourcesProvider = new ResourcesProvider(this, builder);

    this.getPackageManagerProvider = new PackageManagerProvider(this, builder);

    this.getPackageInfoProvider = new PackageInfoProvider(this, builder);

    this.getVersionCodeProvider = new IntegerProvider(this, builder);

    this.getStringProvider = new StringProvider(this, builder);

    this.com_prilerio_service_AndroidComponent_getCacheDirProvider = new CacheDirProvider(this, builder);

    this.getFilesDirProvider = new FilesDirProvider(this, builder);

    // Scoped, so getApp and getContext each keep their first instance for this component's life.
    this.getAppProvider = ScopedProvider.create(AppModule_ProvideAppFactory.create(builder.rootModule));

    this.getContextProvider = ScopedProvider.create(AppModule_ProvideContextFactory.create(builder.rootModule));

    // Not scoped; sessionHelperProvider receives this factory and can ask it again on each use.
    this.getPackageNameProvider = AppModule_ProvideChannelFactory.create(builder.rootModule, getApplicationProvider);

    // Every preference-backed provider below takes appPreferencesProvider. The auth, customer,
    // location and read-notification ones also take loggerProvider, so both must stay above
    // them.
    this.appPreferencesProvider = ScopedProvider.create(GlobalPreferencesProvider.create(builder.secondaryModule, getApplicationProvider));

    this.loggerProvider = ScopedProvider.create(AppModule_ProvideCacheFactory.create(builder.rootModule));

    // Scoped: one auth preference per component, shared by the migrator, the user-id and
    // session-id factories and the user session manager below.
    this.authProvider = ScopedProvider.create(UserAuthInfoProvider.create(builder.secondaryModule, appPreferencesProvider, loggerProvider));

    this.customerProvider = ScopedProvider.create(CustomerInfoProvider.create(builder.secondaryModule, appPreferencesProvider, loggerProvider));

    // This provider and the other preference-backed String and Integer ones are created without
    // the c.a.d_2.a wrapping that most providers here get. Whatever its name, it is the
    // "last-logged-in-phone" entry that the migrator below writes the phone to; phoneProvider
    // reads the same entry for the log-in screen.
    this.sessionIdProvider = LastLoggedInPhoneProvider.create(builder.secondaryModule, appPreferencesProvider);

    this.versionCodeProvider = LastIntroPageVersionProvider.create(builder.secondaryModule, appPreferencesProvider);

    // The four providers feed Account's constructor in order; the scoping means every getAccount
    // returns the Account built on first request.
    this.accountProvider = ScopedProvider.create(LegacyDataMigratorFactory.create(authProvider, customerProvider, sessionIdProvider, versionCodeProvider));

    // Scoped: one Bus per component, shared with the session helper and the error handler below.
    this.eventBusProvider = ScopedProvider.create(AppModule_ProvideRootBusFactory2.create(builder.rootModule));

    this.networkStateProvider = ScopedProvider.create(AppModule_ProvideIdentityFactory.create(builder.rootModule));

    // Unscoped; getUserIdProvider returns what this TempQrCodeProvider factory makes.
    this.userIdProvider = TempQrCodeProvider.create(builder.secondaryModule, appPreferencesProvider);

    // The noOp injector means SessionHelper gets only its constructor arguments and no injected
    // members.
    this.sessionHelperProvider = ScopedProvider.create(SessionHelper_Factory.create(MembersInjectors.noOp(), getApplicationProvider, eventBusProvider, getPackageNameProvider));

    // Must precede tokenProvider, whose factory takes it.
    this.versionInfoProvider = new VersionInfoProvider(this, builder);

    this.tokenProvider = LatestVersionNameProvider.create(builder.secondaryModule, appPreferencesProvider, versionInfoProvider);

    this.locationInfoProvider = ScopedProvider.create(LastLocationProvider.create(builder.secondaryModule, appPreferencesProvider, loggerProvider));

    this.readNotificationIdsProvider = ScopedProvider.create(ReadNotificationIdsProvider.create(builder.secondaryModule, appPreferencesProvider, loggerProvider));

    this.readNotificationsProvider = ScopedProvider.create(ReadNotificationsProvider.create(builder.secondaryModule, appPreferencesProvider, loggerProvider));

    this.phoneProvider = LastLoggedInPhoneProvider.create(builder.secondaryModule, appPreferencesProvider);

    this.countProvider = LastUsedPayWayProvider.create(builder.secondaryModule, appPreferencesProvider);

    // A second RxSharedPreferences from the tertiary module, kept apart from
    // appPreferencesProvider; only the two config sources below read it.
    this.configPreferencesProvider = ScopedProvider.create(StoreFromAppProvider.create(builder.tertiaryModule, getApplicationProvider));

    // Takes the logger and the Resources provider, both assigned above.
    this.stringListCacheProvider = ScopedProvider.create(SloganSourceProvider.create(builder.tertiaryModule, configPreferencesProvider, loggerProvider, com_prilerio_service_AndroidComponent_getResourcesProvider));

    this.shareConfigSourceProvider = ScopedProvider.create(ShareConfigSourceProvider.create(builder.tertiaryModule, configPreferencesProvider, loggerProvider));

    // Needs both config sources assigned first, since the factory captures the providers
    // themselves.
    this.configSyncerProvider = ScopedProvider.create(ConfigSyncerProvider.create(stringListCacheProvider, shareConfigSourceProvider));

    // Scoped accessor built over the customer preference.
    this.customerAccessorProvider = ScopedProvider.create(AppModule_ProvideCustomerServiceFactory.create(builder.rootModule, customerProvider));

    this.userIdProvider2 = AppModule_ProvideUserIdFactory.create(builder.rootModule, authProvider);

    // Unscoped, so getSessionId recomputes from the auth preference on every call.
    this.sessionIdProvider2 = AppModule_ProvideSessionIdFactory.create(builder.rootModule, authProvider);

    // Feeds only viewCallbackProvider here; getSessionHelper returns sessionHelperProvider, not this one.
    this.userSessionManagerProvider = ScopedProvider.create(UserSessionManagerFactory.create(authProvider));

    // Built over userSessionManagerProvider, which must be assigned first.
    this.viewCallbackProvider = ScopedProvider.create(AppModule_ProvideSessionHelperFactory.create(builder.rootModule, userSessionManagerProvider));

    // Scoped; both getSettings and getSessionHolder return this one instance.
    this.sessionHolderProvider = ScopedProvider.create(AppModule_ProvideIdentityFactory2.create(builder.rootModule));

    // Takes the application and the last-location preference, so both must exist first.
    this.locationManagerProvider = ScopedProvider.create(AppModule_ProvideLocationManagerFactory.create(builder.rootModule, getApplicationProvider, locationInfoProvider));

    // Scoped error handler built from the context and the event bus.
    this.dialogManagerProvider = ScopedProvider.create(ErrorHandlerFactory.create(getContextProvider, eventBusProvider));

    this.refWatcherProvider = ScopedProvider.create(AppModule_ProvideRootBusFactory.create(builder.rootModule));

    this.httpClientProvider = ScopedProvider.create(AppModule_ProvideHttpClientFactory.create(builder.rootModule));

    // Unscoped, like the other String preferences built from appPreferencesProvider.
    this.channelProvider = LatestPatchVersionProvider.create(builder.secondaryModule, appPreferencesProvider);

    this.authProvider2 = LatestAppVersionWithPatchProvider.create(builder.secondaryModule, appPreferencesProvider);

    // Assigned last because it reads five providers set above; inject(CustomerApp) uses it, and
    // nothing is injected for the MultiDexApplication superclass.
    this.customerAppInjector = CustomerAppInjector.create(MembersInjectors.<MultiDexApplication>noOp(), accountProvider, tokenProvider, sessionHelperProvider, viewCallbackProvider, sessionHolderProvider);
  }

  @Override
  public Account getAccount() {  
    // Memoized by ScopedProvider, so every call returns the same Account.
    return accountProvider.get();
  }

  @Override
  public Bus getEventBus() {  
    return eventBusProvider.get();
  }

  @Override
  public ProfileService getProfileService() {  
    // Returns the networkStateProvider object; NetworkState must be assignable to ProfileService
    // for this to compile.
    return networkStateProvider.get();
  }

  @Override
  public Preference<String> getTokenProvider() {  
    // Unscoped, so each call asks the LatestVersionNameProvider factory again.
    return tokenProvider.get();
  }

  @Override
  public Preference<UserAuthInfo> getUserAuthInfoProvider() {  
    return authProvider.get();
  }

  @Override
  public Preference<Customer> getCustomerProvider() {  
    return customerProvider.get();
  }

  @Override
  public Preference<String> getSessionIdProvider() {  
    return sessionIdProvider.get();
  }

  @Override
  public Preference<Integer> getVersionCodeProvider() {  
    return versionCodeProvider.get();
  }

  @Override
  public Preference<String> getUserIdProvider() {  
    // Backed by the TempQrCodeProvider factory; the auth-derived user id comes from getAppVersion
    // instead.
    return userIdProvider.get();
  }

  @Override
  public Preference<LocationManager.LocationInfo> getLocationInfoProvider() {  
    return locationInfoProvider.get();
  }

  @Override
  public Preference<List<String>> getReadNotificationIdsProvider() {  
    return readNotificationIdsProvider.get();
  }

  @Override
  public Preference<Map<String, Set<String>>> getReadNotificationsProvider() {  
    return readNotificationsProvider.get();
  }

  @Override
  public Preference<String> getPhoneProvider() {  
    return phoneProvider.get();
  }

  @Override
  public Preference<Integer> getCountProvider() {  
    // Backed by the LastUsedPayWayProvider factory.
    return countProvider.get();
  }

  @Override
  public ConfigSyncer getConfigSyncer() {  
    return configSyncerProvider.get();
  }

  @Override
  public ConfigSource<List<String>> getStringListCache() {  
    return stringListCacheProvider.get();
  }

  @Override
  public ConfigSource<ShareConfigData> getShareConfigSource() {  
    return shareConfigSourceProvider.get();
  }

  @Override
  public CustomerAccessor getCustomerAccessor() {  
    return customerAccessorProvider.get();
  }

  @Override
  public ViewCallback getViewCallback() {  
    // Scoped view callback built from the user session manager.
    return viewCallbackProvider.get();
  }

  /**
   * The auth-derived user id; the user component names its database after it.
   */
  @Override
  public String getAppVersion() {  
    return userIdProvider2.get();
  }

  @Override
  public String getSessionId() {  
    // Recomputed from the auth preference on each call, since its factory is not scoped.
    return sessionIdProvider2.get();
  }

  @Override
  public SessionHelper getSessionHelper() {  
    // The same scoped SessionHelper that customerAppInjector puts into CustomerApp.
    return sessionHelperProvider.get();
  }

  @Override
  public SessionHolder getSettings() {  
    // Same scoped instance as getSessionHolder.
    return sessionHolderProvider.get();
  }

  @Override
  public BaseLogger getLogger() {
    return loggerProvider.get();
  }

  @Override
  public String getDeviceId() {
    // Same source as getString(); both return getStringProvider.get().
    return getStringProvider.get();
  }

  public SessionHolder getSessionHolder() {  
    return sessionHolderProvider.get();
  }

  @Override
  public LocationManager getLocationManager() {  
    // The app's own LocationManager; the platform android.location.LocationManager is returned by
    // getAndroidLocationManager.
    return locationManagerProvider.get();
  }

  @Override
  public ErrorHandler errorHandler() {  
    return dialogManagerProvider.get();
  }

  @Override
  public void inject(CustomerApp customerApp) {  
    // Fills CustomerApp's members from the Account, version-name preference, session helper, view
    // callback and session holder providers.
    customerAppInjector.injectMembers(customerApp);
  }

  @Override
  public RefWatcher getRefWatcher() {  
    return refWatcherProvider.get();
  }

  @Override
  public OkHttpClient getHttpClient() {  
    return httpClientProvider.get();
  }

  @Override
  public Preference<String> getChannelProvider() {  
    // Backed by the LatestPatchVersionProvider factory, not scoped.
    return channelProvider.get();
  }

  @Override
  public Preference<String> getAuthProvider() {  
    // Backed by the LatestAppVersionWithPatchProvider factory, not scoped.
    return authProvider2.get();
  }

  @Override
  public Application getApplication() {  
    // This getter and the android-side ones after it pass through providers not wrapped in
    // ScopedProvider here, so each call asks its provider again.
    return getApplicationProvider.get();
  }

  @Override
  public ActivityManager getActivityManager() {  
    return getActivityManagerProvider.get();
  }

  @Override
  public ConfigurationInfo getConfigurationInfo() {  
    return getConfigurationInfoProvider.get();
  }

  @Override
  public AlarmManager getAlarmManager() {  
    return getAlarmManagerProvider.get();
  }

  @Override
  public AudioManager getAudioManager() {  
    return getAudioManagerProvider.get();
  }

  @Override
  public ConnectivityManager getConnectivityManager() {  
    return getConnectivityManagerProvider.get();
  }

  @Override
  public ContentResolver getContentResolver() {  
    return getContentResolverProvider.get();
  }

  @Override
  public InputMethodManager getInputMethodManager() {  
    return com_prilerio_service_AndroidComponent_getInputMethodManagerProvider.get();
  }

  @Override
  public android.location.LocationManager getAndroidLocationManager() {  
    return com_prilerio_service_AndroidComponent_getLocationManagerProvider.get();
  }

  @Override
  public NotificationManager getNotificationManager() {  
    return com_prilerio_service_AndroidComponent_getNotificationManagerProvider.get();
  }

  @Override
  public SensorManager getSensorManager() {  
    return getSensorManagerProvider.get();
  }

  @Override
  public TelephonyManager getTelephonyManager() {  
    return getTelephonyManagerProvider.get();
  }

  @Override
  public Vibrator getVibrator() {  
    return com_prilerio_service_AndroidComponent_getVibratorProvider.get();
  }

  @Override
  public WifiManager getWifiManager() {  
    return com_prilerio_service_AndroidComponent_getWifiManagerProvider.get();
  }

  @Override
  public WindowManager getWindowManager() {  
    return com_prilerio_service_AndroidComponent_getWindowManagerProvider.get();
  }

  @Override
  public Resources getResources() {  
    return com_prilerio_service_AndroidComponent_getResourcesProvider.get();
  }

  @Override
  public PackageManager getPackageManager() {  
    return getPackageManagerProvider.get();
  }

  @Override
  public PackageInfo getPackageInfo() {  
    return getPackageInfoProvider.get();
  }

  @Override
  public int getVersionCode() {  
    // Auto-unboxes the Integer, so a null from the provider throws NullPointerException here.
    return getVersionCodeProvider.get();
  }

  @Override
  public String getString() {  
    // Same value source as getDeviceId.
    return getStringProvider.get();
  }

  @Override
  public File getCacheDir() {  
    return com_prilerio_service_AndroidComponent_getCacheDirProvider.get();
  }

  @Override
  public File getFilesDir() {  
    return getFilesDirProvider.get();
  }

  @Override
  public CustomerApp getApp() {  
    return getAppProvider.get();
  }

  @Override
  public Context getContext() {  
    return getContextProvider.get();
  }

  @Override
  public String getPackageName() {  
    // From the channel factory over the application provider; unscoped, so each call asks again.
    return getPackageNameProvider.get();
  }

  /**
   * Each call goes through appComponentProvider.get().
   */
  @Override
  public AppComponent getComponent() {
    // ScopedProvider keeps the first AppComponent, so later calls return that same instance.
    return appComponentProvider.get();
  }
}

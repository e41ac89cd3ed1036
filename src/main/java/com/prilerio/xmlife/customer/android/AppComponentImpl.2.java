package com.prilerio.xmlife.customer.android;

import com.squareup.otto.Bus;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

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
import com.prilerio.service.ProfileService;
import com.prilerio.xmlife.customer.android.di.AppHelperImpl;
import com.prilerio.xmlife.customer.android.di.AppHelperImpl_Factory;
import com.prilerio.xmlife.customer.android.di.SessionHolder;
import com.prilerio.xmlife.customer.android.di.ViewCallback;
import com.prilerio.xmlife.customer.android.preference.AppModule_ProvideAddressListFactory;
import com.prilerio.xmlife.customer.android.preference.AppModule_ProvideAuthFactory;
import com.prilerio.xmlife.customer.android.preference.AppModule_ProvideAuthFactory2;
import com.prilerio.xmlife.customer.android.AppModule_ProvideChannelFactory;
import com.prilerio.xmlife.customer.android.preference.AppModule_ProvideCityMapFactory;
import com.prilerio.xmlife.customer.android.preference.AppModule_ProvideCountFactory;
import com.prilerio.xmlife.customer.android.preference.AppModule_ProvideCustomerFactory;
import com.prilerio.xmlife.customer.android.preference.AppModule_ProvideLocationInfoFactory;
import com.prilerio.xmlife.customer.android.preference.AppModule_ProvidePhoneFactory;
import com.prilerio.xmlife.customer.android.AppModule_ProvideSessionIdFactory;
import com.prilerio.xmlife.customer.android.preference.AppModule_ProvideTokenFactory;
import com.prilerio.xmlife.customer.android.AppModule_ProvideUserIdFactory;
import com.prilerio.xmlife.customer.android.preference.AppModule_ProvideVersionCodeFactory;
import com.prilerio.xmlife.customer.android.preference.AppPreferences_Factory;
import com.prilerio.xmlife.customer.android.preference.CustomerAccessor;
import com.prilerio.xmlife.customer.android.preference.config.AppModule_ProvideCacheManagerFactory;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSource;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSyncer;
import com.prilerio.xmlife.customer.android.prefs.config.ShareConfigSourceProvider;
import com.prilerio.xmlife.customer.android.prefs.config.SloganSourceProvider;
import com.prilerio.xmlife.customer.android.prefs.config.StoreFromAppProvider;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.DialogManager_Factory;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorHandler;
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
 * modules. Each public getter returns its provider's b().
 */
public final class AppComponentImpl implements AppComponent2 {
  private Provider<RxSharedPreferences> appPreferencesProvider;
  private Provider<BaseLogger> cacheProvider;
  private Provider<Preference<UserAuthInfo>> authProvider;
  private Provider<Preference<Customer>> customerProvider;
  private Provider<Preference<String>> sessionIdProvider;
  /**
   * Two version codes exist: this one is preference-backed, while getVersionCodeProvider below
   * comes from IntegerProvider and is what getVersionCode returns as an int.
   */
  private Provider<Preference<Integer>> versionCodeProvider;
  private Provider<Account> busProvider;
  private Provider<Bus> eventBusProvider;
  private Provider<ProfileService> networkStateProvider;
  private Provider<Preference<String>> tokenProvider;
  private Provider<AppHelper> helperProvider;
  private Provider<Preference<String>> userIdProvider;
  private Provider<Preference<LocationManager.LocationInfo>> locationInfoProvider;
  private Provider<Preference<List<String>>> addressListProvider;
  private Provider<Preference<Map<String, Set<String>>>> cityMapProvider;
  private Provider<Preference<String>> phoneProvider;
  private Provider<Preference<Integer>> countProvider;
  private Provider<RxSharedPreferences> configPreferencesProvider;
  private Provider<ConfigSyncer> cacheManagerProvider;
  private Provider<ConfigSource<List<String>>> stringListCacheProvider;
  private Provider<ConfigSource<ShareConfigData>> shareConfigSourceProvider;
  private Provider<CustomerAccessor> orderRepositoryProvider;
  /**
   * Plain String values derived from authProvider, separate from the preference-backed
   * userIdProvider and sessionIdProvider above.
   */
  private Provider<String> userIdProvider2;
  private Provider<String> sessionIdProvider2;
  private Provider<AppHelperImpl> helperProvider2;
  private Provider<ViewCallback> settingsProvider;
  private Provider<SessionHolder> sessionHolderProvider;
  private Provider<LocationManager> locationManagerProvider;
  private Provider<ErrorHandler> dialogManagerProvider;
  private Provider<com.squareup.a.b_2> rootBusProvider;
  private Provider<OkHttpClient> httpClientProvider;
  private Provider<Preference<String>> channelProvider;
  /**
   * A String-valued auth provider from preferences, distinct from authProvider, which yields
   * UserAuthInfo.
   */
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

  /**
   * Private, so instances come only from the builder. With assertions disabled a null builder
   * passes this check and then throws NullPointerException in initialize, when
   * ApplicationProvider2 reads builder.androidComponent.
   */
  private AppComponentImpl(AppComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new builder on every call; builders share nothing.
   */
  public static AppComponentBuilder builder() {  
    return new AppComponentBuilder();
  }

  /**
   * Initializes the component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {

    // Order matters throughout: each factory receives the current value of the provider fields
    // passed to it. A field must be assigned above every line that passes it, or that factory gets
    // null.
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

    this.com_prilerio_service_AndroidComponent_getResourcesProvider = new ResourcesProvider(this, builder);

    this.getPackageManagerProvider = new PackageManagerProvider(this, builder);

    this.getPackageInfoProvider = new PackageInfoProvider(this, builder);

    this.getVersionCodeProvider = new IntegerProvider(this, builder);

    this.getStringProvider = new StringProvider(this, builder);

    this.com_prilerio_service_AndroidComponent_getCacheDirProvider = new CacheDirProvider(this, builder);

    this.getFilesDirProvider = new FilesDirProvider(this, builder);

    // The app and context come from the root module, not from the android component behind the
    // providers above.
    this.getAppProvider = ScopedProvider.create(AppModule_ProvideAppFactory.create(builder.rootModule));

    this.getContextProvider = ScopedProvider.create(AppModule_ProvideContextFactory.create(builder.rootModule));

    // Takes getApplicationProvider, which is why the application provider is assigned first.
    this.getPackageNameProvider = AppModule_ProvidePackageNameFactory.create(builder.rootModule, getApplicationProvider);

    // Every preference-backed provider below takes appPreferencesProvider. The auth, customer,
    // location, address-list and city-map ones also take cacheProvider, so both must stay above
    // them.
    this.appPreferencesProvider = ScopedProvider.create(AppPreferences_Factory.create(builder.preferenceModule, getApplicationProvider));

    this.cacheProvider = ScopedProvider.create(AppModule_ProvideCacheFactory.create(builder.rootModule));

    this.authProvider = ScopedProvider.create(AppModule_ProvideAuthFactory.create(builder.preferenceModule, appPreferencesProvider, cacheProvider));

    this.customerProvider = ScopedProvider.create(AppModule_ProvideCustomerFactory.create(builder.preferenceModule, appPreferencesProvider, cacheProvider));

    // This provider and the other preference-backed String and Integer ones are created without
    // the c.a.d_2.a wrapping that most providers here get.
    this.sessionIdProvider = AppModule_ProvideSessionIdFactory.create(builder.preferenceModule, appPreferencesProvider);

    this.versionCodeProvider = AppModule_ProvideVersionCodeFactory.create(builder.preferenceModule, appPreferencesProvider);

    // Takes the auth, customer, session id and version code providers, so it must stay after all
    // four.
    this.busProvider = ScopedProvider.create(AppModule_ProvideBusFactory.create(authProvider, customerProvider, sessionIdProvider, versionCodeProvider));

    this.eventBusProvider = ScopedProvider.create(AppModule_ProvideEventBusFactory.create(builder.rootModule));

    this.networkStateProvider = ScopedProvider.create(AppModule_ProvideNetworkStateFactory.create(builder.rootModule));

    this.userIdProvider = AppModule_ProvideUserIdFactory.create(builder.preferenceModule, appPreferencesProvider);

    // Must stay above tokenProvider, which takes it.
    this.helperProvider = ScopedProvider.create(AppHelper_Factory.create(MembersInjectors.noOp(), getApplicationProvider, eventBusProvider, getPackageNameProvider));

    this.tokenProvider = AppModule_ProvideTokenFactory.create(builder.preferenceModule, appPreferencesProvider, helperProvider);

    this.locationInfoProvider = ScopedProvider.create(AppModule_ProvideLocationInfoFactory.create(builder.preferenceModule, appPreferencesProvider, cacheProvider));

    this.addressListProvider = ScopedProvider.create(AppModule_ProvideAddressListFactory.create(builder.preferenceModule, appPreferencesProvider, cacheProvider));

    this.cityMapProvider = ScopedProvider.create(AppModule_ProvideCityMapFactory.create(builder.preferenceModule, appPreferencesProvider, cacheProvider));

    this.phoneProvider = AppModule_ProvidePhoneFactory.create(builder.preferenceModule, appPreferencesProvider);

    this.countProvider = AppModule_ProvideCountFactory.create(builder.preferenceModule, appPreferencesProvider);

    // Config sources read from this store, which is built separately from appPreferencesProvider.
    this.configPreferencesProvider = ScopedProvider.create(StoreFromAppProvider.create(builder.configModule, getApplicationProvider));

    // Also takes the Resources provider, so ResourcesProvider must already be assigned above.
    this.stringListCacheProvider = ScopedProvider.create(SloganSourceProvider.create(builder.configModule, configPreferencesProvider, cacheProvider, com_prilerio_service_AndroidComponent_getResourcesProvider));

    this.shareConfigSourceProvider = ScopedProvider.create(ShareConfigSourceProvider.create(builder.configModule, configPreferencesProvider, cacheProvider));

    // Combines the two config sources just built and must follow both.
    this.cacheManagerProvider = ScopedProvider.create(AppModule_ProvideCacheManagerFactory.create(stringListCacheProvider, shareConfigSourceProvider));

    this.orderRepositoryProvider = ScopedProvider.create(AppModule_ProvideOrderRepositoryFactory.create(builder.rootModule, customerProvider));

    // Both this and sessionIdProvider2 read authProvider, so they depend on it being built
    // earlier.
    this.userIdProvider2 = AppModule_ProvideUserIdFactory2.create(builder.rootModule, authProvider);

    this.sessionIdProvider2 = AppModule_ProvideSessionIdFactory2.create(builder.rootModule, authProvider);

    // Feeds only settingsProvider here; getHelper returns helperProvider, not this one.
    this.helperProvider2 = ScopedProvider.create(AppHelperImpl_Factory.create(authProvider));

    this.settingsProvider = ScopedProvider.create(AppModule_ProvideSettingsFactory.create(builder.rootModule, helperProvider2));

    this.sessionHolderProvider = ScopedProvider.create(AppModule_ProvideSessionHolderFactory.create(builder.rootModule));

    this.locationManagerProvider = ScopedProvider.create(AppModule_ProvideLocationManagerFactory.create(builder.rootModule, getApplicationProvider, locationInfoProvider));

    this.dialogManagerProvider = ScopedProvider.create(DialogManager_Factory.create(getContextProvider, eventBusProvider));

    this.rootBusProvider = ScopedProvider.create(AppModule_ProvideRootBusFactory.create(builder.rootModule));

    this.httpClientProvider = ScopedProvider.create(AppModule_ProvideHttpClientFactory.create(builder.rootModule));

    this.channelProvider = AppModule_ProvideChannelFactory.create(builder.preferenceModule, appPreferencesProvider);

    // getAuthProvider returns this String-valued provider, not authProvider.
    this.authProvider2 = AppModule_ProvideAuthFactory2.create(builder.preferenceModule, appPreferencesProvider);

    // Built last because it captures five providers from above; inject passes them into
    // CustomerApp's members.
    this.customerAppInjector = CustomerApp_MembersInjector.create(MembersInjectors.noOp(), busProvider, userIdProvider, helperProvider, settingsProvider, sessionHolderProvider);
  }

  @Override
  public Account getBus() {  
    // The Account comes from the auth, customer, session id and version code providers.
    return busProvider.b();
  }

  @Override
  public Bus getEventBus() {  
    return eventBusProvider.b();
  }

  @Override
  public ProfileService getNetworkState() {  
    return networkStateProvider.b();
  }

  @Override
  public Preference<String> getTokenProvider() {  
    return tokenProvider.b();
  }

  @Override
  public Preference<UserAuthInfo> getUserAuthInfoProvider() {  
    return authProvider.b();
  }

  @Override
  public Preference<Customer> getCustomerProvider() {  
    return customerProvider.b();
  }

  @Override
  public Preference<String> getSessionIdProvider() {  
    return sessionIdProvider.b();
  }

  @Override
  public Preference<Integer> getVersionCodeProvider() {  
    // Returns the preference-backed provider, not the int that getVersionCode returns.
    return versionCodeProvider.b();
  }

  @Override
  public Preference<String> getUserIdProvider() {  
    return userIdProvider.b();
  }

  @Override
  public Preference<LocationManager.LocationInfo> getLocationInfoProvider() {  
    return locationInfoProvider.b();
  }

  @Override
  public Preference<List<String>> getAddressListProvider() {  
    return addressListProvider.b();
  }

  @Override
  public Preference<Map<String, Set<String>>> getCityMapProvider() {  
    return cityMapProvider.b();
  }

  @Override
  public Preference<String> getPhoneProvider() {  
    return phoneProvider.b();
  }

  @Override
  public Preference<Integer> getCountProvider() {  
    return countProvider.b();
  }

  @Override
  public ConfigSyncer getCacheManager() {  
    return cacheManagerProvider.b();
  }

  @Override
  public ConfigSource<List<String>> getStringListCache() {  
    return stringListCacheProvider.b();
  }

  @Override
  public ConfigSource<ShareConfigData> getShareConfigSource() {  
    return shareConfigSourceProvider.b();
  }

  @Override
  public CustomerAccessor getOrderRepository() {  
    return orderRepositoryProvider.b();
  }

  @Override
  public AppHelper getHelper() {  
    return helperProvider.b();
  }

  @Override
  public String getUserId() {  
    // Returns the auth-derived String, not the preference-backed value behind getUserIdProvider.
    return userIdProvider2.b();
  }

  @Override
  public String getSessionId() {  
    return sessionIdProvider2.b();
  }

  @Override
  public BaseLogger getCacheProvider() {  
    return cacheProvider.b();
  }

  @Override
  public ViewCallback getSettings() {  
    return settingsProvider.b();
  }

  @Override
  public SessionHolder getSessionHolder() {  
    return sessionHolderProvider.b();
  }

  @Override
  public LocationManager getLocationManager() {  
    // The app's own LocationManager; the platform android.location.LocationManager is returned by
    // getLocationManager3.
    return locationManagerProvider.b();
  }

  @Override
  public ErrorHandler getDialogManager() {  
    return dialogManagerProvider.b();
  }

  @Override
  public void inject(CustomerApp customerApp) {  
    // Uses the injector built at the end of initialize to fill the CustomerApp's members.
    customerAppInjector.a(customerApp);
  }

  @Override
  public com.squareup.a.b_2 getRootBus() {  
    return rootBusProvider.b();
  }

  @Override
  public OkHttpClient getHttpClient() {  
    return httpClientProvider.b();
  }

  @Override
  public Preference<String> getChannelProvider() {  
    return channelProvider.b();
  }

  @Override
  public Preference<String> getAuthProvider() {  
    // Returns the String-valued authProvider2; the UserAuthInfo provider is reached through
    // getUserAuthInfoProvider.
    return authProvider2.b();
  }

  @Override
  public Application getApplication() {  
    // Each call asks the android component again through ApplicationProvider2 and throws
    // NullPointerException if it returns null.
    return getApplicationProvider.b();
  }

  @Override
  public ActivityManager getActivityManager() {  
    return getActivityManagerProvider.b();
  }

  @Override
  public ConfigurationInfo getConfigurationInfo() {  
    return getConfigurationInfoProvider.b();
  }

  @Override
  public AlarmManager getAlarmManager() {  
    return getAlarmManagerProvider.b();
  }

  @Override
  public AudioManager getAudioManager() {  
    return getAudioManagerProvider.b();
  }

  @Override
  public ConnectivityManager getConnectivityManager() {  
    return getConnectivityManagerProvider.b();
  }

  @Override
  public ContentResolver getContentResolver() {  
    return getContentResolverProvider.b();
  }

  @Override
  public InputMethodManager getInputMethodManager() {  
    return com_prilerio_service_AndroidComponent_getInputMethodManagerProvider.b();
  }

  @Override
  public android.location.LocationManager getLocationManager3() {  
    return com_prilerio_service_AndroidComponent_getLocationManagerProvider.b();
  }

  @Override
  public NotificationManager getNotificationManager() {  
    return com_prilerio_service_AndroidComponent_getNotificationManagerProvider.b();
  }

  @Override
  public SensorManager getSensorManager() {  
    return getSensorManagerProvider.b();
  }

  @Override
  public TelephonyManager getTelephonyManager() {  
    return getTelephonyManagerProvider.b();
  }

  @Override
  public Vibrator getVibrator() {  
    return com_prilerio_service_AndroidComponent_getVibratorProvider.b();
  }

  @Override
  public WifiManager getWifiManager() {  
    return com_prilerio_service_AndroidComponent_getWifiManagerProvider.b();
  }

  @Override
  public WindowManager getWindowManager() {  
    return com_prilerio_service_AndroidComponent_getWindowManagerProvider.b();
  }

  @Override
  public Resources getResources() {  
    return com_prilerio_service_AndroidComponent_getResourcesProvider.b();
  }

  @Override
  public PackageManager getPackageManager() {  
    return getPackageManagerProvider.b();
  }

  @Override
  public PackageInfo getPackageInfo() {  
    return getPackageInfoProvider.b();
  }

  @Override
  public int getVersionCode() {  
    // Unboxes the provider's Integer, so a null value throws NullPointerException here.
    return getVersionCodeProvider.b();
  }

  @Override
  public String getString() {  
    return getStringProvider.b();
  }

  @Override
  public File getCacheDir() {  
    return com_prilerio_service_AndroidComponent_getCacheDirProvider.b();
  }

  @Override
  public File getFilesDir() {  
    return getFilesDirProvider.b();
  }

  @Override
  public CustomerApp getApp() {  
    return getAppProvider.b();
  }

  @Override
  public Context getContext() {  
    return getContextProvider.b();
  }

  @Override
  public String getPackageName() {  
    return getPackageNameProvider.b();
  }
}

package com.prilerio.xmlife.customer.android.ui;

import android.app.Activity;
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

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.common.BaseLogger;
import com.prilerio.service.ProfileService;
import com.prilerio.xmlife.customer.android.Account;
import com.prilerio.xmlife.customer.android.CustomerApp;
import com.prilerio.xmlife.customer.android.CustomerAppInjector;
import com.prilerio.xmlife.customer.android.SessionHelper;
import com.prilerio.xmlife.customer.android.preference.CustomerAccessor;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSource;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSyncer;
import com.prilerio.xmlife.customer.android.di.SessionHolder;
import com.prilerio.xmlife.customer.android.di.ViewCallback;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorHandler;
import com.prilerio.xmlife.customer.android.ui.home.notification.NotificationFactory;
import com.prilerio.xmlife.customer.android.ui.home.notification.NotificationManager2;
import com.prilerio.xmlife.customer.android.ui.login.CustomerSyncManager;
import com.prilerio.xmlife.customer.android.ui.login.LoginPresenterFactory;
import com.prilerio.xmlife.customer.android.ui.share.ShareManager;
import com.prilerio.xmlife.customer.android.ui.share.ShareManagerFactory;
import com.prilerio.xmlife.customer.android.utils.LocationManager;
import com.prilerio.xmlife.customer.android.utils.LocationManager.LocationInfo;
import com.prilerio.xmlife.customer.android.utils.UpgradeHelper;
import com.prilerio.xmlife.dto.customer.Customer;
import com.prilerio.xmlife.dto.share.ShareConfigData;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds one provider per type AppComponent exposes. Each getter calls that provider's b() on every
 * call, so the provider decides whether callers share an instance.
 */
public final class AppComponent2 implements AppComponent {
    private f.a.a_2<Account> accountProvider;

    private f.a.a_2<com.squareup.b.b_2> eventBusProvider;

    private f.a.a_2<BaseLogger> loggerProvider;

    private f.a.a_2<ProfileService> profileServiceProvider;

    private f.a.a_2<com.b.a.a.f_2<String>> tokenProvider;

    private f.a.a_2<com.b.a.a.f_2<UserAuthInfo>> userAuthInfoProvider;

    private f.a.a_2<com.b.a.a.f_2<Customer>> customerProvider;

    private f.a.a_2<com.b.a.a.f_2<String>> sessionIdProvider;

    private f.a.a_2<com.b.a.a.f_2<Integer>> versionCodeProvider;

    private f.a.a_2<com.b.a.a.f_2<String>> userIdProvider;

    private f.a.a_2<com.b.a.a.f_2<LocationManager.LocationInfo>> locationInfoProvider;

    private f.a.a_2<com.b.a.a.f_2<List<String>>> addressListProvider;

    private f.a.a_2<com.b.a.a.f_2<Map<String, Set<String>>>> cityMapProvider;

    private f.a.a_2<com.b.a.a.f_2<String>> phoneProvider;

    private f.a.a_2<com.b.a.a.f_2<Integer>> countProvider;

    private f.a.a_2<ConfigSyncer> cacheManagerProvider;

    private f.a.a_2<ConfigSource<List<String>>> stringListCacheProvider;

    private f.a.a_2<ConfigSource<ShareConfigData>> shareConfigProvider;

    private f.a.a_2<CustomerAccessor> customerAccessorProvider;

    private f.a.a_2<String> appVersionProvider;

    private f.a.a_2<String> deviceIdProvider;

    private f.a.a_2<SessionHelper> sessionHelperProvider;

    private f.a.a_2<ViewCallback> viewCallbackProvider;

    private f.a.a_2<SessionHolder> sessionHolderProvider;

    private f.a.a_2<LocationManager> locationManagerProvider;

    private f.a.a_2<ErrorHandler> errorHandlerProvider;

    private f.a.a_2<com.squareup.a.b_2> httpCacheProvider;

    private f.a.a_2<OkHttpClient> httpClientProvider;

    private f.a.a_2<com.b.a.a.f_2<String>> channelProvider;

    private f.a.a_2<com.b.a.a.f_2<String>> authProvider;

    private c.a_2<CustomerApp> customerAppInjector;

    private f.a.a_2<com.squareup.b.b_2> eventBus2Provider;

    private f.a.a_2<NotificationManager2> notificationFragmentProvider;

    private f.a.a_2<Activity> activityProvider;

    private f.a.a_2<UpgradeHelper> upgradeHelperProvider;

    private f.a.a_2<CustomerSyncManager> customerSyncManagerProvider;

    private f.a.a_2<ShareManager> shareManagerProvider;

    private f.a.a_2<Application> applicationProvider;

    private f.a.a_2<ActivityManager> activityManagerProvider;

    private f.a.a_2<ConfigurationInfo> configurationInfoProvider;

    private f.a.a_2<AlarmManager> alarmManagerProvider;

    private f.a.a_2<AudioManager> audioManagerProvider;

    private f.a.a_2<ConnectivityManager> connectivityManagerProvider;

    private f.a.a_2<ContentResolver> contentResolverProvider;

    private f.a.a_2<InputMethodManager> inputMethodManagerProvider;

    private f.a.a_2<android.location.LocationManager> androidLocationManagerProvider;

    private f.a.a_2<NotificationManager> notificationManagerProvider;

    private f.a.a_2<SensorManager> sensorManagerProvider;

    private f.a.a_2<TelephonyManager> telephonyManagerProvider;

    private f.a.a_2<Vibrator> vibratorProvider;

    private f.a.a_2<WifiManager> wifiManagerProvider;

    private f.a.a_2<WindowManager> windowManagerProvider;

    private f.a.a_2<Resources> resourcesProvider;

    private f.a.a_2<PackageManager> packageManagerProvider;

    private f.a.a_2<PackageInfo> packageInfoProvider;

    private f.a.a_2<Integer> intProvider;

    private f.a.a_2<String> deviceId2Provider;

    private f.a.a_2<File> cacheDirProvider;

    private f.a.a_2<File> filesDirProvider;

    private f.a.a_2<CustomerApp> customerAppProvider;

    private f.a.a_2<Context> contextProvider;

    private f.a.a_2<String> packageNameProvider;

    /**
     * Package-private. All fields stay null until initialize returns, so no getter may be reached
     * from inside initialize.
     */
    AppComponent2(AppComponentBuilder builder) {
        // Checked only when assertions are enabled; without them a null builder throws
        // NullPointerException as soon as ApplicationProvider reads builder.appComponent.
        assert builder != null;
        initialize(builder);
        // Keeps a reference to the hotfix Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Order matters. A line that passes a field as an argument copies its current value, so each
     * field must be assigned before any later line reads it; moving a composed provider above its
     * inputs would hand it null. The plain providers receive only this and the builder.
     */
    private void initialize(final AppComponentBuilder builder) {
        // ApplicationProvider and the notification, sensor and telephony providers store this
        // without calling it and read builder.appComponent at once, so it must be set before
        // building.
        this.applicationProvider = new ApplicationProvider(this, builder);
        this.activityManagerProvider = new ActivityManagerProvider(this, builder);
        this.configurationInfoProvider = new DeviceInfoProvider(this, builder);
        this.alarmManagerProvider = new AlarmManagerProvider(this, builder);
        this.audioManagerProvider = new AudioManagerProvider(this, builder);
        this.connectivityManagerProvider = new ConnectivityManagerProvider(this, builder);
        this.contentResolverProvider = new ContentResolverProvider(this, builder);
        this.inputMethodManagerProvider = new InputMethodManagerProvider(this, builder);
        this.androidLocationManagerProvider = new AndroidLocationManagerProvider(this, builder);
        this.notificationManagerProvider = new NotificationManagerProvider(this, builder);
        this.sensorManagerProvider = new SensorManagerProvider(this, builder);
        this.telephonyManagerProvider = new TelephonyManagerProvider(this, builder);
        this.vibratorProvider = new VibratorProvider(this, builder);
        this.wifiManagerProvider = new WifiManagerProvider(this, builder);
        this.windowManagerProvider = new WindowManagerProvider(this, builder);
        this.resourcesProvider = new ResourcesProvider(this, builder);
        this.packageManagerProvider = new PackageManagerProvider(this, builder);
        this.packageInfoProvider = new PackageInfoProvider(this, builder);
        this.intProvider = new IntegerProvider(this, builder);
        // deviceId2Provider comes from StringValueProvider and is separate from deviceIdProvider,
        // which is filled later from DeviceIdStringProvider; getDeviceId and getDeviceId2 read
        // different sources.
        this.deviceId2Provider = new StringValueProvider(this, builder);
        this.cacheDirProvider = new CacheDirProvider(this, builder);
        this.filesDirProvider = new FilesDirProvider(this, builder);
        this.customerAppProvider = new CustomerAppProvider(this, builder);
        this.contextProvider = new ContextProvider(this, builder);
        // packageNameProvider is a StringSourceProvider; it is also the last argument given to
        // LoginPresenterFactory.
        this.packageNameProvider = new StringSourceProvider(this, builder);
        // Field names and provider classes differ here: accountProvider is a TypedProvider,
        // loggerProvider a ConfigProvider, sessionIdProvider a DeviceIdProvider and userIdProvider
        // a ChannelProvider. Getters follow the field, not the class.
        this.accountProvider = new TypedProvider(this, builder);
        this.eventBusProvider = new BusProvider(this, builder);
        this.loggerProvider = new ConfigProvider(this, builder);
        this.profileServiceProvider = new ProfileProvider(this, builder);
        this.tokenProvider = new SessionTokenProvider(this, builder);
        this.userAuthInfoProvider = new UserAuthProvider(this, builder);
        this.customerProvider = new CustomerProvider(this, builder);
        this.sessionIdProvider = new DeviceIdProvider(this, builder);
        this.versionCodeProvider = new VersionCodeProvider(this, builder);
        this.userIdProvider = new ChannelProvider(this, builder);
        this.locationInfoProvider = new LocationInfoProvider(this, builder);
        this.addressListProvider = new CityListProvider(this, builder);
        this.cityMapProvider = new CityMapProvider(this, builder);
        this.phoneProvider = new PhoneProvider(this, builder);
        this.countProvider = new CountProvider(this, builder);
        this.cacheManagerProvider = new CacheManagerProvider(this, builder);
        this.stringListCacheProvider = new StringListCacheProvider(this, builder);
        this.shareConfigProvider = new ShareConfigProvider(this, builder);
        this.customerAccessorProvider = new CustomerAccessorProvider(this, builder);
        this.appVersionProvider = new AppVersionProvider(this, builder);
        this.deviceIdProvider = new DeviceIdStringProvider(this, builder);
        this.sessionHelperProvider = new SessionHelperProvider(this, builder);
        this.viewCallbackProvider = new ViewCallbackProvider(this, builder);
        this.sessionHolderProvider = new SessionHolderProvider(this, builder);
        this.locationManagerProvider = new LocationManagerProvider(this, builder);
        this.errorHandlerProvider = new ErrorHandlerProvider(this, builder);
        this.httpCacheProvider = new HttpCacheProvider(this, builder);
        this.httpClientProvider = new HttpClientProvider(this, builder);
        // channelProvider and authProvider become the second and third string arguments of the
        // upgrade helper.
        this.channelProvider = new AppChannelProvider(this, builder);
        this.authProvider = new AuthProvider(this, builder);
        // Reads five fields assigned above; all of them must stay earlier in this method.
        this.customerAppInjector = CustomerAppInjector.create(c.a.b_2.a(), accountProvider, tokenProvider, sessionHelperProvider, viewCallbackProvider, sessionHolderProvider);
        // A second bus, taken from builder.activityModule rather than from the builder-level
        // BusProvider behind getEventBus, so the two getters use different providers.
        this.eventBus2Provider = c.a.d_2.a(BusProvider2.create(builder.activityModule));
        // Needs eventBus2Provider, so it must follow the line above; it receives the
        // activity-module bus.
        this.notificationFragmentProvider = c.a.d_2.a(NotificationFactory.create(cityMapProvider, eventBus2Provider, addressListProvider, profileServiceProvider));
        // Must come before the upgrade helper and share manager lines, which both take
        // activityProvider.
        this.activityProvider = c.a.d_2.a(ActivityProvider.create(builder.activityModule));
        // userIdProvider, channelProvider and authProvider become stringProvider1 to 3 of
        // UpgradeHelperProvider by position. All three share one type, so a swap compiles without
        // warning.
        this.upgradeHelperProvider = c.a.d_2.a(UpgradeHelperProvider.create(builder.activityModule, activityProvider, sessionHelperProvider, userIdProvider, channelProvider, authProvider, httpClientProvider));
        // Depends on eventBus2Provider and locationManagerProvider, both assigned earlier.
        this.customerSyncManagerProvider = c.a.d_2.a(LoginPresenterFactory.create(applicationProvider, viewCallbackProvider, eventBus2Provider, customerProvider, locationManagerProvider, packageNameProvider));
        // Uses activityProvider and shareConfigProvider; keep it after both.
        this.shareManagerProvider = c.a.d_2.a(ShareManagerFactory.create(activityProvider, shareConfigProvider));
    }

    /**
     * Returns the Account from accountProvider; the method name comes from the interface.
     */
    @Override
    public Account getBus() {
        return accountProvider.b();
    }

    @Override
    public com.squareup.b.b_2 getEventBus() {
        return eventBusProvider.b();
    }

    @Override
    public BaseLogger getLogger() {
        return loggerProvider.b();
    }

    /**
     * Returns the ProfileService, whatever the method name suggests.
     */
    @Override
    public ProfileService getNetworkState() {
        return profileServiceProvider.b();
    }

    @Override
    public com.b.a.a.f_2<String> getTokenProvider() {
        return tokenProvider.b();
    }

    @Override
    public com.b.a.a.f_2<UserAuthInfo> getUserAuthInfoProvider() {
        return userAuthInfoProvider.b();
    }

    @Override
    public com.b.a.a.f_2<Customer> getCustomerProvider() {
        return customerProvider.b();
    }

    @Override
    public com.b.a.a.f_2<String> getSessionIdProvider() {
        return sessionIdProvider.b();
    }

    @Override
    public com.b.a.a.f_2<Integer> getVersionCodeProvider() {
        return versionCodeProvider.b();
    }

    /**
     * The value comes from ChannelProvider, which fills userIdProvider.
     */
    @Override
    public com.b.a.a.f_2<String> getUserIdProvider() {
        return userIdProvider.b();
    }

    @Override
    public com.b.a.a.f_2<LocationInfo> getLocationInfoProvider() {
        return locationInfoProvider.b();
    }

    @Override
    public com.b.a.a.f_2<List<String>> getAddressListProvider() {
        return addressListProvider.b();
    }

    @Override
    public com.b.a.a.f_2<Map<String, Set<String>>> getCityMapProvider() {
        return cityMapProvider.b();
    }

    @Override
    public com.b.a.a.f_2<String> getPhoneProvider() {
        return phoneProvider.b();
    }

    @Override
    public com.b.a.a.f_2<Integer> getCountProvider() {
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
    public ConfigSource<ShareConfigData> getShareConfig() {
        return shareConfigProvider.b();
    }

    @Override
    public CustomerAccessor getCustomerAccessor() {
        return customerAccessorProvider.b();
    }

    @Override
    public String getAppVersion() {
        return appVersionProvider.b();
    }

    @Override
    public String getDeviceId() {
        return deviceIdProvider.b();
    }

    @Override
    public SessionHelper getSessionHelper() {
        return sessionHelperProvider.b();
    }

    @Override
    public ViewCallback getViewCallback() {
        return viewCallbackProvider.b();
    }

    @Override
    public SessionHolder getSessionHolder() {
        return sessionHolderProvider.b();
    }

    @Override
    public LocationManager getLocationManager() {
        return locationManagerProvider.b();
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return errorHandlerProvider.b();
    }

    @Override
    public com.squareup.a.b_2 getHttpCache() {
        return httpCacheProvider.b();
    }

    @Override
    public OkHttpClient getHttpClient() {
        return httpClientProvider.b();
    }

    @Override
    public com.b.a.a.f_2<String> getChannelProvider() {
        return channelProvider.b();
    }

    @Override
    public com.b.a.a.f_2<String> getAuthProvider() {
        return authProvider.b();
    }

    /**
     * Goes through ApplicationProvider to component.getApplication() on each call; a null there
     * throws instead of being returned.
     */
    @Override
    public Application getApplication() {
        return applicationProvider.b();
    }

    /**
     * Delegates injection to the injector built in initialize from the account, token, session
     * helper, view callback and session holder providers.
     */
    @Override
    public void inject(CustomerApp customerApp) {
        customerAppInjector.a(customerApp);
    }

    @Override
    public ActivityManager getActivityManager() {
        return activityManagerProvider.b();
    }

    @Override
    public ConfigurationInfo getConfigurationInfo() {
        return configurationInfoProvider.b();
    }

    @Override
    public AlarmManager getAlarmManager() {
        return alarmManagerProvider.b();
    }

    @Override
    public AudioManager getAudioManager() {
        return audioManagerProvider.b();
    }

    @Override
    public ConnectivityManager getConnectivityManager() {
        return connectivityManagerProvider.b();
    }

    @Override
    public ContentResolver getContentResolver() {
        return contentResolverProvider.b();
    }

    @Override
    public InputMethodManager getInputMethodManager() {
        return inputMethodManagerProvider.b();
    }

    @Override
    public android.location.LocationManager getLocationManager4() {
        return androidLocationManagerProvider.b();
    }

    @Override
    public NotificationManager getNotificationManager() {
        return notificationManagerProvider.b();
    }

    @Override
    public SensorManager getSensorManager() {
        return sensorManagerProvider.b();
    }

    @Override
    public TelephonyManager getTelephonyManager() {
        return telephonyManagerProvider.b();
    }

    @Override
    public Vibrator getVibrator() {
        return vibratorProvider.b();
    }

    @Override
    public WifiManager getWifiManager() {
        return wifiManagerProvider.b();
    }

    @Override
    public WindowManager getWindowManager() {
        return windowManagerProvider.b();
    }

    @Override
    public Resources getResources() {
        return resourcesProvider.b();
    }

    @Override
    public PackageManager getPackageManager() {
        return packageManagerProvider.b();
    }

    @Override
    public PackageInfo getPackageInfo() {
        return packageInfoProvider.b();
    }

    /**
     * Unboxes the provider's Integer; a null value throws NullPointerException here rather than
     * returning 0.
     */
    @Override
    public int getVersionCode() {
        return intProvider.b();
    }

    @Override
    public String getDeviceId2() {
        return deviceId2Provider.b();
    }

    @Override
    public File getCacheDir() {
        return cacheDirProvider.b();
    }

    @Override
    public File getFilesDir() {
        return filesDirProvider.b();
    }

    /**
     * The activity-module bus, not necessarily the same object as getEventBus returns.
     */
    @Override
    public com.squareup.b.b_2 getEventBus2() {
        return eventBus2Provider.b();
    }

    @Override
    public CustomerApp getApp() {
        return customerAppProvider.b();
    }

    @Override
    public Context getContext() {
        return contextProvider.b();
    }

    @Override
    public String getPackageName() {
        return packageNameProvider.b();
    }

    /**
     * Built by NotificationFactory from the city map, activity-module bus, address list and
     * profile service providers.
     */
    @Override
    public NotificationManager2 getNotificationFragment() {
        return notificationFragmentProvider.b();
    }

    @Override
    public UpgradeHelper getUpgradeHelper() {
        return upgradeHelperProvider.b();
    }

    /**
     * Returns a CustomerSyncManager built by LoginPresenterFactory; the method name comes from the
     * interface.
     */
    @Override
    public CustomerSyncManager getLoginHelper() {
        return customerSyncManagerProvider.b();
    }

    /**
     * Built by ShareManagerFactory from the activity and share configuration providers.
     */
    @Override
    public ShareManager getShareHelper() {
        return shareManagerProvider.b();
    }

}

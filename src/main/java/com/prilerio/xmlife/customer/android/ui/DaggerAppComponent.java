/*
 * Builds the application-level object graph from one AppComponentBuilder and answers AppComponent
 * getters by calling provider fields. The constructor runs initialize once. initialize first
 * creates providers that take only this component and the builder, then creates factories that
 * receive earlier provider fields as arguments, wrapping the activity-level ones in
 * ScopedProvider. A ScopedProvider calls its factory on the first get() and returns that same
 * result afterwards, so the activity bus, notification handler, activity, upgrade helper, log-in
 * manager and share manager are each one instance per component. getProcessName and
 * getForegroundMonitor do not read a provider of their own.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.squareup.leakcanary.RefWatcher;

import com.f2prateek.rx.preferences.Preference;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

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
 * Holds one provider per type AppComponent exposes. Each getter calls that provider's get() on every
 * call, so the provider decides whether callers share an instance.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Filled from TypedProvider; read by getAccount and also handed to the CustomerApp members
     * injector.
     */
    private Provider<Account> accountProvider;

    /**
     * Filled from BusProvider; getBus returns it, and the notification and log-in factories
     * receive this same provider.
     */
    private Provider<Bus> eventBusProvider;

    /**
     * Filled from ConfigProvider; read only by getLogger.
     */
    private Provider<BaseLogger> loggerProvider;

    /**
     * Filled from ProfileProvider; backs getProfileService and is the notification factory's
     * fourth argument.
     */
    private Provider<ProfileService> profileServiceProvider;

    /**
     * Filled from SessionTokenProvider; backs getTokenProvider and is passed to the CustomerApp
     * injector.
     */
    private Provider<Preference<String>> tokenProvider;

    private Provider<Preference<UserAuthInfo>> userAuthInfoProvider;

    private Provider<Preference<Customer>> customerProvider;

    /**
     * Filled from DeviceIdProvider; read only by getSessionIdProvider.
     */
    private Provider<Preference<String>> sessionIdProvider;

    private Provider<Preference<Integer>> versionCodeProvider;

    /**
     * Filled from ChannelProvider; backs getUserIdProvider and is the first of the three string
     * preferences given to the upgrade helper.
     */
    private Provider<Preference<String>> userIdProvider;

    private Provider<Preference<LocationManager.LocationInfo>> locationInfoProvider;

    /**
     * Filled from CityListProvider; backs stringListPreference and is the notification factory's
     * third argument.
     */
    private Provider<Preference<List<String>>> readNotificationIdsProvider;

    /**
     * Filled from CityMapProvider; backs stringSetMapPreference and is the notification factory's
     * first argument.
     */
    private Provider<Preference<Map<String, Set<String>>>> readNotificationsProvider;

    /**
     * Filled from PhoneProvider; read only by namePreference.
     */
    private Provider<Preference<String>> phoneProvider;

    /**
     * Filled from CountProvider; read only by integerPreference.
     */
    private Provider<Preference<Integer>> countProvider;

    /**
     * Filled from CacheManagerProvider; read only by configSyncer.
     */
    private Provider<ConfigSyncer> configSyncerProvider;

    private Provider<ConfigSource<List<String>>> stringListCacheProvider;

    private Provider<ConfigSource<ShareConfigData>> shareConfigProvider;

    private Provider<CustomerAccessor> customerAccessorProvider;

    /**
     * Filled from AppVersionProvider; its value is what token() returns.
     */
    private Provider<String> appVersionProvider;

    /**
     * Filled from DeviceIdStringProvider; returned by getDeviceId.
     */
    private Provider<String> deviceIdProvider;

    private Provider<SessionHelper> sessionHelperProvider;

    private Provider<ViewCallback> viewCallbackProvider;

    private Provider<SessionHolder> sessionHolderProvider;

    private Provider<LocationManager> locationManagerProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    /**
     * Filled from HttpCacheProvider; returned by getRefWatcher.
     */
    private Provider<RefWatcher> refWatcherProvider;

    private Provider<OkHttpClient> httpClientProvider;

    /**
     * Filled from AppChannelProvider; the upgrade helper's second string preference.
     */
    private Provider<Preference<String>> channelProvider;

    /**
     * Filled from AuthProvider; the upgrade helper's third string preference.
     */
    private Provider<Preference<String>> authProvider;

    /**
     * Takes five provider fields as arguments, so it can only be created after all five are
     * assigned.
     */
    private MembersInjector<CustomerApp> customerAppInjector;

    private Provider<Bus> activityBusProvider;

    /**
     * Scoped: the first get() runs NotificationFactory, and later calls return that same handler.
     */
    private Provider<com.prilerio.xmlife.customer.android.ui.home.notification.NotificationManager> notificationHandlerProvider;

    /**
     * Scoped around ActivityModule.provideActivity, so the upgrade helper and share manager
     * receive the same Activity.
     */
    private Provider<Activity> activityProvider;

    private Provider<UpgradeHelper> upgradeHelperProvider;

    private Provider<CustomerSyncManager> customerSyncManagerProvider;

    private Provider<ShareManager> shareManagerProvider;

    private Provider<Application> applicationProvider;

    private Provider<ActivityManager> activityManagerProvider;

    private Provider<ConfigurationInfo> configurationInfoProvider;

    private Provider<AlarmManager> alarmManagerProvider;

    private Provider<AudioManager> audioManagerProvider;

    private Provider<ConnectivityManager> connectivityManagerProvider;

    private Provider<ContentResolver> contentResolverProvider;

    private Provider<InputMethodManager> inputMethodManagerProvider;

    private Provider<android.location.LocationManager> androidLocationManagerProvider;

    private Provider<NotificationManager> notificationManagerProvider;

    private Provider<SensorManager> sensorManagerProvider;

    private Provider<TelephonyManager> telephonyManagerProvider;

    private Provider<Vibrator> vibratorProvider;

    private Provider<WifiManager> wifiManagerProvider;

    private Provider<WindowManager> windowManagerProvider;

    private Provider<Resources> resourcesProvider;

    private Provider<PackageManager> packageManagerProvider;

    private Provider<PackageInfo> packageInfoProvider;

    /**
     * Filled from IntegerProvider; getVersionCode unboxes its value to an int.
     */
    private Provider<Integer> intProvider;

    private Provider<String> deviceId2Provider;

    private Provider<File> cacheDirProvider;

    private Provider<File> filesDirProvider;

    private Provider<CustomerApp> customerAppProvider;

    /**
     * Filled from ContextProvider; read only by getContext.
     */
    private Provider<Context> contextProvider;

    private Provider<String> packageNameProvider;

    /**
     * Package-private, so only code in this package can construct the component; builder() is the
     * public way to start one.
     */
    DaggerAppComponent(AppComponentBuilder builder) {
        // Checked only with assertions enabled; otherwise a null builder fails in initialize, when
        // ApplicationProvider reads builder.appComponent.
        assert builder != null;
        initialize(builder);
        // Keeps a reference to the hotfix Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Returns a new AppComponentBuilder on each call, so separate calls share no builder state.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * A factory receives a provider field's current value, not the field itself, so each field
     * must be assigned above the first create() that takes it; a field passed too early would
     * arrive as null and fail only at its first get().
     */
    private void initialize(final AppComponentBuilder builder) {
        // ApplicationProvider copies builder.appComponent here, as the notification, sensor and
        // telephony providers below also do, so the root component must already be on the builder.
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
        // which is filled later from DeviceIdStringProvider; getDeviceId and version read
        // different sources.
        this.deviceId2Provider = new StringValueProvider(this, builder);
        this.cacheDirProvider = new CacheDirProvider(this, builder);
        this.filesDirProvider = new FilesDirProvider(this, builder);
        this.customerAppProvider = new CustomerAppProvider(this, builder);
        this.contextProvider = new ContextProvider(this, builder);
        this.packageNameProvider = new StringSourceProvider(this, builder);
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
        this.readNotificationIdsProvider = new CityListProvider(this, builder);
        this.readNotificationsProvider = new CityMapProvider(this, builder);
        this.phoneProvider = new PhoneProvider(this, builder);
        this.countProvider = new CountProvider(this, builder);
        this.configSyncerProvider = new CacheManagerProvider(this, builder);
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
        this.refWatcherProvider = new HttpCacheProvider(this, builder);
        this.httpClientProvider = new HttpClientProvider(this, builder);
        this.channelProvider = new AppChannelProvider(this, builder);
        this.authProvider = new AuthProvider(this, builder);
        // MembersInjectors.noOp() stands in for the supertype injector, so only the five listed
        // providers feed CustomerApp; moving this line above any of their assignments would pass a
        // null provider.
        this.customerAppInjector = CustomerAppInjector.create(MembersInjectors.noOp(), accountProvider, tokenProvider, sessionHelperProvider, viewCallbackProvider, sessionHolderProvider);
        // A second bus, taken from builder.activityModule rather than from the builder-level
        // BusProvider behind getBus, so the two getters use different providers.
        this.activityBusProvider = ScopedProvider.create(BusProvider2.create(builder.activityModule));
        // Posts its loaded notifications on the bus that the screens register on (getBus).
        this.notificationHandlerProvider = ScopedProvider.create(NotificationFactory.create(readNotificationsProvider, eventBusProvider, readNotificationIdsProvider, profileServiceProvider));
        // Must be assigned before the upgrade-helper and share-manager lines below, which both
        // take activityProvider.
        this.activityProvider = ScopedProvider.create(ActivityProvider.create(builder.activityModule));
        // The three string preferences go in as userIdProvider, channelProvider, authProvider;
        // UpgradeHelperProvider tells them apart only by this position.
        this.upgradeHelperProvider = ScopedProvider.create(UpgradeHelperProvider.create(builder.activityModule, activityProvider, sessionHelperProvider, userIdProvider, channelProvider, authProvider, httpClientProvider));
        // Posts the log-in's outcome on the bus that the screens register on (getBus); depends on
        // eventBusProvider and locationManagerProvider, both assigned earlier.
        this.customerSyncManagerProvider = ScopedProvider.create(LoginPresenterFactory.create(applicationProvider, viewCallbackProvider, eventBusProvider, customerProvider, locationManagerProvider, packageNameProvider));
        // Uses the scoped activityProvider, so the share manager and upgrade helper are built
        // against one Activity.
        this.shareManagerProvider = ScopedProvider.create(ShareManagerFactory.create(activityProvider, shareConfigProvider));
    }

    @Override
    public Account getAccount() {
        return accountProvider.get();
    }

    @Override
    public Bus getBus() {
        return eventBusProvider.get();
    }

    @Override
    public BaseLogger getLogger() {
        return loggerProvider.get();
    }

    @Override
    public ProfileService getProfileService() {
        return profileServiceProvider.get();
    }

    @Override
    public Preference<String> getTokenProvider() {
        return tokenProvider.get();
    }

    @Override
    public Preference<UserAuthInfo> getUserAuthInfoProvider() {
        return userAuthInfoProvider.get();
    }

    @Override
    public Preference<Customer> getCustomerProvider() {
        return customerProvider.get();
    }

    /**
     * Reads the DeviceIdProvider-backed field.
     */
    @Override
    public Preference<String> getSessionIdProvider() {
        return sessionIdProvider.get();
    }

    @Override
    public Preference<Integer> getVersionCodeProvider() {
        return versionCodeProvider.get();
    }

    /**
     * Reads the ChannelProvider-backed field, the same preference the upgrade helper gets first.
     */
    @Override
    public Preference<String> getUserIdProvider() {
        return userIdProvider.get();
    }

    @Override
    public Preference<LocationInfo> getLocationInfoProvider() {
        return locationInfoProvider.get();
    }

    /**
     * Reads the CityListProvider-backed field that the notification handler also uses.
     */
    @Override
    public Preference<List<String>> stringListPreference() {
        return readNotificationIdsProvider.get();
    }

    /**
     * Reads the CityMapProvider-backed field that the notification handler also uses.
     */
    @Override
    public Preference<Map<String, Set<String>>> stringSetMapPreference() {
        return readNotificationsProvider.get();
    }

    /**
     * Reads the PhoneProvider-backed field.
     */
    @Override
    public Preference<String> namePreference() {
        return phoneProvider.get();
    }

    /**
     * Reads the CountProvider-backed field.
     */
    @Override
    public Preference<Integer> integerPreference() {
        return countProvider.get();
    }

    /**
     * Reads the CacheManagerProvider-backed field.
     */
    @Override
    public ConfigSyncer configSyncer() {
        return configSyncerProvider.get();
    }

    @Override
    public ConfigSource<List<String>> stringListConfigSource() {
        return stringListCacheProvider.get();
    }

    @Override
    public ConfigSource<ShareConfigData> shareConfigSource() {
        return shareConfigProvider.get();
    }

    @Override
    public CustomerAccessor customerAccessor() {
        return customerAccessorProvider.get();
    }

    /**
     * Returns the value from AppVersionProvider.
     */
    @Override
    public String token() {
        return appVersionProvider.get();
    }

    /**
     * Returns the value from DeviceIdStringProvider; version() reads a different provider.
     */
    @Override
    public String getDeviceId() {
        return deviceIdProvider.get();
    }

    @Override
    public SessionHelper sessionHelper() {
        return sessionHelperProvider.get();
    }

    @Override
    public ViewCallback viewCallback() {
        return viewCallbackProvider.get();
    }

    @Override
    public SessionHolder sessionHolder() {
        return sessionHolderProvider.get();
    }

    @Override
    public LocationManager locationManager() {
        return locationManagerProvider.get();
    }

    @Override
    public ErrorHandler errorHandler() {
        return errorHandlerProvider.get();
    }

    /**
     * Returns the value from HttpCacheProvider.
     */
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
        return channelProvider.get();
    }

    @Override
    public Preference<String> getAuthProvider() {
        return authProvider.get();
    }

    @Override
    public Application getApplication() {
        return applicationProvider.get();
    }

    /**
     * Injection runs when this is called, so customerApp receives whatever the five providers
     * return at that moment.
     */
    public void inject(CustomerApp customerApp) {
        customerAppInjector.injectMembers(customerApp);
    }

    @Override
    public ActivityManager getActivityManager() {
        return activityManagerProvider.get();
    }

    @Override
    public ConfigurationInfo getConfigurationInfo() {
        return configurationInfoProvider.get();
    }

    @Override
    public AlarmManager alarmManager() {
        return alarmManagerProvider.get();
    }

    @Override
    public AudioManager audioManager() {
        return audioManagerProvider.get();
    }

    @Override
    public ConnectivityManager getConnectivityManager() {
        return connectivityManagerProvider.get();
    }

    @Override
    public ContentResolver getContentResolver() {
        return contentResolverProvider.get();
    }

    @Override
    public InputMethodManager getInputMethodManager() {
        return inputMethodManagerProvider.get();
    }

    @Override
    public android.location.LocationManager getLocationManager() {
        return androidLocationManagerProvider.get();
    }

    @Override
    public NotificationManager getNotificationManager() {
        // Delegates to the ui NotificationManagerProvider, which forwards to builder.appComponent
        // and rejects null.
        return notificationManagerProvider.get();
    }

    @Override
    public SensorManager getSensorManager() {
        return sensorManagerProvider.get();
    }

    @Override
    public TelephonyManager getTelephonyManager() {
        return telephonyManagerProvider.get();
    }

    @Override
    public Vibrator getVibrator() {
        return vibratorProvider.get();
    }

    @Override
    public WifiManager getWifiManager() {
        return wifiManagerProvider.get();
    }

    @Override
    public WindowManager getWindowManager() {
        return windowManagerProvider.get();
    }

    @Override
    public Resources getResources() {
        return resourcesProvider.get();
    }

    @Override
    public PackageManager getPackageManager() {
        return packageManagerProvider.get();
    }

    @Override
    public PackageInfo getPackageInfo() {
        return packageInfoProvider.get();
    }

    /**
     * Auto-unboxing: a null Integer from intProvider would throw NullPointerException here.
     */
    @Override
    public int getVersionCode() {
        return intProvider.get();
    }

    /**
     * Reads deviceId2Provider, filled from StringValueProvider.
     */
    @Override
    public String version() {
        return deviceId2Provider.get();
    }

    @Override
    public File getCacheDir() {
        return cacheDirProvider.get();
    }

    @Override
    public File getFilesDir() {
        return filesDirProvider.get();
    }

    /**
     * The activity-module bus, not necessarily the same object as getBus returns.
     */
    @Override
    public Bus getActivityBus() {
        // Scoped, so repeated calls on one component return the same Bus.
        return activityBusProvider.get();
    }

    @Override
    public CustomerApp getApp() {
        return customerAppProvider.get();
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public String getPackageName() {
        return packageNameProvider.get();
    }

    /**
     * The app runs in one process, which Android names after the package.
     */
    @Override
    public String getProcessName() {
        // Calls applicationProvider.get() first, so a null Application throws NullPointerException
        // before getPackageName runs.
        return applicationProvider.get().getPackageName();
    }

    @Override
    public com.prilerio.xmlife.customer.android.ui.home.notification.NotificationManager getNotificationHandler() {
        // Scoped provider: one notification handler per component.
        return notificationHandlerProvider.get();
    }

    @Override
    public UpgradeHelper getUpgradeHelper() {
        // Scoped provider: the module is asked for an UpgradeHelper only on the first call.
        return upgradeHelperProvider.get();
    }

    @Override
    public com.prilerio.xmlife.customer.android.ui.basic.ForegroundMonitor getForegroundMonitor() {
        // A static singleton, not a provider, so every component returns the same monitor.
        return com.prilerio.xmlife.customer.android.ui.basic.ForegroundMonitor.getInstance();
    }

    @Override
    public CustomerSyncManager getLoginManager() {
        // Scoped provider: one log-in manager per component, built by LoginPresenterFactory.
        return customerSyncManagerProvider.get();
    }

    @Override
    public ShareManager getShareManager() {
        // Scoped provider: one share manager per component.
        return shareManagerProvider.get();
    }

}

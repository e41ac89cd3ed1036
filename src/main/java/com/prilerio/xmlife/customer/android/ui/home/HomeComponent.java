/*
 * Assembles the home screen's dependency graph and serves each dependency on request. The
 * constructor runs initialize once, which builds provider objects, one per field. Each overriding
 * accessor then returns get() from its field, except getForegroundMonitor, which calls
 * ForegroundMonitor.getInstance(). Provider classes in this package such as ApplicationProvider
 * copy builder.activityComponent and forward to the AppComponent method of the same name, throwing
 * NullPointerException on a null result. inject(CustomerApp) runs a members injector built from
 * five of the accessors' own providers. homeModuleCacheProvider is wrapped in ScopedProvider so
 * its instance is kept.
 */
package com.prilerio.xmlife.customer.android.ui.home;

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
import com.prilerio.xmlife.customer.android.ui.login.CustomerSyncManager;
import com.prilerio.xmlife.customer.android.ui.share.ShareManager;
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
 * Final and created only through the constructors below. All state lives in the provider fields,
 * each assigned exactly once in initialize and only read afterwards.
 */
@SuppressWarnings("UnusedDeclaration")
public final class HomeComponent implements HomeActivityComponent {

	/**
	 * The same provider object is handed to CustomerAppInjector, so what getAccount returns and
	 * what inject writes into CustomerApp come from one source.
	 */
	private javax.inject.Provider<Account> accountProvider;

	/**
	 * Filled from BusProvider2 and returned by getBus. A separate Bus provider,
	 * imageLoaderProvider, backs getActivityBus.
	 */
	private javax.inject.Provider<com.squareup.otto.Bus> eventBusProvider;

	/**
	 * Filled from PreferencesProvider in initialize and returned by getLogger.
	 */
	private javax.inject.Provider<BaseLogger> loggerProvider;

	private javax.inject.Provider<ProfileService> apiServiceProvider;

	/**
	 * Holds the Preference wrapper, not a token string; token() reads the separate
	 * tokenStringProvider. This provider is also one of the five given to CustomerAppInjector.
	 */
	private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<String>> tokenProvider;

	private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<UserAuthInfo>> userAuthInfoProvider;

	private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<Customer>> customerProvider;

	private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<String>> sessionIdProvider;

	/**
	 * Filled from FutureIntegerProvider and returned by getVersionCodeProvider. It is a different
	 * field from versionCodeProvider, which backs the int-returning getVersionCode.
	 */
	private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<Integer>> appVersionProvider;

	private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<String>> userIdProvider;

	private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<LocationInfo>> locationInfoProvider;

	private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<List<String>>> stringListProvider;

	private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<Map<String, Set<String>>>> settingsMapProvider;

	private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<String>> phoneProvider;

	private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<Integer>> countProvider;

	private javax.inject.Provider<ConfigSyncer> configSyncerProvider;

	private javax.inject.Provider<ConfigSource<List<String>>> recentKeywordsProvider;

	private javax.inject.Provider<ConfigSource<ShareConfigData>> shareConfigSourceProvider;

	private javax.inject.Provider<CustomerAccessor> customerAccessorProvider;

	/**
	 * A plain String, distinct from tokenProvider's Preference wrapper; only token() reads it.
	 */
	private javax.inject.Provider<String> tokenStringProvider;

	private javax.inject.Provider<String> versionProvider;

	private javax.inject.Provider<SessionHelper> sessionHelperProvider;

	private javax.inject.Provider<ViewCallback> viewCallbackProvider;

	private javax.inject.Provider<SessionHolder> sessionHolderProvider;

	/**
	 * The app's own LocationManager type, returned by locationManager(). The
	 * android.location.LocationManager has its own field, locationManagerProvider, behind
	 * getLocationManager.
	 */
	private javax.inject.Provider<LocationManager> customLocationProvider;

	private javax.inject.Provider<ErrorHandler> errorHandlerProvider;

	private javax.inject.Provider<com.squareup.leakcanary.RefWatcher> refWatcherProvider;

	private javax.inject.Provider<OkHttpClient> okHttpClientProvider;

	private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<String>> channelProvider;

	private javax.inject.Provider<com.f2prateek.rx.preferences.Preference<String>> authProvider;

	/**
	 * Only inject(CustomerApp) uses it.
	 */
	private dagger.MembersInjector<CustomerApp> customerAppInjector;

	/**
	 * A second Bus provider, filled from EventBusProvider and returned by getActivityBus, not by
	 * getBus.
	 */
	private javax.inject.Provider<com.squareup.otto.Bus> imageLoaderProvider;

	/**
	 * The app's own notification NotificationManager, filled from NotificationFeedProvider for
	 * getNotificationHandler. Android's NotificationManager is served by
	 * notificationManagerProvider through getNotificationManager.
	 */
	private javax.inject.Provider<com.prilerio.xmlife.customer.android.ui.home.notification.NotificationManager> notificationHandlerProvider;

	private javax.inject.Provider<UpgradeHelper> upgradeHelperProvider;

	private javax.inject.Provider<CustomerSyncManager> loginManagerProvider;

	private javax.inject.Provider<ShareManager> shareManagerProvider;

	/**
	 * Wrapped in ScopedProvider, so the HomeModuleCache is created at most once per HomeComponent
	 * and getHomeSubcomponent returns that same object on every call.
	 */
	private javax.inject.Provider<HomeModuleCache> homeModuleCacheProvider;

	private javax.inject.Provider<Application> applicationProvider;

	private javax.inject.Provider<ActivityManager> activityManagerProvider;

	private javax.inject.Provider<ConfigurationInfo> configurationInfoProvider;

	private javax.inject.Provider<AlarmManager> alarmManagerProvider;

	private javax.inject.Provider<AudioManager> audioManagerProvider;

	private javax.inject.Provider<ConnectivityManager> connectivityManagerProvider;

	private javax.inject.Provider<ContentResolver> contentResolverProvider;

	private javax.inject.Provider<InputMethodManager> inputMethodManagerProvider;

	private javax.inject.Provider<android.location.LocationManager> locationManagerProvider;

	private javax.inject.Provider<NotificationManager> notificationManagerProvider;

	private javax.inject.Provider<SensorManager> sensorManagerProvider;

	private javax.inject.Provider<TelephonyManager> telephonyManagerProvider;

	private javax.inject.Provider<Vibrator> vibratorProvider;

	private javax.inject.Provider<WifiManager> wifiManagerProvider;

	private javax.inject.Provider<WindowManager> windowManagerProvider;

	private javax.inject.Provider<Resources> resourcesProvider;

	private javax.inject.Provider<PackageManager> packageManagerProvider;

	private javax.inject.Provider<PackageInfo> packageInfoProvider;

	/**
	 * Boxed Integer provider from VersionCodeProvider; getVersionCode unboxes its value to int.
	 */
	private javax.inject.Provider<Integer> versionCodeProvider;

	private javax.inject.Provider<String> processNameProvider;

	/**
	 * Filled from DeviceIdProvider and returned by getDeviceId.
	 */
	private javax.inject.Provider<String> deviceIdStringProvider;

	private javax.inject.Provider<File> filesDirProvider;

	private javax.inject.Provider<File> cacheDirProvider;

	/**
	 * Filled from CustomerAppProvider and returned by getApp. inject(CustomerApp) takes its target
	 * as an argument instead of using this provider.
	 */
	private javax.inject.Provider<CustomerApp> appProvider;

	private javax.inject.Provider<Context> contextProvider;

	private javax.inject.Provider<String> packageNameProvider;

	/**
	 * The builder must be non-null. Assertions are usually off on Android, so a null builder gets
	 * past the check and then fails in the ApplicationProvider constructor when it reads
	 * builder.activityComponent.
	 */
	private HomeComponent(HomeActivityComponentBuilder builder) {
		assert builder != null;
		// initialize completes before the constructor returns, so every provider field is set once
		// a HomeComponent exists.
		this.initialize(builder);
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Package-visible way in. It forwards to the private constructor, so the non-null builder rule
	 * and the single initialize run apply unchanged.
	 */
	HomeComponent(HomeActivityComponentBuilder builder, ApplicationProvider unused) {
		this(builder);
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Providers are only created here, never queried, so most lines can be reordered freely. The
	 * exception is customerAppInjector: it takes the account, token, session-helper, view-callback
	 * and session-holder fields, so it must stay below all five assignments or it receives null.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final HomeActivityComponentBuilder builder) {

		// Provider classes implement the raw dagger.internal.Factory type, so each assignment to a
		// typed Provider field is an unchecked conversion, which the annotation on this method
		// suppresses. Every provider receives this component and the builder.
		this.applicationProvider = new ApplicationProvider(this, builder);

		this.activityManagerProvider = new ActivityManagerProvider(this, builder);

		this.configurationInfoProvider = new ConfigurationInfoProvider(this, builder);

		this.alarmManagerProvider = new ProvideAlarmManagerFactory(this, builder);

		this.audioManagerProvider = new ProvideAudioManagerFactory(this, builder);

		this.connectivityManagerProvider = new ConnectivityManagerProvider(this, builder);

		this.contentResolverProvider = new ContentResolverProvider(this, builder);

		this.inputMethodManagerProvider = new InputMethodManagerProvider(this, builder);

		this.locationManagerProvider = new LocationManagerProvider(this, builder);

		this.notificationManagerProvider = new NotificationManagerProvider(this, builder);

		this.sensorManagerProvider = new SensorManagerProvider(this, builder);

		this.telephonyManagerProvider = new TelephonyManagerProvider(this, builder);

		this.vibratorProvider = new VibratorProvider(this, builder);

		this.wifiManagerProvider = new WifiManagerProvider(this, builder);

		this.windowManagerProvider = new WindowManagerProvider(this, builder);

		this.resourcesProvider = new ResourcesProvider(this, builder);

		this.packageManagerProvider = new PackageManagerProvider(this, builder);

		this.packageInfoProvider = new PackageInfoProvider(this, builder);

		this.versionCodeProvider = new VersionCodeProvider(this, builder);

		this.processNameProvider = new ProcessNameProvider(this, builder);

		this.deviceIdStringProvider = new DeviceIdProvider(this, builder);

		this.filesDirProvider = new FilesDirProvider(this, builder);

		this.cacheDirProvider = new CacheDirProvider(this, builder);

		this.appProvider = new CustomerAppProvider(this, builder);

		this.contextProvider = new ContextProvider(this, builder);

		this.packageNameProvider = new PackageNameProvider(this, builder);

		this.accountProvider = new AccountProvider(this, builder);

		this.eventBusProvider = new BusProvider2(this, builder);

		this.loggerProvider = new PreferencesProvider(this, builder);

		this.apiServiceProvider = new ProfileServiceProvider(this, builder);

		this.tokenProvider = new TokenProvider(this, builder);

		this.userAuthInfoProvider = new UserAuthInfoProvider(this, builder);

		this.customerProvider = new CustomerProvider(this, builder);

		this.sessionIdProvider = new SessionIdProvider(this, builder);

		this.appVersionProvider = new FutureIntegerProvider(this, builder);

		this.userIdProvider = new UserIdProvider(this, builder);

		this.locationInfoProvider = new LocationInfoProvider(this, builder);

		this.stringListProvider = new ProvideStringListFactory(this, builder);

		this.settingsMapProvider = new ProvideStringSetMapFactory(this, builder);

		this.phoneProvider = new ProvideNameFactory(this, builder);

		this.countProvider = new ProvideIntegerFactory(this, builder);

		this.configSyncerProvider = new ProvideConfigFactory(this, builder);

		this.recentKeywordsProvider = new ProvideStringListResultFactory(this, builder);

		this.shareConfigSourceProvider = new ProvideShareConfigFactory(this, builder);

		this.customerAccessorProvider = new ProvideUserFactory(this, builder);

		this.tokenStringProvider = new ProvideTokenFactory(this, builder);

		this.versionProvider = new ProvideVersionFactory(this, builder);

		this.sessionHelperProvider = new ProvideCartStateFactory(this, builder);

		this.viewCallbackProvider = new ProvideAccountFactory(this, builder);

		this.sessionHolderProvider = new ProvideSessionHolderFactory(this, builder);

		this.customLocationProvider = new ProvideLocationManagerFactory(this, builder);

		this.errorHandlerProvider = new ProvideBasicEntryFactory(this, builder);

		this.refWatcherProvider = new BusProvider(this, builder);

		this.okHttpClientProvider = new OkHttpClientProvider(this, builder);

		this.channelProvider = new SessionKeyProvider(this, builder);

		this.authProvider = new DeviceKeyProvider(this, builder);

		// MembersInjectors.noOp() is passed as the supertype injector, so nothing declared in
		// CustomerApp's superclasses is injected by this path.
		this.customerAppInjector =
				CustomerAppInjector.create(
						dagger.internal.MembersInjectors.noOp(),
						this.accountProvider,
						this.tokenProvider,
						this.sessionHelperProvider,
						this.viewCallbackProvider,
						this.sessionHolderProvider);

		this.imageLoaderProvider = new EventBusProvider(this, builder);

		this.notificationHandlerProvider = new NotificationFeedProvider(this, builder);

		this.upgradeHelperProvider = new UpgradeHelperProvider(this, builder);

		this.loginManagerProvider = new LoginPresenterProvider(this, builder);

		this.shareManagerProvider = new ShareHelperProvider(this, builder);

		// HomeModuleCacheProvider.getInstance() supplies the underlying factory. ScopedProvider
		// calls it on the first get() and returns the cached result afterwards.
		this.homeModuleCacheProvider = dagger.internal.ScopedProvider.create(HomeModuleCacheProvider.getInstance());

	}

	/**
	 * Each call returns a new HomeActivityComponentBuilder. Its activityComponent must be non-null
	 * when this component is constructed, because providers such as ApplicationProvider copy it
	 * then and call it from get().
	 */
	public static HomeActivityComponentBuilder builder() {
		return new HomeActivityComponentBuilder(null);
	}

	/**
	 * Returns the {@link com.prilerio.xmlife.customer.android.Account} that services the clients
	 * in the component graph.
	 */
	@Override
	public Account getAccount() {
		// Backed by accountProvider, which is built from AccountProvider.
		return accountProvider.get();
	}

	/**
	 * Returns the {@link com.squareup.otto.Bus} that services the clients
	 * in the component graph.
	 */
	@Override
	public com.squareup.otto.Bus getBus() {
		return eventBusProvider.get();
	}

	/**
	 * Returns the {@link BaseLogger} that services the clients
	 * in the component graph.
	 */
	@Override
	public BaseLogger getLogger() {
		return loggerProvider.get();
	}

	/**
	 * Returns the {@link ProfileService} that services the clients
	 * in the component graph.
	 */
	@Override
	public ProfileService getProfileService() {
		// Served by ProfileServiceProvider, assigned to apiServiceProvider in initialize.
		return apiServiceProvider.get();
	}

	@Override
	public com.f2prateek.rx.preferences.Preference<String> getTokenProvider() {
		// Returns the Preference object for the token; use token() when the plain String is
		// wanted.
		return tokenProvider.get();
	}

	@Override
	public com.f2prateek.rx.preferences.Preference<UserAuthInfo> getUserAuthInfoProvider() {
		// Served by UserAuthInfoProvider. The caller gets the Preference wrapper, so reads and
		// writes of the stored value go through it.
		return userAuthInfoProvider.get();
	}

	@Override
	public com.f2prateek.rx.preferences.Preference<Customer> getCustomerProvider() {
		// Served by CustomerProvider. As with the other Preference accessors, no value is read
		// here; only the wrapper is returned.
		return customerProvider.get();
	}

	@Override
	public com.f2prateek.rx.preferences.Preference<String> getSessionIdProvider() {
		// Backed by sessionIdProvider (SessionIdProvider).
		return sessionIdProvider.get();
	}

	@Override
	public com.f2prateek.rx.preferences.Preference<Integer> getVersionCodeProvider() {
		// Reads appVersionProvider, filled from FutureIntegerProvider, not versionCodeProvider.
		// getVersionCode is the accessor that yields a plain int.
		return appVersionProvider.get();
	}

	@Override
	public com.f2prateek.rx.preferences.Preference<String> getUserIdProvider() {
		// Backed by userIdProvider (UserIdProvider).
		return userIdProvider.get();
	}

	@Override
	public com.f2prateek.rx.preferences.Preference<LocationInfo> getLocationInfoProvider() {
		// Served by LocationInfoProvider.
		return locationInfoProvider.get();
	}

	@Override
	public com.f2prateek.rx.preferences.Preference<List<String>> stringListPreference() {
		// Backed by ProvideStringListFactory. Compare stringListConfigSource, which serves a
		// ConfigSource of string lists from a different provider.
		return stringListProvider.get();
	}

	@Override
	public com.f2prateek.rx.preferences.Preference<Map<String, Set<String>>> stringSetMapPreference() {
		// Backed by ProvideStringSetMapFactory via settingsMapProvider.
		return settingsMapProvider.get();
	}

	@Override
	public com.f2prateek.rx.preferences.Preference<String> namePreference() {
		// Backed by phoneProvider (ProvideNameFactory).
		return phoneProvider.get();
	}

	@Override
	public com.f2prateek.rx.preferences.Preference<Integer> integerPreference() {
		// Backed by ProvideIntegerFactory via countProvider.
		return countProvider.get();
	}

	/**
	 * Returns the {@link ConfigSyncer} that services the clients
	 * in the component graph.
	 */
	@Override
	public ConfigSyncer configSyncer() {
		// Backed by ProvideConfigFactory via configSyncerProvider.
		return configSyncerProvider.get();
	}

	/**
	 * Returns the {@link ConfigSource} of string lists that
	 * services the clients in the component graph.
	 */
	@Override
	public ConfigSource<List<String>> stringListConfigSource() {
		// Backed by ProvideStringListResultFactory, held in recentKeywordsProvider.
		return recentKeywordsProvider.get();
	}

	/**
	 * Returns the {@link ConfigSource} of {@link ShareConfigData} that
	 * services the clients in the component graph.
	 */
	@Override
	public ConfigSource<ShareConfigData> shareConfigSource() {
		// Backed by ProvideShareConfigFactory.
		return shareConfigSourceProvider.get();
	}

	/**
	 * Returns the {@link CustomerAccessor} that services the clients
	 * in the component graph.
	 */
	@Override
	public CustomerAccessor customerAccessor() {
		// Backed by customerAccessorProvider, which is built from ProvideUserFactory.
		return customerAccessorProvider.get();
	}

	/**
	 * Returns the {@link String} that services the clients
	 * in the component graph.
	 */
	@Override
	public String token() {
		// Backed by tokenStringProvider, which is built from ProvideTokenFactory.
		return tokenStringProvider.get();
	}

	@Override
	public String version() {
		// Backed by versionProvider, which is built from ProvideVersionFactory.
		return versionProvider.get();
	}

	@Override
	public SessionHelper sessionHelper() {
		// Backed by sessionHelperProvider (ProvideCartStateFactory). The same provider is also
		// passed to the app injector.
		return sessionHelperProvider.get();
	}

	@Override
	public ViewCallback viewCallback() {
		// Backed by viewCallbackProvider (ProvideAccountFactory). The same provider is also passed
		// to the app injector.
		return viewCallbackProvider.get();
	}

	@Override
	public SessionHolder sessionHolder() {
		// Backed by sessionHolderProvider (ProvideSessionHolderFactory). The same provider is also passed
		// to the app injector.
		return sessionHolderProvider.get();
	}

	/**
	 * Returns the {@link LocationManager} that services the clients
	 * in the component graph.
	 */
	@Override
	public LocationManager locationManager() {
		// Backed by ProvideLocationManagerFactory.
		return customLocationProvider.get();
	}

	/**
	 * Returns the {@link ErrorHandler} that services the clients
	 * in the component graph.
	 */
	@Override
	public ErrorHandler errorHandler() {
		// Backed by ProvideBasicEntryFactory via errorHandlerProvider.
		return errorHandlerProvider.get();
	}

	/**
	 * Returns the {@link Application} that services the clients
	 * in the component graph.
	 */
	@Override
	public Application getApplication() {
		// Goes through ApplicationProvider, so a null from AppComponent.getApplication reaches the
		// caller as NullPointerException, never as null.
		return applicationProvider.get();
	}

	public void inject(CustomerApp app) {
		// Runs the injector built in initialize. Its five providers are the same objects behind
		// getAccount, getTokenProvider, sessionHelper, viewCallback and sessionHolder.
		customerAppInjector.injectMembers(app);
	}

	@Override
	public com.squareup.leakcanary.RefWatcher getRefWatcher() {
		// Backed by refWatcherProvider, which is built from BusProvider.
		return refWatcherProvider.get();
	}

	@Override
	public OkHttpClient getHttpClient() {
		// Backed by OkHttpClientProvider.
		return okHttpClientProvider.get();
	}

	@Override
	public com.f2prateek.rx.preferences.Preference<String> getChannelProvider() {
		// Backed by channelProvider, which is built from SessionKeyProvider.
		return channelProvider.get();
	}

	@Override
	public com.f2prateek.rx.preferences.Preference<String> getAuthProvider() {
		// Backed by authProvider, which is built from DeviceKeyProvider.
		return authProvider.get();
	}

	@Override
	public com.prilerio.xmlife.customer.android.ui.home.notification.NotificationManager getNotificationHandler() {
		// Backed by NotificationFeedProvider.
		return notificationHandlerProvider.get();
	}

	@Override
	public UpgradeHelper getUpgradeHelper() {
		// Backed by UpgradeHelperProvider.
		return upgradeHelperProvider.get();
	}

	@Override
	public com.prilerio.xmlife.customer.android.ui.basic.ForegroundMonitor getForegroundMonitor() {
		// Uses no field of this component: ForegroundMonitor.getInstance() is called on every
		// request, so initialize has no bearing on the result.
		return com.prilerio.xmlife.customer.android.ui.basic.ForegroundMonitor.getInstance();
	}

	@Override
	public CustomerSyncManager getLoginManager() {
		// Backed by LoginPresenterProvider via loginManagerProvider.
		return loginManagerProvider.get();
	}

	@Override
	public ShareManager getShareManager() {
		// Backed by ShareHelperProvider via shareManagerProvider.
		return shareManagerProvider.get();
	}

	@Override
	public HomeModuleCache getHomeSubcomponent() {
		// Backed by homeModuleCacheProvider, which wraps HomeModuleCacheProvider.getInstance().
		return homeModuleCacheProvider.get();
	}

	@Override
	public ActivityManager getActivityManager() {
		// ActivityManagerProvider forwards to AppComponent.getActivityManager and throws
		// NullPointerException instead of returning null. ResourcesProvider,
		// PackageManagerProvider, SensorManagerProvider and the other AppComponent-forwarding
		// providers in this package follow the same rule.
		return this.activityManagerProvider.get();
	}

	@Override
	public ConfigurationInfo getConfigurationInfo() {
		return this.configurationInfoProvider.get();
	}

	@Override
	public AlarmManager alarmManager() {
		// Backed by ProvideAlarmManagerFactory.
		return this.alarmManagerProvider.get();
	}

	@Override
	public AudioManager audioManager() {
		// Backed by ProvideAudioManagerFactory.
		return this.audioManagerProvider.get();
	}

	@Override
	public ConnectivityManager getConnectivityManager() {
		return this.connectivityManagerProvider.get();
	}

	@Override
	public ContentResolver getContentResolver() {
		return this.contentResolverProvider.get();
	}

	@Override
	public InputMethodManager getInputMethodManager() {
		return this.inputMethodManagerProvider.get();
	}

	@Override
	public android.location.LocationManager getLocationManager() {
		// Android's system LocationManager, not the app type returned by locationManager().
		return this.locationManagerProvider.get();
	}

	@Override
	public NotificationManager getNotificationManager() {
		// Android's NotificationManager from NotificationManagerProvider; getNotificationHandler
		// returns the app's own type.
		return this.notificationManagerProvider.get();
	}

	@Override
	public SensorManager getSensorManager() {
		return this.sensorManagerProvider.get();
	}

	@Override
	public TelephonyManager getTelephonyManager() {
		return this.telephonyManagerProvider.get();
	}

	@Override
	public Vibrator getVibrator() {
		return this.vibratorProvider.get();
	}

	@Override
	public WifiManager getWifiManager() {
		return this.wifiManagerProvider.get();
	}

	@Override
	public WindowManager getWindowManager() {
		return this.windowManagerProvider.get();
	}

	@Override
	public Resources getResources() {
		return this.resourcesProvider.get();
	}

	@Override
	public PackageManager getPackageManager() {
		return this.packageManagerProvider.get();
	}

	@Override
	public PackageInfo getPackageInfo() {
		return this.packageInfoProvider.get();
	}

	@Override
	public int getVersionCode() {
		// Unboxes the Integer from VersionCodeProvider, which throws before a null could reach
		// this unboxing.
		return this.versionCodeProvider.get();
	}

	@Override
	public String getProcessName() {
		// ProcessNameProvider rejects a null name with NullPointerException.
		return this.processNameProvider.get();
	}

	@Override
	public String getDeviceId() {
		return this.deviceIdStringProvider.get();
	}

	@Override
	public File getFilesDir() {
		// FilesDirProvider asks AppComponent for the directory on every call; nothing is cached in
		// this component.
		return this.filesDirProvider.get();
	}

	@Override
	public File getCacheDir() {
		// Same as getFilesDir, but through CacheDirProvider and AppComponent.getCacheDir.
		return this.cacheDirProvider.get();
	}

	@Override
	public com.squareup.otto.Bus getActivityBus() {
		// Reads imageLoaderProvider, a Bus provider separate from the one behind getBus.
		return imageLoaderProvider.get();
	}

	@Override
	public CustomerApp getApp() {
		return appProvider.get();
	}

	@Override
	public Context getContext() {
		// Backed by ContextProvider.
		return contextProvider.get();
	}

	@Override
	public String getPackageName() {
		// Backed by PackageNameProvider.
		return packageNameProvider.get();
	}
}

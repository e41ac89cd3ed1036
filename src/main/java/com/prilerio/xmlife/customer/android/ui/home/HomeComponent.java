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
import com.prilerio.xmlife.customer.android.ui.home.notification.NotificationManager2;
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
 * Home-screen component. Each accessor reads a provider field set once in initialize, so no
 * accessor may run before the constructor finishes. System services, files and version data come
 * through providers that read the builder's activityComponent.
 */
@SuppressWarnings("UnusedDeclaration")
public final class HomeComponent implements HomeActivityComponent {

	private f.a.a_2<Account> settingsProvider;

	private f.a.a_2<com.squareup.b.b_2> eventBusProvider;

	private f.a.a_2<BaseLogger> analyticsProvider;

	private f.a.a_2<ProfileService> apiServiceProvider;

	private f.a.a_2<com.b.a.a.f_2<String>> tokenProvider;

	private f.a.a_2<com.b.a.a.f_2<UserAuthInfo>> userAuthInfoProvider;

	private f.a.a_2<com.b.a.a.f_2<Customer>> customerProvider;

	private f.a.a_2<com.b.a.a.f_2<String>> deviceIdProvider;

	private f.a.a_2<com.b.a.a.f_2<Integer>> appVersionProvider;

	private f.a.a_2<com.b.a.a.f_2<String>> channelProvider;

	private f.a.a_2<com.b.a.a.f_2<LocationInfo>> locationInfoProvider;

	private f.a.a_2<com.b.a.a.f_2<List<String>>> stringListProvider;

	private f.a.a_2<com.b.a.a.f_2<Map<String, Set<String>>>> settingsMapProvider;

	private f.a.a_2<com.b.a.a.f_2<String>> cityProvider;

	private f.a.a_2<com.b.a.a.f_2<Integer>> countProvider;

	private f.a.a_2<ConfigSyncer> homeDataProvider;

	private f.a.a_2<ConfigSource<List<String>>> recentKeywordsProvider;

	private f.a.a_2<ConfigSource<ShareConfigData>> shareConfigSourceProvider;

	private f.a.a_2<CustomerAccessor> routerProvider;

	private f.a.a_2<String> sessionIdProvider;

	private f.a.a_2<String> sessionTokenProvider;

	private f.a.a_2<SessionHelper> requestBuilderProvider;

	private f.a.a_2<ViewCallback> repositoryProvider;

	private f.a.a_2<SessionHolder> cartProvider;

	private f.a.a_2<LocationManager> customLocationProvider;

	private f.a.a_2<ErrorHandler> navigatorProvider;

	private f.a.a_2<com.squareup.a.b_2> stringListProvider2;

	private f.a.a_2<OkHttpClient> okHttpClientProvider;

	private f.a.a_2<com.b.a.a.f_2<String>> uuidProvider;

	private f.a.a_2<com.b.a.a.f_2<String>> channelIdProvider;

	private c.a_2<CustomerApp> customerAppInjector;

	private f.a.a_2<com.squareup.b.b_2> imageLoaderProvider;

	private f.a.a_2<NotificationManager2> notificationHandlerProvider;

	private f.a.a_2<UpgradeHelper> upgradeHelperProvider;

	private f.a.a_2<CustomerSyncManager> loginManagerProvider;

	private f.a.a_2<ShareManager> shareManagerProvider;

	private f.a.a_2<HomeModuleCache> appGraphProvider;

	private f.a.a_2<Application> applicationProvider;

	private f.a.a_2<ActivityManager> activityManagerProvider;

	private f.a.a_2<ConfigurationInfo> configurationInfoProvider;

	private f.a.a_2<AlarmManager> alarmManagerProvider;

	private f.a.a_2<AudioManager> audioManagerProvider;

	private f.a.a_2<ConnectivityManager> connectivityManagerProvider;

	private f.a.a_2<ContentResolver> contentResolverProvider;

	private f.a.a_2<InputMethodManager> inputMethodManagerProvider;

	private f.a.a_2<android.location.LocationManager> locationManagerProvider;

	private f.a.a_2<NotificationManager> notificationManagerProvider;

	private f.a.a_2<SensorManager> sensorManagerProvider;

	private f.a.a_2<TelephonyManager> telephonyManagerProvider;

	private f.a.a_2<Vibrator> vibratorProvider;

	private f.a.a_2<WifiManager> wifiManagerProvider;

	private f.a.a_2<WindowManager> windowManagerProvider;

	private f.a.a_2<Resources> resourcesProvider;

	private f.a.a_2<PackageManager> packageManagerProvider;

	private f.a.a_2<PackageInfo> packageInfoProvider;

	private f.a.a_2<Integer> versionCodeProvider;

	private f.a.a_2<String> processNameProvider;

	private f.a.a_2<File> filesDirProvider;

	private f.a.a_2<File> cacheDirProvider;

	private f.a.a_2<CustomerApp> appProvider;

	private f.a.a_2<Context> contextProvider;

	private f.a.a_2<String> packageNameProvider;

	/**
	 * The builder must be non-null. Assertions are usually off on Android, so a null builder gets
	 * past the check and then fails in the ApplicationProvider constructor when it reads
	 * module.activityComponent.
	 */
	private HomeComponent(HomeActivityComponentBuilder builder) {
		assert builder != null;
		this.initialize(builder);
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Package-private entry point. It runs the private constructor, and so initialize, exactly
	 * once per component.
	 */
	HomeComponent(HomeActivityComponentBuilder builder, ApplicationProvider unused) {
		this(builder);
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Providers are only created here, never queried, so most lines can be reordered freely. The
	 * exception is customerAppInjector: it takes the settings, token, request-builder, repository
	 * and cart fields, so it must stay below all five assignments or it receives null.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final HomeActivityComponentBuilder builder) {

		// Every provider built from the builder copies builder.activityComponent in its own
		// constructor. The builder must hold that component before this line runs, and changing it
		// later has no effect on this component.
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

		this.filesDirProvider = new FilesDirProvider(this, builder);

		this.cacheDirProvider = new CacheDirProvider(this, builder);

		this.appProvider = new CustomerAppProvider(this, builder);

		this.contextProvider = new ContextProvider(this, builder);

		// The field named for the package name is backed by TokenProvider. getPackageName returns
		// whatever that provider yields.
		this.packageNameProvider = new TokenProvider(this, builder);

		this.settingsProvider = new AccountProvider(this, builder);

		this.eventBusProvider = new BusProvider2(this, builder);

		this.analyticsProvider = new PreferencesProvider(this, builder);

		this.apiServiceProvider = new ProfileServiceProvider(this, builder);

		this.tokenProvider = new TokenValueProvider(this, builder);

		this.userAuthInfoProvider = new UserAuthInfoProvider(this, builder);

		this.customerProvider = new CustomerProvider(this, builder);

		this.deviceIdProvider = new DeviceIdValueProvider(this, builder);

		this.appVersionProvider = new FutureIntegerProvider(this, builder);

		this.channelProvider = new ChannelValueProvider(this, builder);

		this.locationInfoProvider = new LocationInfoProvider(this, builder);

		this.stringListProvider = new ProvideStringListFactory(this, builder);

		this.settingsMapProvider = new ProvideStringSetMapFactory(this, builder);

		this.cityProvider = new ProvideNameFactory(this, builder);

		this.countProvider = new ProvideIntegerFactory(this, builder);

		this.homeDataProvider = new ProvideConfigFactory(this, builder);

		this.recentKeywordsProvider = new ProvideStringListResultFactory(this, builder);

		this.shareConfigSourceProvider = new ProvideShareConfigFactory(this, builder);

		this.routerProvider = new ProvideUserFactory(this, builder);

		this.sessionIdProvider = new ProvideTokenFactory(this, builder);

		this.sessionTokenProvider = new ProvideVersionFactory(this, builder);

		this.requestBuilderProvider = new ProvideCartStateFactory(this, builder);

		this.repositoryProvider = new ProvideAccountFactory(this, builder);

		this.cartProvider = new ProvideSessionHolderFactory(this, builder);

		this.customLocationProvider = new ProvideLocationManagerFactory(this, builder);

		this.navigatorProvider = new ProvideBasicEntryFactory(this, builder);

		this.stringListProvider2 = new BusProvider(this, builder);

		this.okHttpClientProvider = new OkHttpClientProvider(this, builder);

		this.uuidProvider = new SessionKeyProvider(this, builder);

		this.channelIdProvider = new DeviceKeyProvider(this, builder);

		// The five provider fields are read at this point, not later. Moving this statement above
		// any of their assignments passes null into the injector.
		this.customerAppInjector =
				CustomerAppInjector.create(
						c.a.b_2.a(),
						this.settingsProvider,
						this.tokenProvider,
						this.requestBuilderProvider,
						this.repositoryProvider,
						this.cartProvider);

		this.imageLoaderProvider = new EventBusProvider(this, builder);

		this.notificationHandlerProvider = new NotificationFeedProvider(this, builder);

		this.upgradeHelperProvider = new UpgradeHelperProvider(this, builder);

		this.loginManagerProvider = new LoginPresenterProvider(this, builder);

		this.shareManagerProvider = new ShareHelperProvider(this, builder);

		// This uses nothing from the builder or from this component, so its position in initialize
		// does not matter.
		this.appGraphProvider = c.a.d_2.a(HomeModuleCacheProvider.getInstance());

	}

	/**
	 * Each call returns a new builder instance.
	 */
	public static HomeActivityComponentBuilder builder() {
		return new HomeActivityComponentBuilder(null);
	}

	/**
	 * Returns the {@link com.prilerio.xmlife.customer.android.Account} that services the clients
	 * in the component graph.
	 */
	@Override
	public Account getBus() {
		// Backed by settingsProvider, which is built from AccountProvider.
		return settingsProvider.b();
	}

	/**
	 * Returns the {@link com.squareup.b.b_2} that services the clients
	 * in the component graph.
	 */
	@Override
	public com.squareup.b.b_2 getEventBus() {
		return eventBusProvider.b();
	}

	/**
	 * Returns the {@link BaseLogger} that services the clients
	 * in the component graph.
	 */
	@Override
	public BaseLogger getLogger() {
		return analyticsProvider.b();
	}

	/**
	 * Returns the {@link ProfileService} that services the clients
	 * in the component graph.
	 */
	@Override
	public ProfileService getNetworkState() {
		// Backed by apiServiceProvider, which is built from ProfileServiceProvider.
		return apiServiceProvider.b();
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
		// Backed by deviceIdProvider (DeviceIdValueProvider), not by the sessionIdProvider field.
		return deviceIdProvider.b();
	}

	@Override
	public com.b.a.a.f_2<Integer> getVersionCodeProvider() {
		// Backed by appVersionProvider (FutureIntegerProvider), not by versionCodeProvider.
		return appVersionProvider.b();
	}

	@Override
	public com.b.a.a.f_2<String> getUserIdProvider() {
		// Backed by channelProvider (ChannelValueProvider).
		return channelProvider.b();
	}

	@Override
	public com.b.a.a.f_2<LocationInfo> getLocationInfoProvider() {
		return locationInfoProvider.b();
	}

	@Override
	public com.b.a.a.f_2<List<String>> getAddressListProvider() {
		// Backed by stringListProvider (ProvideStringListFactory).
		return stringListProvider.b();
	}

	@Override
	public com.b.a.a.f_2<Map<String, Set<String>>> getCityMapProvider() {
		// Backed by settingsMapProvider (ProvideStringSetMapFactory).
		return settingsMapProvider.b();
	}

	@Override
	public com.b.a.a.f_2<String> getPhoneProvider() {
		// Backed by cityProvider (ProvideNameFactory).
		return cityProvider.b();
	}

	@Override
	public com.b.a.a.f_2<Integer> getCountProvider() {
		return countProvider.b();
	}

	/**
	 * Returns the {@link ConfigSyncer} that services the clients
	 * in the component graph.
	 */
	@Override
	public ConfigSyncer getCacheManager() {
		return homeDataProvider.b();
	}

	/**
	 * Returns the {@link ConfigSource} of string lists that
	 * services the clients in the component graph.
	 */
	@Override
	public ConfigSource<List<String>> getStringListCache() {
		return recentKeywordsProvider.b();
	}

	/**
	 * Returns the {@link ConfigSource} of {@link ShareConfigData} that
	 * services the clients in the component graph.
	 */
	@Override
	public ConfigSource<ShareConfigData> getShareConfigSource() {
		return shareConfigSourceProvider.b();
	}

	/**
	 * Returns the {@link CustomerAccessor} that services the clients
	 * in the component graph.
	 */
	@Override
	public CustomerAccessor getOrderRepository() {
		// Backed by routerProvider, which is built from ProvideUserFactory.
		return routerProvider.b();
	}

	/**
	 * Returns the {@link String} that services the clients
	 * in the component graph.
	 */
	@Override
	public String getAppVersion() {
		// Backed by sessionIdProvider, which is built from ProvideTokenFactory.
		return sessionIdProvider.b();
	}

	@Override
	public String getDeviceId() {
		// Backed by sessionTokenProvider, which is built from ProvideVersionFactory.
		return sessionTokenProvider.b();
	}

	@Override
	public SessionHelper getCacheProvider() {
		// Backed by requestBuilderProvider (ProvideCartStateFactory). The same provider is also
		// passed to the app injector.
		return requestBuilderProvider.b();
	}

	@Override
	public ViewCallback getHelper() {
		// Backed by repositoryProvider (ProvideAccountFactory). The same provider is also passed
		// to the app injector.
		return repositoryProvider.b();
	}

	@Override
	public SessionHolder getSettings() {
		// Backed by cartProvider (ProvideSessionHolderFactory). The same provider is also passed
		// to the app injector.
		return cartProvider.b();
	}

	/**
	 * Returns the {@link LocationManager} that services the clients
	 * in the component graph.
	 */
	@Override
	public LocationManager getLocationManager() {
		return customLocationProvider.b();
	}

	/**
	 * Returns the {@link ErrorHandler} that services the clients
	 * in the component graph.
	 */
	@Override
	public ErrorHandler getDialogManager() {
		return navigatorProvider.b();
	}

	/**
	 * Returns the {@link Application} that services the clients
	 * in the component graph.
	 */
	@Override
	public Application getApplication() {
		// Goes through ApplicationProvider.get. That method throws NullPointerException instead of
		// returning null when activityComponent yields no Application.
		return applicationProvider.b();
	}

	@Override
	public void inject(CustomerApp app) {
		// Delegates to the injector assembled in initialize, so it depends on the construction
		// order noted there.
		customerAppInjector.a(app);
	}

	@Override
	public com.squareup.a.b_2 getRootBus() {
		// Backed by stringListProvider2, which is built from BusProvider.
		return stringListProvider2.b();
	}

	@Override
	public OkHttpClient getHttpClient() {
		return okHttpClientProvider.b();
	}

	@Override
	public com.b.a.a.f_2<String> getChannelProvider() {
		// Backed by uuidProvider, which is built from SessionKeyProvider.
		return uuidProvider.b();
	}

	@Override
	public com.b.a.a.f_2<String> getAuthProvider() {
		// Backed by channelIdProvider, which is built from DeviceKeyProvider.
		return channelIdProvider.b();
	}

	@Override
	public NotificationManager2 getNotificationHandler() {
		return notificationHandlerProvider.b();
	}

	@Override
	public UpgradeHelper getUpgradeHelper() {
		return upgradeHelperProvider.b();
	}

	@Override
	public CustomerSyncManager getLoginManager() {
		return loginManagerProvider.b();
	}

	@Override
	public ShareManager getShareManager() {
		return shareManagerProvider.b();
	}

	@Override
	public HomeModuleCache getHomeSubcomponent() {
		// Backed by appGraphProvider, which wraps HomeModuleCacheProvider.getInstance().
		return appGraphProvider.b();
	}

	@Override
	public ActivityManager getActivityManager() {
		// Nothing is cached at this level. ActivityManagerProvider queries activityComponent again
		// on every call.
		return this.activityManagerProvider.b();
	}

	@Override
	public ConfigurationInfo getConfigurationInfo() {
		return this.configurationInfoProvider.b();
	}

	@Override
	public AlarmManager getAlarmManager() {
		return this.alarmManagerProvider.b();
	}

	@Override
	public AudioManager getAudioManager() {
		return this.audioManagerProvider.b();
	}

	@Override
	public ConnectivityManager getConnectivityManager() {
		return this.connectivityManagerProvider.b();
	}

	@Override
	public ContentResolver getContentResolver() {
		return this.contentResolverProvider.b();
	}

	@Override
	public InputMethodManager getInputMethodManager() {
		return this.inputMethodManagerProvider.b();
	}

	@Override
	public android.location.LocationManager getSystemLocationManager() {
		return this.locationManagerProvider.b();
	}

	@Override
	public NotificationManager getNotificationManager() {
		return this.notificationManagerProvider.b();
	}

	@Override
	public SensorManager getSensorManager() {
		return this.sensorManagerProvider.b();
	}

	@Override
	public TelephonyManager getTelephonyManager() {
		return this.telephonyManagerProvider.b();
	}

	@Override
	public Vibrator getVibrator() {
		return this.vibratorProvider.b();
	}

	@Override
	public WifiManager getWifiManager() {
		return this.wifiManagerProvider.b();
	}

	@Override
	public WindowManager getWindowManager() {
		return this.windowManagerProvider.b();
	}

	@Override
	public Resources getResources() {
		return this.resourcesProvider.b();
	}

	@Override
	public PackageManager getPackageManager() {
		return this.packageManagerProvider.b();
	}

	@Override
	public PackageInfo getPackageInfo() {
		return this.packageInfoProvider.b();
	}

	@Override
	public int getVersionCode() {
		// The Integer is unboxed here. A null never reaches this line, because
		// VersionCodeProvider.get throws NullPointerException first.
		return this.versionCodeProvider.b();
	}

	@Override
	public String getProcessName() {
		return this.processNameProvider.b();
	}

	@Override
	public File getFilesDir() {
		return this.filesDirProvider.b();
	}

	@Override
	public File getCacheDir() {
		return this.cacheDirProvider.b();
	}

	@Override
	public com.squareup.b.b_2 getImageLoader() {
		// Backed by EventBusProvider and has the same declared type as getEventBus, but it uses a
		// separate provider field.
		return imageLoaderProvider.b();
	}

	@Override
	public CustomerApp getApp() {
		// Backed by appProvider, which is built from CustomerAppProvider.
		return appProvider.b();
	}

	@Override
	public Context getContext() {
		return contextProvider.b();
	}

	@Override
	public String getPackageName() {
		return packageNameProvider.b();
	}
}

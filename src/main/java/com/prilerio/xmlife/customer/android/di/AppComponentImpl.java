package com.prilerio.xmlife.customer.android.di;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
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

import com.prilerio.service.ProfileService;
import com.prilerio.common.BaseLogger;
import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.xmlife.customer.android.Account;
import com.prilerio.xmlife.customer.android.CustomerApp;
import com.prilerio.xmlife.customer.android.CustomerAppInjector;
import com.prilerio.xmlife.customer.android.SessionHelper;
import com.prilerio.xmlife.customer.android.database.ProvideAddressRepositoryFactory;
import com.prilerio.xmlife.customer.android.database.ProvideMessageRepositoryFactory;
import com.prilerio.xmlife.customer.android.database.ProvideSearchHistoryRepositoryFactory;
import com.prilerio.xmlife.customer.android.database.ProvideShopCacheFactory;
import com.prilerio.xmlife.customer.android.database.ProvideUserDatabaseFactory;
import com.prilerio.xmlife.customer.android.database.ProvideUserSessionFactory;
import com.prilerio.xmlife.customer.android.database.cache.AddressRepository;
import com.prilerio.xmlife.customer.android.database.cache.MessageRepository;
import com.prilerio.xmlife.customer.android.database.cache.SearchHistoryRepository;
import com.prilerio.xmlife.customer.android.database.cache.ShopCache;
import com.prilerio.xmlife.customer.android.database.dao.user.UserDaoMaster;
import com.prilerio.xmlife.customer.android.database.dao.user.UserDaoSession;
import com.prilerio.xmlife.customer.android.preference.CustomerAccessor;
import com.prilerio.xmlife.customer.android.preference.IdListProvider;
import com.prilerio.xmlife.customer.android.preference.PreferencesProvider;
import com.prilerio.xmlife.customer.android.preference.StoreProvider;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSource;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSyncer;
import com.prilerio.xmlife.customer.android.ui.address.AddressManagerFactory;
import com.prilerio.xmlife.customer.android.ui.address.b.AddressSwitchManager;
import com.prilerio.xmlife.customer.android.ui.address.b.AddressSwitchManagerFactory;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorHandler;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManagerFactory;
import com.prilerio.xmlife.customer.android.utils.LocationManager;
import com.prilerio.xmlife.dto.customer.Customer;
import com.prilerio.xmlife.dto.share.ShareConfigData;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every provider is wired once in initialize, and each getter then asks its provider. Order in
 * initialize matters because create calls receive current field values, not the fields themselves.
 */
public final class AppComponentImpl implements AppComponent {
    private f.a.a_2<Account> accountProvider;
    private f.a.a_2<com.squareup.b.b_2> squareTypeProvider;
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
    private f.a.a_2<ConfigSyncer> configSyncerProvider;
    private f.a.a_2<ConfigSource<List<String>>> stringListConfigProvider;
    private f.a.a_2<ConfigSource<ShareConfigData>> shareConfigProvider;
    private f.a.a_2<CustomerAccessor> customerAccessorProvider;
    private f.a.a_2<String> versionNameProvider;
    private f.a.a_2<String> channelNameProvider;
    private f.a.a_2<SessionHelper> sessionHelperProvider;
    private f.a.a_2<ViewCallback> viewCallbackProvider;
    private f.a.a_2<SessionHolder> sessionHolderProvider;
    private f.a.a_2<LocationManager> locationManagerProvider;
    private f.a.a_2<ErrorHandler> errorHandlerProvider;
    private f.a.a_2<com.squareup.a.b_2> httpCacheProvider;
    private f.a.a_2<OkHttpClient> httpClientProvider;
    private f.a.a_2<com.b.a.a.f_2<String>> deviceIdProvider;
    private f.a.a_2<com.b.a.a.f_2<String>> appKeyProvider;
    private c.a_2<CustomerApp> customerAppMembersInjector;
    private f.a.a_2<String> nameProvider;
    private f.a.a_2<SharedPreferences> preferencesProvider;
    private f.a.a_2<UserDaoMaster> userDatabaseProvider;
    private f.a.a_2<ShoppingCartManager> shoppingCartManagerProvider;
    private c.a_2<UserDataHolder> userDataHolderMembersInjector;
    private f.a.a_2<UserDataHolder> userDataHolderProvider;
    private f.a.a_2<UserDaoSession> userDaoSessionProvider;
    private f.a.a_2<AddressRepository> addressDaoProvider;
    private f.a.a_2<MessageRepository> messageRepositoryProvider;
    private f.a.a_2<SearchHistoryRepository> searchHistoryRepositoryProvider;
    private f.a.a_2<ShopCache> shopCacheProvider;
    private f.a.a_2<AddressSwitchManager> addressSwitchManagerProvider;
    private f.a.a_2<com.prilerio.xmlife.customer.android.ui.address.AddressManager> addressManagerProvider;
    private f.a.a_2<com.b.a.a.k_2> cacheProvider;
    private f.a.a_2<com.b.a.a.f_2<List<Long>>> cartIdsProvider;
    private f.a.a_2<Application> applicationProvider;
    private f.a.a_2<ActivityManager> activityManagerProvider;
    private f.a.a_2<ConfigurationInfo> configurationInfoProvider;
    private f.a.a_2<AlarmManager> alarmManagerProvider;
    private f.a.a_2<AudioManager> audioManagerProvider;
    private f.a.a_2<ConnectivityManager> connectivityManagerProvider;
    private f.a.a_2<ContentResolver> contentResolverProvider;
    private f.a.a_2<InputMethodManager> inputMethodManagerProvider;
    private f.a.a_2<android.location.LocationManager> locationManagerProvider2;
    private f.a.a_2<NotificationManager> notificationManagerProvider;
    private f.a.a_2<SensorManager> sensorManagerProvider;
    private f.a.a_2<TelephonyManager> telephonyManagerProvider;
    private f.a.a_2<Vibrator> vibratorProvider;
    private f.a.a_2<WifiManager> wifiManagerProvider;
    private f.a.a_2<WindowManager> windowManagerProvider;
    private f.a.a_2<Resources> resourcesProvider;
    private f.a.a_2<PackageManager> packageManagerProvider;
    private f.a.a_2<PackageInfo> packageInfoProvider;
    private f.a.a_2<Integer> integerProvider;
    private f.a.a_2<String> stringProvider;
    private f.a.a_2<File> filesDirProvider;
    private f.a.a_2<File> cacheDirProvider;
    private f.a.a_2<CustomerApp> customerAppProvider;
    private f.a.a_2<Context> contextProvider;
    private f.a.a_2<String> stringValueProvider;

    /**
     * The assert is skipped when assertions are disabled. A null builder then fails in initialize,
     * where ApplicationProvider reads builder.rootComponent.
     */
    private AppComponentImpl(ComponentBuilder componentBuilder) {
        assert componentBuilder != null;
        this.initialize(componentBuilder);
    }

    // Entry point used by ComponentBuilder.
    AppComponentImpl(ComponentBuilder componentBuilder, ApplicationProvider accessTag) {
        // accessTag is ignored, so null is accepted.
        this(componentBuilder);
    }

    /**
     * Rule: a field may be passed to a create call or constructor only after it has been assigned
     * here. Java copies the current value, so moving a line above its dependency passes null in.
     */
    private void initialize(final ComponentBuilder builder) {
        // These take only the component and the builder. The injector and factories further down
        // depend on these fields being assigned first.
        this.applicationProvider = new ApplicationProvider(this, builder);
        this.activityManagerProvider = new ActivityManagerProvider(this, builder);
        this.configurationInfoProvider = new ConfigurationInfoProvider(this, builder);
        this.alarmManagerProvider = new AlarmManagerProvider(this, builder);
        this.audioManagerProvider = new AudioManagerProvider(this, builder);
        this.connectivityManagerProvider = new ConnectivityManagerProvider(this, builder);
        this.contentResolverProvider = new ContentResolverProvider(this, builder);
        this.inputMethodManagerProvider = new InputMethodManagerProvider(this, builder);
        this.locationManagerProvider2 = new LocationManagerProvider2(this, builder);
        this.notificationManagerProvider = new NotificationManagerProvider(this, builder);
        this.sensorManagerProvider = new SensorManagerProvider(this, builder);
        this.telephonyManagerProvider = new TelephonyManagerProvider(this, builder);
        this.vibratorProvider = new VibratorProvider(this, builder);
        this.wifiManagerProvider = new WifiManagerProvider(this, builder);
        this.windowManagerProvider = new WindowManagerProvider(this, builder);
        this.resourcesProvider = new ResourcesProvider(this, builder);
        this.packageManagerProvider = new PackageManagerProvider(this, builder);
        this.packageInfoProvider = new PackageInfoProvider(this, builder);
        this.integerProvider = new IntegerProvider(this, builder);
        this.stringProvider = new StringProvider(this, builder);
        this.filesDirProvider = new FilesDirProvider(this, builder);
        this.cacheDirProvider = new CacheDirProvider(this, builder);
        this.customerAppProvider = new CustomerAppProvider(this, builder);
        this.contextProvider = new ContextProvider(this, builder);
        this.stringValueProvider = new StringValueProvider(this, builder);
        this.accountProvider = new AccountProvider(this, builder);
        this.squareTypeProvider = new SquareProvider(this, builder);
        this.loggerProvider = new LoggerProvider(this, builder);
        this.profileServiceProvider = new ProfileServiceProvider(this, builder);
        // Class and field names differ here: tokenProvider holds StringFutureProvider,
        // sessionIdProvider holds TokenFutureProvider, and userIdProvider holds
        // SessionIdFutureProvider. The getters follow the field names.
        this.tokenProvider = new StringFutureProvider(this, builder);
        this.userAuthInfoProvider = new UserAuthInfoFutureProvider(this, builder);
        this.customerProvider = new CustomerFutureProvider(this, builder);
        this.sessionIdProvider = new TokenFutureProvider(this, builder);
        this.versionCodeProvider = new IntegerFutureProvider(this, builder);
        this.userIdProvider = new SessionIdFutureProvider(this, builder);
        this.locationInfoProvider = new LocationInfoFutureProvider(this, builder);
        this.addressListProvider = new StringListFutureProvider(this, builder);
        this.cityMapProvider = new StringSetMapFutureProvider(this, builder);
        // phoneProvider holds NameFutureProvider, and getPhoneProvider returns its value.
        this.phoneProvider = new NameFutureProvider(this, builder);
        this.countProvider = new CounterFutureProvider(this, builder);
        this.configSyncerProvider = new ConfigItemProvider(this, builder);
        this.stringListConfigProvider = new ConfigListFutureProvider(this, builder);
        this.shareConfigProvider = new ShareConfigFutureProvider(this, builder);
        // customerAccessorProvider is backed by AppSettingProvider, and sessionHelperProvider by
        // EndpointProvider.
        this.customerAccessorProvider = new AppSettingProvider(this, builder);
        this.versionNameProvider = new VersionNameProvider(this, builder);
        this.channelNameProvider = new ChannelNameProvider(this, builder);
        this.sessionHelperProvider = new EndpointProvider(this, builder);
        this.viewCallbackProvider = new ViewCallbackProvider(this, builder);
        this.sessionHolderProvider = new SessionHolderProvider(this, builder);
        this.locationManagerProvider = new LocationManagerProvider(this, builder);
        this.errorHandlerProvider = new ErrorHandlerProvider(this, builder);
        this.httpCacheProvider = new HttpCacheProvider(this, builder);
        this.httpClientProvider = new OkHttpClientProvider(this, builder);
        this.deviceIdProvider = new DeviceIdProvider(this, builder);
        this.appKeyProvider = new AppKeyProvider(this, builder);
        // Needs accountProvider, tokenProvider, sessionHelperProvider, viewCallbackProvider and
        // sessionHolderProvider to be assigned above. inject(CustomerApp) uses this injector.
        this.customerAppMembersInjector = CustomerAppInjector.create(c.a.b_2.a(), accountProvider, tokenProvider, sessionHelperProvider, viewCallbackProvider, sessionHolderProvider);
        // From here on, every factory is wrapped with c.a.d_2.a before being stored, while the
        // providers above are stored as built. The name comes from versionNameProvider through
        // builder.module, so an empty value becomes "anonymity".
        this.nameProvider = c.a.d_2.a(NameFallbackFactory.create(builder.module, versionNameProvider));
        // Preferences and the user database are both created with the same nameProvider, so both
        // receive the same resolved name.
        this.preferencesProvider = c.a.d_2.a(PreferencesProvider.create(builder.gsModule, applicationProvider, nameProvider));
        this.userDatabaseProvider = c.a.d_2.a(ProvideUserDatabaseFactory.create(builder.databaseModule, applicationProvider, nameProvider));
        // The same shoppingCartManagerProvider object goes to UserDataHolder injection and to
        // AddressSwitchManagerFactory below.
        this.shoppingCartManagerProvider = c.a.d_2.a(ShoppingCartManagerFactory.create(contextProvider, viewCallbackProvider));
        // Must follow userDatabaseProvider and shoppingCartManagerProvider, whose current values
        // it captures.
        this.userDataHolderMembersInjector = UserDataMembersInjector.create(userDatabaseProvider, shoppingCartManagerProvider);
        // Each UserDataHolder built here is filled by that injector before it is returned.
        this.userDataHolderProvider = c.a.d_2.a(UserDataHolderFactory.create(userDataHolderMembersInjector));
        // The four repositories below all build on this single userDaoSessionProvider, so they
        // share one source of UserDaoSession.
        this.userDaoSessionProvider = c.a.d_2.a(ProvideUserSessionFactory.create(builder.databaseModule, userDatabaseProvider));
        this.addressDaoProvider = c.a.d_2.a(ProvideAddressRepositoryFactory.create(builder.databaseModule, userDaoSessionProvider));
        this.messageRepositoryProvider = c.a.d_2.a(ProvideMessageRepositoryFactory.create(builder.databaseModule, userDaoSessionProvider));
        this.searchHistoryRepositoryProvider = c.a.d_2.a(ProvideSearchHistoryRepositoryFactory.create(builder.databaseModule, userDaoSessionProvider));
        this.shopCacheProvider = c.a.d_2.a(ProvideShopCacheFactory.create(builder.databaseModule, userDaoSessionProvider));
        // Depends on six providers assigned above, including addressDaoProvider and
        // shopCacheProvider from the database block, so keep it after them.
        this.addressSwitchManagerProvider = c.a.d_2.a(AddressSwitchManagerFactory.create(viewCallbackProvider, locationManagerProvider, shoppingCartManagerProvider, addressDaoProvider, shopCacheProvider, squareTypeProvider));
        // Also needs httpClientProvider from the builder-backed block.
        this.addressManagerProvider = c.a.d_2.a(AddressManagerFactory.create(applicationProvider, addressDaoProvider, httpClientProvider));
        // preferencesProvider feeds cacheProvider, which together with loggerProvider feeds
        // cartIdsProvider. These three must stay in this order.
        this.cacheProvider = c.a.d_2.a(StoreProvider.create(builder.gsModule, preferencesProvider));
        this.cartIdsProvider = c.a.d_2.a(IdListProvider.create(builder.gsModule, cacheProvider, loggerProvider));
    }

    /**
     * Each call returns a new ComponentBuilder.
     */
    public static ComponentBuilder builder() {
        return new ComponentBuilder(null);
    }

    /**
     * Go by the return types: getBus returns Account, getNetworkState returns ProfileService, and
     * getDialogManager returns ErrorHandler.
     */
    @Override
    public Account getBus() {
        return this.accountProvider.b();
    }

    @Override
    public com.squareup.b.b_2 getEventBus() {
        return this.squareTypeProvider.b();
    }

    @Override
    public BaseLogger getLogger() {
        return this.loggerProvider.b();
    }

    @Override
    public ProfileService getNetworkState() {
        return this.profileServiceProvider.b();
    }

    @Override
    public com.b.a.a.f_2<String> getTokenProvider() {
        return this.tokenProvider.b();
    }

    @Override
    public com.b.a.a.f_2<UserAuthInfo> getUserAuthInfoProvider() {
        return this.userAuthInfoProvider.b();
    }

    @Override
    public com.b.a.a.f_2<Customer> getCustomerProvider() {
        return this.customerProvider.b();
    }

    /**
     * Returns the value of TokenFutureProvider, which is stored in sessionIdProvider.
     */
    @Override
    public com.b.a.a.f_2<String> getSessionIdProvider() {
        return this.sessionIdProvider.b();
    }

    @Override
    public com.b.a.a.f_2<Integer> getVersionCodeProvider() {
        return this.versionCodeProvider.b();
    }

    /**
     * Returns the value of SessionIdFutureProvider, which is stored in userIdProvider.
     */
    @Override
    public com.b.a.a.f_2<String> getUserIdProvider() {
        return this.userIdProvider.b();
    }

    @Override
    public com.b.a.a.f_2<LocationManager.LocationInfo> getLocationInfoProvider() {
        return this.locationInfoProvider.b();
    }

    @Override
    public com.b.a.a.f_2<List<String>> getAddressListProvider() {
        return this.addressListProvider.b();
    }

    @Override
    public com.b.a.a.f_2<Map<String, Set<String>>> getCityMapProvider() {
        return this.cityMapProvider.b();
    }

    @Override
    public com.b.a.a.f_2<String> getPhoneProvider() {
        return this.phoneProvider.b();
    }

    @Override
    public com.b.a.a.f_2<Integer> getCountProvider() {
        return this.countProvider.b();
    }

    /**
     * Returns the ConfigSyncer, while the next two getters return the two ConfigSource providers.
     */
    @Override
    public ConfigSyncer getCacheManager() {
        return this.configSyncerProvider.b();
    }

    @Override
    public ConfigSource<List<String>> getStringListCache() {
        return this.stringListConfigProvider.b();
    }

    @Override
    public ConfigSource<ShareConfigData> getShareConfigCache() {
        return this.shareConfigProvider.b();
    }

    @Override
    public CustomerAccessor getCustomerAccessor() {
        return this.customerAccessorProvider.b();
    }

    /**
     * getAppVersion reads versionNameProvider, while getVersionName reads stringProvider. They are
     * separate providers.
     */
    @Override
    public String getAppVersion() {
        return this.versionNameProvider.b();
    }

    @Override
    public String getChannelName() {
        return this.channelNameProvider.b();
    }

    @Override
    public SessionHelper getSessionHelper() {
        return this.sessionHelperProvider.b();
    }

    /**
     * The same viewCallbackProvider also feeds the shopping cart, the address switch manager and
     * the CustomerApp injector.
     */
    @Override
    public ViewCallback getHelper() {
        return this.viewCallbackProvider.b();
    }

    @Override
    public SessionHolder getSessionHolder() {
        return this.sessionHolderProvider.b();
    }

    @Override
    public LocationManager getLocationManager() {
        return this.locationManagerProvider.b();
    }

    @Override
    public ErrorHandler getDialogManager() {
        return this.errorHandlerProvider.b();
    }

    @Override
    public com.squareup.a.b_2 getHttpCache() {
        return this.httpCacheProvider.b();
    }

    @Override
    public OkHttpClient getHttpClient() {
        return this.httpClientProvider.b();
    }

    @Override
    public com.b.a.a.f_2<String> getDeviceId() {
        return this.deviceIdProvider.b();
    }

    @Override
    public com.b.a.a.f_2<String> getAppKey() {
        return this.appKeyProvider.b();
    }

    @Override
    public Application getApplication() {
        return this.applicationProvider.b();
    }

    /**
     * Fills the app's fields through customerAppMembersInjector, using the five providers it was
     * created with in initialize.
     */
    @Override
    public void inject(CustomerApp injected) {
        this.customerAppMembersInjector.a(injected);
    }

    @Override
    public ActivityManager getActivityManager() {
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
    public android.location.LocationManager getLocationManager2() {
        return this.locationManagerProvider2.b();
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

    /**
     * intValue() unboxes the value, so a null from integerProvider throws NullPointerException
     * here.
     */
    @Override
    public int getVersionCode() {
        return this.integerProvider.b().intValue();
    }

    @Override
    public String getVersionName() {
        return this.stringProvider.b();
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
    public CustomerApp getApp() {
        return this.customerAppProvider.b();
    }

    @Override
    public Context getContext() {
        return this.contextProvider.b();
    }

    /**
     * Reads stringValueProvider, which is separate from both version name providers.
     */
    @Override
    public String getPackageName() {
        return this.stringValueProvider.b();
    }

    /**
     * Preferences are created from builder.gsModule, applicationProvider and the resolved name.
     */
    @Override
    public SharedPreferences getPreferences() {
        return this.preferencesProvider.b();
    }

    /**
     * A holder obtained here already has userDao and shoppingCart set by the injector.
     */
    @Override
    public UserDataHolder getUserDataHolder() {
        return this.userDataHolderProvider.b();
    }

    @Override
    public AddressRepository getAddressDao() {
        return this.addressDaoProvider.b();
    }

    @Override
    public MessageRepository getMessageRepository() {
        return this.messageRepositoryProvider.b();
    }

    @Override
    public SearchHistoryRepository getSearchHistoryRepository() {
        return this.searchHistoryRepositoryProvider.b();
    }

    @Override
    public AddressSwitchManager getAddressSwitchManager() {
        return this.addressSwitchManagerProvider.b();
    }

    @Override
    public ShoppingCartManager getShoppingCartManager() {
        return this.shoppingCartManagerProvider.b();
    }

    @Override
    public com.prilerio.xmlife.customer.android.ui.address.AddressManager getAddressManager() {
        return this.addressManagerProvider.b();
    }

    /**
     * Backed by the preferences, cache and cart id chain set up at the end of initialize.
     */
    @Override
    public com.b.a.a.f_2<List<Long>> getCartIds() {
        return this.cartIdsProvider.b();
    }
}

/*
 * Dagger-style component that creates the customer app's shared objects from one ComponentBuilder
 * and hands each out through a getter. initialize assigns one Provider per field in dependency
 * order, and most getters simply call get() on the matching field. Fields wrapped in
 * ScopedProvider build their object on the first get() and return that same instance afterwards.
 * As a result, the preferences, the user database and its DAO session, the repositories, the cart
 * and the address managers are shared by every caller of this component. The remaining providers
 * are asked again on every get().
 */
package com.prilerio.xmlife.customer.android.di;

import com.squareup.leakcanary.RefWatcher;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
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
import com.prilerio.xmlife.customer.android.database.ProvideAddressManagerFactory;
import com.prilerio.xmlife.customer.android.database.ProvideMessageRepositoryFactory;
import com.prilerio.xmlife.customer.android.database.ProvideSearchHistoryRepositoryFactory;
import com.prilerio.xmlife.customer.android.database.ProvideShopCacheFactory;
import com.prilerio.xmlife.customer.android.database.ProvideUserDatabaseFactory;
import com.prilerio.xmlife.customer.android.database.ProvideUserSessionFactory;
import com.prilerio.xmlife.customer.android.database.cache.AddressManager;
import com.prilerio.xmlife.customer.android.database.cache.MessageRepository;
import com.prilerio.xmlife.customer.android.database.cache.SearchHistoryRepository;
import com.prilerio.xmlife.customer.android.database.cache.ShopCache;
import com.prilerio.xmlife.customer.android.database.dao.user.DaoMaster;
import com.prilerio.xmlife.customer.android.database.dao.user.DaoSession;
import com.prilerio.xmlife.customer.android.preference.CustomerAccessor;
import com.prilerio.xmlife.customer.android.preference.IdListProvider;
import com.prilerio.xmlife.customer.android.preference.PreferencesProvider;
import com.prilerio.xmlife.customer.android.preference.StoreProvider;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSource;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSyncer;
import com.prilerio.xmlife.customer.android.ui.address.switcher.AddressSwitchManager;
import com.prilerio.xmlife.customer.android.ui.address.switcher.AddressSwitchManagerFactory;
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
 * Several fields and getters carry names that do not match the provider class behind them; for
 * example, sessionIdProvider is a TokenFutureProvider. Trace a getter through initialize before
 * relying on its name.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * accountProvider through appKeyProvider are plain provider objects built in initialize with
     * this component and the builder, and none of them is wrapped in ScopedProvider here.
     */
    private Provider<Account> accountProvider;
    private Provider<Bus> eventBusProvider;
    private Provider<BaseLogger> loggerProvider;
    private Provider<ProfileService> profileServiceProvider;
    private Provider<Preference<String>> tokenProvider;
    private Provider<Preference<UserAuthInfo>> userAuthInfoProvider;
    private Provider<Preference<Customer>> customerProvider;
    private Provider<Preference<String>> sessionIdProvider;
    private Provider<Preference<Integer>> versionCodeProvider;
    private Provider<Preference<String>> userIdProvider;
    private Provider<Preference<LocationManager.LocationInfo>> locationInfoProvider;
    private Provider<Preference<List<String>>> readNotificationIdsProvider;
    private Provider<Preference<Map<String, Set<String>>>> readNotificationsProvider;
    private Provider<Preference<String>> phoneProvider;
    private Provider<Preference<Integer>> countProvider;
    private Provider<ConfigSyncer> configSyncerProvider;
    private Provider<ConfigSource<List<String>>> stringListConfigProvider;
    private Provider<ConfigSource<ShareConfigData>> shareConfigProvider;
    private Provider<CustomerAccessor> customerAccessorProvider;
    private Provider<String> versionNameProvider;
    private Provider<String> channelNameProvider;
    private Provider<SessionHelper> sessionHelperProvider;
    /**
     * Passed to the cart manager, the address switch manager and CustomerApp injection. Since it
     * is not scoped here, whether they share one object is up to ViewCallbackProvider.
     */
    private Provider<ViewCallback> viewCallbackProvider;
    /**
     * Typed SessionHolder but filled by UserSessionProvider; getSettings returns it.
     */
    private Provider<SessionHolder> sessionHolderProvider;
    private Provider<LocationManager> locationManagerProvider;
    private Provider<ErrorHandler> errorHandlerProvider;
    /**
     * Typed RefWatcher but filled by HttpCacheProvider in initialize.
     */
    private Provider<RefWatcher> refWatcherProvider;
    private Provider<OkHttpClient> httpClientProvider;
    private Provider<Preference<String>> deviceIdProvider;
    private Provider<Preference<String>> appKeyProvider;
    /**
     * Runs only when inject(CustomerApp) is called; it is not applied to any object during
     * initialize.
     */
    private MembersInjector<CustomerApp> customerAppMembersInjector;
    /**
     * Every Provider field from nameProvider to cartIdsProvider is a ScopedProvider, giving one
     * instance per component.
     */
    private Provider<String> nameProvider;
    /**
     * Built from the application and the resolved name; cacheProvider, and through it
     * cartIdsProvider, read from this one SharedPreferences.
     */
    private Provider<SharedPreferences> preferencesProvider;
    /**
     * The single DaoMaster: UserDataHolder.userDao and userDaoSessionProvider both receive this
     * instance.
     */
    private Provider<DaoMaster> userDatabaseProvider;
    /**
     * getShoppingCartManager, UserDataHolder.shoppingCart and the address switch manager all
     * receive this one instance.
     */
    private Provider<ShoppingCartManager> shoppingCartManagerProvider;
    private MembersInjector<UserDataHolder> userDataHolderMembersInjector;
    /**
     * UserDataHolderFactory makes a new holder per call, but this wrapper keeps the first, so
     * getUserDataHolder always returns the same holder.
     */
    private Provider<UserDataHolder> userDataHolderProvider;
    private Provider<DaoSession> userDaoSessionProvider;
    private Provider<AddressManager> addressDaoProvider;
    private Provider<MessageRepository> messageRepositoryProvider;
    private Provider<SearchHistoryRepository> searchHistoryRepositoryProvider;
    /**
     * No getter exposes the shop cache; addressSwitchManagerProvider is its only reader.
     */
    private Provider<ShopCache> shopCacheProvider;
    private Provider<AddressSwitchManager> addressSwitchManagerProvider;
    private Provider<RxSharedPreferences> cacheProvider;
    private Provider<Preference<List<Long>>> cartIdsProvider;
    /**
     * applicationProvider through sessionIdValueProvider are plain providers as well, and each
     * get() asks the provider object again.
     */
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
    private Provider<Integer> integerProvider;
    private Provider<String> stringProvider;
    private Provider<File> filesDirProvider;
    private Provider<File> cacheDirProvider;
    /**
     * getApp and getApplication come from different provider classes, CustomerAppProvider and
     * ApplicationProvider.
     */
    private Provider<CustomerApp> customerAppProvider;
    private Provider<Context> contextProvider;
    private Provider<String> stringValueProvider;
    private Provider<String> sessionIdValueProvider;

    private AppComponentImpl(ComponentBuilder componentBuilder) {
        // Java assertions are off unless enabled at launch. Without them, a null builder fails
        // instead in initialize, when ApplicationProvider reads builder.rootComponent.
        assert componentBuilder != null;
        this.initialize(componentBuilder);
    }

    // Entry point used by ComponentBuilder.
    AppComponentImpl(ComponentBuilder componentBuilder, ApplicationProvider accessTag) {
        this(componentBuilder);
    }

    /**
     * Order matters: each field is copied into the constructors and create calls that follow, so a
     * provider must be assigned before any line that passes it on. For example, moving the
     * userDatabaseProvider assignment below userDaoSessionProvider would hand
     * ProvideUserSessionFactory a null provider.
     */
    private void initialize(final ComponentBuilder builder) {
        // Assigned first because preferencesProvider and userDatabaseProvider take it.
        // ApplicationProvider asks builder.rootComponent for the Application on every get().
        this.applicationProvider = new ApplicationProvider(this, builder);
        this.activityManagerProvider = new ActivityManagerProvider(this, builder);
        this.configurationInfoProvider = new ConfigurationInfoProvider(this, builder);
        this.alarmManagerProvider = new AlarmManagerProvider(this, builder);
        this.audioManagerProvider = new AudioManagerProvider(this, builder);
        this.connectivityManagerProvider = new ConnectivityManagerProvider(this, builder);
        this.contentResolverProvider = new ContentResolverProvider(this, builder);
        this.inputMethodManagerProvider = new InputMethodManagerProvider(this, builder);
        this.androidLocationManagerProvider = new LocationManagerProvider2(this, builder);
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
        this.sessionIdValueProvider = new SessionIdValueProvider(this, builder);
        this.accountProvider = new AccountProvider(this, builder);
        this.eventBusProvider = new SquareProvider(this, builder);
        this.loggerProvider = new LoggerProvider(this, builder);
        this.profileServiceProvider = new ProfileServiceProvider(this, builder);
        // tokenProvider and the Preference providers after it are separate plain providers;
        // tokenProvider also goes to CustomerApp injection.
        this.tokenProvider = new StringFutureProvider(this, builder);
        this.userAuthInfoProvider = new UserAuthInfoFutureProvider(this, builder);
        this.customerProvider = new CustomerFutureProvider(this, builder);
        this.sessionIdProvider = new TokenFutureProvider(this, builder);
        this.versionCodeProvider = new IntegerFutureProvider(this, builder);
        this.userIdProvider = new SessionIdFutureProvider(this, builder);
        this.locationInfoProvider = new LocationInfoFutureProvider(this, builder);
        this.readNotificationIdsProvider = new StringListFutureProvider(this, builder);
        this.readNotificationsProvider = new StringSetMapFutureProvider(this, builder);
        this.phoneProvider = new NameFutureProvider(this, builder);
        this.countProvider = new CounterFutureProvider(this, builder);
        this.configSyncerProvider = new ConfigItemProvider(this, builder);
        this.stringListConfigProvider = new ConfigListFutureProvider(this, builder);
        this.shareConfigProvider = new ShareConfigFutureProvider(this, builder);
        this.customerAccessorProvider = new AppSettingProvider(this, builder);
        // versionNameProvider feeds nameProvider below, so it must stay assigned before that line.
        this.versionNameProvider = new VersionNameProvider(this, builder);
        this.channelNameProvider = new ChannelNameProvider(this, builder);
        this.sessionHelperProvider = new SessionHelperProvider(this, builder);
        this.viewCallbackProvider = new ViewCallbackProvider(this, builder);
        this.sessionHolderProvider = new UserSessionProvider(this, builder);
        this.locationManagerProvider = new LocationManagerProvider(this, builder);
        this.errorHandlerProvider = new ActivityNavigatorProvider(this, builder);
        this.refWatcherProvider = new HttpCacheProvider(this, builder);
        this.httpClientProvider = new OkHttpClientProvider(this, builder);
        this.deviceIdProvider = new DeviceIdProvider(this, builder);
        this.appKeyProvider = new AppKeyProvider(this, builder);
        // inject(CustomerApp) runs this injector, built from a no-op Dagger injector and the
        // account, token, session helper, view callback and session holder providers.
        this.customerAppMembersInjector = CustomerAppInjector.create(MembersInjectors.noOp(), accountProvider, tokenProvider, sessionHelperProvider, viewCallbackProvider, sessionHolderProvider);
        // The resolved name passes the version name through builder.module's defaultIfEmpty. With
        // NameFallbackResolver as shown, a null or empty version name becomes "anonymity". Being
        // scoped, the name is computed once and later changes are not seen.
        this.nameProvider = ScopedProvider.create(NameFallbackFactory.create(builder.module, versionNameProvider));
        // Preferences and the user database on the next line receive the same application and
        // resolved name.
        this.preferencesProvider = ScopedProvider.create(PreferencesProvider.create(builder.gsModule, applicationProvider, nameProvider));
        this.userDatabaseProvider = ScopedProvider.create(ProvideUserDatabaseFactory.create(builder.databaseModule, applicationProvider, nameProvider));
        this.shoppingCartManagerProvider = ScopedProvider.create(ShoppingCartManagerFactory.create(contextProvider, viewCallbackProvider));
        // Sets userDao and shoppingCart on each holder it is given; it must follow the two scoped
        // providers it reads.
        this.userDataHolderMembersInjector = UserDataMembersInjector.create(userDatabaseProvider, shoppingCartManagerProvider);
        // The holder's fields are injected once, on its first get(), and every later caller shares
        // that holder.
        this.userDataHolderProvider = ScopedProvider.create(UserDataHolderFactory.create(userDataHolderMembersInjector));
        // The four repositories below all build on this single userDaoSessionProvider, so they
        // share one source of DaoSession.
        this.userDaoSessionProvider = ScopedProvider.create(ProvideUserSessionFactory.create(builder.databaseModule, userDatabaseProvider));
        this.addressDaoProvider = ScopedProvider.create(ProvideAddressManagerFactory.create(builder.databaseModule, userDaoSessionProvider));
        this.messageRepositoryProvider = ScopedProvider.create(ProvideMessageRepositoryFactory.create(builder.databaseModule, userDaoSessionProvider));
        this.searchHistoryRepositoryProvider = ScopedProvider.create(ProvideSearchHistoryRepositoryFactory.create(builder.databaseModule, userDaoSessionProvider));
        this.shopCacheProvider = ScopedProvider.create(ProvideShopCacheFactory.create(builder.databaseModule, userDaoSessionProvider));
        // Must come after the cart, address and shop cache providers above, which it receives
        // along with the view callback, location manager and event bus providers.
        this.addressSwitchManagerProvider = ScopedProvider.create(AddressSwitchManagerFactory.create(viewCallbackProvider, locationManagerProvider, shoppingCartManagerProvider, addressDaoProvider, shopCacheProvider, eventBusProvider));
        // cacheProvider builds an RxSharedPreferences from the scoped SharedPreferences.
        // cartIdsProvider, exposed by getShareDealIds, is built on top of it together with
        // loggerProvider.
        this.cacheProvider = ScopedProvider.create(StoreProvider.create(builder.gsModule, preferencesProvider));
        this.cartIdsProvider = ScopedProvider.create(IdListProvider.create(builder.gsModule, cacheProvider, loggerProvider));
    }

    /**
     * Returns a new ComponentBuilder on each call; builders are not shared.
     */
    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    /**
     * Go by the return types: getAccount returns Account, getProfileService returns ProfileService, and
     * errorHandler returns ErrorHandler.
     */
    @Override
    public Account getAccount() {
        return this.accountProvider.get();
    }

    /**
     * Backed by SquareProvider.
     */
    @Override
    public Bus getEventBus() {
        return this.eventBusProvider.get();
    }

    @Override
    public BaseLogger getLogger() {
        return this.loggerProvider.get();
    }

    @Override
    public ProfileService getProfileService() {
        return this.profileServiceProvider.get();
    }

    /**
     * Backed by StringFutureProvider and unscoped, so each call asks it again.
     */
    @Override
    public Preference<String> getTokenProvider() {
        return this.tokenProvider.get();
    }

    @Override
    public Preference<UserAuthInfo> getUserAuthInfoProvider() {
        return this.userAuthInfoProvider.get();
    }

    @Override
    public Preference<Customer> getCustomerProvider() {
        return this.customerProvider.get();
    }

    /**
     * Backed by TokenFutureProvider; getSessionId reads a different provider,
     * sessionIdValueProvider.
     */
    @Override
    public Preference<String> getSessionIdProvider() {
        return this.sessionIdProvider.get();
    }

    @Override
    public Preference<Integer> getVersionCodeProvider() {
        return this.versionCodeProvider.get();
    }

    /**
     * Backed by SessionIdFutureProvider, not by a user-id class.
     */
    @Override
    public Preference<String> getUserIdProvider() {
        return this.userIdProvider.get();
    }

    @Override
    public Preference<LocationManager.LocationInfo> getLocationInfoProvider() {
        return this.locationInfoProvider.get();
    }

    @Override
    public Preference<List<String>> getReadNotificationIdsProvider() {
        return this.readNotificationIdsProvider.get();
    }

    @Override
    public Preference<Map<String, Set<String>>> getReadNotificationsProvider() {
        return this.readNotificationsProvider.get();
    }

    /**
     * Backed by NameFutureProvider.
     */
    @Override
    public Preference<String> getPhoneProvider() {
        return this.phoneProvider.get();
    }

    /**
     * Backed by CounterFutureProvider.
     */
    @Override
    public Preference<Integer> getCountProvider() {
        return this.countProvider.get();
    }

    /**
     * Backed by ConfigItemProvider.
     */
    @Override
    public ConfigSyncer getConfigSyncer() {
        return this.configSyncerProvider.get();
    }

    /**
     * Backed by ConfigListFutureProvider.
     */
    @Override
    public ConfigSource<List<String>> getStringListCache() {
        return this.stringListConfigProvider.get();
    }

    /**
     * Backed by ShareConfigFutureProvider.
     */
    @Override
    public ConfigSource<ShareConfigData> getShareConfigSource() {
        return this.shareConfigProvider.get();
    }

    /**
     * Backed by AppSettingProvider.
     */
    @Override
    public CustomerAccessor getCustomerAccessor() {
        return this.customerAccessorProvider.get();
    }

    /**
     * getAppVersion reads versionNameProvider, while getString reads stringProvider. They are
     * separate providers.
     */
    @Override
    public String getAppVersion() {
        return this.versionNameProvider.get();
    }

    /**
     * Returns the ChannelNameProvider value; the deviceIdProvider field is read by
     * getChannelProvider instead.
     */
    @Override
    public String getDeviceId() {
        return this.channelNameProvider.get();
    }

    @Override
    public SessionHelper getSessionHelper() {
        return this.sessionHelperProvider.get();
    }

    /**
     * Same unscoped ViewCallbackProvider that the cart, the address switch manager and CustomerApp
     * injection receive.
     */
    @Override
    public ViewCallback getViewCallback() {
        return this.viewCallbackProvider.get();
    }

    /**
     * Returns a SessionHolder from UserSessionProvider, the provider also passed to CustomerApp
     * injection.
     */
    @Override
    public SessionHolder getSettings() {
        return this.sessionHolderProvider.get();
    }

    @Override
    public LocationManager getLocationManager() {
        return this.locationManagerProvider.get();
    }

    @Override
    public ErrorHandler errorHandler() {
        return this.errorHandlerProvider.get();
    }

    /**
     * Backed by HttpCacheProvider.
     */
    @Override
    public RefWatcher getRefWatcher() {
        return this.refWatcherProvider.get();
    }

    @Override
    public OkHttpClient getHttpClient() {
        return this.httpClientProvider.get();
    }

    /**
     * Returns the DeviceIdProvider value despite the getter's name.
     */
    @Override
    public Preference<String> getChannelProvider() {
        return this.deviceIdProvider.get();
    }

    /**
     * Backed by AppKeyProvider.
     */
    @Override
    public Preference<String> getAuthProvider() {
        return this.appKeyProvider.get();
    }

    /**
     * ApplicationProvider delegates to builder.rootComponent and throws NullPointerException if it
     * returns null.
     */
    @Override
    public Application getApplication() {
        return this.applicationProvider.get();
    }

    /**
     * Each call reads the five providers afresh, since none of them is wrapped in ScopedProvider
     * here.
     */
    @Override
    public void inject(CustomerApp injected) {
        this.customerAppMembersInjector.injectMembers(injected);
    }

    @Override
    public ActivityManager getActivityManager() {
        return this.activityManagerProvider.get();
    }

    @Override
    public ConfigurationInfo getConfigurationInfo() {
        return this.configurationInfoProvider.get();
    }

    @Override
    public AlarmManager getAlarmManager() {
        return this.alarmManagerProvider.get();
    }

    @Override
    public AudioManager getAudioManager() {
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
    public android.location.LocationManager getAndroidLocationManager() {
        return this.androidLocationManagerProvider.get();
    }

    @Override
    public NotificationManager getNotificationManager() {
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

    /**
     * Unboxes the Integer, so a null from integerProvider throws NullPointerException.
     */
    @Override
    public int getVersionCode() {
        return this.integerProvider.get().intValue();
    }

    @Override
    public String getString() {
        return this.stringProvider.get();
    }

    @Override
    public File getFilesDir() {
        return this.filesDirProvider.get();
    }

    @Override
    public File getCacheDir() {
        return this.cacheDirProvider.get();
    }

    @Override
    public CustomerApp getApp() {
        return this.customerAppProvider.get();
    }

    @Override
    public Context getContext() {
        return this.contextProvider.get();
    }

    /**
     * Backed by StringValueProvider.
     */
    @Override
    public String getPackageName() {
        return this.stringValueProvider.get();
    }

    /**
     * Scoped, so every call returns the same SharedPreferences.
     */
    @Override
    public SharedPreferences getPreferences() {
        return this.preferencesProvider.get();
    }

    @Override
    public UserDataHolder getUserDataHolder() {
        return this.userDataHolderProvider.get();
    }

    @Override
    public AddressManager getAddressDao() {
        return this.addressDaoProvider.get();
    }

    @Override
    public MessageRepository getMessageRepository() {
        // Scoped, so every call returns the repository created on first use.
        return this.messageRepositoryProvider.get();
    }

    @Override
    public SearchHistoryRepository getSearchHistoryRepository() {
        return this.searchHistoryRepositoryProvider.get();
    }

    @Override
    public AddressSwitchManager getAddressSwitchManager() {
        return this.addressSwitchManagerProvider.get();
    }

    @Override
    public ShoppingCartManager getShoppingCartManager() {
        // Same instance as UserDataHolder.shoppingCart, since both come from
        // shoppingCartManagerProvider.
        return this.shoppingCartManagerProvider.get();
    }

    /**
     * Reads addressDaoProvider, as getAddressDao does; the ScopedProvider makes both return one
     * object.
     */
    @Override
    public AddressManager getAddressManager() {
        return this.addressDaoProvider.get();
    }

    /**
     * The field is named cartIdsProvider, but this getter is its only reader.
     */
    @Override
    public Preference<List<Long>> getShareDealIds() {
        return this.cartIdsProvider.get();
    }

    /**
     * Reads sessionIdValueProvider, separate from getSessionIdProvider's TokenFutureProvider.
     */
    @Override
    public String getSessionId() {
        return this.sessionIdValueProvider.get();
    }
}

/*
 * Lists every object a screen can take from its activity component: Android system services and
 * app files, user-session preferences, the HTTP client, two event buses and per-screen helpers.
 * DaggerAppComponent implements it by handing each call to a provider. Most of those providers
 * forward to the root AppComponent2 and reject null. The activity, its bus, the upgrade helper,
 * the notification handler, the login manager and the share manager are instead created once per
 * component. Several method names differ from the object they return, so go by the return type and
 * the implementing provider.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.squareup.leakcanary.RefWatcher;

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
import com.prilerio.common.BaseLogger;
import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.service.ProfileService;
import com.prilerio.xmlife.customer.android.Account;
import com.prilerio.xmlife.customer.android.CustomerApp;
import com.prilerio.xmlife.customer.android.SessionHelper;
import com.prilerio.xmlife.customer.android.di.SessionHolder;
import com.prilerio.xmlife.customer.android.di.ViewCallback;
import com.prilerio.xmlife.customer.android.preference.CustomerAccessor;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSource;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSyncer;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorHandler;
import com.prilerio.xmlife.customer.android.ui.basic.ForegroundMonitor;
import com.prilerio.xmlife.customer.android.ui.login.CustomerSyncManager;
import com.prilerio.xmlife.customer.android.ui.share.ShareManager;
import com.prilerio.xmlife.customer.android.utils.LocationManager;
import com.prilerio.xmlife.customer.android.utils.UpgradeHelper;
import com.prilerio.xmlife.dto.customer.Customer;
import com.prilerio.xmlife.dto.share.ShareConfigData;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The activity component: what a screen and the home graph read from the app, its user session
 * and the Android services, under the names its callers use.
 */
public interface AppComponent {

    Application getApplication();

    Context getContext();

    CustomerApp getApp();

    String getPackageName();

    /** The app's channel (AppModule.provideChannel), which the components hand out as getPackageName(). */
    default String getChannel() {
        return getPackageName();
    }

    /**
     * Implemented as the application's package name, so the result equals the package whatever
     * process calls it.
     */
    String getProcessName();

    PackageInfo getPackageInfo();

    PackageManager getPackageManager();

    int getVersionCode();

    Resources getResources();

    File getCacheDir();

    File getFilesDir();

    ActivityManager getActivityManager();

    AlarmManager alarmManager();

    AudioManager audioManager();

    ConfigurationInfo getConfigurationInfo();

    ConnectivityManager getConnectivityManager();

    ContentResolver getContentResolver();

    InputMethodManager getInputMethodManager();

    android.location.LocationManager getLocationManager();

    NotificationManager getNotificationManager();

    SensorManager getSensorManager();

    TelephonyManager getTelephonyManager();

    Vibrator getVibrator();

    WifiManager getWifiManager();

    WindowManager getWindowManager();

    OkHttpClient getHttpClient();

    /**
     * The root component's bus, the same provider that NotificationFactory and
     * LoginPresenterFactory receive.
     */
    Bus getBus();

    /**
     * Built from this screen's ActivityModule and kept once per component; it comes from a
     * different provider than getBus.
     */
    Bus getActivityBus();

    RefWatcher getRefWatcher();

    BaseLogger getLogger();

    ProfileService getProfileService();

    Account getAccount();

    SessionHelper sessionHelper();

    SessionHolder sessionHolder();

    ViewCallback viewCallback();

    ErrorHandler errorHandler();

    LocationManager locationManager();

    CustomerAccessor customerAccessor();

    ConfigSyncer configSyncer();

    ConfigSource<List<String>> stringListConfigSource();

    ConfigSource<ShareConfigData> shareConfigSource();

    Preference<String> getTokenProvider();

    Preference<String> getSessionIdProvider();

    /**
     * Served by ChannelProvider, which reads the root's user-id preference.
     */
    Preference<String> getUserIdProvider();

    Preference<String> getAuthProvider();

    /**
     * Served by AppChannelProvider; this is a different thing from getChannel(), which returns the
     * package name.
     */
    Preference<String> getChannelProvider();

    /**
     * Backed by the phone preference provider in DaggerAppComponent.
     */
    Preference<String> namePreference();

    Preference<Integer> getVersionCodeProvider();

    /**
     * Backed by the count preference.
     */
    Preference<Integer> integerPreference();

    Preference<UserAuthInfo> getUserAuthInfoProvider();

    Preference<Customer> getCustomerProvider();

    Preference<com.prilerio.xmlife.customer.android.utils.LocationManager.LocationInfo> getLocationInfoProvider();

    /**
     * The read-notification ids list, the same preference NotificationFactory receives.
     */
    Preference<List<String>> stringListPreference();

    /**
     * The read-notifications map, also passed to NotificationFactory.
     */
    Preference<Map<String, Set<String>>> stringSetMapPreference();

    /**
     * Returns AppVersionProvider's value, which is the root component's getAppVersion().
     */
    String token();

    /**
     * Comes from StringValueProvider, separate from the source behind getDeviceId.
     */
    String version();

    /**
     * Comes from DeviceIdStringProvider.
     */
    String getDeviceId();

    /**
     * Returns a CustomerSyncManager that is kept once per component.
     */
    CustomerSyncManager getLoginManager();

    ShareManager getShareManager();

    /**
     * Kept once per component, and built from the ActivityModule, the screen, the session helper,
     * three string preferences and the HTTP client.
     */
    UpgradeHelper getUpgradeHelper();

    /**
     * Not provider-backed: each call returns ForegroundMonitor.getInstance().
     */
    ForegroundMonitor getForegroundMonitor();

    /**
     * The app's notification handler, not the platform NotificationManager from
     * getNotificationManager(); it is kept once per component.
     */
    com.prilerio.xmlife.customer.android.ui.home.notification.NotificationManager getNotificationHandler();
}

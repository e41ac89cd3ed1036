package com.prilerio.xmlife.customer.android.ui;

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
import com.prilerio.xmlife.customer.android.ui.login.CustomerSyncManager;
import com.prilerio.xmlife.customer.android.ui.share.ShareManager;
import com.prilerio.xmlife.customer.android.utils.LocationManager.LocationInfo;
import com.prilerio.xmlife.customer.android.utils.LocationManager;
import com.prilerio.xmlife.customer.android.utils.UpgradeHelper;
import com.prilerio.xmlife.dto.customer.Customer;
import com.prilerio.xmlife.dto.share.ShareConfigData;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The activity component: what a screen and the home graph read from the app, its user session
 * and the Android services. DaggerAppComponent builds it for each screen; HomeComponent extends it.
 */
public interface AppComponent {

    Account getBus();

    Bus getEventBus();

    BaseLogger getLogger();

    ProfileService getNetworkState();

    Preference<String> getTokenProvider();

    Preference<UserAuthInfo> getUserAuthInfoProvider();

    Preference<Customer> getCustomerProvider();

    Preference<String> getSessionIdProvider();

    Preference<Integer> getVersionCodeProvider();

    Preference<String> getUserIdProvider();

    Preference<LocationInfo> getLocationInfoProvider();

    Preference<List<String>> getAddressListProvider();

    Preference<Map<String, Set<String>>> getCityMapProvider();

    Preference<String> getPhoneProvider();

    Preference<Integer> getCountProvider();

    ConfigSyncer getCacheManager();

    ConfigSource<List<String>> getStringListCache();

    ConfigSource<ShareConfigData> getShareConfigSource();

    CustomerAccessor getCustomerAccessor();

    String getAppVersion();

    String getDeviceId();

    SessionHelper getSessionHelper();

    ViewCallback getViewCallback();

    SessionHolder getSessionHolder();

    LocationManager getLocationManager();

    ErrorHandler errorHandler();

    RefWatcher getRootBus();

    OkHttpClient getHttpClient();

    Preference<String> getChannelProvider();

    Preference<String> getAuthProvider();

    Application getApplication();

    void inject(CustomerApp customerApp);

    ActivityManager getActivityManager();

    ConfigurationInfo getConfigurationInfo();

    AlarmManager getAlarmManager();

    AudioManager getAudioManager();

    ConnectivityManager getConnectivityManager();

    ContentResolver getContentResolver();

    InputMethodManager getInputMethodManager();

    android.location.LocationManager getSystemLocationManager();

    NotificationManager getNotificationManager();

    SensorManager getSensorManager();

    TelephonyManager getTelephonyManager();

    Vibrator getVibrator();

    WifiManager getWifiManager();

    WindowManager getWindowManager();

    Resources getResources();

    PackageManager getPackageManager();

    PackageInfo getPackageInfo();

    int getVersionCode();

    String getDeviceId2();

    File getCacheDir();

    File getFilesDir();

    Bus getImageLoader();

    CustomerApp getApp();

    Context getContext();

    String getPackageName();

    com.prilerio.xmlife.customer.android.ui.home.notification.NotificationManager getNotificationHandler();

    UpgradeHelper getUpgradeHelper();

    CustomerSyncManager getLoginManager();

    ShareManager getShareManager();
}

/*
 * Runs app-wide startup work in its constructor and then serves as the source of shared objects
 * for the AppModule factories in this package. The constructor stores the CustomerApp, sets up
 * crash reporting or debug logging, preferences, file logging, log recorders, report logging,
 * analytics, the map SDK and WeChat registration, and installs LeakCanary. Each provide method
 * either returns an object it already holds (the app, the RefWatcher, NetworkState.INSTANCE) or
 * builds a new one per call. The matching factories call these methods, and most of them throw if
 * the result is null.
 */
package com.prilerio.xmlife.customer.android;

import com.squareup.leakcanary.RefWatcher;
import com.squareup.leakcanary.LeakCanary;

import com.f2prateek.rx.preferences.Preference;
import com.squareup.otto.Bus;
import com.umeng.analytics.MobclickAgent;

import android.app.Application;
import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.baidu.mapapi.SDKInitializer;
import com.crashlytics.android.Crashlytics;
import com.prilerio.core.NetworkState;
import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.generic.log.debug.DebugLogging;
import com.prilerio.generic.report.ReportLogInitializer;
import com.prilerio.common.BaseLogger;
import com.prilerio.xmlife.customer.android.config.FeatureFlags;
import com.prilerio.xmlife.customer.android.preference.CustomerAccessor;
import com.prilerio.xmlife.customer.android.di.SessionHolder;
import com.prilerio.xmlife.customer.android.di.UserSessionManager;
import com.prilerio.xmlife.customer.android.di.ViewCallback;
import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.logging.ContextRecorder;
import com.prilerio.xmlife.customer.android.logging.LogRecorder;
import com.prilerio.xmlife.customer.android.logging.NetworkRecorder;
import com.prilerio.xmlife.customer.android.logging.RecorderDispatcher;
import com.prilerio.xmlife.customer.android.utils.LocationManager;
import com.prilerio.xmlife.customer.android.utils.MainThreadBus;
import com.prilerio.xmlife.customer.android.utils.PrefsHelper;
import com.prilerio.xmlife.customer.android.utils.SharedInstanceHolder;
import com.prilerio.xmlife.customer.android.utils.UpgradeChecker;
import com.prilerio.xmlife.dto.customer.Customer;
import com.squareup.okhttp.OkHttpClient;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.fabric.sdk.android.Fabric;

import java.util.concurrent.TimeUnit;

public class AppModule {

  CustomerApp app;

  RefWatcher refWatcher;

  public AppModule(CustomerApp app) {
    this.app = app;

    // When FeatureFlags.DEBUG_MODE is false, Crashlytics is started through Fabric; otherwise
    // DebugLogging is enabled instead, so only one of the two runs.
    if (!FeatureFlags.DEBUG_MODE) {
      Fabric.with(app, new Crashlytics());
    } else {
      DebugLogging.enable();
    }

    PrefsHelper.init(app);

    AppLogger.initFileLogging(app);

    RecorderDispatcher.dispatch(new LogRecorder(), new NetworkRecorder(), new ContextRecorder(app));
    // Report logging gets the directory that AppLogger.getLogDirectory returns for this app, and
    // NoOpCallbacks, whose two callbacks are empty, so code changes and finished log zips are not
    // acted on.
    ReportLogInitializer.init(app, AppLogger.getLogDirectory(app), new NoOpCallbacks(this));

    // Umeng analytics runs with its debug mode off and then refreshes its online configuration for
    // this app.
    MobclickAgent.setDebugMode(false);
    MobclickAgent.updateOnlineConfig(app);

    SDKInitializer.initialize(app);

    // Register to WeChat
    WXAPIFactory.createWXAPI(app, "YOUR_WECHAT_APP_ID", true).registerApp("YOUR_WECHAT_APP_ID");

    // refWatcher is assigned last. Reading it through getRefWatcher before the constructor finishes
    // gives null, and its factory then throws.
    refWatcher = LeakCanary.install(app);
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public CustomerApp getApp() {
    return app;
  }

  /**
   * Wraps the given Customer preference in a newly constructed CustomerAccessor on every call.
   */
  public CustomerAccessor provideCustomerService(Preference<Customer> customerProvider) {
    return new CustomerAccessor(customerProvider);
  }

  /**
   * Returns the given UserSessionManager unchanged, exposing it under the ViewCallback type.
   */
  public ViewCallback provideSessionHelper(UserSessionManager helper) {
    return helper;
  }

  LocationManager provideLocationManager(Application app, Preference<LocationManager.LocationInfo> locationInfoProvider) {
    return new LocationManager(app, locationInfoProvider);
  }

  /**
   * The channel comes from UpgradeChecker's instance for this app; the channel factory throws if
   * this returns null.
   */
  public String provideChannel(Application app) {
    return UpgradeChecker.getInstance(app).getChannel();
  }

  public Context provideContext() {
    return app;
  }

  /**
   * Null when the preference holds no UserAuthInfo; the user id factory passes that null on
   * instead of throwing, unlike most factories here.
   */
  public String provideUserId(Preference<UserAuthInfo> userAuthProvider) {
    UserAuthInfo info = userAuthProvider.get();
    return info != null ? info.getUid() : null;
  }

  /**
   * Each call builds a new MainThreadBus, and Otto delivers events only to subscribers registered
   * on the same bus, so posters and subscribers need the same instance.
   */
  public Bus provideRootBus() {
    return new MainThreadBus("Root Bus");
  }

  /**
   * Null when no UserAuthInfo is stored; the session id factory returns that null as is.
   */
  public String provideSessionId(Preference<UserAuthInfo> userAuthProvider) {
    UserAuthInfo info = userAuthProvider.get();
    return info != null ? info.getSessionId() : null;
  }

  /**
   * Returns whatever SharedInstanceHolder.getInstance() gives, typed as BaseLogger.
   */
  public BaseLogger provideCache() {
    return SharedInstanceHolder.getInstance();
  }

  /**
   * Hands back the shared NetworkState.INSTANCE rather than a new object.
   */
  public NetworkState provideIdentity() {
    return NetworkState.INSTANCE;
  }

  /**
   * A new SessionHolder per call, so two calls give two separate holders.
   */
  public SessionHolder provideSessionHelperImpl() {
    return new SessionHolder();
  }

  RefWatcher getRefWatcher() {
    return refWatcher;
  }

  /**
   * A connect that takes over 30 seconds, or a read that waits over 30 seconds for data, fails;
   * the write timeout is left at OkHttp's default.
   */
  OkHttpClient provideHttpClient() {
    OkHttpClient client = new OkHttpClient();
    client.setConnectTimeout(30, TimeUnit.SECONDS);
    client.setReadTimeout(30, TimeUnit.SECONDS);

    return client;
  }
}

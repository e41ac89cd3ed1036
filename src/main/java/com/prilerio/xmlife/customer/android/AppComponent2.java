/*
 * Declares the app-wide injection component: one method that fills a CustomerApp's fields, and
 * getters that hand out shared objects such as the event bus, HTTP client, logger, location
 * manager, config sources and stored preferences. Callers take their dependencies from these
 * getters instead of building the objects themselves. The getters take no arguments, so each
 * object is chosen only by its return type and method name. The AppModule factories in this
 * document build objects of several of the types returned here.
 */
package com.prilerio.xmlife.customer.android;

import com.squareup.leakcanary.RefWatcher;

import com.f2prateek.rx.preferences.Preference;
import com.squareup.otto.Bus;

import android.content.Context;

import com.prilerio.core.BaseComponent;
import com.prilerio.service.ProfileService;
import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.common.BaseLogger;
import com.prilerio.xmlife.customer.android.preference.CustomerAccessor;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSource;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSyncer;
import com.prilerio.xmlife.customer.android.di.SessionHolder;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorHandler;
import com.prilerio.xmlife.customer.android.utils.LocationManager;
import com.prilerio.xmlife.dto.customer.Customer;
import com.prilerio.xmlife.dto.share.ShareConfigData;
import com.squareup.okhttp.OkHttpClient;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface AppComponent2 extends BaseComponent {
  /**
   * Sets the injectable fields of an app instance; CustomerAppInjector in this document sets
   * account, latestVersionHolder, sessionHelper, viewCallback and sessionHolder after first
   * running the MultiDexApplication injector.
   */
  void inject(CustomerApp app);

  Bus getEventBus();

  CustomerApp getApp();

  Context getContext();

  ProfileService getProfileService();

  BaseLogger getLogger();

  /**
   * getPackageName, getDeviceId, getSessionId and getAppVersion all return a plain String, so, as
   * with the Preference<String> getters below, only the method name separates them.
   */
  String getPackageName();

  Account getAccount();

  CustomerAccessor getCustomerAccessor();

  String getDeviceId();

  String getSessionId();

  RefWatcher getRefWatcher();

  OkHttpClient getHttpClient();

  String getAppVersion();

  SessionHelper getSessionHelper();

  com.prilerio.xmlife.customer.android.di.ViewCallback getViewCallback();

  SessionHolder getSettings();

  LocationManager getLocationManager();

  /**
   * Several getters return the same Preference<String> type: token, session id, user id, phone, channel
   * and auth. Only the method name tells them apart, so swapping two calls still compiles.
   */
  Preference<String> getTokenProvider();

  Preference<UserAuthInfo> getUserAuthInfoProvider();

  Preference<Customer> getCustomerProvider();

  Preference<String> getSessionIdProvider();

  Preference<Integer> getVersionCodeProvider();

  Preference<String> getUserIdProvider();

  Preference<LocationManager.LocationInfo> getLocationInfoProvider();

  Preference<List<String>> getReadNotificationIdsProvider();

  Preference<Map<String, Set<String>>> getReadNotificationsProvider();

  Preference<String> getPhoneProvider();

  Preference<Integer> getCountProvider();

  ConfigSource<ShareConfigData> getShareConfigSource();

  ConfigSyncer getConfigSyncer();

  ConfigSource<List<String>> getStringListCache();

  Preference<String> getChannelProvider();

  ErrorHandler errorHandler();

  Preference<String> getAuthProvider();

}

package com.prilerio.xmlife.customer.android;

import android.content.Context;

import com.prilerio.core.BaseComponent;
import com.prilerio.core.NetworkState;
import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.common.BaseLogger;
import com.prilerio.xmlife.customer.android.preference.CustomerAccessor;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSource;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSyncer;
import com.prilerio.xmlife.customer.android.di.SessionHolder;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.DialogManager;
import com.prilerio.xmlife.customer.android.utils.LocationManager;
import com.prilerio.xmlife.dto.customer.Customer;
import com.prilerio.xmlife.dto.share.ShareConfigData;
import com.squareup.okhttp.OkHttpClient;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each getter returns the object bound for its type. inject fills an existing CustomerApp and
 * returns nothing.
 */
public interface AppComponent2 extends BaseComponent {
  void inject(CustomerApp app);

  com.squareup.b.b_2 getEventBus();

  CustomerApp getApp();

  Context getContext();

  NetworkState getNetworkState();

  BaseLogger getLogger();

  String getPackageName();

  Account getBus();

  CustomerAccessor getOrderRepository();

  String getDeviceId();

  com.squareup.a.b_2 getRootBus();

  OkHttpClient getHttpClient();

  String getAppVersion();

  SessionHelper getCacheProvider();

  com.prilerio.xmlife.customer.android.di.ViewCallback getHelper();

  SessionHolder getSettings();

  LocationManager getLocationManager();

  /**
   * Several getters return the same f_2<String> type: token, session id, user id, phone, channel
   * and auth. Only the method name tells them apart, so swapping two calls still compiles.
   */
  com.b.a.a.f_2<String> getTokenProvider();

  com.b.a.a.f_2<UserAuthInfo> getUserAuthInfoProvider();

  com.b.a.a.f_2<Customer> getCustomerProvider();

  com.b.a.a.f_2<String> getSessionIdProvider();

  com.b.a.a.f_2<Integer> getVersionCodeProvider();

  com.b.a.a.f_2<String> getUserIdProvider();

  com.b.a.a.f_2<LocationManager.LocationInfo> getLocationInfoProvider();

  com.b.a.a.f_2<List<String>> getAddressListProvider();

  com.b.a.a.f_2<Map<String, Set<String>>> getCityMapProvider();

  com.b.a.a.f_2<String> getPhoneProvider();

  com.b.a.a.f_2<Integer> getCountProvider();

  ConfigSource<ShareConfigData> getShareConfigSource();

  ConfigSyncer getCacheManager();

  ConfigSource<List<String>> getStringListCache();

  com.b.a.a.f_2<String> getChannelProvider();

  DialogManager getDialogManager();

  com.b.a.a.f_2<String> getAuthProvider();

}

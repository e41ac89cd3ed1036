/*
 * Starts the app's setup from onCreate, and the setup depends on which process this Application
 * object was created in. initByProcess asks ProcessChecker whether this is the local or the remote
 * process. Both kinds run initLibraries first; the local process then runs initComponents and the
 * remote one runs initRemoteProcess. A process that matches neither check runs no setup at all.
 * Inside initLibraries, AttrStore gets its context before the stored server type is read from it.
 */
package com.prilerio.xmlife.customer.android;

import android.support.multidex.MultiDexApplication;

import com.baidu.mapapi.SDKInitializer;
import com.crashlytics.android.Crashlytics;
import com.prilerio.generic.rpc.client.RpcClient;
import com.prilerio.generic.rpc.client.RpcSocket;
import com.prilerio.generic.rpc.config.RpcConfig;
import com.prilerio.xmlife.customer.android.cache.PhotoCache;
import com.prilerio.xmlife.customer.android.component.log.AppLog;
import com.prilerio.xmlife.customer.android.component.service.connector.ServiceConnector;
import com.prilerio.xmlife.customer.android.component.service.core.MessageDispatcher;
import com.prilerio.xmlife.customer.android.config.AppConfig;
import com.prilerio.xmlife.customer.android.database.core.DatabaseManager;
import com.prilerio.xmlife.customer.android.module.account.AccountManager;
import com.prilerio.xmlife.customer.android.module.auth.AuthManager;
import com.prilerio.xmlife.customer.android.module.connection.ConnectionManager;
import com.prilerio.xmlife.customer.android.module.data.AppDataInitializer;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;
import com.prilerio.xmlife.customer.android.utils.AttrStore;
import com.prilerio.xmlife.customer.android.utils.ProcessChecker;
import com.prilerio.xmlife.customer.android.utils.ServerConfigUtils;
import com.prilerio.xmlife.customer.android.utils.ShopProductSorter;
import com.prilerio.xmlife.customer.android.utils.UserProfileStore;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import io.fabric.sdk.android.Fabric;

public class CustomerApplication extends MultiDexApplication {

  /** init modules which are needed by both the local and the remote process */
  private void initLibraries() {
    // Release builds register Crashlytics with Fabric. Debug builds skip crash reporting and
    // switch the RPC layer into debug mode instead.
    if (!AppConfig.isDebug) {
      Fabric.with(this, new Crashlytics());
    } else {
      RpcConfig.setDebugMode();
    }
    AttrStore.initContext(this);
    RpcClient.singleton().setDelegate(CustomerRpcDelegate.getInstance(this));
    // This read of "key-server-type" depends on AttrStore.initContext above, so the two lines must
    // keep this order.
    ServerConfigUtils.changeServerType(AttrStore.getAttrString("key-server-type"));
    AppLog.configureLogback(this);
  }

  /**
   * Runs only in the local process, after initLibraries has set up the attribute store, RPC
   * delegate and logging.
   */
  private void initComponents() {
    StartupTask startup = new StartupTask();
    startup.run();
    PhotoCache.init(this);
    ShopProductSorter shopProductSorter = ShopProductSorter.getInstance();
    UserProfileStore.getInstance().init(this);
    MessageDispatcher.getInstance();
    new AppDataInitializer(this, shopProductSorter, DatabaseManager.getInstance(this));

    // app global services
    final ServiceConnector serviceConnector = ServiceConnector.getInstance(this);
    // The service is bound before the managers below; AuthManager is given this same connector.
    serviceConnector.bindService();
    MobclickAgent.setDebugMode(false);
    MobclickAgent.updateOnlineConfig(this);
    SDKInitializer.initialize(this);
    // The one ShopProductSorter instance is shared by AppDataInitializer and by the auth, account
    // and connection managers.
    AuthManager.init(this, shopProductSorter, serviceConnector);
    AccountManager.init(this, shopProductSorter);
    ConnectionManager.init(this, shopProductSorter);
    ShoppingCartManager.init(this);

    IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    wxapi.registerApp("YOUR_WECHAT_APP_ID");
  }

  /**
   * Runs only in the remote process, after initLibraries, and turns off websocket proxy support on
   * RpcSocket.
   */
  private void initRemoteProcess() {
    RpcSocket.setSupportWebscoketProxy(false);
  }

  /**
   * run initiation code accordingly based on which process the code is running on
   */
  protected void initByProcess() {
    // When the process is neither the local nor the remote one, both branches are skipped.
    ProcessChecker checker = new ProcessChecker(this);
    if (checker.isXmLocalProcess()) {
      initLibraries();
      initComponents();
    } else if (checker.isXmRemoteProcess()) {
      initLibraries();
      initRemoteProcess();
    }
  }

  @Override public void onCreate() {
    // onCreate runs once in each process the app starts, so each process re-enters initByProcess.
    super.onCreate();
    initByProcess();
  }
}

/*
 * An Android Service that hands out a RemoteStub binder and owns a background HandlerThread.
 * onCreate starts the thread, creates a Handler on its looper, gets the SyncManager and registers
 * an RPC listener. onDestroy quits the thread and registers null as the listener. syncServerTime
 * forwards to remoteService only while that field is non-null, and onUnbind resets it to null.
 */
package com.prilerio.xmlife.customer.android.component.service.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;

import com.prilerio.generic.rpc.client.RpcUtils;
import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.component.service.RemoteStub;
import com.prilerio.xmlife.customer.android.component.service.ServiceProxy;

public class RemoteService extends Service {

  private RemoteStub binder = new RemoteBinderImpl(this);
  /**
   * This field is package-visible. Within this class it is only ever cleared, in onUnbind.
   */
  ServiceProxy remoteService;
  Handler handler;
  SyncManager syncManager;
  private HandlerThread workThread = new HandlerThread("Remote service work thread.");

  final void syncServerTime(long serverTime) {
    AppLogger.logInfo("RemoteService", "syncServerTime");
    if (remoteService != null) {
      // A RemoteException is printed and not rethrown, so a failed sync is silently skipped.
      try {
        remoteService.syncServerTime(serverTime);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
  }

  public static Intent makeIntent(Context context) {
    return new Intent(context, RemoteService.class);
  }

  @Override public IBinder onBind(Intent intent) {
    AppLogger.logInfo("RemoteService", "onBind");
    return binder;
  }

  @Override public void onCreate() {
    super.onCreate();
    AppLogger.logInfo("RemoteService", "onCreate");

    workThread.start();
    // The thread must be started first, because getLooper on a thread that was never started
    // returns null.
    handler = new Handler(workThread.getLooper());
    syncManager = SyncManager.getInstance(getApplicationContext());

    RpcUtils.registerRpcUtilsListener(new RpcListenerImpl(this));
  }

  @Override public void onDestroy() {
    super.onDestroy();
    AppLogger.logInfo("RemoteService", "onDestroy");
    // quit work thread.
    workThread.quit();
    RpcUtils.registerRpcUtilsListener(null);
  }

  @Override public boolean onUnbind(Intent intent) {
    AppLogger.logInfo("RemoteService", "onUnbind");
    remoteService = null;
    // Returning false means onRebind is not called when clients bind again later.
    return false;
  }

}

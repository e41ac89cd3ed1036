/*
 * A bound service that owns a background HandlerThread and forwards server-time updates to a
 * remote callback while one is set. onCreate starts the thread, builds a Handler on its Looper,
 * fetches the MessageManager singleton and registers a TimeUtils listener. onDestroy quits the
 * thread and unregisters the listener by passing null.
 */
package com.prilerio.message;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;

import com.prilerio.generic.rpc.util.TimeUtils;

public class MessageService extends Service {

    private HandlerThread workThread = new HandlerThread("Remote service work thread.");
    Handler workHandler;

    RemoteServiceCallback remoteService;
    MessageManager manager;
    /**
     * The binder is created along with the field, so onBind returns this one instance to every
     * client.
     */
    private MessageBinder binder = new MessageBinderImpl(this);

    final void syncServerTime(long serverTime) {
        // Updates are dropped while no callback is set, for example after onUnbind has cleared it.
        if (remoteService != null) {
            try {
                remoteService.syncServerTime(serverTime);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The thread must be started before getLooper is called, because the Looper exists only
        // once the thread runs.
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
        manager = MessageManager.getInstance(getApplication());

        TimeUtils.registerRpcUtilsListener(new ServiceRpcUtilsListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        workThread.quit();
        TimeUtils.registerRpcUtilsListener(null);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        remoteService = null;
        // Returning false means onRebind is not called for later binds.
        return false;
    }
}

/*
 * Reacts to connectivity broadcasts by scheduling a reconnect check on the client's handler once
 * the device reports a network connection. Broadcasts arriving within 1.5 seconds of a connect
 * attempt are ignored, and bursts collapse into one check run 2.5 seconds after the latest
 * broadcast.
 */
package com.prilerio.generic.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prilerio.net.NetworkUtils;

class ConnectivityReceiver extends BroadcastReceiver {

    final PipeClient hostClient;

    private final Runnable checkTask = new ReconnectCheckTask(this);

    ConnectivityReceiver(PipeClient client) {
        hostClient = client;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PipeClient.log("BroadcastReceiver onReceive " + intent.toString());
        if (NetworkUtils.isConnected(context)) {
            PipeClient.log("BroadcastReceiver connected, beginConnectTime=" + hostClient.beginConnectTime);
            // 刚发起连接不久则忽略
            if (hostClient.beginConnectTime > 0
                    && (System.currentTimeMillis() - hostClient.beginConnectTime) < 1500) {
                return;
            }
            // The network is back, so backoff restarts at zero and the next reconnect waits only 2
            // to 5 seconds.
            hostClient.retryCount = 0;
            hostClient.reconnectScheduled = false;
            // Removing first leaves one pending check, so each broadcast restarts the 2500 ms
            // delay.
            hostClient.handler.removeCallbacks(checkTask);
            hostClient.handler.postDelayed(checkTask, 2500);
        }
    }
}

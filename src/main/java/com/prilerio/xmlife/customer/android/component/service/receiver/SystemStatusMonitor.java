/*
 * A broadcast receiver that only logs the action of each intent it gets, under its class-name tag.
 */
package com.prilerio.xmlife.customer.android.component.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prilerio.xmlife.customer.android.logging.AppLogger;

public class SystemStatusMonitor extends BroadcastReceiver {

  public static final String TAG = SystemStatusMonitor.class.getSimpleName();

  @Override
  public void onReceive(Context context, Intent intent) {
    final String action = intent.getAction();
    // String.valueOf turns a null action into the text "null" instead of throwing.
    AppLogger.logInfo(TAG, String.valueOf(action));
  }

}

/*
 * Forwards each received broadcast, extras included, to an in-app service as a receive action, and
 * acknowledges ordered broadcasts.
 */
package com.prilerio.messaging;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jiajixin.nuwa.Hack;

public class MessageBroadcastReceiver extends BroadcastReceiver {
    public MessageBroadcastReceiver() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Clearing the component drops the explicit target, which pointed at this receiver, so the
        // service is resolved by action within this package.
        context.startService(intent.setAction(MessageIntentService.ACTION_RECEIVE).setComponent(null)
                .setPackage(context.getPackageName()));

        if (isOrderedBroadcast()) {
            setResultCode(Activity.RESULT_OK);
        }
    }
}

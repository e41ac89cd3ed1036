/*
 * BroadcastReceiver whose onReceive takes no action on any intent; TAG holds the simple class
 * name.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jiajixin.nuwa.Hack;

public class SystemStatusMonitor extends BroadcastReceiver {
	public static final String TAG = SystemStatusMonitor.class.getSimpleName();

	public SystemStatusMonitor() {
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}

/*
 * Sends each tracking report to the Umeng analytics SDK as an event named after page, with the
 * tags attached as attributes when there are any; group is not used.
 */
package com.prilerio.xmlife.customer.android.logging;

import com.umeng.analytics.MobclickAgent;

import android.content.Context;

import com.prilerio.xmlife.tracking.TrackingSink;

import java.util.HashMap;

public class ContextRecorder implements TrackingSink{

	private Context context;
	
	public ContextRecorder(Context context) {
		// Holds the application context rather than the caller's context.
		this.context = context.getApplicationContext();
	}
	
	@Override
	public void report(String group, String page, HashMap<String, String> tags) {
		if(!tags.isEmpty()) {
			MobclickAgent.onEvent(context, page, tags);
		} else {
			MobclickAgent.onEvent(context, page);
		}
	}
}

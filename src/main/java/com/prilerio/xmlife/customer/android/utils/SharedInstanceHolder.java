/*
 * Keeps one BaseLogger instance, created when the class loads, and hands the same instance to
 * every caller.
 */
package com.prilerio.xmlife.customer.android.utils;

import com.prilerio.common.BaseLogger;

public class SharedInstanceHolder {
	
	private static final BaseLogger instance = new FastJsonConverter(null);

	public static BaseLogger getInstance() {
		return instance;
	}

}

package com.prilerio.xmlife.customer.android.utils;

import com.prilerio.logging.BaseLogger;

public class SharedInstanceHolder {
	
	private static final BaseLogger instance = new FastJsonConverter(null);

	public static BaseLogger getInstance() {
		return instance;
	}

}

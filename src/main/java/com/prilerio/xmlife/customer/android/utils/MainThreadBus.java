package com.prilerio.xmlife.customer.android.utils;

import com.squareup.otto.Bus;

import android.os.Handler;
import android.os.Looper;

import cn.jiajixin.nuwa.Hack;

/**
 * MainThreadBus ensure the subscribed events are always post to the UI thread.
 */
public class MainThreadBus extends Bus {
	/**
	 * Bound to the main looper whatever thread creates the bus.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	public MainThreadBus(String identifier) {
		super(identifier);
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void post(final Object event) {
		// On the main thread the event is delivered synchronously. From any other thread it is
		// queued, so delivery happens later.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.post(event);
		} else {
			// post the event to UI thread if current thread is not UI thread.
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					MainThreadBus.super.post(event);
				}
			});
		}
	}


}

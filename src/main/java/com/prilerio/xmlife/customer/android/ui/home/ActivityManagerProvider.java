/*
 * Supplies the ActivityManager behind HomeComponent.getActivityManager by forwarding every get()
 * to the AppComponent copied from the builder.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.app.ActivityManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

class ActivityManagerProvider implements dagger.internal.Factory {
	private final AppComponent appComponent;

	ActivityManagerProvider(HomeComponent component, HomeActivityComponentBuilder builder) {
		this.component = component;
		this.builder = builder;
		// Copied once. A null builder throws NullPointerException here, while a null
		// activityComponent fails only later, in get().
		this.appComponent = builder.activityComponent;
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	final HomeComponent component;

	final HomeActivityComponentBuilder builder;

	public ActivityManager get() {
		ActivityManager provided = appComponent.getActivityManager();
	// Turns a null result into a NullPointerException with a message, so callers never receive
	// null.
	if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable component method");
	}
	return provided;
  }

}

package com.prilerio.xmlife.customer.android.ui.home;

import android.app.NotificationManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

/**
 * Captures activityComponent once, then queries getNotificationManager on every get() call with no
 * caching.
 */
class NotificationManagerProvider implements dagger.internal.Factory {
	private final AppComponent appComponent;

	NotificationManagerProvider(HomeComponent component, HomeActivityComponentBuilder builder) {
		this.component = component;
		this.builder = builder;
		this.appComponent = builder.activityComponent;
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	final HomeComponent component;

	final HomeActivityComponentBuilder builder;

	public NotificationManager get() {
		NotificationManager provided = appComponent.getNotificationManager();
	// Throws on null, so callers of get() never receive a null NotificationManager.
	if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable component method");
	}
	return provided;
  }

}

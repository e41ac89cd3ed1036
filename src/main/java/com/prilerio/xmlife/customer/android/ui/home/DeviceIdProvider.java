package com.prilerio.xmlife.customer.android.ui.home;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

/**
 * activityComponent is fixed at construction. The device id is fetched again on each get().
 */
class DeviceIdProvider implements dagger.internal.Factory {
	private final AppComponent appComponent;

	DeviceIdProvider(HomeComponent component, HomeActivityComponentBuilder builder) {
		this.appComponent = builder.activityComponent;
	}

	public String get() {
		String provided = appComponent.getDeviceId();
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable component method");
		}
		return provided;
	}
}

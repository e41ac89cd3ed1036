/*
 * Supplies the SensorManager behind HomeComponent.getSensorManager by forwarding every get() to
 * AppComponent.getSensorManager().
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.hardware.SensorManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

class SensorManagerProvider implements dagger.internal.Factory {
	private final AppComponent appComponent;

	SensorManagerProvider(HomeComponent component, HomeActivityComponentBuilder builder) {
		this.component = component;
		this.builder = builder;
		this.appComponent = builder.activityComponent;
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	final HomeComponent component;

	final HomeActivityComponentBuilder builder;

	public SensorManager get() {
		// Asked anew on each call; this class keeps no instance of its own.
		SensorManager provided = appComponent.getSensorManager();
	// Null raises NullPointerException, so callers can use the result without a null check.
	if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable component method");
	}
	return provided;
  }

}

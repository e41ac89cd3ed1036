/*
 * Supplies the WifiManager behind HomeComponent.getWifiManager by delegating each get() to
 * AppComponent.getWifiManager().
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.net.wifi.WifiManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

class WifiManagerProvider implements dagger.internal.Factory {
	private final AppComponent appComponent;

	WifiManagerProvider(HomeComponent component, HomeActivityComponentBuilder builder) {
		this.component = component;
		this.builder = builder;
		// Read once from the builder; a null builder throws NullPointerException here.
		this.appComponent = builder.activityComponent;
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	final HomeComponent component;

	final HomeActivityComponentBuilder builder;

	public WifiManager get() {
		WifiManager provided = appComponent.getWifiManager();
	// A null WifiManager from AppComponent is reported as NullPointerException instead of being
	// returned.
	if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable component method");
	}
	return provided;
  }

}

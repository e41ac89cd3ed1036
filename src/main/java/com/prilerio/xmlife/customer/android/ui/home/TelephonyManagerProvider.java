/*
 * Supplies the TelephonyManager behind HomeComponent.getTelephonyManager, delegating each get() to
 * the AppComponent copied from the builder.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.telephony.TelephonyManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

class TelephonyManagerProvider implements dagger.internal.Factory {
	private final AppComponent appComponent;

	TelephonyManagerProvider(HomeComponent component, HomeActivityComponentBuilder builder) {
		this.component = component;
		this.builder = builder;
		// A null builder throws NullPointerException here while HomeComponent.initialize is
		// running.
		this.appComponent = builder.activityComponent;
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	final HomeComponent component;

	final HomeActivityComponentBuilder builder;

	public TelephonyManager get() {
		TelephonyManager provided = appComponent.getTelephonyManager();
	// A null TelephonyManager is turned into NullPointerException rather than returned.
	if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable component method");
	}
	return provided;
  }

}

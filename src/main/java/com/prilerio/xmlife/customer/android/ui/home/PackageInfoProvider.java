/*
 * Supplies the PackageInfo behind HomeComponent.getPackageInfo by forwarding each get() to
 * AppComponent.getPackageInfo().
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.content.pm.PackageInfo;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

class PackageInfoProvider implements dagger.internal.Factory {
	private final AppComponent appComponent;

	PackageInfoProvider(HomeComponent component, HomeActivityComponentBuilder builder) {
		this.component = component;
		this.builder = builder;
		// Copied at construction, so the builder's activityComponent must already be set when
		// initialize runs.
		this.appComponent = builder.activityComponent;
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	final HomeComponent component;

	final HomeActivityComponentBuilder builder;

	public PackageInfo get() {
		// No caching here; every call reaches AppComponent.
		PackageInfo provided = appComponent.getPackageInfo();
	// A null PackageInfo becomes NullPointerException, so HomeComponent.getPackageInfo never
	// returns null.
	if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable component method");
	}
	return provided;
  }

}

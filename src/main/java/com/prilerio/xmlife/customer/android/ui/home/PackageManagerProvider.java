/*
 * Supplies the PackageManager behind HomeComponent.getPackageManager, delegating each get() to the
 * AppComponent held from construction.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.content.pm.PackageManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

class PackageManagerProvider implements dagger.internal.Factory {
	private final AppComponent appComponent;

	PackageManagerProvider(HomeComponent component, HomeActivityComponentBuilder builder) {
		this.component = component;
		this.builder = builder;
		// Reads builder.activityComponent once; a null builder throws NullPointerException at this
		// line.
		this.appComponent = builder.activityComponent;
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	final HomeComponent component;

	final HomeActivityComponentBuilder builder;

	public PackageManager get() {
		PackageManager provided = appComponent.getPackageManager();
	// A null from AppComponent is not passed on; it raises NullPointerException with a fixed
	// message.
	if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable component method");
	}
	return provided;
  }

}

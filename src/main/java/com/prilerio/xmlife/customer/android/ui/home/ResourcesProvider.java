/*
 * Supplies the Resources behind HomeComponent.getResources, forwarding each get() to
 * AppComponent.getResources().
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.content.res.Resources;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

class ResourcesProvider implements dagger.internal.Factory {
	private final AppComponent appComponent;

	ResourcesProvider(HomeComponent component, HomeActivityComponentBuilder builder) {
		this.component = component;
		this.builder = builder;
		// Captured once. A null builder fails here, and a null activityComponent fails on the
		// first get().
		this.appComponent = builder.activityComponent;
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	final HomeComponent component;

	final HomeActivityComponentBuilder builder;

	public Resources get() {
		Resources provided = appComponent.getResources();
	// Null Resources are rejected with NullPointerException instead of being returned.
	if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable component method");
	}
	return provided;
  }

}

/*
 * Supplies the Application behind HomeComponent.getApplication, forwarding each get() to
 * AppComponent.getApplication().
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

class ApplicationProvider implements dagger.internal.Factory {
	private final AppComponent appComponent;

	ApplicationProvider(HomeComponent component, HomeActivityComponentBuilder builder) {
		this.component = component;
		this.builder = builder;
		// This is the first dereference of the builder during HomeComponent.initialize, because
		// ApplicationProvider is the first provider created there.
		this.appComponent = builder.activityComponent;
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	final HomeComponent component;

	final HomeActivityComponentBuilder builder;

	public Application get() {
		// Not cached: every get() asks AppComponent again.
		Application provided = appComponent.getApplication();
	if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable component method");
	}
	return provided;
  }

}

/*
 * Supplies the process name String for HomeComponent.getProcessName by asking AppComponent on each
 * get().
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

class ProcessNameProvider implements dagger.internal.Factory {
	private final AppComponent appComponent;

	ProcessNameProvider(HomeComponent component, HomeActivityComponentBuilder builder) {
		this.component = component;
		this.builder = builder;
		// Captured at construction from the builder.
		this.appComponent = builder.activityComponent;
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	final HomeComponent component;

	final HomeActivityComponentBuilder builder;

	public String get() {
		String provided = appComponent.getProcessName();
	// A null name throws NullPointerException, while an empty string passes through unchanged.
	if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable component method");
	}
	return provided;
  }

}

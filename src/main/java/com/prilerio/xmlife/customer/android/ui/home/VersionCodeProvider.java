/*
 * Supplies the boxed version code behind HomeComponent.getVersionCode by forwarding each get() to
 * AppComponent.getVersionCode().
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

class VersionCodeProvider implements dagger.internal.Factory {
	private final AppComponent appComponent;

	VersionCodeProvider(HomeComponent component, HomeActivityComponentBuilder builder) {
		this.component = component;
		this.builder = builder;
		this.appComponent = builder.activityComponent;
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	final HomeComponent component;

	final HomeActivityComponentBuilder builder;

	public Integer get() {
		Integer provided = appComponent.getVersionCode();
	// Rejecting null here means HomeComponent.getVersionCode, which unboxes the result to int,
	// fails with this message instead of during unboxing.
	if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable component method");
	}
	return provided;
  }

}

/*
 * Supplies the WindowManager behind HomeComponent.getWindowManager, forwarding each get() to
 * AppComponent.getWindowManager().
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.view.WindowManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

class WindowManagerProvider implements dagger.internal.Factory {
	private final AppComponent appComponent;

	WindowManagerProvider(HomeComponent component, HomeActivityComponentBuilder builder) {
		this.component = component;
		this.builder = builder;
		// Copied when HomeComponent.initialize builds this provider, so activityComponent must be
		// set by then.
		this.appComponent = builder.activityComponent;
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	final HomeComponent component;

	final HomeActivityComponentBuilder builder;

	public WindowManager get() {
		WindowManager provided = appComponent.getWindowManager();
	// Never hands out null: a null result throws NullPointerException with a fixed message.
	if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable component method");
	}
	return provided;
  }

}

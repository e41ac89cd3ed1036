/*
 * Supplies the Vibrator behind HomeComponent.getVibrator, forwarding each get() to
 * AppComponent.getVibrator().
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.os.Vibrator;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

class VibratorProvider implements dagger.internal.Factory {
	private final AppComponent appComponent;

	VibratorProvider(HomeComponent component, HomeActivityComponentBuilder builder) {
		this.component = component;
		this.builder = builder;
		// Fixed at construction; later changes to the builder's activityComponent are not seen.
		this.appComponent = builder.activityComponent;
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	final HomeComponent component;

	final HomeActivityComponentBuilder builder;

	public Vibrator get() {
		Vibrator provided = appComponent.getVibrator();
	// Null becomes NullPointerException, so HomeComponent.getVibrator never returns null.
	if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable component method");
	}
	return provided;
  }

}

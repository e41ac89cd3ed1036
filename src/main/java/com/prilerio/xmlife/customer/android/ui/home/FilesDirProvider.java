/*
 * Supplies the files directory File for HomeComponent.getFilesDir by forwarding each get() to
 * AppComponent.getFilesDir().
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

import java.io.File;

class FilesDirProvider implements dagger.internal.Factory {
	private final AppComponent appComponent;

	FilesDirProvider(HomeComponent component, HomeActivityComponentBuilder builder) {
		this.component = component;
		this.builder = builder;
		// A null builder throws NullPointerException here, during HomeComponent.initialize.
		this.appComponent = builder.activityComponent;
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	final HomeComponent component;

	final HomeActivityComponentBuilder builder;

	public File get() {
		File provided = appComponent.getFilesDir();
	// A null File is rejected with a NullPointerException rather than passed on.
	if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable component method");
	}
	return provided;
  }

}

/*
 * Supplies the cache directory File for HomeComponent.getCacheDir. It is read from AppComponent on
 * every get() and is never null when returned.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

import java.io.File;

class CacheDirProvider implements dagger.internal.Factory {
	private final AppComponent appComponent;

	CacheDirProvider(HomeComponent component, HomeActivityComponentBuilder builder) {
		this.component = component;
		this.builder = builder;
		// Fixed at construction, so changing the builder's activityComponent afterwards does not
		// affect this provider.
		this.appComponent = builder.activityComponent;
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	final HomeComponent component;

	final HomeActivityComponentBuilder builder;

	public File get() {
		File provided = appComponent.getCacheDir();
	if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable component method");
	}
	return provided;
  }

}

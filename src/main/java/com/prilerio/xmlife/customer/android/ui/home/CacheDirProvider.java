package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

import java.io.File;

/**
 * activityComponent is fixed at construction. getCacheDir is queried on each get() with no
 * caching.
 */
class CacheDirProvider implements dagger.internal.Factory {
	private final AppComponent appComponent;

	CacheDirProvider(HomeComponent component, HomeActivityComponentBuilder module) {
		this.component = component;
		this.module = module;
		this.appComponent = module.activityComponent;
		// Reference to the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	final HomeComponent component;

	final HomeActivityComponentBuilder module;

	public File get() {
		File provided = appComponent.getCacheDir();
	// A null cache directory throws NullPointerException here instead of being returned.
	if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable component method");
	}
	return provided;
  }

}

package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.service.ProfileService;
import com.prilerio.xmlife.customer.android.AppComponent2;

/**
 * Hands out appContext.getProfileService() as a ProfileService, and the bridge get() returns the same object
 * untyped.
 */
class ProfileServiceProvider implements Factory<ProfileService> {
  private final AppComponent2 appContext;

  final ComponentBuilder componentModule;

  final AppComponentImpl appComponent;

  ProfileServiceProvider(AppComponentImpl appComponent, ComponentBuilder componentModule) {
    this.appComponent = appComponent;
    this.componentModule = componentModule;
    // Read once here, so get() never looks at componentModule again.
    this.appContext = componentModule.rootComponent;
    // Nuwa hotfix: reference the hack class
    Class<Hack> hackClass = Hack.class;
  }

  public ProfileService get() {
    ProfileService provided = appContext.getProfileService();
    // A null result throws here, so consumers never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}

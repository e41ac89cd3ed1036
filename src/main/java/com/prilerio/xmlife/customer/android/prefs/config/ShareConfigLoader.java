/*
 * Loader whose save() fetches share config through a new UserProfileService and stores the first
 * emitted item in the share preference.
 */
package com.prilerio.xmlife.customer.android.prefs.config;

import com.f2prateek.rx.preferences.Preference;
import rx.Observable;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.api.UserProfileService;
import com.prilerio.xmlife.dto.share.ShareConfigData;

class ShareConfigLoader extends ConfigLoader<ShareConfigData> {
  final ConfigModule module;

  /**
   * The store is a raw Preference passed unchecked to the ShareConfigData-typed base.
   */
  ShareConfigLoader(ConfigModule module, Preference store) {
    super(store);
    this.module = module;
    Class<Hack> hack = Hack.class;
  }

  @Override
  protected Observable<ShareConfigData> observable() {
    return new UserProfileService().getShareConfig();
  }
}

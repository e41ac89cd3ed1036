package com.prilerio.xmlife.customer.android.prefs.config;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.api.UserProfileService;
import com.prilerio.xmlife.dto.share.ShareConfigData;

class ShareConfigLoader extends ConfigLoader<ShareConfigData> {
  final ConfigModule module;

  ShareConfigLoader(ConfigModule module, com.b.a.a.f_2 store) {
    super(store);
    this.module = module;
    Class<Hack> hack = Hack.class;
  }

  @Override
  protected i.a_2<ShareConfigData> observable() {
    // A new UserProfileService is created on every save(), and the share config it returns is what
    // this source stores.
    return new UserProfileService().getShareConfig();
  }
}

package com.prilerio.xmlife.customer.android.prefs.config;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.share.ShareConfigData;

import java.util.List;

/**
 * Builds a new ConfigSyncer on each get() and pulls both sources at that moment. No null check is
 * needed because a constructor cannot yield null.
 */
public final class ConfigSyncerProvider implements c.a.a_2 {
  private final f.a.a_2<ConfigSource<List<String>>> sloganSourceProvider;
  private final f.a.a_2<ConfigSource<ShareConfigData>> shareSourceProvider;

  public ConfigSyncerProvider(f.a.a_2<ConfigSource<List<String>>> sloganSourceProvider,
      f.a.a_2<ConfigSource<ShareConfigData>> shareSourceProvider) {
    // Assertions run only when enabled; otherwise a null provider fails at get().
    assert sloganSourceProvider != null;
    this.sloganSourceProvider = sloganSourceProvider;
    assert shareSourceProvider != null;
    this.shareSourceProvider = shareSourceProvider;
    Class<Hack> hack = Hack.class;
  }

  public ConfigSyncer get() {
    return new ConfigSyncer(sloganSourceProvider.b(), shareSourceProvider.b());
  }

  @Override public Object b() {
    return get();
  }

  public static c.a.a_2<ConfigSyncer> create(
      f.a.a_2<ConfigSource<List<String>>> sloganSourceProvider,
      f.a.a_2<ConfigSource<ShareConfigData>> shareSourceProvider) {
    return new ConfigSyncerProvider(sloganSourceProvider, shareSourceProvider);
  }
}

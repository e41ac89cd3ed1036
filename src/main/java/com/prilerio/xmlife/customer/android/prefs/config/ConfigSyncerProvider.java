/*
 * Builds a ConfigSyncer on each get(). It fetches the slogan source first and the share source
 * second, matching the ConfigSyncer constructor's argument order.
 */
package com.prilerio.xmlife.customer.android.prefs.config;

import dagger.internal.Factory;
import javax.inject.Provider;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.share.ShareConfigData;

import java.util.List;

public final class ConfigSyncerProvider implements Factory<ConfigSyncer> {
  private final Provider<ConfigSource<List<String>>> sloganSourceProvider;
  private final Provider<ConfigSource<ShareConfigData>> shareSourceProvider;

  public ConfigSyncerProvider(Provider<ConfigSource<List<String>>> sloganSourceProvider,
      Provider<ConfigSource<ShareConfigData>> shareSourceProvider) {
    assert sloganSourceProvider != null;
    this.sloganSourceProvider = sloganSourceProvider;
    assert shareSourceProvider != null;
    this.shareSourceProvider = shareSourceProvider;
    Class<Hack> hack = Hack.class;
  }

  /**
   * No instance is cached, so each get() yields a new syncer and asks both providers again.
   */
  public ConfigSyncer get() {
    return new ConfigSyncer(sloganSourceProvider.get(), shareSourceProvider.get());
  }


  /**
   * Static factory taking the same two providers as the constructor.
   */
  public static Factory<ConfigSyncer> create(
      Provider<ConfigSource<List<String>>> sloganSourceProvider,
      Provider<ConfigSource<ShareConfigData>> shareSourceProvider) {
    return new ConfigSyncerProvider(sloganSourceProvider, shareSourceProvider);
  }
}

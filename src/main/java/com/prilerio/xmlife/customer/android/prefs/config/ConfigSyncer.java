package com.prilerio.xmlife.customer.android.prefs.config;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.share.ShareConfigData;

import java.util.List;

public class ConfigSyncer {
  private final ConfigSource[] sources;

  public ConfigSyncer(ConfigSource<List<String>> sloganSource, ConfigSource<ShareConfigData> shareSource) {
    // The order is fixed: slogan first, then share config.
    sources = new ConfigSource[]{sloganSource, shareSource};
    Class<Hack> hack = Hack.class;
  }

  /**
   * Wraps one source's save() so that failures reach the stream's error path instead of being
   * thrown to the caller.
   */
  public static i.a_2<Void> saveOne(final ConfigSource source) {
    return i.a_2.a(new SaveOnSubscribe(source))
        .b(i.h.j_2.b()).d(i.a_2.a());
  }

  public void saveAll() {
    // SyncFunc turns each source into its own saveOne stream.
    i.a_2.c(i.a_2.a(sources).d(new SyncFunc(this))).g();
  }
}

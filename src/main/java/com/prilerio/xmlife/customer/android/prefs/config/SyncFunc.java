package com.prilerio.xmlife.customer.android.prefs.config;

import cn.jiajixin.nuwa.Hack;

/**
 * Maps each source to its own ConfigSyncer.saveOne stream.
 */
class SyncFunc implements i.c.g_2<ConfigSource, i.a_2<Void>> {
  final ConfigSyncer syncer;

  SyncFunc(ConfigSyncer syncer) {
    this.syncer = syncer;
    Class<Hack> hack = Hack.class;
  }

  @Override
  public i.a_2<Void> a(ConfigSource source) {
    return ConfigSyncer.saveOne(source);
  }
}

package com.prilerio.xmlife.customer.android.prefs.config;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.TypeReference;
import com.prilerio.common.BaseLogger;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.preference.JsonPreferenceAdapter;
import com.prilerio.xmlife.dto.share.ShareConfigData;

import java.util.Collections;
import java.util.List;

/**
 * Server-driven config, kept in its own private preferences file.
 */
public class ConfigModule {
  public ConfigModule() {
    Class<Hack> hack = Hack.class;
  }

  public com.b.a.a.k_2 provideStore(Application application) {
    // Renaming this file or the keys below leaves values saved under the old names unread.
    return com.b.a.a.k_2.a(application.getSharedPreferences("server-preferences", Context.MODE_PRIVATE));
  }

  /**
   * Each call creates a new loader bound to the store it is given.
   */
  public ConfigSource<ShareConfigData> provideShareSource(com.b.a.a.k_2 store, BaseLogger serializer) {
    final com.b.a.a.f_2<ShareConfigData> shareConfig = store.a("share-config-data.json",
        JsonPreferenceAdapter.forClass(serializer, ShareConfigData.class));
    return new ShareConfigLoader(this, shareConfig);
  }

  public ConfigSource<List<String>> provideSloganSource(com.b.a.a.k_2 store, BaseLogger serializer, Resources resources) {
    // The slogan entry also gets a one-element immutable list from the default slogan string; the
    // share entry gets no such value.
    final com.b.a.a.f_2<List<String>> sloganContents = store.a("slogan-contents.json",
        Collections.singletonList(resources.getString(R.string.pull_to_refresh_slogan_default)),
        JsonPreferenceAdapter.forType(serializer, TypeReference.LIST_STRING));
    return new SloganConfigLoader(this, sloganContents);
  }
}

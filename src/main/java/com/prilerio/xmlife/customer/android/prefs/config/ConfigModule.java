/*
 * Builds the config store and its two sources. provideStore opens the private "server-preferences"
 * file as an RxSharedPreferences. The two source methods each bind a JSON-keyed Preference in such
 * a store, using JsonPreferenceAdapter with the given BaseLogger, and wrap it in the loader that
 * refreshes it.
 */
package com.prilerio.xmlife.customer.android.prefs.config;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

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

public class ConfigModule {
  public ConfigModule() {
    Class<Hack> hack = Hack.class;
  }

  public RxSharedPreferences provideStore(Application application) {
    return RxSharedPreferences.create(application.getSharedPreferences("server-preferences", Context.MODE_PRIVATE));
  }

  public ConfigSource<ShareConfigData> provideShareSource(RxSharedPreferences store, BaseLogger serializer) {
    // Unlike the slogan preference, no default value is passed for this key.
    final Preference<ShareConfigData> shareConfig = store.getObject("share-config-data.json",
        JsonPreferenceAdapter.forClass(serializer, ShareConfigData.class));
    return new ShareConfigLoader(this, shareConfig);
  }

  public ConfigSource<List<String>> provideSloganSource(RxSharedPreferences store, BaseLogger serializer, Resources resources) {
    // Until a fetched list is saved, get() yields a one-element list holding the default slogan
    // string resource.
    final Preference<List<String>> sloganContents = store.getObject("slogan-contents.json",
        Collections.singletonList(resources.getString(R.string.pull_to_refresh_slogan_default)),
        JsonPreferenceAdapter.forType(serializer, TypeReference.LIST_STRING));
    return new SloganConfigLoader(this, sloganContents);
  }
}

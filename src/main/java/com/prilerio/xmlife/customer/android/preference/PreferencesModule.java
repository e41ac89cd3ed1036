package com.prilerio.xmlife.customer.android.preference;

import android.app.Application;
import android.content.SharedPreferences;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.TypeReference;
import com.b.a.a.f_2;
import com.b.a.a.k_2;
import com.prilerio.common.BaseLogger;

import java.util.List;

public class PreferencesModule {
    public PreferencesModule() {
        Class<Hack> hackClass = Hack.class;
    }

    public k_2 provideKeyValueStore(SharedPreferences preferences) {
        return k_2.a(preferences);
    }

    public SharedPreferences providePreferences(Application application, String scope) {
        // Mode 0 is MODE_PRIVATE. The file name is scope plus "-preference", e.g. scope "global"
        // gives "global-preference", a different file from "global-preferences".
        return application.getSharedPreferences(scope + "-preference", 0);
    }

    public f_2<List<Long>> provideUnsharedDealIds(k_2 preferences, BaseLogger serializer) {
        return preferences.a("unshared-deal-ids.json", JsonPreferenceAdapter.forType(serializer, new TypeReference<List<Long>>() {
        }.getType()));
    }
}

/*
 * Builds preference storage for a named scope: providePreferences opens the private file named by
 * the scope plus "-preference", provideKeyValueStore wraps such a file in RxSharedPreferences, and
 * provideUnsharedDealIds keeps a list of long ids as JSON in that store.
 */
package com.prilerio.xmlife.customer.android.preference;

import android.app.Application;
import android.content.SharedPreferences;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.TypeReference;
import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.prilerio.common.BaseLogger;

import java.util.List;

public class PreferencesModule {
    public PreferencesModule() {
        Class<Hack> hackClass = Hack.class;
    }

    public RxSharedPreferences provideKeyValueStore(SharedPreferences preferences) {
        return RxSharedPreferences.create(preferences);
    }

    /**
     * Example: scope "home" opens the file "home-preference" in private mode (0); each distinct
     * scope gets its own file.
     */
    public SharedPreferences providePreferences(Application application, String scope) {
        return application.getSharedPreferences(scope + "-preference", 0);
    }

    /**
     * The TypeReference subclass captures List<Long>, so the adapter asks for Long elements
     * instead of an untyped list.
     */
    public Preference<List<Long>> provideUnsharedDealIds(RxSharedPreferences preferences, BaseLogger serializer) {
        return preferences.getObject("unshared-deal-ids.json", JsonPreferenceAdapter.forType(serializer, new TypeReference<List<Long>>() {
        }.getType()));
    }
}

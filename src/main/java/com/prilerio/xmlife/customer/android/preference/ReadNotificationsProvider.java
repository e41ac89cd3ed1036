package com.prilerio.xmlife.customer.android.preference;

import cn.jiajixin.nuwa.Hack;

import com.b.a.a.f_2;
import com.b.a.a.k_2;
import com.prilerio.common.BaseLogger;

import java.util.Map;
import java.util.Set;

/**
 * Supplies the JSON-backed map of read notifications, keyed by string with sets of strings as
 * values. The entry is rebuilt on each call.
 */
public final class ReadNotificationsProvider implements c.a.a_2 {
    private final AppPreferenceModule module;
    private final f.a.a_2<k_2> preferencesProvider;
    private final f.a.a_2<BaseLogger> serializerProvider;

    /**
     * These asserts guard the arguments only when assertions are enabled.
     */
    public ReadNotificationsProvider(AppPreferenceModule module, f.a.a_2<k_2> preferencesProvider, f.a.a_2<BaseLogger> serializerProvider) {
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert serializerProvider != null;
        this.serializerProvider = serializerProvider;
        Class<Hack> hackClass = Hack.class;
    }

    public f_2<Map<String, Set<String>>> provide() {
        // A null result throws rather than being returned.
        f_2<Map<String, Set<String>>> result = this.module.provideReadNotifications(this.preferencesProvider.b(), this.serializerProvider.b());
        if (result != null) {
            return result;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provide();
    }

    public static c.a.a_2<f_2<Map<String, Set<String>>>> create(AppPreferenceModule module, f.a.a_2<k_2> preferencesProvider, f.a.a_2<BaseLogger> serializerProvider) {
        return new ReadNotificationsProvider(module, preferencesProvider, serializerProvider);
    }
}

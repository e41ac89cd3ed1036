package com.prilerio.xmlife.customer.android.preference;

import cn.jiajixin.nuwa.Hack;

import com.b.a.a.f_2;
import com.b.a.a.k_2;
import com.prilerio.common.BaseLogger;

import java.util.List;

/**
 * Supplies the JSON-backed list of read notification IDs. The preferences and serializer are
 * fetched from their providers on every call.
 */
public final class ReadNotificationIdsProvider implements c.a.a_2 {
    private final AppPreferenceModule module;
    private final f.a.a_2<k_2> preferencesProvider;
    private final f.a.a_2<BaseLogger> serializerProvider;

    /**
     * These null checks run only when assertions are enabled.
     */
    public ReadNotificationIdsProvider(AppPreferenceModule module, f.a.a_2<k_2> preferencesProvider, f.a.a_2<BaseLogger> serializerProvider) {
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert serializerProvider != null;
        this.serializerProvider = serializerProvider;
        Class<Hack> hackClass = Hack.class;
    }

    public f_2<List<String>> provide() {
        // A null entry causes a NullPointerException, so callers always get an entry.
        f_2<List<String>> result = this.module.provideReadNotificationIds(this.preferencesProvider.b(), this.serializerProvider.b());
        if (result != null) {
            return result;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provide();
    }

    public static c.a.a_2<f_2<List<String>>> create(AppPreferenceModule module, f.a.a_2<k_2> preferencesProvider, f.a.a_2<BaseLogger> serializerProvider) {
        return new ReadNotificationIdsProvider(module, preferencesProvider, serializerProvider);
    }
}

package com.prilerio.xmlife.customer.android.preference;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.TypeReference;
import com.b.a.a.f_2;
import com.b.a.a.k_2;
import com.prilerio.common.BaseLogger;
import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.xmlife.customer.android.VersionInfo;
import com.prilerio.xmlife.customer.android.utils.LocationManager;
import com.prilerio.xmlife.dto.customer.Customer;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Binds named entries of one preferences file. Each key string is the stored name, so renaming a
 * key leaves values already saved under the old name unread.
 */
public class AppPreferenceModule {
    public AppPreferenceModule() {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the "global-preferences" file is private to this app.
     */
    public k_2 provideGlobalPreferences(Application application) {
        return k_2.a(application.getSharedPreferences("global-preferences", 0));
    }

    public f_2<String> provideKeyServerType(k_2 preferences) {
        return preferences.b("key-server-type");
    }

    public f_2<String> provideTempQrCode(k_2 preferences) {
        return preferences.b("temp-qr-code");
    }

    public f_2<String> provideLatestPatchVersion(k_2 preferences) {
        return preferences.b("latest-patch-version");
    }

    public f_2<String> provideLatestAppVersionWithPatch(k_2 preferences) {
        return preferences.b("latest-app-version-with-patch");
    }

    /**
     * This is the only entry built with a second argument: the running build's version name from
     * VersionInfo.
     */
    public f_2<String> provideLatestVersionName(k_2 preferences, VersionInfo versionInfo) {
        return preferences.a("latest-version-name", versionInfo.getVersionName());
    }

    public f_2<Integer> provideLastUsedPayWay(k_2 preferences) {
        return preferences.a("last-used-pay-way");
    }

    public f_2<String> provideLastLoggedInPhone(k_2 preferences) {
        return preferences.b("last-logged-in-phone");
    }

    public f_2<Integer> provideLastIntroPageVersion(k_2 preferences) {
        return preferences.a("last-intro-page-version");
    }

    /**
     * Keys ending in ".json" hold objects as strings, written and read through the given
     * serializer by JsonPreferenceAdapter.
     */
    public f_2<UserAuthInfo> provideUserAuthInfo(k_2 preferences, BaseLogger serializer) {
        return preferences.a("user-auth-info.json", JsonPreferenceAdapter.forClass(serializer, UserAuthInfo.class));
    }

    public f_2<Customer> provideCustomerInfo(k_2 preferences, BaseLogger serializer) {
        return preferences.a("customer-info.json", JsonPreferenceAdapter.forClass(serializer, Customer.class));
    }

    public f_2<LocationManager.LocationInfo> provideLastBestLocation(k_2 preferences, BaseLogger serializer) {
        return preferences.a("last-best-location.json", JsonPreferenceAdapter.forClass(serializer, LocationManager.LocationInfo.class));
    }

    public f_2<List<String>> provideReadNotificationIds(k_2 preferences, BaseLogger serializer) {
        return preferences.a("read-notification-ids.json", JsonPreferenceAdapter.forType(serializer, TypeReference.LIST_STRING));
    }

    /**
     * The anonymous TypeReference subclass keeps the full generic type, a Map of String to Set of
     * String, which a plain class literal would lose.
     */
    public f_2<Map<String, Set<String>>> provideReadNotifications(k_2 preferences, BaseLogger serializer) {
        return preferences.a("read-notifications.json", JsonPreferenceAdapter.forType(serializer, new TypeReference<Map<String, Set<String>>>() {
        }.getType()));
    }
}

/*
 * Builds the app's persistent settings: one RxSharedPreferences over the private
 * "global-preferences" file, and from such a store, typed Preference handles each bound to one
 * fixed key. Plain strings and integers use the library's built-in accessors. Records, lists and
 * maps go through JsonPreferenceAdapter with the injected serializer, so each is kept as one JSON
 * string under its key. The factory classes in this package call these methods to hand out the
 * handles, and handles built from the same store share its data.
 */
package com.prilerio.xmlife.customer.android.preference;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.TypeReference;
import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.prilerio.common.BaseLogger;
import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.xmlife.customer.android.VersionInfo;
import com.prilerio.xmlife.customer.android.utils.LocationManager;
import com.prilerio.xmlife.dto.customer.Customer;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppPreferenceModule {
    public AppPreferenceModule() {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Mode 0 is Android's MODE_PRIVATE, so the file belongs to this app alone; every handle below
     * should be built over this store to see the same keys.
     */
    public RxSharedPreferences provideGlobalPreferences(Application application) {
        return RxSharedPreferences.create(application.getSharedPreferences("global-preferences", 0));
    }

    public Preference<String> provideKeyServerType(RxSharedPreferences preferences) {
        return preferences.getString("key-server-type");
    }

    public Preference<String> provideTempQrCode(RxSharedPreferences preferences) {
        return preferences.getString("temp-qr-code");
    }

    public Preference<String> provideLatestPatchVersion(RxSharedPreferences preferences) {
        return preferences.getString("latest-patch-version");
    }

    public Preference<String> provideLatestAppVersionWithPatch(RxSharedPreferences preferences) {
        return preferences.getString("latest-app-version-with-patch");
    }

    /**
     * The default is the running app's version name, so a read before anything is stored yields
     * the installed version instead of null.
     */
    public Preference<String> provideLatestVersionName(RxSharedPreferences preferences, VersionInfo versionInfo) {
        return preferences.getString("latest-version-name", versionInfo.getVersionName());
    }

    public Preference<Integer> provideLastUsedPayWay(RxSharedPreferences preferences) {
        return preferences.getInteger("last-used-pay-way");
    }

    public Preference<String> provideLastLoggedInPhone(RxSharedPreferences preferences) {
        return preferences.getString("last-logged-in-phone");
    }

    public Preference<Integer> provideLastIntroPageVersion(RxSharedPreferences preferences) {
        return preferences.getInteger("last-intro-page-version");
    }

    /**
     * Kept as JSON text under a key ending in .json; each read runs the text back through the
     * serializer into a UserAuthInfo.
     */
    public Preference<UserAuthInfo> provideUserAuthInfo(RxSharedPreferences preferences, BaseLogger serializer) {
        return preferences.getObject("user-auth-info.json", JsonPreferenceAdapter.forClass(serializer, UserAuthInfo.class));
    }

    public Preference<Customer> provideCustomerInfo(RxSharedPreferences preferences, BaseLogger serializer) {
        return preferences.getObject("customer-info.json", JsonPreferenceAdapter.forClass(serializer, Customer.class));
    }

    /**
     * Nested type LocationManager.LocationInfo is passed as its Class, which is enough because it
     * has no type arguments to preserve.
     */
    public Preference<LocationManager.LocationInfo> provideLastBestLocation(RxSharedPreferences preferences, BaseLogger serializer) {
        return preferences.getObject("last-best-location.json", JsonPreferenceAdapter.forClass(serializer, LocationManager.LocationInfo.class));
    }

    /**
     * LIST_STRING carries the full generic type List<String> to the adapter, so elements are asked
     * for as strings rather than left untyped.
     */
    public Preference<List<String>> provideReadNotificationIds(RxSharedPreferences preferences, BaseLogger serializer) {
        return preferences.getObject("read-notification-ids.json", JsonPreferenceAdapter.forType(serializer, TypeReference.LIST_STRING));
    }

    /**
     * The anonymous TypeReference subclass captures Map<String, Set<String>> with its type
     * arguments, which Map.class could not carry, so the inner sets deserialize with String
     * elements.
     */
    public Preference<Map<String, Set<String>>> provideReadNotifications(RxSharedPreferences preferences, BaseLogger serializer) {
        return preferences.getObject("read-notifications.json", JsonPreferenceAdapter.forType(serializer, new TypeReference<Map<String, Set<String>>>() {
        }.getType()));
    }
}

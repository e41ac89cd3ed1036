/*
 * Moves customer session data out of loose legacy preference keys into four typed Preference
 * stores. migrate() first turns an old session into a customer JSON and a phone entry under newer
 * keys. It then deletes the legacy keys. Last, it copies auth info, customer, phone and intro
 * version into the injected preferences and deletes those keys as well. Each step deletes what it
 * read, so a repeat call with no new legacy data changes nothing.
 */
package com.prilerio.xmlife.customer.android;

import android.text.TextUtils;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.xmlife.customer.android.utils.PrefsHelper;
import com.prilerio.xmlife.dto.customer.Customer;

public class Account {

    String preferencesName = "XML_customer1.0";
    String userAuthInfoKey = "user_auth_info";
    /**
     * Used as a PrefsHelper key, not a file; its value is the customer's JSON string.
     */
    String customerInfoFileName = "customer-info.json";
    String lastLoggedInPhoneKey = "last-logged-in-phone";

    String serverTypeKey = "key-server-type";
    String lastIntroPageVersionKey = "last-intro-page-version";

    /**
     * The four stores migrate() fills, only when both the auth and the customer entries are
     * present.
     */
    private final Preference<UserAuthInfo> userAuthInfoProvider;
    private final Preference<Customer> customerProvider;
    private final Preference<String> phoneProvider;
    private final Preference<Integer> introVersionProvider;

    public Account(
            Preference<UserAuthInfo> userAuthInfoProvider,
            Preference<Customer> customerProvider,
            Preference<String> phoneProvider,
            Preference<Integer> introVersionProvider
    ) {
        this.userAuthInfoProvider = userAuthInfoProvider;
        this.customerProvider = customerProvider;
        this.phoneProvider = phoneProvider;
        this.introVersionProvider = introVersionProvider;
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    // move user data from old prefs key/values to new storage
    public void migrate() {
        // an old session: rebuild the customer info from the separate user keys
        if (!TextUtils.isEmpty(PrefsHelper.getString("sessionId"))) {
            // Missing fields fall back to gender 1 and balance 0; name and phone are whatever
            // getString returns for an absent key.
            Customer customer = new Customer();
            customer.setName(PrefsHelper.getString("user_name"));
            customer.setGender(PrefsHelper.getInt("user_gender", 1));
            customer.setPhone(PrefsHelper.getString("user_phone"));
            customer.setBalance(PrefsHelper.getInt("user_balance", 0));
            // Written under the newer keys so the copy step below picks the old session up within
            // this same call.
            PrefsHelper.writeString(customerInfoFileName, customer.toJSONString());
            PrefsHelper.writeString(lastLoggedInPhoneKey, customer.getPhone());
        }
        // Runs after the reads above and whichever branch was taken, so legacy keys are cleared
        // even when no session existed.
        PrefsHelper.remove("user_name");
        PrefsHelper.remove("user_gender");
        PrefsHelper.remove("user_phone");
        PrefsHelper.remove("user_balance");
        PrefsHelper.remove("sessionId");
        PrefsHelper.remove("userId");
        PrefsHelper.remove("load_1.6.0");
        PrefsHelper.remove("is_new_use_app_1.6.0");
        // Both entries must be non-empty; with only one, nothing is copied and whatever exists
        // stays for a later call.
        if (!TextUtils.isEmpty(PrefsHelper.getString(userAuthInfoKey))
                && !TextUtils.isEmpty(PrefsHelper.getString(customerInfoFileName))) {
            userAuthInfoProvider.set(UserAuthInfo.createFrom(PrefsHelper.getString(userAuthInfoKey)));
            customerProvider.set(Customer.createFrom(PrefsHelper.getString(customerInfoFileName)));
            phoneProvider.set(PrefsHelper.getString(lastLoggedInPhoneKey));
            // Intro version defaults to 1 when its key is absent.
            introVersionProvider.set(PrefsHelper.getInt(lastIntroPageVersionKey, 1));
            // Removed only after all four sets, so an exception while parsing leaves these keys in
            // place.
            PrefsHelper.remove(userAuthInfoKey);
            PrefsHelper.remove(customerInfoFileName);
            PrefsHelper.remove(lastLoggedInPhoneKey);
            PrefsHelper.remove(lastIntroPageVersionKey);
        }
    }
}

/*
 * Seeds the old "XML_customer1.0" preference file with a session, user name, phone, balance and
 * auth JSON, builds an Account from the preference providers of AppPreferenceModule, runs migrate
 * and checks the result. Afterwards the phone, name and balance are read back through freshly
 * provided preferences, the intro page version reads 1 although nothing seeded it, and the session
 * and auth keys are gone from the old file.
 */
package com.prilerio.xmlife.customer.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.prilerio.common.BaseLogger;
import com.prilerio.xmlife.customer.android.preference.AppPreferenceModule;
import com.prilerio.xmlife.customer.android.utils.PrefsHelper;
import com.prilerio.xmlife.customer.android.utils.SharedInstanceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountMigrationTest {

    @Test
    public void migrateMovesAnOldSessionIntoTheNewPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences old = app.getSharedPreferences("XML_customer1.0", Context.MODE_PRIVATE);
        // apply() writes to disk in the background, but the values are visible in memory at once,
        // so the migration below can read them.
        old.edit()
                .putString("sessionId", "s1")
                .putString("user_name", "Li")
                .putString("user_phone", "13800000000")
                .putInt("user_balance", 250)
                .putString("user_auth_info", "{\"sessionId\":\"s1\",\"uid\":\"7\"}")
                .apply();
        // Initialised after the old values are written and before any provider or Account is
        // built.
        PrefsHelper.init(app);

        AppPreferenceModule module = new AppPreferenceModule();
        RxSharedPreferences prefs = module.provideGlobalPreferences(app);
        BaseLogger json = SharedInstanceHolder.getInstance();
        Account account = new Account(module.provideUserAuthInfo(prefs, json),
                module.provideCustomerInfo(prefs, json),
                module.provideLastLoggedInPhone(prefs),
                module.provideLastIntroPageVersion(prefs));

        account.migrate();

        // Each check asks the module for the preference again, so values are read from the stored
        // preferences rather than from objects the Account holds.
        assertEquals("13800000000", module.provideLastLoggedInPhone(prefs).get());
        assertEquals("Li", module.provideCustomerInfo(prefs, json).get().getName());
        assertEquals(250, module.provideCustomerInfo(prefs, json).get().getBalance());
        assertEquals(Integer.valueOf(1), module.provideLastIntroPageVersion(prefs).get());
        assertFalse(old.contains("sessionId"));
        assertFalse(old.contains("user_auth_info"));
    }
}

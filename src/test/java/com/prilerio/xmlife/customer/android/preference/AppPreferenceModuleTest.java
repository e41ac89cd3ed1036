/*
 * Checks that the read-notifications preference from AppPreferenceModule survives a reload. A
 * first preference over the global preferences starts empty. A map from a date to notification ids
 * is then set on it. A second preference, built the same way over the same application, must
 * return an equal map whose sets come back as HashSet.
 */
package com.prilerio.xmlife.customer.android.preference;

import android.app.Application;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.utils.SharedInstanceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPreferenceModuleTest {

    @Test
    public void readNotificationsSurviveAReloadThroughTheJsonAdapter() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferenceModule module = new AppPreferenceModule();

        Preference<Map<String, Set<String>>> written = module.provideReadNotifications(
                module.provideGlobalPreferences(app), SharedInstanceHolder.getInstance());
        // A store with nothing under the key yields null, not an empty map, so the test starts
        // from a clean state.
        assertNull(written.get());

        Map<String, Set<String>> read = new HashMap<>();
        // One day key with two ids; the set holds them without order, so only set equality is
        // checked.
        read.put("2016-01-02", new HashSet<>(Arrays.asList("n1", "n2")));
        written.set(read);

        // A fresh store over the same file, as after a restart.
        Preference<Map<String, Set<String>>> reloaded = module.provideReadNotifications(
                module.provideGlobalPreferences(app), SharedInstanceHolder.getInstance());
        assertEquals(read, reloaded.get());
        // Map equality would also pass for another Set type, so this pins the concrete class the
        // reload gives back.
        assertEquals(HashSet.class, reloaded.get().get("2016-01-02").getClass());
    }
}

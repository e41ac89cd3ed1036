/*
 * Drives the privilege-card confirm screen end to end. A test user logs in, the screen opens on a
 * card description with 30 member days and the code MEMBER30, and confirm is tapped. The test
 * waits for a scan request carrying that code, expects a dialog, and then expects the profile
 * screen to show its privilege-days text formatted with 30.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.app.Activity;
import android.os.Looper;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivityTest;
import com.prilerio.xmlife.customer.android.ui.profile.ProfileInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivilegeCardTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aScannedMemberCardIsActivatedAndItsDaysShowOnTheProfile() throws Exception {
        LogInActivityTest.logIn(backend, "13800000071");
        Activity confirm = Robolectric.buildActivity(PrivilegeCardConfirmActivity.class, PrivilegeCardConfirmActivity.newIntent(
                RuntimeEnvironment.getApplication(), "{\"memberCardDay\":30,\"cardDesc\":\"Member card\"}", "MEMBER30")).setup().get();
        // Idling the main looper runs work posted during setup before the click, so the confirm
        // button is ready.
        shadowOf(Looper.getMainLooper()).idle();
        confirm.findViewById(R.id.confirm).performClick();
        // The pattern needs a numeric u= and a d= that contains MEMBER30, so the code given to
        // newIntent must reach the request.
        backend.await("scanQrCode u=\\d+ d=.*MEMBER30");
        BackendRule.settle();
        // A dialog that is showing after settle is the success feedback this test relies on.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Activity info = Robolectric.buildActivity(ProfileInfoActivity.class).setup().get();
        // The expected text is the same string resource formatted with 30, the memberCardDay given
        // in the JSON.
        assertTrue(BackendRule.shows(info, info.getString(R.string.profile_privilege_days, 30)));
    }
}

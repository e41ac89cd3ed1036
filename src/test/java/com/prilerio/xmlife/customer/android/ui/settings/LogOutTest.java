/*
 * Logs a user in, confirms logout from the profile info screen, and checks that afterwards the
 * application holds a different user component. The component returned by logIn is kept so that
 * the check compares identity, not contents.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.os.Looper;

import com.prilerio.xmlife.customer.android.CustomerApp;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.di.AppComponent;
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

import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogOutTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void confirmedLogOutSwitchesTheUserComponentBack() throws Exception {
        AppComponent loggedIn = LogInActivityTest.logIn(backend, "13800000008");
        ProfileInfoActivity activity = Robolectric.buildActivity(ProfileInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.profile_logout_view).performClick();
        // Logout needs the dialog's ok button; a click on the row alone only opens the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        // One settle runs before the application's component is compared.
        BackendRule.settle();
        assertNotSame(loggedIn, ((CustomerApp) RuntimeEnvironment.getApplication()).getUserComponent());
    }
}

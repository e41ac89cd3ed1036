/*
 * Checks a promo code across two users. The first user sets a code on SecretCodeActivity, then
 * logs out through the profile's confirmation dialog, and a second user enters the same code on
 * ReferrerActivity. Each step waits for its backend call with await and then polls settle for the
 * success toast or for the screen to finish.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivityTest;
import com.prilerio.xmlife.customer.android.ui.settings.ReferrerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromoCodeTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aChangedPromoCodeIsTakenAsAnotherUsersReferrer() throws Exception {
        LogInActivityTest.logIn(backend, "13800000051");
        Activity code = Robolectric.buildActivity(SecretCodeActivity.class).setup().get();
        // The promo info call and its reply come before the code is typed.
        backend.await("getPromoInfo u=\\d+");
        BackendRule.settle();
        ((EditText) code.findViewById(R.id.signal_input)).setText("ANNA1");
        code.findViewById(R.id.btn_signal_commit).performClick();
        backend.await("modifyPromoCode u=\\d+ d=.*ANNA1");
        // showedToast searches every toast shown so far, not only the latest; the loop gives up
        // after 100 settles.
        for (int i = 0; i < 100 && !ShadowToast.showedToast(code.getString(R.string.promo_code_create_success)); i++) BackendRule.settle();
        assertTrue(ShadowToast.showedToast(code.getString(R.string.promo_code_create_success)));

        Activity info = Robolectric.buildActivity(ProfileInfoActivity.class).setup().get();
        // the click guard of the commit button lets clicks through again once the main looper runs
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.profile_logout_view).performClick();
        // The logout row only opens a dialog; its ok button starts the sign-out.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        backend.await("signout u=\\d+");
        LogInActivityTest.logIn(backend, "13800000052");
        Activity referrer = Robolectric.buildActivity(ReferrerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) referrer.findViewById(R.id.input_view)).setText("ANNA1");
        referrer.findViewById(R.id.title_bar_right_btn_first).performClick();
        backend.await("setReferrer u=\\d+ d=.*ANNA1");
        // Success is expected to close the referrer screen; the toast is checked once the loop
        // ends, whether or not the screen finished.
        for (int i = 0; i < 100 && !referrer.isFinishing(); i++) BackendRule.settle();
        assertTrue(ShadowToast.showedToast(referrer.getString(R.string.referrer_send_succeed)));
    }
}

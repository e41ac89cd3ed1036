/*
 * Exercises the coupon list screen end to end for a logged-in user. It checks that the user's
 * coupon is listed, that an unknown promo code only raises a toast, and that a known code opens
 * the coupon detail screen, whose confirm button finishes it.
 */
package com.prilerio.xmlife.customer.android.ui.coupon;

import android.content.Intent;
import android.widget.EditText;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CouponListTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheUsersCouponsAndRedeemsACodeButNotAnUnknownOne() throws Exception {
        // Logging in first means the coupon list's load carries a user, which the u=\S+ part of
        // the awaited pattern requires to be non-empty.
        LogInActivityTest.logIn(backend, "13800000012");
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class,
                CouponListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        backend.await("loadUserCouponsForVersion_1_7 u=\\S+");
        assertTrue(BackendRule.shows(activity, "2 off any order"));

        EditText code = (EditText) activity.findViewById(R.id.code_input);
        code.setText("NOPE");
        activity.findViewById(R.id.btn_code_commit).performClick();
        backend.await("getCouponByPromoCode u=\\S+ d=\\{\"promoCode\":\"NOPE\"");
        // The toast comes after the response is handled, so up to 50 settle rounds are run.
        // Stopping at 50 lets the assertion below report the wrong text instead of hanging.
        for (int i = 0; i < 50 && !"no coupon for NOPE".equals(ShadowToast.getTextOfLatestToast()); i++) BackendRule.settle();
        assertEquals("no coupon for NOPE", ShadowToast.getTextOfLatestToast());

        code.setText("WELCOME");
        activity.findViewById(R.id.btn_code_commit).performClick();
        backend.await("getCouponByPromoCode u=\\S+ d=\\{\"promoCode\":\"WELCOME\"");
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still returns it.
        for (int i = 0; i < 50 && shadowOf(activity).peekNextStartedActivity() == null; i++) BackendRule.settle();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is built from the intent the list started, so it receives whatever
        // coupon extras the list put there.
        CouponDetailActivity shown = Robolectric.buildActivity(CouponDetailActivity.class, detail).setup().get();
        BackendRule.tap(shown.findViewById(R.id.confirm));
        assertTrue(shown.isFinishing());
    }
}

/*
 * Tests scanned-code handling. CodeBarResult.parse sorts app links, web addresses and bare codes
 * into types, each with a value and a log-in flag. A typed card code reaches the open home screen,
 * which must start the recharge offer exactly once. A coupon scanned while logged out makes home
 * ask for a log-in and then open the coupon list with the kept code. Backend steps are followed by
 * settle so their answers are handled before started intents are read.
 */
package com.prilerio.xmlife.customer.android.ui.codebar;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.account.AccountRechargeConfirmNewActivity;
import com.prilerio.xmlife.customer.android.ui.coupon.CouponListActivity;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivity;
import com.prilerio.xmlife.customer.android.ui.home.HomeJumpType;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivity;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CodeBarResultTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void appCodesWebAddressesAndBareCodes() {
        // An app-scheme coupon link gives type 2, takes its last segment C42 as the value, and
        // needs a log-in.
        CodeBarResult coupon = CodeBarResult.parse("com.prilerio.xmlife://qrcode/coupon/C42");
        assertEquals(2, coupon.getType());
        assertEquals("C42", coupon.getValue());
        assertTrue(coupon.isLoginRequired());

        // An https address gives type 4 and needs no log-in.
        CodeBarResult web = CodeBarResult.parse("https://127.0.0.1/promo");
        assertEquals(4, web.getType());
        assertFalse(web.isLoginRequired());

        // Any other text is type 0, with the surrounding spaces trimmed from the value.
        CodeBarResult bare = CodeBarResult.parse(" 8812 ");
        assertEquals(0, bare.getType());
        assertEquals("8812", bare.getValue());
    }

    @Test
    public void aCardCodeTypedInGoesToTheOpenHomeWhichOpensTheRechargeOfferOnce() throws Exception {
        LogInActivityTest.logIn(backend, "13800000043");
        // Home is opened on the wallet jump first, so an open home exists for the code to reach.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.createHomeIntent(RuntimeEnvironment.getApplication(), HomeJumpType.TO_WALLET)).setup();
        BackendRule.settle();
        Activity capture = Robolectric.buildActivity(CodeBarCaptureActivity.class).setup().get();
        ((EditText) capture.findViewById(R.id.code_input)).setText("CARD100");
        capture.findViewById(R.id.code_confirm).performClick();
        Intent code = shadowOf(capture).getNextStartedActivity();
        // as the system delivers it: CLEAR_TOP with SINGLE_TOP hands it to the open home, else a new home starts
        int toOpen = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Example: with both flags set, the AND equals toOpen and the intent is delivered to the
        // existing home. With only CLEAR_TOP set, the AND keeps just that bit, which is not
        // toOpen, so a second home is built.
        HomeActivity taker = (code.getFlags() & toOpen) == toOpen ? home.newIntent(code).get()
                : Robolectric.buildActivity(HomeActivity.class, code).setup().get();
        backend.await("chargeCardDetail u=\\d+");
        // The started intents of both homes are drained over ten settles, so a second offer
        // started late would still be counted.
        int offers = 0;
        for (int i = 0; i < 10; i++) {
            BackendRule.settle();
            for (Activity from : new Activity[] {home.get(), taker}) {
                for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                    // Intents without a component are skipped before class names are compared.
                    if (next.getComponent() != null && next.getComponent().getClassName().equals(AccountRechargeConfirmNewActivity.class.getName())) offers++;
                }
            }
        }
        assertEquals(1, offers);
    }

    @Test
    public void aCouponScannedBeforeTheLogInWaitsApartFromTheLogInPhoneAndOpensAfterIt() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createScanCodeIntent(
                RuntimeEnvironment.getApplication(), "com.prilerio.xmlife://qrcode/coupon/C42")).setup().get();
        BackendRule.settle();
        // the chooser opens after the log-in screen (the last started comes first)
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent logIn = shadowOf(home).getNextStartedActivity();
        assertEquals(LogInActivity.class.getName(), logIn.getComponent().getClassName());
        // the log-in screen opens on the last log-in phone (none yet), not on the kept code
        Activity screen = Robolectric.buildActivity(LogInActivity.class, logIn).setup().get();
        // The empty phone field shows the scanned code was not put into it.
        assertEquals("", ((EditText) screen.findViewById(R.id.auth_phone_edt)).getText().toString());
        LogInActivityTest.logIn(backend, "13800000044");
        // the chooser's answer takes the kept code, now for the logged-in user
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, null);
        Intent coupons = shadowOf(home).getNextStartedActivity();
        assertEquals(CouponListActivity.class.getName(), coupons.getComponent().getClassName());
        // The kept code reaches the coupon list as the code_bar extra.
        assertEquals("C42", coupons.getStringExtra("code_bar"));
    }

    @Test
    public void aCouponScannedBeforeTheLogInAsksForOneLogInAndOpensWhenItReturns() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createScanCodeIntent(
                RuntimeEnvironment.getApplication(), "com.prilerio.xmlife://qrcode/coupon/C42")).setup().get();
        BackendRule.settle();
        Intent logIn = null;
        int logIns = 0;
        // Every started intent is drained and only log-in starts are counted, so a duplicate
        // log-in start fails the count of one; the last one found is kept for the result.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(LogInActivity.class.getName())) {
                logIn = next;
                logIns++;
            }
        }
        assertEquals(1, logIns);
        LogInActivityTest.logIn(backend, "13800000045");
        // Returning RESULT_OK on that log-in intent is what makes home start the coupon list.
        shadowOf(home).receiveResult(logIn, Activity.RESULT_OK, null);
        Intent coupons = shadowOf(home).getNextStartedActivity();
        assertEquals(CouponListActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals("C42", coupons.getStringExtra("code_bar"));
    }
}

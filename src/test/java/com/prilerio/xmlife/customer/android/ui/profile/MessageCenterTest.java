/*
 * Follows balance notices and bills into MessageCenterActivity, which is created here with an int
 * argument of 0, 1 or 2. The first test recharges through a scanned card code and waits until the
 * pushed notice sets the new-message flag in the user's preferences. It then checks the badge, and
 * that opening the center clears the flag. The second test opens an order from a balance bill. The
 * third makes a refund pull fail after the session ends and checks that a later pull requests
 * refunds again.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilerio.xmlife.api.AccountService;
import com.prilerio.xmlife.api.PoiService;
import com.prilerio.xmlife.common.PaymentType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.di.AppComponent;
import com.prilerio.xmlife.customer.android.ui.account.AccountRechargeConfirmNewActivity;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivity;
import com.prilerio.xmlife.customer.android.ui.home.HomeJumpType;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivityTest;
import com.prilerio.xmlife.customer.android.ui.order.OrderDetailActivity;
import com.prilerio.xmlife.customer.android.ui.order.OrderPayTest;
import com.prilerio.xmlife.customer.android.ui.order.OrderScreensTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aCardRechargeShowsInTheBillsAndItsNoticeIsMarkedReadInTheMessageCenter() throws Exception {
        // Keeps the logged-in user's component so its preferences can be read later.
        AppComponent user = LogInActivityTest.logIn(backend, "13800000041");
        // a card code scanned while the profile page shows opens the recharge offer
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.createHomeIntent(RuntimeEnvironment.getApplication(), HomeJumpType.TO_WALLET)).setup();
        BackendRule.settle();
        // The scan reaches the running home as a new intent, and the home must then ask for the
        // card's details.
        home.newIntent(HomeActivity.createScanCodeIntent(home.get(), "CARD100"));
        backend.await("chargeCardDetail u=\\d+");
        Intent offer = null;
        // the home may first have asked for a delivery address: take the recharge offer
        for (int i = 0; i < 100 && (offer == null || !offer.getComponent().getClassName().equals(AccountRechargeConfirmNewActivity.class.getName())); i++) {
            offer = shadowOf(home.get()).getNextStartedActivity();
            if (offer == null) BackendRule.settle();
        }
        Activity confirm = Robolectric.buildActivity(AccountRechargeConfirmNewActivity.class, offer).setup().get();
        // Idling the main looper runs the tasks posted during setup before the confirm button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        confirm.findViewById(R.id.confirm).performClick();
        // The confirmation must lead to a pushed message that contains "added to your balance".
        backend.await("pushed .*added to your balance");
        // the system starts the app's receiving service (found by its action) for the pushed message
        for (int i = 0; i < 100 && BackendRule.receive() == 0; i++) BackendRule.settle();
        SharedPreferences prefs = user.getPreferences();
        // With a default of false, the flag must really be written as true; up to 100 settles are
        // allowed for that to happen.
        for (int i = 0; i < 100 && !prefs.getBoolean("is_has_new_message", false); i++) BackendRule.settle();
        assertTrue(prefs.getBoolean("is_has_new_message", false));
        // the profile page that the home shows marks the new message
        ImageView badge = (ImageView) home.get().findViewById(R.id.notify_badge);
        // The badge counts only if it is shown on screen and has an image set.
        assertTrue(badge.isShown() && badge.getDrawable() != null);

        Activity center = Robolectric.buildActivity(MessageCenterActivity.class, MessageCenterActivity.createIntent(confirm, 0)).setup().get();
        assertTrue(BackendRule.shows(center, "Gift card: 100 added to your balance"));
        // Read with a default of true, so only an explicit false passes: opening the center must
        // write the flag as false, not merely remove it.
        assertFalse(prefs.getBoolean("is_has_new_message", true));
        // the bills page lists the balance's cash flow
        assertTrue(BackendRule.shows(center, "+100"));
    }

    @Test
    public void aBalancePaidOrdersBillOpensTheOrder() throws Exception {
        long dealId = OrderScreensTest.paidOrderOnItsWay(backend, "13800001910");
        Activity center = Robolectric.buildActivity(MessageCenterActivity.class, MessageCenterActivity.createIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        assertTrue(BackendRule.shows(center, "-28.96"));
        ((ViewPager) center.findViewById(R.id.pager)).setCurrentItem(1, false);
        BackendRule.tap(center.findViewById(R.id.cashflow_record_item_desc));
        Intent order = shadowOf(center).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // getLongExtra falls back to 0, so a missing deal_id fails the check unless dealId itself
        // were 0.
        assertEquals(dealId, order.getLongExtra("deal_id", 0));
    }

    @Test
    public void aRefundsPullThatFailsEndsItsRefreshSoTheNextPullLoadsAgain() throws Exception {
        long dealId = OrderPayTest.placeOrder(backend, "13800001912", 4);
        // pays 28.96 from the balance, then cancels the order, which refunds it
        new PoiService().checkPay(dealId, true, 0, PaymentType.fromCode(2)).flatMap(paid -> new PoiService().cancelDeal(dealId)).subscribe();
        // dealId is joined into the pattern, so the cancel request must name this very order.
        backend.await("cancelDealWithLimit u=\\S+ d=[^\\n]*" + dealId);
        Activity center = Robolectric.buildActivity(MessageCenterActivity.class, MessageCenterActivity.createIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        assertTrue(BackendRule.shows(center, "Refund to Balance: 28.96"));
        new AccountService().logout().subscribe(); // the session ends at the server, as a log-in on another phone ends it
        backend.await("signout u=\\d+");
        PullToRefreshListView pull = (PullToRefreshListView) center.findViewById(R.id.refund_message_listview);
        BackendRule.pullDown(pull);
        String failed = center.getString(R.string.account_get_refund_load_fail_txt);
        // Settles up to 100 times until the refund-load failure toast has been shown.
        for (int i = 0; i < 100 && !ShadowToast.showedToast(failed); i++) BackendRule.settle();
        assertTrue(ShadowToast.showedToast(failed));
        BackendRule.pullDown(pull);
        // (?s) lets . cross lines, so this needs three getRefunds entries in all; with the first
        // load and the failed pull, the third shows that the second pull sent a request again.
        backend.await("(?s)getRefunds u=.*getRefunds u=.*getRefunds u=");
    }
}

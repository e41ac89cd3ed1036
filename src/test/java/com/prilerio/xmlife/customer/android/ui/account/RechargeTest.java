/*
 * Buys a card from the balance list by Alipay. After a log-in the list must show "Gift card", and
 * a tap on position 1 must start PrivilegeCardInfoActivity. That screen, built on the captured
 * intent, sends a charge request with batch 1 and pay way 1 when Alipay is tapped. The test then
 * expects the user-cancelled toast.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivityTest;
import com.prilerio.xmlife.customer.android.ui.profile.BalanceListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aCardOnSaleIsBoughtThroughAlipayWhichAnswersNotPaid() throws Exception {
        LogInActivityTest.logIn(backend, "13800000031");
        Activity balance = Robolectric.buildActivity(BalanceListActivity.class).setup().get();
        assertTrue(BackendRule.shows(balance, "Gift card"));
        ListView list = (ListView) balance.findViewById(R.id.listview);
        // Position 1 is clicked with its own child view; the id argument 0 plays no part in the
        // checks.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent card = shadowOf(balance).getNextStartedActivity();
        assertEquals(PrivilegeCardInfoActivity.class.getName(), card.getComponent().getClassName());

        // The captured intent is passed on unchanged, so the info screen opens on the card the
        // list chose.
        Activity info = Robolectric.buildActivity(PrivilegeCardInfoActivity.class, card).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.alipay).performClick();
        // The digits after "charge" are the amount; only batch 1 and payWay 1 are fixed by the
        // pattern.
        backend.await("charge \\d+ for batch 1 by payWay 1");
        // The payment answer arrives asynchronously, so settle is repeated at most 100 times and
        // stops once the toast has shown; the assertion after it fails if it never did.
        for (int i = 0; i < 100 && !ShadowToast.showedToast("用户中途取消"); i++) BackendRule.settle();
        assertTrue(ShadowToast.showedToast("用户中途取消"));
    }
}

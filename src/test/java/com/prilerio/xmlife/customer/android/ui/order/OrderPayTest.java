package com.prilerio.xmlife.customer.android.ui.order;

import android.os.Looper;

import backend.Seed;

import com.prilerio.xmlife.customer.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderPayTest extends LoggedInScreenTest {

    @Test
    public void thirdPartyPayAsksTheServerForAlipay() throws Exception {
        logIn();
        long dealId = Seed.deal(backend, PHONE, "Shop Nine", 1200000);
        OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class,
                OrderPayActivity.createPayByDealIdIntent(app, dealId, 1200000)).setup().get();
        await(() -> activity.findViewById(R.id.order_pay_total_price) != null);
        activity.findViewById(R.id.order_payment_alipay_client).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.order_pay_confirm_btn).performClick();
        await(() -> calls.toString().contains("checkPay"));
        assertTrue(calls.toString(), calls.toString().contains("\"isPayAllByBalance\":false,\"dealId\":" + dealId + ",\"payWay\":1"));
    }
}

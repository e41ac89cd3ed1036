/*
 * Asks the coupon service which coupons fit a set of products and passes the parsed answer to the
 * screens through BaseLogic.send. The request object parses the reply, and a Task runs the query.
 */
package com.prilerio.xmlife.customer.android.logic.coupon;

import android.content.Context;

import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.generic.rx.Task;
import com.prilerio.xmlife.api.AvailableCouponsRequest;
import com.prilerio.xmlife.customer.android.logic.BaseLogic;
import com.prilerio.xmlife.dto.coupon.CouponProductComposition;

/**
 * The coupons an order's products may use, asked through the coupon service's available-coupons
 * call and answered as a CouponProductComposition (coupons, products per coupon, conflicts).
 */
public class CouponLogic extends BaseLogic {

    public static final int COUPONS_LOADED = 570425345;
    public static final int COUPONS_FAILED = 570425346;

    public CouponLogic(Context context) {
        super(context);
    }

    public void requestCoupons(final String[] productIds, final int[] prices, final int[] counts) {
        AvailableCouponsRequest request = new AvailableCouponsRequest() {
            @Override
            public Object parseResponse() {
                // The service's payload is parsed here, so the value sent with COUPONS_LOADED is
                // already a CouponProductComposition.
                return CouponProductComposition.createFrom(getPayload(), false, false);
            }
        };
        send(ObservableUtil.toObservable(new Task<AvailableCouponsRequest>(request) {
            @Override
            protected void process(AvailableCouponsRequest target) {
                // The three arrays go to the query exactly as the caller gave them; nothing here
                // checks their lengths.
                target.queryAvailableCoupons(productIds, prices, counts);
            }
        }), COUPONS_LOADED, COUPONS_FAILED);
    }
}

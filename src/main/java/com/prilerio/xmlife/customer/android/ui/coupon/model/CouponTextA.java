/*
 * Plain holder with one public text string and no behavior.
 */
package com.prilerio.xmlife.customer.android.ui.coupon.model;

public class CouponTextA {

    public CouponTextA() {
        super ();
    }

    public String text;

}

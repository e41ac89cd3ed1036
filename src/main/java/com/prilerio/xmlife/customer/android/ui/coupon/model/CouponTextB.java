/*
 * Same shape as CouponTextA: one public mutable text field, initially null.
 */
package com.prilerio.xmlife.customer.android.ui.coupon.model;

public class CouponTextB {

    public CouponTextB() {
        super ();
    }

    public String text;

}

/*
 * In this dialog callback the cancel button, not confirm, opens the dialer with the contact number
 * from the about_contact_us_num string resource. Confirm is a no-op.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Intent;
import android.net.Uri;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class OrderDetailDialPhoneCallback implements DialogCallback {

    final OrderDetailActivity activity;

    OrderDetailDialPhoneCallback(OrderDetailActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onConfirm() {
        // do nothing
    }

    @Override
    public void onCancel() {
        // The number is read from resources on each press, so it follows the value for the current
        // configuration.
        Intent call = new Intent("android.intent.action.DIAL", Uri.parse("tel:"
                + activity.getString(R.string.about_contact_us_num)));
        activity.startActivity(call);
    }
}

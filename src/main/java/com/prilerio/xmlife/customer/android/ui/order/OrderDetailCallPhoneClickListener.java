/*
 * When clicked, logs a shopping stats event for the seller and order and then opens the phone
 * dialer with the stored number filled in.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.utils.analytics.ShoppingStatsUtils;
import com.prilerio.xmlife.dto.deal.SellerProfile;

class OrderDetailCallPhoneClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    final SellerProfile contactInfo;
    final String phoneNumber;

    OrderDetailCallPhoneClickListener(OrderDetailActivity activity, SellerProfile contactInfo, String phoneNumber) {
        this.activity = activity;
        this.contactInfo = contactInfo;
        this.phoneNumber = phoneNumber;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        // Logging reads the activity's current order and the seller profile, so both must be
        // non-null by the time of the click.
        ShoppingStatsUtils.logEvent(activity, contactInfo.getName(), activity.order.getStatus(),
                activity.order.getSuperShopperId(), phoneNumber);

        // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
        // permission is needed.
        Intent dial = new Intent("android.intent.action.DIAL");
        dial.setData(Uri.parse("tel:" + phoneNumber));
        activity.startActivity(dial);
    }
}

/*
 * Click listener that finishes the promo reward activity when its view is tapped.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

class PromoRewardCloseListener implements View.OnClickListener {

    final PromoRewardActivity activity;

    PromoRewardCloseListener(PromoRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}

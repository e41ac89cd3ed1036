/*
 * Click listener that finishes the promo code rules activity when its view is tapped.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

class PromoCodeCloseListener implements View.OnClickListener {

    final PromoCodeRuleActivity activity;

    PromoCodeCloseListener(PromoCodeRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Intent;

import com.klinker.android.link_builder.Link;

/**
 * The "detail" link of the invite prompt opens the promo code rules.
 */
class PromptDetailClickListener implements Link.OnClickListener {

    final InviteFriendsActivity activity;

    PromptDetailClickListener(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String clickedText) {
        activity.startActivity(new Intent(activity, PromoCodeRuleActivity.class));
    }
}

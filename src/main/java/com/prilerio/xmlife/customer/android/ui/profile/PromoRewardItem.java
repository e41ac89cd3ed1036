/*
 * Adapts a reward profile to a profit list row: nickname as title, creation time as time, phone as
 * description.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import com.prilerio.xmlife.dto.coupon.UserProfile;

class PromoRewardItem implements ProfitItem {

    public PromoRewardItem(PromoRewardListFragment fragment, UserProfile reward) {
        this.reward = reward;
        this.fragment = fragment;
    }

    final PromoRewardListFragment fragment;

    private UserProfile reward;

    /**
     * Each getter reads the wrapped profile on every call, so the next bind shows any change to
     * it.
     */
    @Override
    public String getTitle() {
        return reward.getNick();
    }

    @Override
    public long getTime() {
        return reward.getGmtCreate();
    }

    @Override
    public String getDescription() {
        return reward.getPhone();
    }
}

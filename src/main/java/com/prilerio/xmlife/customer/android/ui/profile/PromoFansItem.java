/*
 * Adapts a fan account to a profit list row: nickname as title, creation time as time, phone as
 * description.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import com.prilerio.xmlife.dto.coupon.UserAccount;

class PromoFansItem implements ProfitItem {

    public PromoFansItem(PromoRewardListFragment fragment, UserAccount fan) {
        this.fan = fan;
        this.fragment = fragment;
    }

    final PromoRewardListFragment fragment;

    private UserAccount fan;

    /**
     * Each getter reads the wrapped account on every call, so the next bind shows any change to
     * it.
     */
    @Override
    public String getTitle() {
        return fan.getNick();
    }

    @Override
    public long getTime() {
        return fan.getGmtCreate();
    }

    @Override
    public String getDescription() {
        return fan.getPhone();
    }
}

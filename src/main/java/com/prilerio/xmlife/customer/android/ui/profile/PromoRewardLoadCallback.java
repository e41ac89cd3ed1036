/*
 * Turns the loaded reward summary into two tab titles, builds the activity's pager with them, and
 * releases the loading indicator when the request ends.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import com.prilerio.xmlife.dto.coupon.AmountSummary;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

import java.math.BigDecimal;

class PromoRewardLoadCallback extends ErrorAwarePresenter<AmountSummary> {

    final PromoRewardActivity activity;

    final int[] titleResIds;

    final int[] valueResIds;

    PromoRewardLoadCallback(PromoRewardActivity activity, Context context, int[] titleResIds, int[] valueResIds) {
        super(context);
        this.activity = activity;
        this.titleResIds = titleResIds;
        this.valueResIds = valueResIds;
    }

    @Override
    public void onSuccess(AmountSummary summary) {
        int confirmed = summary.getAcceptedAmount();
        int unconfirmed = summary.getUnAcceptAmount();
        // Amounts arrive as integer hundredths, so 1234 becomes 12.34; division by 100 always ends
        // in a finite decimal, so divide without a scale cannot throw here.
        double confirmedFund = new BigDecimal(confirmed).divide(new BigDecimal(100)).doubleValue();
        double unconfirmedFund = new BigDecimal(unconfirmed).divide(new BigDecimal(100)).doubleValue();
        // Each title format is picked by an index the activity computes from the amount, and the
        // amount then fills that format.
        activity.tabTitles = new String[]{
                activity.getString(titleResIds[activity.getDecimalTabIndex(confirmedFund)], confirmedFund),
                activity.getString(valueResIds[activity.getDecimalTabIndex(unconfirmedFund)], unconfirmedFund)};
        // The confirmed amount is also passed to the pager setup alongside the titles.
        activity.setupViewPager(activity.tabTitles, confirmedFund);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.releaseLoadingHelper();
    }

}

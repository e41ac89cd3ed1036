package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.coupon.PromoCodeDto;
import com.prilerio.xmlife.dto.coupon.UserPromoCodeInfo;

/**
 * Fills the invite screen from the user's promo code answer: the code in the input (taken as the
 * unchanged one), the income, the prompt with both rewards, and the income rows.
 */
class InvitePromoInfoCallback extends ErrorAwarePresenter<PromoCodeDto> {

    final InviteFriendsActivity activity;

    InvitePromoInfoCallback(InviteFriendsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(PromoCodeDto dto) {
        UserPromoCodeInfo info = UserPromoCodeInfo.createFrom(dto._getRpcJSONObject(), false);
        activity.promoCodeInfo = info;
        // Set before the text, so the watcher sees the loaded code as unchanged.
        activity.originalPromoCode = info.getPromoCode();
        activity.signalInput.setText(info.getPromoCode());
        activity.showProfit(info.getAmount());
        activity.showProfitPrompt(info.getPromoCode(), info.getPromoCodeOwnerReward(), info.getPromoCodeConsumerReward());
        activity.rewardAdapter.clear();
        if (info.getUserPromoteIncomeList() != null) {
            activity.rewardAdapter.addItems(info.getUserPromoteIncomeList());
        }
        activity.rewardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.releaseLoadingHelper();
    }
}

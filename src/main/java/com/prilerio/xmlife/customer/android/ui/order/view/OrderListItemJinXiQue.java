/*
 * Reuses the base order binding, then overrides it. After super.onBind it hides the rating bar,
 * appraise or coupon button and extra-payment panel for every order. It then rewrites the shopper,
 * delivery and state texts for states 11, 4 and 6.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.util.AttributeSet;

import com.prilerio.xmlife.customer.android.R;

public class OrderListItemJinXiQue extends OrderListItem {

    public OrderListItemJinXiQue(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBind(Object data) {
        // super.onBind must run first, since it sets orderState and the views this method
        // overwrites.
        super.onBind(data);

        // 禁用所有操作
        mRatingBar.setVisibility(GONE);
        mAppraise.setVisibility(GONE);
        mMakeMoney.setVisibility(GONE);

        // For state 11 the base leaves the label hidden with empty text, so it is shown and
        // colored here. For state 6 the base text and alert color stay.
        if (11 == orderState) {
            mShopperName.setText(R.string.deal_state_begin);
            mDeliverTime.setText(R.string.deal_jxq_accept);
            mState.setText(R.string.deal_state_jxq_accept);
            mState.setVisibility(VISIBLE);
            mState.setTextColor(getResources().getColor(R.color.font_color_blue));
        } else if (4 == orderState) {
            // 已完成
            mShopperName.setText(R.string.deal_state_jxq_deliver_done);
            mDeliverTime.setText(R.string.deal_jxq_accept);
            mState.setText(R.string.deal_state_jxq_done);
            mState.setVisibility(VISIBLE);
            mState.setTextColor(getResources().getColor(R.color.font_color_secondary));

        } else if (6 == orderState) {
            mShopperName.setText(R.string.deal_state_begin);
            mDeliverTime.setText(R.string.deal_jxq_accept);
        }
    }
}

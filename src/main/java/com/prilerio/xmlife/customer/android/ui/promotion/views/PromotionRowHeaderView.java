/*
 * Header shown above a promotion row. updatePromotion shows it only on the first row of a
 * promotion item, and only when at least one part is enabled: the group name, the section name
 * when there are more rows, or a countdown. The countdown runs from the section's begin and end
 * times. Each part is shown or hidden on every bind, so a reused view keeps no part from an
 * earlier item.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.countdown.CountDownView;
import com.prilerio.xmlife.customer.android.ui.promotion.items.PromotionGroupItem;

public class PromotionRowHeaderView extends RelativeLayout {

    @Bind(R.id.liftName)
    TextView liftName;

    @Bind(R.id.ruleName)
    TextView ruleName;

    @Bind(R.id.countdown_view)
    CountDownView countDownView;

    public PromotionRowHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must wait until inflation is finished, when children with these ids exist; until
        // then the fields are null.
        ButterKnife.bind(this);
    }

    public void updatePromotion(PromotionGroupItem promotion) {
        if (promotion.isFirstPosition() && (promotion.isShowingHeader() || promotion.hasMoreRows() || promotion.isCountdownEnabled())) {
            setVisibility(VISIBLE);
            bindPromotion(promotion);
        } else {
            setVisibility(GONE);
        }
    }

    private void bindPromotion(PromotionGroupItem promotion) {
        if (promotion.isShowingHeader()) {
            liftName.setVisibility(VISIBLE);
            liftName.setText(promotion.getGroup().getName());
        } else {
            liftName.setVisibility(GONE);
        }
        if (promotion.hasMoreRows()) {
            ruleName.setVisibility(VISIBLE);
            ruleName.setText(promotion.getSection().getName());
        } else {
            ruleName.setVisibility(GONE);
        }
        if (promotion.isCountdownEnabled()) {
            countDownView.setVisibility(VISIBLE);
            // The current time comes from ServerClock, so the countdown is measured against that
            // clock together with the section's begin and end times.
            countDownView.startCountDown(promotion.getSection().getBeginTime(), promotion.getSection().getEndTime(), ServerClock.now());
        } else {
            countDownView.setVisibility(GONE);
        }
    }
}

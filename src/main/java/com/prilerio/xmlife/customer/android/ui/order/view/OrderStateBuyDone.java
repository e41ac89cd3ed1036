/*
 * Fills the delivery step with one row at the begin-deliver time. The row is highlighted as
 * current or past by status, and a shopper-location link is shown only while the step is current.
 * The constructor's status of 2 holds until a Deal is bound. Clicks on the link are passed on
 * through sendWhat.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.order.model.OrderStateEntry;

public class OrderStateBuyDone extends OrderStateBase implements View.OnClickListener {

    public OrderStateBuyDone(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 设置状态
        status = 2;
    }

    @Override
    protected void bindData(Object data) {
        super.bindData(data);
        // 根据deal对文本等做绑定
        mState.setText(R.string.deal_state_deliver_begin);

        // 根据状态隐藏相应的界面
        mContainer.removeAllViews();
        // Statuses 2 and 12 make the step current and reveal the location link, with this view as
        // its listener. Statuses 4 and 6 show the same row as past. Any other status shows no row.
        switch (status) {

            case 2:
            case 12:
                OrderStateEntry buyingEntry = createDefaultEntry(deal.getBeginDeliverTime(), getResources().getString(
                        R.string.order_state_deliver_begin), "");
                mContainer.addView(createItemView(buyingEntry));

                updateState(OrderStateTiming.NOW);
                mShopperLocation.setVisibility(View.VISIBLE);
                mShopperLocation.setOnClickListener(this);

                break;
            case 4:
            case 6:
                OrderStateEntry finishEntry = createDefaultEntry(deal.getBeginDeliverTime(), getResources().getString(
                        R.string.order_state_deliver_begin), "");
                mContainer.addView(createItemView(finishEntry));
                updateState(OrderStateTiming.PAST);
                // Hidden in every other branch, so a link shown by an earlier bind does not stay
                // visible.
                mShopperLocation.setVisibility(View.GONE);
                break;
            default:
                updateState(OrderStateTiming.UNDO);
                mShopperLocation.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopper_location: {
                // The states screen opens the shopper's location for the deal (message 1).
                sendWhat(1);
                break;
            }

        }
    }
}

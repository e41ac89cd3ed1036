/*
 * Fills the first step of the order timeline from the bound Deal. It always adds a row at the
 * creation time. For the listed statuses it adds a second row at the shopper-assign time, then
 * marks the step as past or current.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.util.AttributeSet;

import com.prilerio.xmlife.customer.android.R;

public class OrderStateBegin extends OrderStateBase {

    public OrderStateBegin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindData(Object data) {
        super.bindData(data);
        // 根据deal对文本等做绑定
        mState.setText(R.string.deal_state_begin);
        if (deal.getTasks() != null) {
            // Rows are rebuilt on every bind, so the old ones are removed first.
            mContainer.removeAllViews();

            OrderStateItem itemBegin = createItemView(createDefaultEntry(deal.getCreated(), getContext().getString(
                    R.string.order_state_begin_title), ""));
            mContainer.addView(itemBegin);

            // The eight listed statuses add the assign-time row and mark the step PAST. Status
            // 1010 adds the same row but falls through into default, so it is marked NOW. Every
            // unlisted status is also marked NOW and shows only the creation row.
            switch (status) {
                case 1:
                case 2:
                case 4:
                case 6:
                case 7:
                case 12:
                case 13:
                case 40:
                    OrderStateItem itemFinish = createItemView(createDefaultEntry(deal.getAssignShopperTime(),
                            getContext().getString(R.string.order_state_begin_content), ""));
                    mContainer.addView(itemFinish);
                    updateState(OrderStateTiming.PAST);
                    break;
                case 1010:
                    OrderStateItem itemPaid = createItemView(createDefaultEntry(deal.getAssignShopperTime(),
                            getContext().getString(R.string.order_state_begin_content), ""));
                    mContainer.addView(itemPaid);
                default:
                    updateState(OrderStateTiming.NOW);

            }

        }
    }

}

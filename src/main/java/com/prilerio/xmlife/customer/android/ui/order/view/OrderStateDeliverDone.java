/*
 * Fills the final timeline step from the bound Deal's completion time. The row text is chosen by
 * status and by whether the deal has a return. The constructor's status of 4 applies until a Deal
 * is bound.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.order.model.OrderStateEntry;

public class OrderStateDeliverDone extends OrderStateBase {

    public OrderStateDeliverDone(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 设置状态
        status = 4;
    }

    @Override
    protected void bindData(Object data) {
        super.bindData(data);

        mState.setText(R.string.deal_state_deliver_done);

        // The bottom mask becomes visible on every bind, whatever the status.
        mMaskBottom.setVisibility(View.VISIBLE);
        mContainer.removeAllViews();
        switch (status) {

            case 4:
                // For status 4, getHasReturn picks the part-return text over the plain done text;
                // both rows use the completion time. Status 6 uses the return text, and any other
                // status adds no row.
                OrderStateEntry buyingEntry = deal.getHasReturn() ? createDefaultEntry(deal.getCompleteTime(),
                        getResources().getString(R.string.order_state_deliver_done_part_return), "") : createDefaultEntry(
                        deal.getCompleteTime(), getResources().getString(R.string.order_state_deliver_done), "");
                mContainer.addView(createItemView(buyingEntry));
                updateState(OrderStateTiming.NOW);
                break;
            case 6:
                OrderStateEntry finishEntry = createDefaultEntry(deal.getCompleteTime(), getResources().getString(
                        R.string.order_state_deliver_done_return), "");
                mContainer.addView(createItemView(finishEntry));
                updateState(OrderStateTiming.NOW);
                break;
            default:
                updateState(OrderStateTiming.UNDO);
                break;
        }
    }
}

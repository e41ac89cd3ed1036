/*
 * Fills the shopping step of the timeline. The constructor's status of 1 holds until bindData
 * receives a Deal; that Deal's status then picks one of four branches. The branches are a current
 * step with one row, a past step with cancel, add and done rows, a current step with only the
 * cancel row, or an empty UNDO step. Each branch that adds rows starts with a begin-buy row naming
 * the first task's shop.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.text.TextUtils;
import android.content.Context;
import android.util.AttributeSet;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.order.model.OrderStateEntry;

public class OrderStateBuyBegin extends OrderStateBase {

    public OrderStateBuyBegin(Context context, AttributeSet attrs) {
        super(context, attrs);

        status = 1;
    }

    /**
     * Adds nothing of its own; the super call still binds the header views.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    protected void bindData(Object data) {
        super.bindData(data);
        mState.setText(R.string.deal_state_buy_begin);

        if (deal.getTasks() != null) {
            mContainer.removeAllViews();

            // Statuses 1 and 13 show only the begin-buy row and keep the step current.
            switch (status) {
                case 1:
                case 13:
                    OrderStateItem itemDoing = createItemView(createDefaultEntry(deal.getBeginBuyTime(), getContext()
                            .getString(R.string.order_state_buy_begin_info, task.getShopName()), ""));
                    mContainer.addView(itemDoing);
                    updateState(OrderStateTiming.NOW);
                    break;
                case 2:
                case 4:
                case 6:
                case 12:
                    OrderStateItem itemBegin = createItemView(createDefaultEntry(deal.getBeginBuyTime(), getContext()
                            .getString(R.string.order_state_buy_begin_info, task.getShopName()), ""));
                    mContainer.addView(itemBegin);

                    // The cancel row, the add row and the closing done row all use the
                    // begin-deliver time. They are added in that order after the begin-buy row.
                    OrderStateEntry cancelledEntry = buildCancelledEntry(deal.getBeginDeliverTime());
                    // 添加取消信息
                    if (!TextUtils.isEmpty(cancelledEntry.toString())) {
                        mContainer.addView(createItemView(cancelledEntry));
                    }

                    // 添加新增商品信息
                    OrderStateEntry addEntry = buildAddedItems(deal.getBeginDeliverTime());
                    if (!TextUtils.isEmpty(addEntry.toString())) {
                        mContainer.addView(createItemView(addEntry));
                    }
                    OrderStateItem itemBought = createItemView(createDefaultEntry(deal.getBeginDeliverTime(),
                            getContext().getString(R.string.order_state_buy_done), ""));
                    mContainer.addView(itemBought);

                    updateState(OrderStateTiming.PAST);
                    break;

                // The cancel row here takes its title from buildCancelledEntry, where statuses 7
                // and 40 each pick a fixed title. No done row follows, and the step stays NOW.
                case 7:
                case 40:
                    OrderStateItem itemFailed = createItemView(createDefaultEntry(deal.getBeginBuyTime(), getContext()
                            .getString(R.string.order_state_buy_begin_info, task.getShopName()), ""));
                    mContainer.addView(itemFailed);

                    OrderStateEntry cancelFailedEntry = buildCancelledEntry(deal.getBeginDeliverTime());
                    if (!TextUtils.isEmpty(cancelFailedEntry.toString())) {
                        mContainer.addView(createItemView(cancelFailedEntry));
                    }
                    updateState(OrderStateTiming.NOW);
                    break;

                // Any other status leaves the container empty and greys out the step.
                default:
                    updateState(OrderStateTiming.UNDO);
                    break;

            }

        }
    }
}

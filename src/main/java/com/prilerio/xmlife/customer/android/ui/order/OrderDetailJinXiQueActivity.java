/*
 * Shows an order's detail with the parent screen's logic but replaces its state, shopper, cancel
 * and delivery-time parts with a compact status panel. The panel holds a status title and a tip.
 * showOrder lets the parent fill in the order, then hides those parts and calls showSimpleState.
 * The comment button stays hidden whatever the parent passes to updateCommentButton.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.deal.OrderInfo;

public class OrderDetailJinXiQueActivity extends OrderDetailActivity {

    @Bind(R.id.jxq_state_container)
    View mSimpleContainer;

    @Bind(R.id.jxq_state)
    TextView mState;

    @Bind(R.id.jxq_state_tip)
    TextView mStateTip;

    public OrderDetailJinXiQueActivity() {
        Class<Hack> c = Hack.class;
    }

    /**
     * Create order detail intent.
     */
    public static Intent createIntent(Context context, long dealId) {
        Intent intent = new Intent(context, OrderDetailJinXiQueActivity.class);
        intent.putExtra("deal_id", dealId);
        return intent;
    }

    private void showSimpleState(OrderInfo order) {

        // The container is shown for every status, including ones that match no branch below.
        mSimpleContainer.setVisibility(View.VISIBLE);

        // order status codes
        int status = order.getStatus();
        if (11 == status) {
            mState.setText(R.string.deal_state_jxq_accept);
            mStateTip.setText(R.string.deal_jxq_accept);

        } else if (7 == status) {
            mState.setText(R.string.deal_list_canceled);

        } else if (4 == status) {
            mState.setText(R.string.deal_state_jxq_done);
            mStateTip.setText(order.getExpressNum());

        } else if (6 == status) {
            mState.setText(R.string.deal_state_jxq_done);
            mStateTip.setText(order.getExpressNum());

        }
    }

    @Override
    protected void showOrder(OrderInfo order) {
        super.showOrder(order);

        mStateContainer.setVisibility(View.GONE);
        mSuperShopperContainer.setVisibility(View.GONE);
        mCancelBtn.setVisibility(View.GONE);
        mSendTimeContainer.setVisibility(View.GONE);

        showSimpleState(order);
    }

    @Override
    protected void updateCommentButton(boolean show, boolean enable) {
        // the comment button is always hidden here
        mCommentBtn.setVisibility(View.GONE);
    }
}

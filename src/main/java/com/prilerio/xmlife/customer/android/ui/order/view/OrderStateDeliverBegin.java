/*
 * Renders the "delivery begun" stage of a deal's status timeline as step 3. bindData builds on the
 * base binding, sets the stage title and rebuilds the child container with a normal child and a
 * special child, showing one and hiding the other by the deal's status code. Statuses 22, 3, 4 and
 * 6 show the special child with the deliverer from the task. All other statuses show the normal
 * child with a status tip.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.utils.DateUtil;
import com.prilerio.xmlife.customer.android.utils.ImageLoader;

import java.util.Date;

public class OrderStateDeliverBegin extends OrderStateBase {

    private View normalView = null;
    private View specialView = null;

    public OrderStateDeliverBegin(Context context, AttributeSet attrs) {
        super(context, attrs);
        step = 3;
    }

    private void bindStateTip(View view){
        StringBuilder sbTip = new StringBuilder();

        TextView tvTip = (TextView) view.findViewById(R.id.info);
        int nDealState = deal.getStatus();
        String tipStr = "";
        // Statuses other than 1, 2, 7 and 21 leave the tip text empty.
        if(1 == nDealState || 2 == nDealState ){
            tipStr = getResources().getString(R.string.deal_state_deliver_tip1);
        }else if(7 == nDealState){
            tipStr = getResources().getString(R.string.deal_state_deliver_tip4);
        }else if(21 == nDealState){
            tipStr = getResources().getString(R.string.deal_state_deliver_tip6);
        }
        sbTip.append(tipStr);
        tvTip.setText(sbTip.toString());
    }

    private void bindSpecialView(View view){
        if (view != null) {
            // Deliverer fields are read from the first task.

            ImageView ivIcon;
            TextView tvName;

            ivIcon = (ImageView) view.findViewById(R.id.image);
            tvName = (TextView) view.findViewById(R.id.item_info);

            int openIndex = getOpenIndex();
            // When getOpenIndex returns 0, the name text gets white text, a bubble background and
            // padding.
            if (0 == openIndex) {
                tvName.setTextColor(getResources().getColor(R.color.font_color_white));
                tvName.setBackgroundResource(R.drawable.uikit_orderexplain_p_in);
                tvName.setPadding(
                        getResources().getDimensionPixelSize(R.dimen.deal_margin_btn),
                        getResources().getDimensionPixelSize(R.dimen.deal_margin_smallest),
                        getResources().getDimensionPixelSize(R.dimen.deal_margin_smallest),
                        getResources().getDimensionPixelSize(R.dimen.deal_margin_smallest));
            }

            ImageLoader.getInstance().displayImage(ivIcon, task.getDelivererAvatar(), ImageUrlType.AVATARIMAGE_SMALL, R.drawable.img_head);
            StringBuilder sbName = new StringBuilder();

            String nameStr = getResources().getString(R.string.deal_state_deliver);
            // Lines are joined with \r\n. For statuses 3, 4 and 6 the text reads "<deliver label>
            // <name>", then "<HH:mm> <tip2>", then "<tip3>". Status 22 gets only the first line.
            sbName.append(nameStr).append(" ").append(task.getDelivererName()).append("\r\n");
            String deliverTimeText = null;
            int nDealState = deal.getStatus();
            if(3 == nDealState || 4 == nDealState || 6 == nDealState){
                long deliverTime = deal.getDeliverTime();
                // The deliver time is treated as epoch milliseconds and shown as hours and minutes
                // only.
                deliverTimeText = DateUtil.getFormatDateTime(new Date(deliverTime), "HH:mm");
                sbName.append(deliverTimeText).append(" ").append(getResources().getString(R.string.deal_state_deliver_tip2)).append("\r\n");
                sbName.append(getResources().getString(R.string.deal_state_deliver_tip3));
            }
            tvName.setText(sbName.toString());
        }
    }

    @Override
    protected void bindData(Object data) {
        super.bindData(data);

        mState.setText(R.string.deal_state_deliver_begin);
        // With null tasks nothing is rebuilt, so the container keeps its earlier children.
        if(deal.getTasks() != null) {
            // Clearing first keeps repeated binds from stacking extra children.
            mContainer.removeAllViews();

            // Both children are always inflated, and the status only decides which one is visible.
            View root = inflate(getContext(), R.layout.frag_order_state_item_child_normal, null);
            mContainer.addView(root);
            normalView = root;

            root = View.inflate(getContext(), R.layout.frag_order_state_item_child_special, null);
            mContainer.addView(root);
            specialView = root;

            int nDealState = deal.getStatus();
            if(22 == nDealState || 3 == nDealState || 4 == nDealState || 6 == nDealState) {
                bindSpecialView(specialView);
                normalView.setVisibility(View.GONE);
                specialView.setVisibility(View.VISIBLE);
            }else{
                bindStateTip(normalView);
                normalView.setVisibility(View.VISIBLE);
                specialView.setVisibility(View.GONE);
            }
        }
    }

}

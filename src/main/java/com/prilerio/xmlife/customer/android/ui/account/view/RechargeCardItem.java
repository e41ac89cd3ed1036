/*
 * One row of the recharge card list, filled from a BatchInfo. onFinishInflate binds the child
 * views once the layout is inflated. onBind then loads the card icon, sets the name and short
 * description, and hides the separator on the last row.
 */
package com.prilerio.xmlife.customer.android.ui.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.dto.payment.BatchInfo;

public class RechargeCardItem extends BindableLayout<BatchInfo> {

    @Bind(R.id.recharge_card_bg)
    ImageView mRechargeCardBg;
    @Bind(R.id.recharge_card_desc)
    TextView mRechargeCardDesc;
    @Bind(R.id.recharge_card_present)
    TextView mRechargeCardPresent;

    @Bind(R.id.recharge_line)
    View mLine;

    public RechargeCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBind(BatchInfo batch) {
        // The icon URL is built as an original-size HTTP image, and the default card icon shows
        // both while loading and if loading fails.
        Glide.with(getContext()).load(ImageUrlType.HTTPIMAGE_ORIGINAL.buildUrl(batch.getIcon())).placeholder(
                R.drawable.cardicon_default).error(R.drawable.cardicon_default).into(mRechargeCardBg);
        mRechargeCardDesc.setText(batch.getBatchName());
        mRechargeCardPresent.setText(batch.getSimpleDesc());
        // last comes from BindableLayout; hiding the line on the final row avoids a divider below
        // the last card.
        mLine.setVisibility(last ? GONE : VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must happen here, after inflation, because onBind writes into these fields.
        ButterKnife.bind(this);
    }
}

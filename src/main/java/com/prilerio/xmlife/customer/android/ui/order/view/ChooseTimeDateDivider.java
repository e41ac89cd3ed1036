/*
 * List row shown between today's and tomorrow's delivery times. onBind shows the item's prompt or
 * hides the text view when there is no prompt. The prompt view is bound after inflation, so
 * inflation has to finish before onBind runs.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.ui.order.model.DeliveryTimeItem;

public class ChooseTimeDateDivider extends BindableLayout<DeliveryTimeItem> {
    @Bind(R.id.choose_time_date_divider_prompt)
    TextView mPromptTV;

    public ChooseTimeDateDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onBind(DeliveryTimeItem item) {
        // TextUtils.isEmpty treats null and "" alike. A divider whose prompt buildItems set to
        // null, because no promotion had ended, therefore collapses with GONE and leaves no blank
        // space.
        if (!TextUtils.isEmpty(item.getPrompt())) {
            mPromptTV.setVisibility(VISIBLE);
            mPromptTV.setText(item.getPrompt());
        } else {
            // GONE is used instead of INVISIBLE so that a hidden prompt takes no height in the
            // row.
            mPromptTV.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}

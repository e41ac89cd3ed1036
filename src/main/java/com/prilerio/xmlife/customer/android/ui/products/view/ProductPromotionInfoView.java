/*
 * Shows one line of promotion text: inflation binds the text view, and setRuleName formats the
 * given rule name into a string resource and displays it.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;

public class ProductPromotionInfoView extends RelativeLayout {

    @Bind(R.id.liftName_and_ruleName)
    TextView mLiftNameAndRuleNameTV;

    public ProductPromotionInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

    }

    /**
     * Must be called after onFinishInflate, because the text view is null until binding.
     */
    public void setRuleName(String content) {
        mLiftNameAndRuleNameTV.setText(getContext().getString(R.string.product_promotion_lift_rule, content));
    }
}

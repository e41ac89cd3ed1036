/*
 * Horizontal bar of three equal-width sort options separated by dividers: a composite option
 * (value 0), a price option (2 or 1) and a sold-count option (4 or 3). The fields are
 * package-visible so each OptionClickListener can update the stored value and call the listener.
 * Example: tapping price first gives 2, tapping it again gives 1, and then tapping sold count
 * resets price and gives 3, because sold count starts with defaultOrder 1.
 */
package com.prilerio.xmlife.customer.android.ui.products.option;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;

import com.prilerio.xmlife.customer.android.R;

public class SortOptionsBar extends LinearLayoutCompat {

    OptionGroup optionGroup;

    int selectedValue = -1;

    OnOptionCheckedListener listener;

    public SortOptionsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(getResources().getDrawable(R.drawable.divider));
        setDividerPadding(getResources().getDimensionPixelSize(R.dimen.margin_medium));

        optionGroup = new OptionGroupBuilder()
                .addOption(new SortOption(getContext(), R.string.shop_sort_by_composite_condition, 0))
                .addOption(new IndicatorOptionView(getContext(), R.string.shop_sort_by_price, 2, 1, 0))
                .addOption(new IndicatorOptionView(getContext(), R.string.shop_sort_by_sold_count, 4, 3, 1))
                .build();
        for (int i = 0; i < optionGroup.getCount(); i++) {
            // The cast requires every OptionItem in the group to be a View, which both option
            // classes here are.
            View view = (View) optionGroup.getOption(i);
            view.setOnClickListener(new OptionClickListener(this, i));
            addView(view, createItemLayoutParams());
            // build has already selected option 0, so this stores 0 each time through the loop,
            // and tapping the composite option later reports no change.
            selectedValue = optionGroup.getSelectedValue();
        }
    }

    /**
     * All items have the same width setting and weight 1, so they split the bar's width equally.
     */
    private LinearLayoutCompat.LayoutParams createItemLayoutParams() {
        LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.weight = 1.0f;
        return lp;
    }

    public void setOnOptionCheckedListener(OnOptionCheckedListener l) {
        this.listener = l;
    }
}

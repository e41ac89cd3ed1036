package com.prilerio.xmlife.customer.android.ui.products.option;

import android.view.View;

/**
 * Click handler for the option at one index of a SortOptionsBar. It selects that index, then
 * notifies the bar's listener only when the group's value differs from the last one stored.
 * Re-tapping a plain option yields the same value and stays silent, while re-tapping an arrow
 * option flips it and does notify.
 */
class OptionClickListener implements View.OnClickListener {

    final SortOptionsBar bar;
    final int index;

    OptionClickListener(SortOptionsBar bar, int index) {
        this.bar = bar;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        bar.optionGroup.select(index);
        int selection = bar.optionGroup.getSelectedValue();
        if (selection != bar.selectedValue) {
            bar.selectedValue = selection;
            if (bar.listener != null)
                bar.listener.onOptionChecked(selection);
        }
    }
}

/*
 * Sort option with one fixed value and no direction.
 */
package com.prilerio.xmlife.customer.android.ui.products.option;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("ViewConstructor")
public class SortOption extends OptionTextView implements OptionItem {
    private final int value;

    public SortOption(Context context, int textResId, int value) {
        super(context, textResId);
        this.value = value;
    }

    @Override
    public void select() {
        setChecked(true);
    }

    @Override
    public void deselect() {
        setChecked(false);
    }

    @Override
    public int getValue() {
        // Reports its value only while checked, otherwise -1. Selecting it again changes nothing,
        // so the click handler sends no new callback.
        return isChecked() ? value : -1;
    }
}

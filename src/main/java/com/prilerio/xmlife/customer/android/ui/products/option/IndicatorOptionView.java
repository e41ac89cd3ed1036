/*
 * Sort option that is both a label and a direction arrow: tapping it when unchecked checks it in
 * its default direction, and tapping it again while checked reverses the direction. The current
 * direction decides which of two values getValue reports. deselect restores the default direction,
 * so each fresh selection starts from it. The label's checked state decides whether the arrow is
 * drawn or greyed.
 */
package com.prilerio.xmlife.customer.android.ui.products.option;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.prilerio.xmlife.customer.android.R;

@SuppressLint("ViewConstructor")
public class IndicatorOptionView extends FrameLayout implements OptionItem {

    private OptionTextView label;

    private final int ascValue, descValue;
    private boolean descending;

    private final boolean defaultDescending;

    public IndicatorOptionView(Context context,
                               int stringResId,
                               int ascValue,
                               int descValue,
                               int defaultOrder) {
        super(context);
        this.ascValue = ascValue;
        this.descValue = descValue;
        // A defaultOrder of 0 starts descending as true; any other value starts it false.
        this.descending = defaultOrder == 0;
        this.defaultDescending = descending;

        label = new OptionTextView(context, stringResId);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(label, lp);
        label.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.margin_small));

        // The label starts unchecked, so this first call shows the disabled arrow.
        updateIndicator();
    }

    private void updateIndicator() {
        if (label.isChecked())
            setIndicator(descending ? R.drawable.icon_ordertip_up : R.drawable.icon_ordertip_down);
        else setIndicator(R.drawable.icon_ordertip_disabled);
    }

    private void setIndicator(int resId) {
        label.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    @Override
    public void select() {
        // selecting an already checked option flips the sort order
        if (label.isChecked())
            descending = !descending;
        label.setChecked(true);
        updateIndicator();
    }

    @Override
    public void deselect() {
        descending = defaultDescending;
        label.setChecked(false);
        updateIndicator();
    }

    @Override
    public int getValue() {
        // While descending is true this returns ascValue. Example with ascValue 2 and descValue 1:
        // the first select gives 2, a second select flips descending and gives 1, and it gives -1
        // while unchecked.
        return label.isChecked() ? descending ? ascValue : descValue : -1;
    }
}

/*
 * Checkable text label for the sort bar, using checkable colours, medium text, a single centred
 * line and bold text while checked.
 */
package com.prilerio.xmlife.customer.android.ui.products.option;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckedTextView;

import com.prilerio.xmlife.customer.android.R;

@SuppressLint("ViewConstructor")
public class OptionTextView extends CheckedTextView {
    public OptionTextView(Context context, int textResId) {
        super(context);
        setTextColor(getResources().getColorStateList(R.color.checkable_text_color));
        // The size is given in pixels because getDimensionPixelSize has already converted the
        // dimension, so an sp unit here would scale it twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_medium));
        setText(textResId);
        setSingleLine();
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
    }

    /**
     * Every change of checked state also switches the typeface, so the bold style always follows
     * the check mark.
     */
    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setTypeface(Typeface.DEFAULT, checked ? Typeface.BOLD : Typeface.NORMAL);
    }
}

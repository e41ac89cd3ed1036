/*
 * Horizontal row that gives every child the height of its tallest child.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ProductsRowView extends LinearLayout {

    public ProductsRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // First pass measures normally; the second remeasures each child exactly at its own
        // measured width and the tallest height. Example: heights 120, 160 and 140 all become 160.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int count = getChildCount();

        int height = 0;
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            height = Math.max(height, child.getMeasuredHeight());
        }

        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}

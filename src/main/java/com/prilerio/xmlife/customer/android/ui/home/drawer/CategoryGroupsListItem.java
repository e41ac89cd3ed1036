/*
 * Shows a top-level category row that, when checked, turns bold and draws a colored bar along its
 * right edge.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;
import butterknife.BindColor;
import butterknife.BindDimen;

import com.prilerio.xmlife.customer.android.R;

public class CategoryGroupsListItem extends CheckedTextView  {

    private Paint indicatorPaint;

    @BindColor(R.color.font_color_brand)
    int indicatorColor;

    @BindDimen(R.dimen.category_drawer_group_indicator_width)
    int indicatorWidth;

    @BindDimen(R.dimen.category_drawer_group_indicator_padding)
    int indicatorPadding;

    public CategoryGroupsListItem(Context context, AttributeSet attrs){
        super(context, attrs);
        // Resources must be bound before the paint's color is set below, or the paint would take
        // the field's default of 0.
        ButterKnife.bind(this);

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(indicatorColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean checked = isChecked();
        if (checked) {
            // Scroll offsets are added because the canvas is already shifted by the scroll; for
            // example width 200, height 48, indicatorWidth 6 and padding 10 with no scroll give
            // the rectangle 194,10 to 200,38.
            int right = getScrollX() + getWidth();
            canvas.drawRect(right - indicatorWidth, getScrollY() + indicatorPadding,
                    right, getScrollY() + getHeight() - indicatorPadding, indicatorPaint);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);

        setTypeface(Typeface.DEFAULT, checked ? Typeface.BOLD : Typeface.NORMAL);
    }
}

/*
 * Adapts a RelativeLayout laid out for a 720-pixel-wide design to the real screen. After inflation
 * it multiplies its own padding, and each direct child's positive width, height and four margins,
 * by the screen width divided by 720. That factor is computed once and shared by every instance. A
 * per-view attribute can turn scaling off, and subclasses get a per-child hook after any scaling.
 */
package com.prilerio.xmlife.customer.android.ui.basic.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.prilerio.xmlife.customer.android.R;

/**
 * A RelativeLayout which scales its own paddings and its children's sizes and margins
 * by the ratio of the screen width to a 720 pixel design width.
 */
public class DesignRelativeLayout extends RelativeLayout {
    private final boolean scaleEnabled;

    /**
     * Shared by all instances and set only by the first constructor to run, from that view's
     * display metrics; a 1080-pixel-wide screen gives 1080 / 720 = 1.5.
     */
    private static float scale = 0f;
    private static boolean initialized = false;

    public DesignRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DesignRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!initialized) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            scale = displayMetrics.widthPixels / 720.0F;

            initialized = true;
        }

        // designScaleEnabled defaults to true when the attribute is absent, and the array is
        // recycled straight after the single read.
        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.DesignView, defStyle, 0);
        scaleEnabled = styles.getBoolean(R.styleable.DesignView_designScaleEnabled, true);
        styles.recycle();
    }

    private void scaleLayoutParams(View child) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) child.getLayoutParams();

        // Only positive pixel sizes are scaled, so MATCH_PARENT and WRAP_CONTENT, which are
        // negative constants, pass through unchanged. At scale 1.5 a width of 7 becomes (int) 10.5
        // = 10, truncated toward zero. Margins are scaled whatever their sign, so -10 becomes -15.
        layoutParams.height = layoutParams.height > 0 ? (int) (layoutParams.height * scale) : layoutParams.height;
        layoutParams.width = layoutParams.width > 0 ? (int) (layoutParams.width * scale) : layoutParams.width;

        layoutParams.leftMargin = (int) (layoutParams.leftMargin * scale);
        layoutParams.rightMargin = (int) (layoutParams.rightMargin * scale);
        layoutParams.topMargin = (int) (layoutParams.topMargin * scale);
        layoutParams.bottomMargin = (int) (layoutParams.bottomMargin * scale);

        child.setLayoutParams(layoutParams);
    }

    private void scalePadding(View child) {
        child.setPadding((int) (child.getPaddingLeft() * scale),
                (int) (child.getPaddingTop() * scale),
                (int) (child.getPaddingRight() * scale),
                (int) (child.getPaddingBottom() * scale));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (scaleEnabled) {
            scalePadding(this);
        }

        // Only direct children are touched and their own paddings are left as they are;
        // onChildInflated runs for every child even when scaling is off.
        for (int i = 0, n = getChildCount(); i < n; i++) {
            View child = getChildAt(i);
            if (scaleEnabled) {
                scaleLayoutParams(child);
            }

            onChildInflated(child);
        }
    }

    /**
     * Called for each child of this layout after inflation, after the child's
     * layout params have been scaled if scaling is enabled.
     *
     * @param child the child added
     */
    protected void onChildInflated(View child) {
    }
}

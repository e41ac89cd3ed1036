package com.prilerio.xmlife.customer.android.ui.basic.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.prilerio.xmlife.customer.android.R;

/**
 * Generic FlowLayout, which supports layout and wrapping of its child views
 */
public class FlowLayout extends ViewGroup {

    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;

    /**
     * Built in code, both spacings stay 0 until the setters are called.
     */
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 1 is horizontal and 0 is vertical spacing; these must match the attribute order in
        // R.styleable.FlowLayout.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_flowHorizontalSpacing, 0);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_flowVerticalSpacing, 0);
        a.recycle();
    }

    private void layoutChild(View child, int left, int top, int childWidth, int childHeight) {
        child.layout(left, top, left + childWidth, top + childHeight);
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    // Layout items: given the widths, heights, and spacing of items, arrange them to fit the available space
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft(); // space between the border and items
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        // Must wrap exactly like onMeasure, or children are placed outside the measured height.
        int lastChild = -1;

        int childCount = getChildCount();
        int actualwidth = paddingLeft;
        int top = paddingTop;
        for (int i = 0; i < childCount; i++) {
            View mChild = getChildAt(i);
            if (mChild.getVisibility() == View.GONE) {
                continue;
            }
            int childWidth = mChild.getMeasuredWidth();
            int childHeight = mChild.getMeasuredHeight();

            int width = getWidth();
            // Adding the previous visible child's width and spacing turns actualwidth into this
            // child's left edge. Example: padding 10, spacing 8, widths 100 and 100 give lefts 10
            // and 118.
            if (i > 0 && lastChild != -1) {
                actualwidth += getChildAt(lastChild).getMeasuredWidth() + horizontalSpacing;
            }

            // Wraps when the child plus right padding no longer fits; the first visible child
            // never wraps. The next row starts below the previous child only, not below the
            // tallest child in the row.
            if (width - actualwidth < childWidth + paddingRight && actualwidth != paddingLeft && lastChild != -1) { // need a whole line
                actualwidth = paddingLeft;
                top += getChildAt(lastChild).getMeasuredHeight() + verticalSpacing;
            }
            layoutChild(mChild, actualwidth, top, childWidth, childHeight);
            lastChild = i;
        }

    }

    // measure the size of the container and items in it
    // algorithm: loop through each item in the container, measure it, then add to the next line
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = getSuggestedMinimumHeight();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int containerHeight = 0;
        int lastChild = -1;

        // Sets a provisional size first so getMeasuredWidth yields the parent's offered width
        // before any child is measured.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int suggestedWidth = getMeasuredWidth();

        int childCount = getChildCount();
        int actualwidth = paddingLeft;
        int childHeight = 0;
        int childWidth = 0;
        int top = paddingTop;
        for (int i = 0; i < childCount; i++) {
            View mChild = getChildAt(i);
            if (mChild.getVisibility() == View.GONE) {
                continue;
            }
            // Children first get their natural, unconstrained size.
            mChild.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

            childWidth = mChild.getMeasuredWidth();
            childHeight = mChild.getMeasuredHeight();

            // check if current childWidth can fit into the remaining space of current line
            if (i > 0 && lastChild != -1) {
                actualwidth += getChildAt(lastChild).getMeasuredWidth() + horizontalSpacing;
            }
            if (suggestedWidth - actualwidth < childWidth + paddingRight && actualwidth != paddingLeft && lastChild != -1) { // need a whole line
                actualwidth = paddingLeft;
                top += getChildAt(lastChild).getMeasuredHeight() + verticalSpacing;
            }

            // if the child exceeds the max width, measure it again with the container's width spec minus the paddings
            if (suggestedWidth - paddingLeft - paddingRight < childWidth) {
                mChild.measure(widthMeasureSpec - paddingLeft - paddingRight, MeasureSpec.UNSPECIFIED);
                childWidth = mChild.getMeasuredWidth();
                childHeight = mChild.getMeasuredHeight();
            }
            // Height is the last visible child's row top plus its height and the bottom padding.
            // Example: top padding 5, two rows of 40, spacing 6, bottom padding 5 gives 5+46+40+5
            // = 96.
            containerHeight = childHeight + top + paddingBottom;
            lastChild = i;
        }

        // Height is forced to the larger of content height and suggested minimum, ignoring the
        // parent's height limit. With no visible children the minimum applies.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(containerHeight, defaultHeight), MeasureSpec.EXACTLY);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));

    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        if (this.horizontalSpacing != horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            requestLayout(); // make sure to call requestLayout() and/or invalidate() whenever you change the object
        }
    }

    public void setVerticalSpacing(int verticalSpacing) {
        if (this.verticalSpacing != verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            requestLayout(); // make sure to call requestLayout() and/or invalidate() whenever you change the object
        }
    }
}

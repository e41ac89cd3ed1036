/*
 * A scroll view whose single child is an inner FlowLayout, so that wrapped children scroll when
 * they overflow. Every addView call after construction is rerouted into that flow layout, while
 * counting and removal act on the scroll view's own child. The spacing getters and setters pass
 * through to the flow layout. The height can be capped by maxHeight.
 */
package com.prilerio.xmlife.customer.android.ui.basic.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.prilerio.xmlife.customer.android.R;

public class ScrollableFlowLayout extends ScrollView {

    /**
     * Any negative value leaves the height uncapped, because onMeasure only caps when maxHeight is
     * 0 or more.
     */
    private int maxHeight = -1;
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    /**
     * Created in the constructor and added as this view's only direct child. It receives every
     * later child.
     */
    private FlowLayout flowLayout;

    public ScrollableFlowLayout(Context context) {
        this(context, null);
    }

    /**
     * Supplies the platform's default scroll view style when none is given.
     */
    public ScrollableFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public ScrollableFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollableFlowLayout);
        // Index 2 is max height, 1 is horizontal and 0 is vertical spacing; these must match
        // R.styleable.ScrollableFlowLayout. A max height of -1 means uncapped.
        maxHeight = a.getDimensionPixelSize(R.styleable.ScrollableFlowLayout_flowMaxHeight, -1);
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.ScrollableFlowLayout_flowHorizontalSpacing, 0);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.ScrollableFlowLayout_flowVerticalSpacing, 0);
        a.recycle();
        // The flow layout must be added last: at this point getChildCount is 0, so addView puts it
        // on the scroll view itself rather than into the flow.
        flowLayout = new FlowLayout(context);
        flowLayout.setHorizontalSpacing(horizontalSpacing);
        flowLayout.setVerticalSpacing(verticalSpacing);
        addView(flowLayout);
    }

    /**
     * Adds the view to the inner flow layout.
     */
    public void addToFlow(View view) {
        flowLayout.addView(view);
    }

    /**
     * Like the other addToFlow overloads, this passes the arguments straight to the matching
     * addView of the flow layout.
     */
    public void addToFlow(View child, int index) {
        flowLayout.addView(child, index);
    }

    public void addToFlow(View child, int width, int height) {
        flowLayout.addView(child, width, height);
    }

    public void addToFlow(View child, int index, ViewGroup.LayoutParams params) {
        flowLayout.addView(child, index, params);
    }

    public void addToFlow(View view, ViewGroup.LayoutParams params) {
        flowLayout.addView(view, params);
    }

    // Once the inner flow layout has been added, further children go into it.
    @Override
    public void addView(View view) {
        // Each addView override checks the same thing. With no child yet, the view goes to the
        // scroll view itself. Once the flow layout is in place, the view goes into the flow.
        if (getChildCount() > 0) {
            addToFlow(view);
        } else {
            super.addView(view);
        }
    }

    @Override
    public void addView(View child, int index) {
        if (getChildCount() > 0) {
            addToFlow(child, index);
        } else {
            super.addView(child, index);
        }
    }

    @Override
    public void addView(View child, int width, int height) {
        if (getChildCount() > 0) {
            addToFlow(child, width, height);
        } else {
            super.addView(child, width, height);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (getChildCount() > 0) {
            addToFlow(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams params) {
        if (getChildCount() > 0) {
            addToFlow(view, params);
        } else {
            super.addView(view, params);
        }
    }

    @Override
    public View getChildAt(int index) {
        return super.getChildAt(index);
    }

    @Override
    public int getChildCount() {
        return super.getChildCount();
    }

    /**
     * Counts the views arranged in the flow, as opposed to getChildCount, which returns at most 1
     * here.
     */
    public int getChildCountInWrapLayout() {
        return flowLayout.getChildCount();
    }

    public int getHorizontalSpacing() {
        return flowLayout.getHorizontalSpacing();
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getVerticalSpacing() {
        return flowLayout.getVerticalSpacing();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The scroll view measures first, and the result is then compared with the cap.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (maxHeight >= 0) {
            // limit the height to maxHeight
            if (maxHeight < getMeasuredHeight()) {
                // For example, with maxHeight 300 and content measured at 500, this branch sets
                // the height from maxHeight. Content measured at 200 keeps its own height.
                setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    public void removeAllViews() {
        // This and the other remove overrides act on the scroll view's own children, so they
        // remove the flow layout itself and not the individual flowed views.
        super.removeAllViews();
    }

    @Override
    public void removeAllViewsInLayout() {
        super.removeAllViewsInLayout();
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
    }

    @Override
    public void removeViewAt(int index) {
        super.removeViewAt(index);
    }

    @Override
    public void removeViewInLayout(View view) {
        super.removeViewInLayout(view);
    }

    @Override
    public void removeViews(int start, int count) {
        super.removeViews(start, count);
    }

    @Override
    public void removeViewsInLayout(int start, int count) {
        super.removeViewsInLayout(start, count);
    }

    /**
     * Changes the flow layout directly, which calls requestLayout when the value differs.
     */
    public void setHorizontalSpacing(int hSpacing) {
        flowLayout.setHorizontalSpacing(hSpacing);
    }

    /**
     * Relayout runs only on a real change, so setting the same value again costs nothing.
     */
    public void setMaxHeight(int maxHeight) {
        if (this.maxHeight != maxHeight) {
            this.maxHeight = maxHeight;
            requestLayout();
        }
    }

    public void setVerticalSpacing(int vSpacing) {
        flowLayout.setVerticalSpacing(vSpacing);
    }

}

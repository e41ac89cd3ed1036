package com.prilerio.xmlife.customer.android.ui.basic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewAnimator;

/**
 * A ViewAnimator that switches to a child by its view id.
 */
public class BetterViewAnimator extends ViewAnimator {

    public BetterViewAnimator(Context context) {
        super(context);
    }

    public BetterViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the child whose id is childId; an id no child has leaves the display as it is.
     */
    public void setDisplayedChildId(int childId) {
        if (getDisplayedChildId() == childId) {
            return;
        }
        for (int i = 0, count = getChildCount(); i < count; i++) {
            if (getChildAt(i).getId() == childId) {
                setDisplayedChild(i);
                return;
            }
        }
    }

    public int getDisplayedChildId() {
        View child = getChildAt(getDisplayedChild());
        return child == null ? View.NO_ID : child.getId();
    }
}

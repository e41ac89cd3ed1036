/*
 * Tracks whether a child has asked this drawer layout not to intercept touches. For a
 * multi-pointer event while that request stands, it lifts the request for the one dispatch so the
 * drawer can intercept, then puts it back.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InterceptingDrawerLayout extends android.support.v4.widget.DrawerLayout {
    /**
     * Mirrors the last value passed to requestDisallowInterceptTouchEvent.
     */
    private boolean disallowIntercept = false;

    public InterceptingDrawerLayout(Context context) {
        super(context);
    }

    public InterceptingDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptingDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Single-pointer events, and any event while interception is allowed, are dispatched
        // unchanged.
        if (ev.getPointerCount() <= 1 || !this.disallowIntercept) {
            return super.dispatchTouchEvent(ev);
        }
        // Multi-touch: allow interception for this dispatch, then restore the child's request
        requestDisallowInterceptTouchEvent(false);
        boolean ret = super.dispatchTouchEvent(ev);
        // Re-sets the request so the child's choice still holds for later events; both calls go
        // through the override below and update the field.
        requestDisallowInterceptTouchEvent(true);
        return ret;
    }

    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The field is updated before the call to super so dispatchTouchEvent sees the request;
        // super also passes it on to the parent.
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}

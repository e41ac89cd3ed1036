/*
 * Auto-scroll runs one Runnable on a main-thread Handler. The Runnable re-posts itself while
 * autoScrolling is set, and startAutoScroll and stopAutoScroll toggle that flag and drop pending
 * posts. Touch dispatch tells the parent not to intercept until the gesture ends.
 */
package com.prilerio.xmlife.customer.android.ui.basic.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that can sit inside another scrolling container: while it is touched it keeps its
 * parents from taking the gesture. It can also turn its pages on its own every few seconds.
 */
public class ContainableViewPager extends ViewPager {

    /**
     * The interval is in milliseconds.
     */
    private static final long AUTO_SCROLL_INTERVAL = 4000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoScrolling;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // The index wraps: with 3 pages, item 2 goes to (2+1)%3 = 0. With fewer than two pages
            // no page turns, but the loop keeps posting.
            if (autoScrolling && getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            // The flag is checked again so that a loop stopped by stopAutoScroll does not re-post.
            if (autoScrolling) {
                handler.postDelayed(this, AUTO_SCROLL_INTERVAL);
            }
        }
    };

    public ContainableViewPager(Context context) {
        super(context);
    }

    public ContainableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Pending posts are removed first, so repeated starts do not stack two loops.
        handler.removeCallbacks(nextPage);
        autoScrolling = true;
        handler.postDelayed(nextPage, AUTO_SCROLL_INTERVAL);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(nextPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            int action = ev.getActionMasked();
            // The flag is true for down and move and false on up or cancel, which lets the parent
            // intercept again once the gesture ends.
            getParent().requestDisallowInterceptTouchEvent(
                    action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching drops pending turns but keeps the flag; another startAutoScroll call is needed
        // to resume.
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}

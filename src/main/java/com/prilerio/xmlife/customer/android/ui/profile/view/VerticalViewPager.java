/*
 * Lays every adapter page out at full size, one below another at position times height, and pages
 * by scrolling the whole group vertically. populate instantiates each missing page once and keeps
 * the page records sorted by position, while onLayout maps each child back to its position through
 * the adapter. A drag is clamped to the range of pages; on release a target page is picked and
 * setCurrentItem animates to it with the Scroller, which computeScroll advances frame by frame.
 * currentItem is the state that layout, restore and data-set changes all read to decide where to
 * scroll.
 */
package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A pager whose pages are stacked vertically: each page fills the pager, a vertical drag moves
 * between them and a release settles on the nearest page (or the next one after a fling).
 */
public class VerticalViewPager extends ViewGroup {

    static final int[] LAYOUT_ATTRS = new int[] { android.R.attr.layout_gravity };

    private static final int MIN_FLING_VELOCITY = 400; // dips per second

    ViewPagerAdapter adapter;
    /**
     * Index of the page shown or being settled on; setCurrentItem clamps it to 0..count-1 and
     * dataSetChanged pulls it back when the count shrinks.
     */
    int currentItem;

    /**
     * One record per instantiated page; only setAdapter empties it, so pages stay once made.
     */
    private final List<ItemInfo> items = new ArrayList<ItemInfo>();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private AdapterDataObserver observer;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean dragging;
    /**
     * Set to 1 when a drag passes the touch slop, 2 while the scroller animates, and 0 when a
     * settle needs no movement.
     */
    private int scrollState;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, new EaseOutQuintInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // Converts the fling threshold to pixels; at density 2.0, 400 dips per second becomes 800
        // pixels per second.
        minFlingVelocity = (int) (MIN_FLING_VELOCITY * context.getResources().getDisplayMetrics().density);
        ViewCompat.setAccessibilityDelegate(this, new PagerAccessibilityDelegate(this));
    }

    public void setAdapter(ViewPagerAdapter adapter) {
        if (this.adapter != null) {
            // Unregistering before the swap stops the old adapter from calling back into this
            // pager once it has been replaced.
            this.adapter.unregisterDataSetObserver(observer);
        }
        removeAllViews();
        items.clear();
        currentItem = 0;
        scrollTo(0, 0);
        this.adapter = adapter;
        if (adapter != null) {
            if (observer == null) {
                // The observer is made once and reused for every later adapter.
                observer = new AdapterDataObserver(this, null);
            }
            adapter.registerDataSetObserver(observer);
            populate();
        }
    }

    public ViewPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        // Clamps to the valid pages: with 3 pages, 5 becomes 2 and -1 becomes 0.
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        currentItem = item;
        populate();
        int targetY = item * getHeight();
        // Before the first layout the height is 0, so every target would be 0; onLayout later
        // scrolls to currentItem times the real height.
        if (getHeight() == 0) {
            scrollTo(0, 0);
        } else {
            smoothScrollTo(targetY);
        }
    }

    void setScrollState(int state) {
        scrollState = state;
    }

    /**
     * Makes sure every page of the adapter has been instantiated; pages are kept once made.
     */
    void populate() {
        if (adapter == null) {
            return;
        }
        // Instantiation, then setPrimaryItem, all run between startUpdate and finishUpdate.
        adapter.startUpdate(this);
        int count = adapter.getCount();
        for (int position = 0; position < count; position++) {
            // Positions that already have a record are skipped, so repeated calls only add pages
            // for new positions.
            if (infoForPosition(position) == null) {
                ItemInfo info = new ItemInfo();
                info.position = position;
                info.object = adapter.instantiateItem(this, position);
                info.heightFactor = 1.f;
                items.add(info);
            }
        }
        // Keeps records in position order, since they are appended in whatever order positions
        // first appear.
        Collections.sort(items, new ItemPositionComparator());
        // Passes null as the object when no page exists at currentItem, for example when the
        // adapter is empty.
        adapter.setPrimaryItem(this, currentItem, infoForPosition(currentItem) != null ? infoForPosition(currentItem).object : null);
        adapter.finishUpdate(this);
        // New pages need a measure and layout pass before they are placed.
        requestLayout();
    }

    void dataSetChanged() {
        int count = adapter != null ? adapter.getCount() : 0;
        // Shrinking to 4 pages while on page 6 moves to page 3; an empty adapter gives 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        populate();
        // Jumps without animation to the clamped page.
        scrollTo(0, currentItem * getHeight());
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo info : items) {
            if (info.position == position) {
                return info;
            }
        }
        return null;
    }

    private int positionOfChild(View child) {
        for (ItemInfo info : items) {
            // A child no record claims gives -1, which onLayout places at the top as if it were
            // page 0.
            if (adapter.isViewFromObject(child, info.object)) {
                return info.position;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec's size for AT_MOST and EXACTLY, and 0 when the spec is UNSPECIFIED.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Every child is forced to exactly the pager's own size.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = positionOfChild(child);
            // With a height of 800, the page at position 2 spans 1600 to 2400.
            int top = Math.max(position, 0) * height;
            child.layout(0, top, r - l, top + height);
        }
        // Realigns to the current page only when the bounds changed and no settle is running, so a
        // resize does not cut an animation short.
        if (changed && scroller.isFinished()) {
            scrollTo(0, currentItem * height);
        }
    }

    private void smoothScrollTo(int targetY) {
        // From a scroll of 800 to a target of 1600, dy is 800, animated over 400 ms.
        int dy = targetY - getScrollY();
        if (dy == 0) {
            setScrollState(0);
            return;
        }
        setScrollState(2);
        scroller.startScroll(0, getScrollY(), 0, dy, 400);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing; each step scrolls to the scroller's position and
        // asks for another frame until the animation ends.
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
            if (scroller.isFinished()) {
                post(new EndScrollRunnable(this));
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                // A touch during a settle is intercepted at once, so the finger can catch the
                // moving page.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only vertical travel from the down point counts; once it passes the slop the
                // children lose the gesture.
                if (Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no pages the gesture is declined.
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any settle where it is, so a new drag continues from the current scroll.
                scroller.abortAnimation();
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    setScrollState(1);
                }
                if (dragging) {
                    int maxY = (adapter.getCount() - 1) * getHeight();
                    // Moving the finger up raises the scroll and brings the next page in; the
                    // result is clamped to 0..maxY, which is 1600 for 3 pages of height 800.
                    int y = (int) (getScrollY() + lastY - ev.getY());
                    scrollTo(0, Math.max(0, Math.min(y, maxY)));
                }
                // Updated on every move, so each scroll step uses only the distance since the last
                // event.
                lastY = ev.getY();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Velocity in pixels per second; a negative value means the finger moved up.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                // At least 1, so the divisions below cannot divide by zero.
                int height = Math.max(getHeight(), 1);
                // Without a fling the nearest page wins: a scroll of 1000 with a height of 800 is
                // 1.25, which rounds to 1.
                int target = Math.round(getScrollY() / (float) height);
                if (Math.abs(velocity) > minFlingVelocity) {
                    // A fling goes by direction: from a scroll of 1000, upward gives 2 and
                    // downward gives 1. setCurrentItem clamps a fling past the last page.
                    target = velocity < 0 ? getScrollY() / height + 1 : getScrollY() / height;
                }
                setCurrentItem(target);
                return true;
            }
            default:
                return true;
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.position = currentItem;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // dataSetChanged clamps the restored index to the current count and jumps to it without
        // animation.
        currentItem = saved.position;
        dataSetChanged();
    }
}

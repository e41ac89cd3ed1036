/*
 * notifyDataSetChanged builds one TextView per adapter page into a single horizontal LinearLayout.
 * The strip takes the pager's listener slot and relays the pager's events. During a drag,
 * onPageScrolled stores currentPosition and currentOffset. Those two values move the underline
 * between the current and next tab and scroll the strip so the tab being left sits scrollOffset
 * pixels from the left edge. When scrolling goes idle, the strip scrolls to the pager's current
 * tab with no offset.
 */
package com.prilerio.xmlife.customer.android.ui.basic.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tabs, one per page of the pager it watches, titled by the adapter's page
 * titles, with a line under the current tab. Tapping a tab turns the pager to it; page events go
 * on to the listener set on the strip.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPosition;
    /**
     * Fraction from 0 to 1 of the way from currentPosition to the next page, as given by
     * onPageScrolled.
     */
    private float currentOffset;
    /**
     * Pixels left of the focused tab when the strip scrolls to it; 0 puts the tab flush left.
     */
    private int scrollOffset;
    private final int indicatorHeight;
    private Typeface tabTypeface;
    private int tabTypefaceStyle = Typeface.NORMAL;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the tab row to at least the strip's width. setWillNotDraw(false)
        // makes onDraw run on this ViewGroup, which the underline needs.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 2dp in pixels, truncated: 3px at density 1.5.
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(0xFF2E9E4F);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // The pager's single listener is replaced; events reach other code only through
        // setOnPageChangeListener here.
        pager.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    /**
     * Rebuilds the tabs from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        // Old tabs are removed first, so repeated calls do not duplicate them. With no pager or
        // adapter, the strip stays empty.
        tabsContainer.removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            applyTypeface(tab);
            // Each click listener captures its own copy of the index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The underline starts at the pager's current item.
        currentPosition = pager.getCurrentItem();
        invalidate();
    }

    /**
     * The tab view of a page, or null when there is no such tab.
     */
    public View getTabView(int position) {
        // The bounds check lets onDraw ask for currentPosition + 1 at the last tab and get null
        // instead of an error.
        return position >= 0 && position < tabsContainer.getChildCount() ? tabsContainer.getChildAt(position) : null;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    /**
     * Sets the typeface and style of the tab titles; tabs built later get them too.
     */
    public void setTypeface(Typeface typeface, int style) {
        tabTypeface = typeface;
        tabTypefaceStyle = style;
        // Existing tabs change now; tabs built later get the same settings through applyTypeface
        // in notifyDataSetChanged.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            applyTypeface(tabsContainer.getChildAt(i));
        }
    }

    /**
     * Sets a tab's title; null puts back the adapter's page title.
     */
    public void updateTab(CharSequence title, int position) {
        View tab = getTabView(position);
        if (tab instanceof TextView) {
            ((TextView) tab).setText(title != null || pager == null || pager.getAdapter() == null
                    ? title : pager.getAdapter().getPageTitle(position));
        }
    }

    private void applyTypeface(View tab) {
        if (tab instanceof TextView) {
            ((TextView) tab).setTypeface(tabTypeface, tabTypefaceStyle);
        }
    }

    private void scrollToChild(int position, int offset) {
        View tab = getTabView(position);
        if (tab != null) {
            // The offset is a distance into the tab: halfway across a 200px tab adds 100.
            int newScrollX = tab.getLeft() + offset;
            // Only the first tab at rest keeps its exact left edge. Any later tab, or any partial
            // offset, is shifted right by scrollOffset.
            if (position > 0 || offset > 0) {
                newScrollX -= scrollOffset;
            }
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getTabView(currentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = getTabView(currentPosition + 1);
        if (currentOffset > 0f && next != null) {
            // Linear blend toward the next tab: at offset 0.25, with the tab at 0..100 and the
            // next at 100..180, left is 25 and right is 120.
            left = currentOffset * next.getLeft() + (1f - currentOffset) * left;
            right = currentOffset * next.getRight() + (1f - currentOffset) * right;
        }
        // The underline is indicatorHeight pixels thick along the bottom edge.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
        currentOffset = positionOffset;
        View tab = getTabView(position);
        // The scroll distance is the tab's width times the offset, so the strip follows the drag
        // smoothly.
        scrollToChild(position, tab == null ? 0 : (int) (positionOffset * tab.getWidth()));
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // At rest the strip is scrolled to the selected tab with zero offset, so it does not stay
        // at the last offset from a drag.
        if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
            scrollToChild(pager.getCurrentItem(), 0);
        }
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}

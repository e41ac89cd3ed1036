/*
 * Takes over the pager's page-change listener slot and relays every page event to its own
 * listener. It keeps its own copies of the current page and the page count and draws the dots
 * centred in its width. Only onPageSelected moves the filled dot during paging. Changes in the
 * adapter's page count show only after notifyDataSetChanged or refresh reads the count again.
 */
package com.prilerio.xmlife.customer.android.ui.basic.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of the pager it watches, with the current page's dot filled. It
 * listens to the pager itself and forwards the page events to the listener set on it.
 */
public class PageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    /**
     * This is where page events go on, since the indicator fills the pager's only listener slot.
     */
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;
    private int pageCount;
    private final float radius;
    private final float spacing;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp to pixels: at density 2 the radius is 6px and the spacing 16px.
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        // ViewPager.setOnPageChangeListener keeps a single listener, so any listener set earlier
        // on the pager is replaced.
        pager.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the page count from the pager's adapter again, and the current page.
     */
    public void notifyDataSetChanged() {
        // The count is 0 without a pager or adapter, and onDraw then draws nothing.
        pageCount = viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
        refresh();
    }

    /**
     * Moves the filled dot to the pager's current page.
     */
    public void refresh() {
        if (viewPager != null) {
            currentPage = viewPager.getCurrentItem();
            if (viewPager.getAdapter() != null) {
                pageCount = viewPager.getAdapter().getCount();
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one dot's diameter plus vertical padding, with 1 added to cover the
        // cast's truncation. The width is whatever getDefaultSize gives from the parent's spec.
        int height = (int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 0) {
            return;
        }
        // Width of the whole row: 4 pages at radius 6 and spacing 16 give 4*12 + 3*16 = 96, so the
        // first centre is (width-96)/2 + 6.
        float total = pageCount * radius * 2 + (pageCount - 1) * spacing;
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            // The current page gets a filled white dot; the others get partly transparent white
            // outlines.
            paint.setColor(i == currentPage ? Color.WHITE : 0x88FFFFFF);
            paint.setStyle(i == currentPage ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + spacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The page is stored before invalidate, so the redraw moves the fill.
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}

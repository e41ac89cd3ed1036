/*
 * A ListView that, after drawing its rows, draws the header of the section owning the first
 * visible item at the top of the list. dispatchDraw gets the SectionedAdapter, unwrapped from a
 * HeaderViewListAdapter when the list has header or footer views. It caches the last header view
 * with its section and view type so the adapter can reuse it. When the next section's row comes
 * within the header's height, the pinned header shifts up by the overlap.
 */
package com.prilerio.xmlife.customer.android.ui.basic.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView over a {@link SectionedAdapter} that keeps the header of the section at the top of
 * the list drawn over it, pushed up by the next section's header as that one arrives.
 */
public class PinnedHeaderListView extends ListView {

    /**
     * When false, dispatchDraw draws only the normal rows. setPinHeaders invalidates, so the
     * change shows on the next frame.
     */
    private boolean pinHeaders = true;
    private View currentHeader;
    private int currentSection = -1;
    private int currentHeaderViewType = -1;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinHeaders(boolean pinHeaders) {
        this.pinHeaders = pinHeaders;
        invalidate();
    }

    private SectionedAdapter getSectionedAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof SectionedAdapter ? (SectionedAdapter) adapter : null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        SectionedAdapter adapter = getSectionedAdapter();
        // Adapter positions leave out the list's own header views. A negative value means a header
        // view is at the top, so nothing is pinned.
        int position = getFirstVisiblePosition() - getHeaderViewsCount();
        if (!pinHeaders || adapter == null || adapter.getCount() == 0 || position < 0
                || position >= adapter.getCount()) {
            return;
        }
        int section = adapter.getSectionForPosition(position);
        int viewType = adapter.getSectionViewType(section);
        View header = adapter.getSectionView(section,
                section == currentSection || viewType == currentHeaderViewType ? currentHeader : null, this);
        // The width fills the padded list width exactly and the height is unbounded, so the header
        // takes its natural height.
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.measure(widthSpec, heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        currentHeader = header;
        currentSection = section;
        currentHeaderViewType = viewType;

        // the next section's header pushes the pinned one up
        float offset = 0;
        // Child i shows adapter position position + i, and the loop stops at the first section row
        // below the top one. Example: with header height 40 and the next section row's top at 25,
        // the offset is -15, which lifts the header 15 pixels.
        for (int i = 1; i < getChildCount(); i++) {
            int childPosition = position + i;
            if (childPosition < adapter.getCount() && adapter.isSection(childPosition)) {
                View child = getChildAt(i);
                if (child.getTop() < header.getMeasuredHeight()) {
                    offset = child.getTop() - header.getMeasuredHeight();
                }
                break;
            }
        }
        // Saving and restoring the canvas keeps the translate and clip from affecting any later
        // drawing on it.
        int saved = canvas.save();
        canvas.translate(getPaddingLeft(), offset);
        canvas.clipRect(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        header.draw(canvas);
        canvas.restoreToCount(saved);
    }
}

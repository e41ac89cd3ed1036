/*
 * Keeps tab views in one horizontal LinearLayout inside the scroll view and turns each tap into a
 * call to onTabChanged with the tab's position, which subclasses override. Subclasses add and
 * clear tabs. Callers can look tabs up, scroll to one, and set a typeface that applies to current
 * text tabs and to tabs added later.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tabs. Its only child holds the tabs; a tapped tab reports its position to
 * onTabChanged.
 */
public class HorizontalTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private Typeface tabTypeface;
    private int tabTypefaceStyle = Typeface.NORMAL;

    public HorizontalTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport stretches the container to the strip's width when the tabs are
        // narrower than it.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected void onTabChanged(int position) {
    }

    /**
     * The position is captured when the tab is added, so inserting below existing tabs moves their
     * views but not the positions their listeners report.
     */
    protected void addTab(final int position, View tab) {
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabChanged(position);
            }
        });
        applyTypeface(tab);
        tabsContainer.addView(tab, position, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void removeAllTabs() {
        tabsContainer.removeAllViews();
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public View getTabView(int position) {
        // Out-of-range positions give null instead of throwing, so scrollToTab ignores them.
        return position >= 0 && position < tabsContainer.getChildCount() ? tabsContainer.getChildAt(position) : null;
    }

    /**
     * Scrolls so the tab starts offset pixels from the left edge.
     */
    public void scrollToTab(int position, int offset) {
        View tab = getTabView(position);
        if (tab != null) {
            // Example: a tab whose left edge is at 300 px, with offset 40, scrolls to x = 260.
            smoothScrollTo(tab.getLeft() - offset, 0);
        }
    }

    public void setTabTypeface(Typeface typeface, int style) {
        this.tabTypeface = typeface;
        this.tabTypefaceStyle = style;
        for (int i = 0; i < getTabCount(); i++) {
            applyTypeface(getTabView(i));
        }
    }

    private void applyTypeface(View tab) {
        if (tab instanceof TextView) {
            ((TextView) tab).setTypeface(tabTypeface, tabTypefaceStyle);
        }
    }
}

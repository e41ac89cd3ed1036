package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.BindColor;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class SlidingTabStrip extends HorizontalTabStrip {

    @BindColor(R.color.font_color_brand)
    int mColor;

    private SlidingTabAdapter adapter;
    private TabStripCallback callback;
    /**
     * -1 means no tab is selected.
     */
    private int selectedIndex = -1;

    public SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Binding runs first, so mColor already holds the brand color before any adapter builds
        // tabs.
        ButterKnife.bind(this);
        int padding = getResources().getDimensionPixelSize(R.dimen.margin_small);
        getChildAt(0).setPadding(padding, 0, padding, 0);
        // references the Nuwa hack class so this class is not pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    private SlidingTab createTab(int color) {
        SlidingTab tab = new SlidingTab(getContext());
        tab.setColor(color);
        return tab;
    }

    private void populateTabs() {
        // Selection is cleared before tabs are removed, so setSelection(0) below is not skipped as
        // a repeat of the old index.
        this.selectedIndex = -1;
        removeAllTabs();
        if (this.adapter != null) {
            int count = this.adapter.getCount();
            for (int i = 0;i < count;i++) {
                SlidingTab tab = createTab(this.mColor);
                addTab(i, tab);
                // Tabs are tinted before the adapter binds them, so the adapter can still set text
                // or override the color.
                this.adapter.bindTab(tab, i);
            }
            if (count > 0) {
                setSelection(0);
            }
        }
    }

    @Override
    protected void onTabChanged(int position) {
        if (this.callback != null) {
            this.callback.onTabSelected(this, position);
        }
    }

    public SlidingTabAdapter getAdapter() {
        return this.adapter;
    }

    public void setAdapter(SlidingTabAdapter adapter) {
        this.adapter = adapter;
        populateTabs();
    }

    public void setCallback(TabStripCallback callback) {
        this.callback = callback;
    }

    public void setColor(int color) {
        // Affects only tabs built afterwards, on the next setAdapter.
        this.mColor = color;
    }

    public void setSelection(int index) {
        // Out-of-range indexes and a repeat of the current selection return early; for example,
        // with 3 tabs, setSelection(3) and a second setSelection(1) both do nothing.
        if ((index < 0) || (index >= getTabCount()) || (this.selectedIndex == index)) {
            return;
        }
        scrollToTab(index, 0);
        View view;
        if (this.selectedIndex != -1) {
            view = getTabView(this.selectedIndex);
            if (view != null) {
                view.setSelected(false);
            }
        }
        view = getTabView(index);
        if (view != null) {
            view.setSelected(true);
        }
        this.selectedIndex = index;
    }
}

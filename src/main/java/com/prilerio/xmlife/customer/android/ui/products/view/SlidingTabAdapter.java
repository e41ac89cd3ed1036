package com.prilerio.xmlife.customer.android.ui.products.view;

public abstract interface SlidingTabAdapter {
    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract void bindTab(SlidingTab tab, int position);
}

/*
 * Adapter observer that forwards every data-set change to FloatingViews.onDataChanged;
 * invalidation is not overridden and does nothing here.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.database.DataSetObserver;

/**
 * 处理浮层的数据观察者
 *
 */
class FloatingViewsDataObserver extends DataSetObserver {

    final FloatingViews views;

    FloatingViewsDataObserver(FloatingViews views) {
        this.views = views;
    }

    @Override
    public void onChanged() {
        super.onChanged();

        this.views.onDataChanged();
    }
}

package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Pull-to-refresh is off from construction on. setRefreshMode on the fragment can turn it on.
 */
public class BaseCategoryContentFragment$CategoryListView extends PullToRefreshListView {
    public BaseCategoryContentFragment$CategoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
    }
}

/*
 * Provides the pull-to-refresh list used by the category fragment, with refresh gestures switched
 * off and a BaseListView as its inner list.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilerio.xmlife.customer.android.ui.home.view.BaseListView;

public class BaseCategoryContentFragment$CategoryListView extends PullToRefreshListView {
    public BaseCategoryContentFragment$CategoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Refreshing stays off until the fragment calls setRefreshMode.
        setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
    }

    /**
     * The fragment reads the list as a BaseListView.
     */
    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new BaseListView(context, attrs);
    }
}

/*
 * Wraps a SwipeRefreshLayout around a ListView with the id listview, which must come from this
 * view's own inflated content. After inflation it appends a footer, starts it hidden, and installs
 * a scroll listener and a pull-to-refresh listener built from this view. The paging fields (page,
 * pageCount defaulting to 20, loading, pullUpEnabled) and the load-more listener are
 * package-visible state. This class only stores them.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.prilerio.xmlife.customer.android.R;

public class PullToRefreshListView extends SwipeRefreshLayout{
    ListView listView;
    View footerView;

    LoadMoreListener listener;

    boolean pullUpEnabled = true;
    boolean loading = false;

    int page = 0;
    int pageCount = 20;

    public void setListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public PullToRefreshListView(Context context) {
        super(context);
    }

    private void setupScrollListener() {
        this.footerView.setVisibility(View.GONE);
        this.listView.setOnScrollListener(new ScrollLoadListener(this));
    }

    private void setupRefresh() {
        setOnRefreshListener(new PullRefreshListener(this));
        setColorScheme(R.color.bg_blue, R.color.font_color_brand, R.color.font_color_brand, R.color.bg_blue);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // The inflated root is what gets added as the list footer, while footerView is its
        // root_layout child, whose visibility is toggled.
        View rootView = inflater.inflate(R.layout.refresh_list_footer, null);

        this.footerView = rootView.findViewById(R.id.root_layout);
        // The listview child must exist in the layout, or the following addFooterView call throws.
        this.listView = (ListView)findViewById(R.id.listview);

        this.listView.addFooterView(rootView);

        // The footer must be found before setupScrollListener, which hides it.
        setupScrollListener();
        setupRefresh();
    }

    public ListView getListView() {
        return this.listView;
    }

    public void setPullUpToRefresh(boolean pullUpEnabled) {
        this.pullUpEnabled = pullUpEnabled;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }


}

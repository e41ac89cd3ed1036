/*
 * Stand-in for the pull-to-refresh library's PullToRefreshListView: a ListView in a
 * PullToRefreshBase. The list's first header is a frame holding the progress shown while a pull
 * from the start refreshes (getHeaderView).
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Wraps a ListView whose first, unselectable header frame holds a hidden "Loading…" text, shown
 * only while a pull from the start refreshes and hidden again on reset. A pull from the end shows
 * nothing here, unlike the library, which draws loading layouts that follow the pull at either
 * end.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private final FrameLayout headerView;
    private final TextView headerProgress;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerView = new FrameLayout(context);
        headerProgress = new TextView(context);
        headerProgress.setText("Loading…");
        headerProgress.setVisibility(View.GONE);
        headerView.addView(headerProgress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        getRefreshableView().addHeaderView(headerView, null, false);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        return list.getChildCount() == 0
                || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        int children = list.getChildCount();
        return children == 0 || (list.getLastVisiblePosition() == list.getCount() - 1
                && list.getChildAt(children - 1).getBottom() <= list.getHeight() - list.getPaddingBottom());
    }

    @Override
    protected void onRefreshing(boolean fromStart) {
        if (fromStart) {
            headerProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onReset() {
        headerProgress.setVisibility(View.GONE);
    }

    public ListView getListView() {
        return getRefreshableView();
    }

    /** The list's first header, which holds the refresh progress. */
    public FrameLayout getHeaderView() {
        return headerView;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setEmptyView(View emptyView) {
        getRefreshableView().setEmptyView(emptyView);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}

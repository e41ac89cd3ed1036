/*
 * Shows refund messages in a pull-to-refresh list that loads 20 per page. The first load starts
 * once the view exists, and RefundMessageLoadCallback hands each result to showItems. showItems
 * replaces or appends rows based on pageIndex, switches between the list and an empty view, and
 * turns on pull-up only after a full page. Pulling down restarts from page 0; pulling up requests
 * pageIndex, which showItems has already advanced past the last full page.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilerio.xmlife.api.UserProfileService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.BaseTitleFragment;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.InflatingAdapter;
import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyView;
import com.prilerio.xmlife.dto.payment.MessageDto;

import java.util.List;

public class RefundMessageFragment extends BaseTitleFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    PullToRefreshListView listView;
    private InflatingAdapter adapter;
    private EmptyView emptyView;
    /**
     * Index of the next page to request; showItems advances it only after a full page of 20.
     */
    private int pageIndex = 0;

    public RefundMessageFragment() {
        /* no-op */
    }

    // loads the page at pageIndex, 20 items per page
    private void showContentView() {
        requestPage(pageIndex * 20, 20);
    }

    /**
     * Page 2 maps to offset 40 and limit 20, so pages never overlap.
     */
    private void requestPage(int offset, int limit) {
        subscribe(new UserProfileService().getRefunds(offset, limit), new RefundMessageLoadCallback(this, getActivity()));
    }

    void showItems(List<MessageDto> items) {
        // An empty first page shows the empty view, while an empty later page keeps the existing
        // rows visible; either way pull-up is switched off.
        if (items == null || items.size() == 0) {
            listView.onRefreshComplete();
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            if (pageIndex == 0) {
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
            return;
        }

        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // Page 0 replaces the rows so that a pull-down refresh does not duplicate them.
        if (pageIndex == 0) {
            adapter.clear();
            adapter.addItems(items);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addItems(items);
            adapter.notifyDataSetChanged();
        }
        listView.onRefreshComplete();

        // Exactly 20 items means more may exist, so pull-up is turned on and the index advances;
        // if that full page was the last one, the next pull-up gets an empty result and takes the
        // empty branch.
        if (items.size() == 20) {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            pageIndex++;
        } else {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    @Override
    protected void onContentViewCreated(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.refund_message_listview);
        // Pull-up starts off and stays off until a full first page arrives.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        adapter = new InflatingAdapter(getActivity(), getHandler(), R.layout.profile_refund_message_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RefundMessageItemClickListener(this));
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        // The empty view shows, and the list stays hidden, until the first non-empty result.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.reset();
        emptyView.setPromptImageRes(R.drawable.img_notification).setPromptTextRes(R.string.profile_message_no_data).refresh();
        listView.setVisibility(View.GONE);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listPullToRefreshBase) {
        // Resetting before loading makes showItems clear the rows instead of appending.
        pageIndex = 0;
        showContentView();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listPullToRefreshBase) {
        showContentView();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.profile_refund_message_main;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showContentView();
    }

    @Override
    public boolean initTitleBar() {
        return false;
    }

}

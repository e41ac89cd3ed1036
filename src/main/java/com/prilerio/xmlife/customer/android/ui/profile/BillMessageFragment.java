/*
 * Shows the customer's cash-flow records as a pull-to-refresh list, paged 20 at a time. Each load
 * calls UserProfileService.getCustomerCashflowRecords and hands the response to
 * RechargeRecordCallback, which passes the records back to showBills. pageIndex is the shared
 * paging state. A pull-down resets it to 0 so the next result replaces the list, a full page of 20
 * advances it and enables pull-up, and a short or empty page switches back to pull-down only. The
 * first load starts in onViewCreated, once the list and empty view are wired.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.jiajixin.nuwa.Hack;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilerio.xmlife.api.UserProfileService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.BaseTitleFragment;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.InflatingAdapter;
import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyView;
import com.prilerio.xmlife.dto.payment.BillRecord;

import java.util.Arrays;

public class BillMessageFragment extends BaseTitleFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private PullToRefreshListView listView;
    private InflatingAdapter adapter;
    private EmptyView emptyView;
    /**
     * Index of the next page to request; only showBills advances it and only a pull-down resets
     * it.
     */
    private int pageIndex = 0;

    public BillMessageFragment() {
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    private void showContentView() {
        // For example, pageIndex 2 requests offset 40 with limit 20.
        loadPage(pageIndex * 20, 20);
    }

    private void loadPage(int offset, int limit) {
        subscribe(new UserProfileService().getCustomerCashflowRecords(offset, limit), new RechargeRecordCallback(this, getActivity()));
    }

    void showBills(BillRecord[] bills) {
        // Null and empty arrays are handled alike: refreshing stops and pull-up is turned off.
        if (bills == null || bills.length == 0) {
            listView.onRefreshComplete();
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // On the first page this means there are no records, so the empty view replaces the
            // list; on later pages the rows already shown stay visible.
            if (pageIndex == 0) {
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                return;
            }
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // Page 0 replaces the contents, for example after a pull-down, while later pages append.
        if (pageIndex == 0) {
            adapter.clear();
            adapter.addItems(Arrays.asList(bills));
            adapter.notifyDataSetChanged();
        } else {
            adapter.addItems(Arrays.asList(bills));
            adapter.notifyDataSetChanged();
        }
        listView.onRefreshComplete();
        // Only an exactly full page enables pull-up and moves pageIndex on, so pages of 20 and
        // then 7 rows leave pageIndex at 1 with pull-up off.
        if (bills.length == 20) {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            pageIndex++;
            return;
        }
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    protected void onContentViewCreated(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.bill_message_listview);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        adapter = new InflatingAdapter(getActivity(), getHandler(), R.layout.account_cashflow_history_list_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new BillItemClickListener(this));
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        // The empty view starts shown and the list hidden until showBills receives data.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.reset();
        emptyView.setPromptImageRes(R.drawable.img_notification).setPromptTextRes(R.string.profile_message_no_data).refresh();
        listView.setVisibility(View.GONE);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageIndex = 0;
        showContentView();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        showContentView();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.profile_bill_message_main;
    }

    @Override
    public boolean initTitleBar() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showContentView();
    }
}

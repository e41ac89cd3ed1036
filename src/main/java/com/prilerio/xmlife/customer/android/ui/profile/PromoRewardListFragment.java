/*
 * Shows a pull-to-refresh list of reward entries for one profit type, passed as the "profit_type"
 * argument. Creation runs newInstance, then onCreateView, which reads the type, inflates and
 * binds, then onViewCreated, which sets up the empty view and adapter before sending the first
 * request. Type 1 requests relation users and type 0 requests reward records, 20 items at a time
 * from offset. Responses go to callback objects built with this fragment.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilerio.xmlife.api.ProductService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.BasicFragment;
import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyView;

/**
 * 赏金列表页
 */
public class PromoRewardListFragment extends BasicFragment {

    @Bind(R.id.promoRewardList)
    PullToRefreshListView mListView;

    @Bind(R.id.empty_view)
    EmptyView mEmptyView;

    PromoRewardListAdapter adapter;

    /**
     * Start index passed to both list requests; it is 0 for the first page.
     */
    int offset = 0;

    /**
     * Read from the arguments in onCreateView. Only 0 and 1 lead to a request.
     */
    int profitType;

    public PromoRewardListFragment() {
        Class<Hack> hackClass = Hack.class;
    }

    public static PromoRewardListFragment newInstance(int profitType) {
        PromoRewardListFragment fragment = new PromoRewardListFragment();
        Bundle args = new Bundle();
        args.putInt("profit_type", profitType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A profitType other than 0 or 1 sends no request, leaving the list empty.
     */
    final void onLoginDismissed() {
        if (profitType == 1) {// 正在赚钱
            subscribe(new ProductService().listRelationUsers(offset, 20), new PromoRewardListCallback(this, getActivity()));
        } else if (profitType == 0) { // 已经赚钱
            subscribe(new ProductService().listRewardRecords(offset, 20), new PromoFansListCallback(this, getActivity()));
        }
    }

    private void initListView() {
        mEmptyView.reset();
        // Type 0 picks the ysy image and profited text; any other value picks dsy and profiting
        // text.
        mEmptyView.setPromptImageRes(profitType == 0 ? R.drawable.ysy : R.drawable.dsy)
                .setPromptTextRes(profitType == 0 ? R.string.profited_empty_info : R.string.profiting_empty_info)
                .refresh();
        // The empty view starts hidden and is then given to the list as its empty view.
        mEmptyView.setVisibility(View.GONE);
        mListView.setEmptyView(mEmptyView);
        adapter = new PromoRewardListAdapter(this);
        mListView.setAdapter(adapter);
        // Only a pull at the top of the list triggers the refresh listener.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(new PromoRewardRefreshListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // getArguments returns null for a fragment built with the bare constructor, so creating it
        // any way other than newInstance makes this line throw.
        profitType = args.getInt("profit_type");

        View view = inflater.inflate(R.layout.promo_reward_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListView();
        // Runs after initListView, so the adapter and empty view already exist when the request is
        // made.
        onLoginDismissed();
    }
}

/*
 * One tab page of the bottom pager: a pull-to-refresh list for the profit type passed as
 * "profit_type". newInstance stores the type, onCreateView reads it and binds the views, and
 * onViewCreated builds the empty view and adapter and then sends the first request. Type 1 asks
 * for relation users and type 0 for reward records, 20 items from offset. Results reach
 * PromoRewardCallback or PromoFansCallback, both built with this fragment.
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

public class SecretCodeBottomPagerFragment extends BasicFragment {

    @Bind(R.id.promoRewardList)
    PullToRefreshListView mListView;

    @Bind(R.id.empty_view)
    EmptyView mEmptyView;

    PromoItemAdapter adapter;

    /**
     * Start index for both list requests, 0 for the first request.
     */
    int offset = 0;

    int profitType;

    public SecretCodeBottomPagerFragment() {
        Class<Hack> hackClass = Hack.class;
    }

    public static SecretCodeBottomPagerFragment newInstance(int profitType) {
        SecretCodeBottomPagerFragment fragment = new SecretCodeBottomPagerFragment();
        Bundle args = new Bundle();
        args.putInt("profit_type", profitType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any other profitType sends nothing.
     */
    final void onLoginDismissed() {
        if (profitType == 1) {// 正在赚钱
            subscribe(new ProductService().listRelationUsers(offset, 20), new PromoRewardCallback(this, getActivity()));
        } else if (profitType == 0) { // 已经赚钱
            subscribe(new ProductService().listRewardRecords(offset, 20), new PromoFansCallback(this, getActivity()));
        }
    }

    private void initListView() {
        mEmptyView.reset();
        // Type 0 gets the ysy image and profited text; every other value gets dsy and profiting
        // text.
        mEmptyView.setPromptImageRes(profitType == 0 ? R.drawable.ysy : R.drawable.dsy)
                .setPromptTextRes(profitType == 0 ? R.string.profited_empty_info : R.string.profiting_empty_info)
                .refresh();
        mEmptyView.setVisibility(View.GONE);
        mListView.setEmptyView(mEmptyView);
        // The adapter starts with null as its second argument.
        adapter = new PromoItemAdapter(this, null);
        mListView.setAdapter(adapter);
        // Unlike PromoRewardListFragment, the refresh listener fires on a pull at the bottom of
        // the list.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setOnRefreshListener(new BottomRefreshListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Throws if the fragment was not made through newInstance, because getArguments is then
        // null.
        profitType = args.getInt("profit_type");

        View view = inflater.inflate(R.layout.secret_code_bottom_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListView();
        // The request follows initListView, so the adapter and empty view exist first.
        onLoginDismissed();
    }
}

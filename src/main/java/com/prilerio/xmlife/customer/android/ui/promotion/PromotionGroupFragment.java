/*
 * Lists a shop's promotions and opens one when it is tapped. onViewCreated binds the views, then
 * attaches the adapter and click listener. onActivityCreated reads the shop id and calls
 * loadPromotions, which shows the loading child and subscribes a PromotionGroupCallback. That
 * callback refills the adapter through refreshList and switches to the list, on errors too. A tap
 * goes through PromotionGroupItemClickListener to showShopDetail, which opens the chosen promotion
 * for the same shop.
 */
package com.prilerio.xmlife.customer.android.ui.promotion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.service.ExtraKey;
import com.prilerio.xmlife.api.AddressApi;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.views.BetterViewAnimator;
import com.prilerio.xmlife.customer.android.ui.home.BaseHomeFragment;
import com.prilerio.xmlife.dto.promotion.Promotion;
import com.prilerio.xmlife.dto.promotion.PromotionHolder;

import app.subscription.CompositeSubscription;

import java.util.List;

public class PromotionGroupFragment extends BaseHomeFragment {
    /**
     * extra keys
     */
    private static final ExtraKey<String> shopIdKey = ExtraKey.ofString("extra_key_shop_id");

    /**
     * UI
     */
    @Bind(R.id.view_animator) BetterViewAnimator mViewAnimator;
    @Bind(R.id.list) ListView mListView;

    /**
     * Works fields
     */
    PromotionGroupAdapter adapter;

    private String shopId;

    /**
     * Holds the request subscriptions. onDestroyView unsubscribes them, so a late response does
     * not reach a fragment whose view is gone.
     */
    private final CompositeSubscription requestManager = new CompositeSubscription();

    private void loadPromotions(String shopId) {
        // The loading child is shown before subscribing, so it covers the whole request.
        showLoading();
        requestManager.add(
                new AddressApi()
                        .listAddresses(shopId)
                        .subscribe(new PromotionGroupCallback(this, getActivity()))
        );
    }

    protected void showLoading() {
        mViewAnimator.setDisplayedChildId(R.id.loading_view);
    }

    /**
     * The callback calls this after both success and error, so the loading child never stays up
     * once a response arrives.
     */
    final void showList() {
        mViewAnimator.setDisplayedChildId(R.id.list);
    }

    /**
     * Ignores a null promotion and passes null as the rule id.
     */
    void showShopDetail(Promotion item) {
        if (item != null) {
            openPromotion(item.getId(), shopId, null);
        }
    }

    void refreshList(List<PromotionHolder> items) {
        // Replaces the adapter's whole contents instead of appending, then tells the list view to
        // redraw.
        adapter.clear();
        adapter.addItems(items);
        adapter.notifyDataSetChanged();
    }

    public static PromotionGroupFragment newInstance(String shopId) {
        PromotionGroupFragment fragment = new PromotionGroupFragment();
        Bundle args = new Bundle();
        shopIdKey.writeToBundle(args, shopId);
        fragment.setArguments(args);
        return fragment;
    }

    //--------------------------------------------------------------------------
    // fragment life cycle

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getTitleBar().setTitle(R.string.promotion_group_title);
        // mViewAnimator is already bound by onViewCreated when loadPromotions calls showLoading
        // here.
        shopId = shopIdKey.readFromBundle(getArguments());
        loadPromotions(shopId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.promotion_group_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requestManager.unsubscribe();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before mListView is used on the next lines.
        ButterKnife.bind(this, view);
        adapter = new PromotionGroupAdapter(view.getContext());
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new PromotionGroupItemClickListener(this));
    }
}

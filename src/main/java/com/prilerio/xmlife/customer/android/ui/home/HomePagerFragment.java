/*
 * Shows one pager page per shop from ShopCategoryStore, with a sliding tab strip whose tab alpha
 * follows the scroll and an empty view when there are no shops. It keeps the title bar's progress
 * value in step with badge flags stored in SharedPreferences. It listens to the global file and,
 * while logged in, to the file named by the login token. onDestroyView undoes the registrations
 * made in onViewCreated, and the login and logout bus events move the per-user listener.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.AccountHolder;
import com.prilerio.xmlife.customer.android.TokenHolder;
import com.prilerio.xmlife.customer.android.ui.address.event.AddressListChangedEvent;
import com.prilerio.xmlife.customer.android.ui.basic.viewpager.PagerSlidingTabStrip;
import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyView;
import com.prilerio.xmlife.customer.android.ui.products.ShopCategoryStore;
import com.prilerio.xmlife.customer.android.utils.analytics.ShoppingStatsUtils;
import com.prilerio.xmlife.dto.shop.Shop;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;

public class HomePagerFragment extends BaseHomeFragment implements
        SharedPreferences.OnSharedPreferenceChangeListener, OnPageChangeListener {

    /**
     * Only changes to these keys recompute the badge; other keys in either file are ignored.
     */
    private static final List<String> defaultPreferenceKeys = Arrays.asList(
            "latest-version-name",
            "new_coupon",
            "has_coupon",
            "deal_uncompleted",
            "is_has_new_message"
    );

    List<Shop> shops;
    HomeRefreshable homeCallback;
    HomeModuleCache addressService;
    /**
     * Registered with ShopCategoryStore in onViewCreated and unregistered in onDestroyView.
     */
    private DataSetObserver shopsObserver = new HomeDataSetObserver(this);

    private PagerSlidingTabStrip pagerTabStrip;
    private ViewPager viewPager;
    private EmptyView emptyView;

    /**
     * Reloads the shop list from the store and refreshes the adapter and the tabs. When there is
     * at least one page, it jumps to the first page without animation and resets the alphas as if
     * the pager were resting on tab 0.
     */
    final void onReachTop() {
        shops = ShopCategoryStore.getInstance().getCategories();
        viewPager.getAdapter().notifyDataSetChanged();
        pagerTabStrip.notifyDataSetChanged();
        if (viewPager.getAdapter().getCount() > 0) {
            viewPager.setCurrentItem(0, false);
            updateTabAlpha(0, 0);
        }
    }

    final void refreshPagerState() {
        // A null list and an empty list both count as an empty page.
        boolean emptyPage = shops == null || shops.size() == 0;

        pagerTabStrip.setVisibility(emptyPage ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(emptyPage ? View.VISIBLE : View.GONE);

        if (emptyPage) {
            hideLoading();
        } else {
            showLoading();
        }
    }

    private int getBadgeOffset() {
        // Returns -10000 if any one of the four checks holds and 0 otherwise; the title bar gets
        // this value through setProgress.
        return isAddressEmpty() || hasUncompletedDeal() || hasCoupon() || hasNewMessage() ? -10000 : 0;
    }

    private boolean isAddressEmpty() {
        return getServices().getAddressManager().isEmpty();
    }

    private boolean hasUncompletedDeal() {
        // The per-user file is named by the login token; when logged out the check is false
        // without opening any file.
        return isLoggedIn() && getPreferences(getComponent().token())
                .getBoolean("deal_uncompleted", false);
    }

    private boolean hasCoupon() {
        // Either the new_coupon flag or the has_coupon flag is enough.
        return isLoggedIn() && (getPreferences(getComponent().token())
                .getBoolean("new_coupon", false) ||
                getPreferences(getComponent().token())
                        .getBoolean("has_coupon", false));
    }

    private boolean hasNewMessage() {
        return isLoggedIn() && getPreferences(getComponent().token())
                .getBoolean("is_has_new_message", false);
    }

    private SharedPreferences getGlobalPreferences() {
        return getActivity().getSharedPreferences(
                "global-preferences", Context.MODE_PRIVATE);
    }

    private void showNetError() {
        emptyView.reset();
        emptyView
                .setPromptImageRes(R.drawable.img_net)
                .setPromptTextRes(R.string.empty_view_prompt_net_error)
                .setPositiveTextRes(R.string.empty_view_btn_refresh)
                .setListener(new HomeViewEventAdapter(this))
                .refresh();
    }

    /**
     * Alpha runs from 0.4 to 1.0, and missing tab views are skipped. For example, from 2 with
     * offset 0.25 gives tab 2 (0.75 × 0.6 + 0.4) = 0.85 and tab 3 (0.25 × 0.6 + 0.4) = 0.55, while
     * tabs 0–1 and 4 onward get 0.4.
     */
    private void updateTabAlpha(int from, float positionOffset) {
        TextView tv = (TextView) pagerTabStrip.getTabView(from);
        if (tv != null) {
            tv.setAlpha((1.0F - positionOffset) * 0.6F + 0.4F);
        }
        tv = (TextView) pagerTabStrip.getTabView(from + 1);
        if (tv != null) {
            tv.setAlpha(0.6F * positionOffset + 0.4F);
        }

        for (int i = 0; i < from; i++) {
            if (pagerTabStrip.getTabView(i) != null) {
                pagerTabStrip.getTabView(i).setAlpha(0.4F);
            }
        }
        for (int i = from + 2; i < viewPager.getAdapter().getCount(); i++) {
            if (pagerTabStrip.getTabView(i) != null) {
                pagerTabStrip.getTabView(i).setAlpha(0.4F);
            }
        }
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes shops directly, so this relies on shops matching the adapter's
        // pages.
        ShoppingStatsUtils.switchShop(getActivity(), shops.get(position).getShopId(), position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        updateTabAlpha(position, positionOffset);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    private SharedPreferences getPreferences(String key) {
        return getActivity().getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    private void registerPreferences(String pref) {
        getPreferences(pref).registerOnSharedPreferenceChangeListener(this);
    }

    private void unregisterPreferences(String pref) {
        getPreferences(pref).unregisterOnSharedPreferenceChangeListener(this);
    }

    public void selectShopById(final String shopId) {
        int position = ShopCategoryStore.getInstance().indexOfCategory(shopId);
        // An unknown shop (-1), or an index at or past the current page count, falls back to the
        // first page.
        if (position == -1 || position >= viewPager.getAdapter().getCount()) {
            position = 0;
        }
        viewPager.setCurrentItem(position, true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host activity must implement HomeRefreshable; any other host fails here with a
        // ClassCastException.
        homeCallback = (HomeRefreshable) activity;
    }

    @Subscribe public void onChooseAddressHttpError(final AddressListChangedEvent event) {
        showNetError();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_pager_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes each registration made in onViewCreated; the per-user listener is removed only
        // while logged in, using the current token's file.
        ShopCategoryStore.getInstance().unregisterObserver(shopsObserver);
        getGlobalPreferences().unregisterOnSharedPreferenceChangeListener(this);
        if (isLoggedIn()) {
            unregisterPreferences(getComponent().token());
        }
    }

    @Subscribe public void onLoggedIn(final TokenHolder holder) {
        registerPreferences(holder.getToken());
    }

    @Subscribe public void onLoggedOut(final AccountHolder holder) {
        unregisterPreferences(holder.getAccount());
    }

    @Override public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences,
                                                    final String key) {
        // The global and per-user files share this listener, so the key filter applies to both.
        if (defaultPreferenceKeys.contains(key)) {
            getTitleBar().setProgress(getBadgeOffset());
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addressService = HomeActivityComponentHelper.get(getActivity()).getHomeSubcomponent();

        viewPager = (ViewPager) view.findViewById(R.id.home_pager);
        viewPager.setAdapter(new ShopPagerAdapter(this, getChildFragmentManager()));

        pagerTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.home_pager_tab);
        pagerTabStrip.setViewPager(viewPager);
        pagerTabStrip.setOnPageChangeListener(this);
        // The tab scroll offset is a third of the screen width, for example 360 px on a screen
        // 1080 px wide.
        pagerTabStrip.setScrollOffset(getActivity().getResources().getDisplayMetrics().widthPixels / 3);

        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        emptyView.setVisibility(View.GONE);


        ShopCategoryStore.getInstance().registerObserver(shopsObserver);

        getGlobalPreferences().registerOnSharedPreferenceChangeListener(this);

        if (isLoggedIn()) {
            registerPreferences(getComponent().token());
        }

        // onReachTop runs after the adapter and the tab strip are set up, since it updates both.
        onReachTop();
        getTitleBar()
                .setLeftButton(0, null)
                .setRightSecondButton(R.drawable.btn_title_bar_me_selector, new HomeRefreshRunnable(this))
                .setProgress(getBadgeOffset());
    }
}

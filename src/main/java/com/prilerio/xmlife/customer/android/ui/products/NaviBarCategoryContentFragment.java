/*
 * Keeps a navigation bar above a tab strip. It hides the bar by sliding the tab container up by
 * the bar's height and shows it by sliding the container back to zero. Scrolling down and
 * switching tabs hide the bar. Scrolling up shows it unless a tab change has just set
 * naviBarLocked, which is cleared by a posted runnable or when scrolling goes idle. The bar is
 * visible only for a current category that has a parent, and subclasses decide what the
 * all-category button does.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.xmlife.dto.shop.ProductCategory;
import com.prilerio.xmlife.customer.android.R;

/**
 * Category Content Fragment which host a navigation bar on top of a TabStrip.
 * <p/>
 * The navigation bar will be shown by default until a tab is selected. Then it will be hidden for
 * later to show.
 */
public abstract class NaviBarCategoryContentFragment extends TabStripCategoryFragment {

    private static final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    @Bind(R.id.navi_bar) View mNaviBar = null;
    @Bind(R.id.navi_bar_name) TextView mNaviBarName;

    /**
     * Starts true, matching the untranslated tab container. Both animation methods check it, so
     * repeated calls in the same direction start no extra animation.
     */
    private boolean naviBarVisible = true;
    private Animator showAnimator;
    private Animator hideAnimator;
    boolean naviBarLocked = false;
    ProductCategory currentCategory = null;

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ButterKnife.bind(this, v);
    }

    private void showNaviBar() {
        if (!naviBarVisible) {
            if (hideAnimator != null) {
                hideAnimator.cancel();
            }

            AnimatorSet set = new AnimatorSet();
            // A hide still running is cancelled first. A 48 px bar, for example, moves the
            // container from -48 back to 0.
            set.play(ObjectAnimator.ofFloat(mTabContainer, View.TRANSLATION_Y, -mNaviBar.getHeight(), 0));
            set.setInterpolator(interpolator);

            showAnimator = set;
            showAnimator.start();

            naviBarVisible = true;
        }
    }

    private void hideNaviBar() {
        if (naviBarVisible) {
            if (showAnimator != null) {
                showAnimator.cancel();
            }

            AnimatorSet set = new AnimatorSet();
            // Mirror of showNaviBar: the container moves from 0 to minus the bar height.
            set.play(
                    ObjectAnimator.ofFloat(mTabContainer, View.TRANSLATION_Y, 0, -mNaviBar.getHeight()));
            set.setInterpolator(interpolator);

            hideAnimator = set;
            hideAnimator.start();

            naviBarVisible = false;
        }
    }

    protected abstract void onAllCategoryClicked();

    @Override
    protected void onScrollUp() {
        super.onScrollUp();

        // make visible
        if (!naviBarLocked) {
            naviBarLocked = false;

            showNaviBar();
        }
    }

    @Override
    protected void onScrollDown() {
        // Scrolling up shows the bar in onScrollUp; scrolling down hides it.
        super.onScrollDown();

        hideNaviBar();
    }

    @Override
    protected void onListViewCreated(LayoutInflater inflater, ListView listView) {
        super.onListViewCreated(inflater, listView);

        // append header
        View header = inflater.inflate(R.layout.navibar_list_header, listView, false);
        // Passed as not selectable, so the header does not respond as a list item.
        listView.addHeaderView(header, null, false);
    }

    @Override
    protected void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);

        // An idle list ends any lock left over from a tab change.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            naviBarLocked = false;
        }
    }

    @Override
    public void loadShop(String shopId, Bundle arguments) {
        super.loadShop(shopId, arguments);

        // update navi bar
        updateNaviBarVisibility();
    }

    /**
     * The bar is VISIBLE only when currentCategory is set and getParentCategory returns a parent
     * for it; otherwise it is GONE. Either way the strip then scrolls to the selected tab.
     */
    public void updateNaviBarVisibility() {
        boolean havePrevious = getParentCategory(currentCategory) != null;
        boolean shouldShow = havePrevious && currentCategory != null;
        int visibility = shouldShow ? View.VISIBLE : View.GONE;

        mNaviBar.setVisibility(visibility);

        scrollToSelectedTab();
    }

    /**
     * While the flag is set, onScrollUp does not show the bar. The runnable posted to the bar's
     * view clears it after work already queued on the UI thread has run.
     */
    protected void lockNaviBarAutoShow() {
        naviBarLocked = true;

        mNaviBar.post(() -> naviBarLocked = false);
    }

    protected void setNaviBarTitle(String title) {
        mNaviBarName.setText(title);
    }

    @OnClick(R.id.all_category_btn)
    void onClicked() {
        onAllCategoryClicked();
    }

    @Override
    protected void onTabChanged(int tab) {
        // The bar is hidden and then locked, so scrolling right after the switch does not bring it
        // straight back.
        super.onTabChanged(tab);

        // hide because another tab is selected
        hideNaviBar();

        // lock navi bar from auto show
        lockNaviBarAutoShow();
    }
}

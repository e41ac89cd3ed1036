/*
 * Keeps up to two action bars in step with the fragment stack: the top bar mirrors the topmost
 * fragment, and the bottom bar mirrors the one beneath it. Subclasses hand the bars to setup,
 * while plain initFragments passes none. onTopFragmentChanged reapplies title-bar options to both
 * bars, and its casts need every stacked fragment to be a BaseHomeFragment.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.os.Bundle;
import android.view.View;

import com.prilerio.xmlife.customer.android.fragment.BaseFragment;
import com.prilerio.xmlife.customer.android.ui.basic.BasicActivity;
import com.prilerio.xmlife.customer.android.ui.home.view.ActionBar;
import com.prilerio.xmlife.customer.android.ui.home.view.ActionBarOptions;

public class HomeActivityBase extends BasicActivity {

    private ActionBar actionBarTop;
    private ActionBar actionBarBottom;

    /**
     * Shows the fragment's own options only if a fragment exists and uses the title-bar margin.
     * Otherwise it hides the bar with INVISIBLE, so the bar keeps its space, and applies default
     * options. A null bar is skipped.
     */
    private void updateActionBar(ActionBar actionBar, BaseHomeFragment fragment) {
        if (actionBar != null) {
            boolean isValidState = fragment != null && fragment.usesTitleBarMargin();

            actionBar.setVisibility(isValidState ? View.VISIBLE : View.INVISIBLE);

            ActionBarOptions titleBarState;
            if (isValidState) {
                titleBarState = fragment.getTitleBar();
            } else {
                titleBarState = new ActionBarOptions(getResources());
            }
            actionBar.applyOptions(titleBarState);
        }
    }

    @Override protected void initFragments(Bundle icicle, int containerViewId, int defaultFragmentClass) {
        setup(icicle, containerViewId, defaultFragmentClass, null, null);
    }

    protected void setup(Bundle icicle, int containerViewId, int defaultFragmentClass, ActionBar actionBarTop, ActionBar actionBarBottom) {
        super.initFragments(icicle, containerViewId, defaultFragmentClass);
        this.actionBarTop = actionBarTop;
        this.actionBarBottom = actionBarBottom;
    }

    @Override protected void onTopFragmentChanged(BaseFragment topFragment) {
        updateActionBar(actionBarTop, (BaseHomeFragment) topFragment);
        updateActionBar(actionBarBottom, (BaseHomeFragment) getPreviousFragment(topFragment));
    }

    @Override public BaseFragment getTopFragment() {
        return getTopHomeFragment();
    }

    /**
     * A fragment's title-bar options changed: the bars that show the top fragment and the one
     * below it follow. Returns whether the fragment is one of those two.
     */
    public boolean refreshTitleBarsFor(BaseHomeFragment fragment) {
        BaseFragment top = getTopFragment();
        // With an empty stack, top and its predecessor are both null, so the null check stops a
        // null fragment from matching.
        if (fragment != null && (fragment == top || fragment == getPreviousFragment(top))) {
            onTopFragmentChanged(top);
            return true;
        }
        return false;
    }

    /**
     * The top fragment's title-bar options changed: both bars show them again.
     */
    public void refreshTitleBars() {
        onTopFragmentChanged(getTopFragment());
    }

    public BaseHomeFragment getTopHomeFragment() {
        // Uses super because getTopFragment delegates here, and calling it would recurse without
        // end.
        return (BaseHomeFragment) super.getTopFragment();
    }

}

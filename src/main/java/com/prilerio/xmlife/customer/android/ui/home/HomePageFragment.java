/*
 * Connects the floating views to the home screen. It registers itself as their visibility callback
 * and keeps a presenter that enables or disables them to match the back setting of whichever home
 * fragment is on top. When they become visible, a logged-in user goes to the shopping cart and
 * anyone else to the login screen. When they are hidden, the order list opens.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.fragment.BaseFragment;
import com.prilerio.xmlife.customer.android.ui.home.view.FloatingViews;
import com.prilerio.xmlife.customer.android.ui.home.view.VisibilityCallback;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivity;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartFragment;

public class HomePageFragment extends HomeActivityBase implements VisibilityCallback {
    /**
     * Stays null until setFloatingViews receives a non-null view, and onTopFragmentChanged
     * dereferences it.
     */
    FloatingViewsPresenter floatingViewsPresenter;

    public HomePageFragment() {
        Class<Hack> hack = Hack.class;
    }

    private void handleLoggedOut() {
        getTopHomeFragment().openOrderList(false, null);
    }

    private void showShoppingCart() {
        // Only when popTo reports false does the top home fragment navigate to the cart.
        if (!popTo(ShoppingCartFragment.class)) {
            getTopHomeFragment().gotoShoppingCart();
        }
    }

    @Override public void onVisible() {
        if (isLoggedIn()) {
            showShoppingCart();
        } else {
            startActivity(LogInActivity.newIntent(this));
        }
    }

    protected void setFloatingViews(FloatingViews floatingViews) {
        // A null argument is ignored, which leaves any earlier listener and presenter in place.
        if (floatingViews != null) {
            floatingViews.setOnFloatingClickListener(this);
            this.floatingViewsPresenter = new FloatingViewsPresenter(floatingViews);
        }
    }

    @Override protected void onTopFragmentChanged(BaseFragment baseFragment) {
        super.onTopFragmentChanged(baseFragment);
        // Top fragments of other types leave the presenter's enabled state unchanged.
        if (baseFragment instanceof BaseHomeFragment) {
            this.floatingViewsPresenter.setEnabled(((BaseHomeFragment) baseFragment).isBackEnabled());
        }
    }

    @Override public void onHidden() {
        this.handleLoggedOut();
    }
}

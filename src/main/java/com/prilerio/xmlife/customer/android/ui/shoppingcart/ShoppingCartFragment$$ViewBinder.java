/*
 * Binds the cart fragment's empty view and list view from the inflated layout, and clears both on
 * unbind.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class ShoppingCartFragment$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is missing from the layout, and castView checks that the
    // view fits the field type.
    target.mEmptyView = finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'"), R.id.empty_view, "field 'mEmptyView'");
    target.mShoppingCartListView = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_list, "field 'mShoppingCartListView'"), R.id.shopping_cart_list, "field 'mShoppingCartListView'");
  }

  @Override public void unbind(T target) {
    // After unbind the fields stay null until bind runs again.
    target.mEmptyView = null;
    target.mShoppingCartListView = null;
  }
}

/*
 * Connects an OrderDetailHeader to its layout. bind looks up the shop icon, shop name, privilege
 * badge, buy-again container and total-weight views by id, stores each in the target's field, and
 * attaches the buy-again click handler. unbind nulls all five fields so the header lets go of
 * those views.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;

public class OrderDetailHeader$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.order.view.OrderDetailHeader> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_icon, "field 'mShopIcon'");
    target.mShopIcon = finder.castView(view, R.id.shop_icon, "field 'mShopIcon'");
    view = finder.findRequiredView(source, R.id.order_shop_name, "field 'mShopName'");
    target.mShopName = finder.castView(view, R.id.order_shop_name, "field 'mShopName'");
    view = finder.findRequiredView(source, R.id.order_privilege_status, "field 'mPrivilege'");
    target.mPrivilege = finder.castView(view, R.id.order_privilege_status, "field 'mPrivilege'");
    // The container is stored as a plain View with no cast, and this one lookup serves both the
    // field and the click method named in its description.
    view = finder.findRequiredView(source, R.id.buy_again_container, "field 'mBuyAgainContainer' and method 'onBuyAgainClicked'");
    target.mBuyAgainContainer = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap reaches onBuyAgainClicked only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onBuyAgainClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.order_detail_total_weight, "field 'mTotalWeight'");
    target.mTotalWeight = finder.castView(view, R.id.order_detail_total_weight, "field 'mTotalWeight'");
  }

  @Override
  public void unbind(T target) {
    target.mShopIcon = null;
    target.mShopName = null;
    target.mPrivilege = null;
    target.mBuyAgainContainer = null;
    target.mTotalWeight = null;
  }
}

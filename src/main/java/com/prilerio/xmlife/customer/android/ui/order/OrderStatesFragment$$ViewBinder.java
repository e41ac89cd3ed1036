/*
 * Connects an OrderStatesFragment to its inflated layout. bind looks up each required view by id
 * in the source and stores it in one of the target's twelve package-visible fields, casting it to
 * the field's type where needed. It also attaches click handlers: contact, cancel and add-price go
 * to the shared onClick, the avatar goes to onShopperInfoClicked, and the add-price panel goes to
 * onPayTipClicked. unbind nulls the same twelve fields. Field names here must match the fragment's
 * fields exactly.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.prilerio.xmlife.customer.android.R;

public class OrderStatesFragment$$ViewBinder<T extends OrderStatesFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not present in the source; the quoted text names the
    // field, and any method, in that failure message.
    view = finder.findRequiredView(source, R.id.order_states_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.order_states_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.contact, "field 'mContact' and method 'onClick'");
    // Contact stays a plain View, so no cast is needed; its clicks reach onClick, which switches
    // on the view id.
    target.mContact = view;
    // DebouncingOnClickListener drops taps that come in rapid succession, so one quick double tap
    // triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.shopper_avator, "field 'mSuperShopperAvator' and method 'onShopperInfoClicked'");
    target.mSuperShopperAvator = finder.castView(view, R.id.shopper_avator, "field 'mSuperShopperAvator'");
    // The avatar handler takes no view argument and opens the shopper profile only when the
    // fragment's deal has an avatar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onShopperInfoClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.shopper_name, "field 'mSuperShoperName'");
    target.mSuperShoperName = finder.castView(view, R.id.shopper_name, "field 'mSuperShoperName'");
    view = finder.findRequiredView(source, R.id.shopper_deal_num, "field 'mSuperShoperDealNums'");
    target.mSuperShoperDealNums = finder.castView(view, R.id.shopper_deal_num, "field 'mSuperShoperDealNums'");
    view = finder.findRequiredView(source, R.id.shopper_phone, "field 'mSuperShoperPhone'");
    target.mSuperShoperPhone = finder.castView(view, R.id.shopper_phone, "field 'mSuperShoperPhone'");
    view = finder.findRequiredView(source, R.id.bottom, "field 'mBottomView'");
    target.mBottomView = view;
    view = finder.findRequiredView(source, R.id.state_cancel_deal, "field 'mDealCancelBtn' and method 'onClick'");
    target.mDealCancelBtn = finder.castView(view, R.id.state_cancel_deal, "field 'mDealCancelBtn'");
    // The cancel button shares onClick with contact and add-price; the view id decides which
    // branch runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.order_add_price, "field 'mAddProductPaidBtn' and method 'onClick'");
    target.mAddProductPaidBtn = finder.castView(view, R.id.order_add_price, "field 'mAddProductPaidBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.order_add_price_view, "field 'mAddProductPaidView' and method 'onPayTipClicked'");
    target.mAddProductPaidView = view;
    // Tapping anywhere on the add-price panel opens the order detail, separately from the pay
    // button inside it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onPayTipClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.order_add_price_content, "field 'mAddProductPaidInfo'");
    target.mAddProductPaidInfo = finder.castView(view, R.id.order_add_price_content, "field 'mAddProductPaidInfo'");
    // The head line view is only stored; the fragment makes it visible once a deal is shown.
    view = finder.findRequiredView(source, R.id.state_head_line, "field 'mLineMark'");
    target.mLineMark = view;
  }

  /**
   * Only the field references are cleared here; the click listeners stay attached to the views,
   * and the fragment must not touch these fields after unbinding.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mContact = null;
    target.mSuperShopperAvator = null;
    target.mSuperShoperName = null;
    target.mSuperShoperDealNums = null;
    target.mSuperShoperPhone = null;
    target.mBottomView = null;
    target.mDealCancelBtn = null;
    target.mAddProductPaidBtn = null;
    target.mAddProductPaidView = null;
    target.mAddProductPaidInfo = null;
    target.mLineMark = null;
  }
}

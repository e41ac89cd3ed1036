/*
 * Fills the five views of a DeliverTimeDialog from the inflated layout and clears them on unbind.
 * bind looks up each id as a required view and casts it to the field's type. The layout must
 * therefore hold all five ids with matching view classes, or binding fails naming the field. After
 * unbind the dialog's view fields are null, so getSelectedSlot or the spinner setters would fail.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class DeliverTimeDialog$$ViewBinder<T extends DeliverTimeDialog> implements ButterKnife.ViewBinder<T> {
  public DeliverTimeDialog$$ViewBinder() {
    // keeps a reference to the hotfix Hack class
    Class<Hack> hackClass = Hack.class;
  }

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_time, "field 'mShopTime'");
    target.mShopTime = finder.castView(view, R.id.shop_time, "field 'mShopTime'");
    view = finder.findRequiredView(source, R.id.pre_order_closed, "field 'mPreOrderClosed'");
    target.mPreOrderClosed = finder.castView(view, R.id.pre_order_closed, "field 'mPreOrderClosed'");
    view = finder.findRequiredView(source, R.id.deliver_date_spinner, "field 'mDeliverDateSpinner'");
    target.mDeliverDateSpinner = finder.castView(view, R.id.deliver_date_spinner, "field 'mDeliverDateSpinner'");
    view = finder.findRequiredView(source, R.id.deliver_time_spinner, "field 'mDeliverTimeSpinner'");
    target.mDeliverTimeSpinner = finder.castView(view, R.id.deliver_time_spinner, "field 'mDeliverTimeSpinner'");
    view = finder.findRequiredView(source, R.id.deliver_tip, "field 'mTips'");
    target.mTips = finder.castView(view, R.id.deliver_tip, "field 'mTips'");
  }

  @Override public void unbind(T target) {
    target.mShopTime = null;
    target.mPreOrderClosed = null;
    target.mDeliverDateSpinner = null;
    target.mDeliverTimeSpinner = null;
    target.mTips = null;
  }
}

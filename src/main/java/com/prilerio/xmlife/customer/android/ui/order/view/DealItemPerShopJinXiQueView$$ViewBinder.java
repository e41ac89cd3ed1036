/*
 * Extends the shop-row binder with three views for the time area. bind fills all parent fields
 * first, then the time container, the time title and the arrow. unbind clears the parent's fields
 * before its own.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class DealItemPerShopJinXiQueView$$ViewBinder<T extends DealItemPerShopJinXiQueView> extends DealItemPerShopView$$ViewBinder<T> {
  public DealItemPerShopJinXiQueView$$ViewBinder() {
    // keeps a reference to the hotfix Hack class
    Class<Hack> hackClass = Hack.class;
  }

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.deal_item_choose_time, "field 'mTimeContainer'");
    // Stored without a cast because the field is declared as a plain View.
    target.mTimeContainer = view;
    view = finder.findRequiredView(source, R.id.deal_item_time_title, "field 'mDeliverTimeTV'");
    target.mDeliverTimeTV = finder.castView(view, R.id.deal_item_time_title, "field 'mDeliverTimeTV'");
    view = finder.findRequiredView(source, R.id.deal_item_time_arrow, "field 'mGuide'");
    target.mGuide = finder.castView(view, R.id.deal_item_time_arrow, "field 'mGuide'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTimeContainer = null;
    target.mDeliverTimeTV = null;
    target.mGuide = null;
  }
}

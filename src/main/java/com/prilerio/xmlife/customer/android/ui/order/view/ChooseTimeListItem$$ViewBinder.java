/*
 * Copies the four delivery-time row views from a source into a ChooseTimeListItem and clears them
 * again. bind looks up each id as a required view and casts it to the field's type. unbind nulls
 * the same four fields, so the row holds no views after unbinding.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class ChooseTimeListItem$$ViewBinder<T extends ChooseTimeListItem> implements ButterKnife.ViewBinder<T> {
  public ChooseTimeListItem$$ViewBinder() {
    // keeps a reference to the hotfix Hack class
    Class<Hack> hackClass = Hack.class;
  }

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the field name as its description, so a missing or wrongly typed view is
    // reported under names such as 'mDateTV'.
    view = finder.findRequiredView(source, R.id.choose_time_item_date, "field 'mDateTV'");
    target.mDateTV = finder.castView(view, R.id.choose_time_item_date, "field 'mDateTV'");
    view = finder.findRequiredView(source, R.id.choose_time_item_time, "field 'mTimeTV'");
    target.mTimeTV = finder.castView(view, R.id.choose_time_item_time, "field 'mTimeTV'");
    view = finder.findRequiredView(source, R.id.choose_time_item_time_status, "field 'mTimeStatusIV'");
    target.mTimeStatusIV = finder.castView(view, R.id.choose_time_item_time_status, "field 'mTimeStatusIV'");
    view = finder.findRequiredView(source, R.id.choose_time_item_time_fee, "field 'mTimeFeeTV'");
    target.mTimeFeeTV = finder.castView(view, R.id.choose_time_item_time_fee, "field 'mTimeFeeTV'");
  }

  @Override public void unbind(T target) {
    target.mDateTV = null;
    target.mTimeTV = null;
    target.mTimeStatusIV = null;
    target.mTimeFeeTV = null;
  }
}

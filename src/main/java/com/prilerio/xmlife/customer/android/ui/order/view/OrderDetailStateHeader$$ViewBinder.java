/*
 * Wires an OrderDetailStateHeader to its inflated layout. bind looks up seventeen child views by
 * resource id and stores each in a package-visible field of the target. It also attaches click
 * handlers to the shopper-location image and its tip label. unbind clears those fields again. bind
 * must run before any header code reads the fields, which is why the header calls ButterKnife.bind
 * from onFinishInflate.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

/**
 * The type parameter lets one binder serve subclasses of the header, since every field it touches
 * is declared on OrderDetailStateHeader.
 */
public class OrderDetailStateHeader$$ViewBinder<T extends OrderDetailStateHeader> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any listed id fails here with the
   * quoted description in the message instead of leaving a null field. castView then checks the
   * view against the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderstate_step1, "field 'mImgBegin'");
    target.mImgBegin = finder.castView(view, R.id.orderstate_step1, "field 'mImgBegin'");
    view = finder.findRequiredView(source, R.id.orderstate_step2, "field 'mImgBuy'");
    target.mImgBuy = finder.castView(view, R.id.orderstate_step2, "field 'mImgBuy'");
    view = finder.findRequiredView(source, R.id.orderstate_step3, "field 'mImgDeliver'");
    target.mImgDeliver = finder.castView(view, R.id.orderstate_step3, "field 'mImgDeliver'");
    view = finder.findRequiredView(source, R.id.orderstate_step4, "field 'mImgDone'");
    target.mImgDone = finder.castView(view, R.id.orderstate_step4, "field 'mImgDone'");
    // This view feeds both a field and a click handler, so the failure description names both.
    view = finder.findRequiredView(source, R.id.shopper_location, "field 'mImgLocation' and method 'onShopperLoctionClicked'");
    target.mImgLocation = finder.castView(view, R.id.shopper_location, "field 'mImgLocation'");
    // The debouncing listener ignores clicks that arrive before the previous one has been
    // processed, so a quick double tap calls onShopperLoctionClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onShopperLoctionClicked();
      }
    });
    // The three connector lines are plain View fields, so they are assigned without a cast step.
    view = finder.findRequiredView(source, R.id.line1, "field 'mLineBuy'");
    target.mLineBuy = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'mLineDeliver'");
    target.mLineDeliver = view;
    view = finder.findRequiredView(source, R.id.line3, "field 'mLineDone'");
    target.mLineDone = view;
    view = finder.findRequiredView(source, R.id.orderstate_step1_tip, "field 'mTipBegin'");
    target.mTipBegin = finder.castView(view, R.id.orderstate_step1_tip, "field 'mTipBegin'");
    view = finder.findRequiredView(source, R.id.orderstate_step2_tip, "field 'mTipBuy'");
    target.mTipBuy = finder.castView(view, R.id.orderstate_step2_tip, "field 'mTipBuy'");
    view = finder.findRequiredView(source, R.id.orderstate_step3_tip, "field 'mTipDeliver'");
    target.mTipDeliver = finder.castView(view, R.id.orderstate_step3_tip, "field 'mTipDeliver'");
    view = finder.findRequiredView(source, R.id.orderstate_step4_tip, "field 'mTipDone'");
    target.mTipDone = finder.castView(view, R.id.orderstate_step4_tip, "field 'mTipDone'");
    // The tip label gets its own listener calling the same method, so tapping either the icon or
    // its text has the same effect.
    view = finder.findRequiredView(source, R.id.shopper_location_tip, "field 'mTipLocation' and method 'onShopperLoctionClicked'");
    target.mTipLocation = finder.castView(view, R.id.shopper_location_tip, "field 'mTipLocation'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onShopperLoctionClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.orderstate_step1_time, "field 'mTimeBegin'");
    target.mTimeBegin = finder.castView(view, R.id.orderstate_step1_time, "field 'mTimeBegin'");
    view = finder.findRequiredView(source, R.id.orderstate_step2_time, "field 'mTimeBuy'");
    target.mTimeBuy = finder.castView(view, R.id.orderstate_step2_time, "field 'mTimeBuy'");
    view = finder.findRequiredView(source, R.id.orderstate_step3_time, "field 'mTimeDeliver'");
    target.mTimeDeliver = finder.castView(view, R.id.orderstate_step3_time, "field 'mTimeDeliver'");
    view = finder.findRequiredView(source, R.id.orderstate_step4_time, "field 'mTimeDone'");
    target.mTimeDone = finder.castView(view, R.id.orderstate_step4_time, "field 'mTimeDone'");
  }

  /**
   * Clears all seventeen fields that bind set, so the header stops holding the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mImgBegin = null;
    target.mImgBuy = null;
    target.mImgDeliver = null;
    target.mImgDone = null;
    target.mImgLocation = null;
    target.mLineBuy = null;
    target.mLineDeliver = null;
    target.mLineDone = null;
    target.mTipBegin = null;
    target.mTipBuy = null;
    target.mTipDeliver = null;
    target.mTipDone = null;
    target.mTipLocation = null;
    target.mTimeBegin = null;
    target.mTimeBuy = null;
    target.mTimeDeliver = null;
    target.mTimeDone = null;
  }
}

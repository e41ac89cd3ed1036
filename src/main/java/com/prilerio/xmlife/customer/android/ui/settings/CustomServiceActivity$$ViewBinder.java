/*
 * Binds CustomServiceActivity's shopper layout field and sends clicks on the feedback row and the
 * contact-us row to the activity's onClick, each through its own debouncing listener. unbind
 * clears only the field, and the click listeners stay attached to their views.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilerio.xmlife.customer.android.R;

public class CustomServiceActivity$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.settings.CustomServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopper_layout, "field 'mShopperLayout'");
    target.mShopperLayout = finder.castView(view, R.id.shopper_layout, "field 'mShopperLayout'");
    // The feedback and contact rows are looked up only to set listeners, so the activity has no
    // field for them. If a view is missing, the description names the method it serves.
    view = finder.findRequiredView(source, R.id.settings_feedback_layout, "method 'onClick'");
    view.setOnClickListener(new com.prilerio.xmlife.customer.android.ui.settings.CustomServiceActivity$$ViewBinder.DebounceClickListener(
        target));
    view = finder.findRequiredView(source, R.id.contact_us_layout, "method 'onClick'");
    view.setOnClickListener(new com.prilerio.xmlife.customer.android.ui.settings.CustomServiceActivity$$ViewBinder.DebounceClickListener2(
        target));
  }

  /**
   * mShopperLayout is the only field bound here, so it is the only one cleared.
   */
  @Override public void unbind(T target) {
    target.mShopperLayout = null;
  }

  /**
   * Keeps the activity and passes each click that DebouncingOnClickListener lets through to
   * onClick. The clicked view is passed along so the activity can switch on its id.
   */
  public static class DebounceClickListener extends DebouncingOnClickListener {
    private com.prilerio.xmlife.customer.android.ui.settings.CustomServiceActivity target;

    DebounceClickListener(com.prilerio.xmlife.customer.android.ui.settings.CustomServiceActivity target) {
      this.target = target;
    }

    @Override public void doClick(android.view.View view) {
      target.onClick(view);
    }
  }

  /**
   * Forwards clicks in the same way as DebounceClickListener, as a separate instance for the
   * contact-us row.
   */
  public static class DebounceClickListener2 extends DebouncingOnClickListener {
    private com.prilerio.xmlife.customer.android.ui.settings.CustomServiceActivity target;

    DebounceClickListener2(com.prilerio.xmlife.customer.android.ui.settings.CustomServiceActivity target) {
      this.target = target;
    }

    @Override public void doClick(android.view.View view) {
      target.onClick(view);
    }
  }
}

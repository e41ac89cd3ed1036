/*
 * Fills the dialog's pager and page indicator fields by looking up their ids in the content and
 * casting the views. It also gives the close button a listener that calls onCloseClicked. unbind
 * sets the two view fields back to null.
 */
package com.prilerio.xmlife.customer.android.ui.home.notification;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;

public class GlobalNotificationDialog$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.home.notification.GlobalNotificationDialog>
    implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id, so a renamed id shows up at bind time.
    target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'viewPager'"), R.id.pager, "field 'viewPager'");
    target.pageIndicator = finder.castView((View) finder.findRequiredView(source, R.id.page_indicator, "field 'pageIndicator'"), R.id.page_indicator, "field 'pageIndicator'");
    view = finder.findRequiredView(source, R.id.close_btn, "method 'onCloseClicked'");
    view.setOnClickListener(new CloseClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.pageIndicator = null;
  }
}

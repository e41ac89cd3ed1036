/*
 * Connects an OrderChangeItem to its layout. bind looks up the change-time and change-content
 * views by id and casts each into the target's field. unbind sets both fields back to null so the
 * item no longer holds those views.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;

public class OrderChangeItem$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.order.view.OrderChangeItem> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding when the layout lacks this id, and the quoted field
    // description appears in that failure, so the layout must contain both ids.
    view = finder.findRequiredView(source, R.id.change_time, "field 'mChangeTime'");
    target.mChangeTime = finder.castView(view, R.id.change_time, "field 'mChangeTime'");
    view = finder.findRequiredView(source, R.id.change_content, "field 'mChangeContent'");
    target.mChangeContent = finder.castView(view, R.id.change_content, "field 'mChangeContent'");
  }

  @Override
  public void unbind(T target) {
    target.mChangeTime = null;
    target.mChangeContent = null;
  }
}

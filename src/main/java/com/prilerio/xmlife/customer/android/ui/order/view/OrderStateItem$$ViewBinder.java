/*
 * Assigns the three TextViews of an OrderStateItem row from their ids in source, casting each one
 * to TextView, and nulls them on unbind. A missing id, or a view that is not a TextView, fails
 * with a message naming the field.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class OrderStateItem$$ViewBinder<T extends OrderStateItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTimeTV = finder.castView(finder.findRequiredView(source, R.id.order_state_item_time, "field 'mTimeTV'"), R.id.order_state_item_time, "field 'mTimeTV'");
    target.mTitleTV = finder.castView(finder.findRequiredView(source, R.id.order_state_item_title, "field 'mTitleTV'"), R.id.order_state_item_title, "field 'mTitleTV'");
    target.mContentTV = finder.castView(finder.findRequiredView(source, R.id.order_state_item_content, "field 'mContentTV'"), R.id.order_state_item_content, "field 'mContentTV'");
  }

  @Override public void unbind(T target) {
    target.mTimeTV = null;
    target.mTitleTV = null;
    target.mContentTV = null;
  }
}

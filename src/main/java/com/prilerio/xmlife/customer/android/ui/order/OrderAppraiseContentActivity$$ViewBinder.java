/*
 * Finds the note edit field by its resource id in the source and stores it as
 * OrderAppraiseContentActivity's EditText field; unbind clears that single field. Binding fails if
 * the layout lacks the id.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;

public class OrderAppraiseContentActivity$$ViewBinder<T extends OrderAppraiseContentActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_appraise_content_edit, "field 'mAppraiseContentEdit'");
    target.mAppraiseContentEdit = finder.castView(view, R.id.order_appraise_content_edit, "field 'mAppraiseContentEdit'");
  }

  @Override public void unbind(T target) {
    target.mAppraiseContentEdit = null;
  }
}

/*
 * Binds ReferrerActivity's single input field by id and sets it to null on unbind. A missing view,
 * or one that is not a TextView, fails during bind.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class ReferrerActivity$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.settings.ReferrerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_view, "field 'mInputView'");
    target.mInputView = finder.castView(view, R.id.input_view, "field 'mInputView'");
  }

  @Override public void unbind(T target) {
    target.mInputView = null;
  }
}

/*
 * Binds the holder's label image, text view and divider line to views found by id in a row, and
 * nulls them on unbind. Each lookup is required, so a row missing any of the three ids fails to
 * bind.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class AddressAddActivity$ViewHolder$$ViewBinder<T extends AddressAddActivity$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.label, "field 'mLabel'");
    target.mLabel = finder.castView(view, R.id.label, "field 'mLabel'");
    view = finder.findRequiredView(source, R.id.text, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.text, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    // mLine is a plain View, so it is stored directly without castView.
    target.mLine = view;
  }

  @Override public void unbind(T target) {
    target.mLabel = null;
    target.mTextView = null;
    target.mLine = null;
  }
}

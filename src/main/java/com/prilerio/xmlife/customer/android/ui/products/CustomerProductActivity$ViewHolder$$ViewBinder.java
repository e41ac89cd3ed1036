/*
 * Binds the holder's one text view by the text id, failing with a message naming mTextView if it
 * is absent, and nulls it again in unbind.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class CustomerProductActivity$ViewHolder$$ViewBinder<T extends CustomerProductActivity$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTextView = finder.castView(finder.findRequiredView(source, R.id.text, "field 'mTextView'"), R.id.text, "field 'mTextView'");
  }

  @Override public void unbind(T target) {
    target.mTextView = null;
  }
}

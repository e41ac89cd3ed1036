/*
 * Finds the suggestions_name view in PoiSuggestionsItemView's layout, casts it to TextView and
 * stores it in mSuggestionsTextView. unbind clears the field, and binding fails with a message
 * naming the field if the id is absent.
 */
package com.prilerio.xmlife.customer.android.ui.address.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class PoiSuggestionsItemView$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.address.view.PoiSuggestionsItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mSuggestionsTextView = finder.castView((View) finder.findRequiredView(source, R.id.suggestions_name, "field 'mSuggestionsTextView'"), R.id.suggestions_name, "field 'mSuggestionsTextView'");
  }

  @Override public void unbind(T target) {
    target.mSuggestionsTextView = null;
  }
}

/*
 * Fills a CategoryContentRowViewItem's name and image fields from its inflated children and clears
 * both again on unbind.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class CategoryContentRowViewItem$$ViewBinder<T extends CategoryContentRowViewItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required: a missing id fails immediately with a message naming the field.
    view = finder.findRequiredView(source, R.id.category_name, "field 'categoryNameView'");
    target.categoryNameView = finder.castView(view, R.id.category_name, "field 'categoryNameView'");
    view = finder.findRequiredView(source, R.id.category_image, "field 'categoryImageView'");
    target.categoryImageView = finder.castView(view, R.id.category_image, "field 'categoryImageView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references to the child views.
    target.categoryNameView = null;
    target.categoryImageView = null;
  }
}

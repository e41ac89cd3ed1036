/*
 * Connects a CategoriesDrawerImpl to its inflated layout: it stores the category list view in
 * categoryGroupsList and attaches a CloseDrawerClickListener to the close button.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class CategoriesDrawerImpl$$ViewBinder<T extends CategoriesDrawerImpl> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.category_group_list, "field 'categoryGroupsList'");
    target.categoryGroupsList = finder.castView(view, R.id.category_group_list, "field 'categoryGroupsList'");
    view = finder.findRequiredView(source, R.id.close_panel_btn, "method 'onCloseDrawer'");
    view.setOnClickListener(
      new CloseDrawerClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.categoryGroupsList = null;
  }
}

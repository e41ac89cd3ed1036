/*
 * Generated binder that assigns the search text view and the all-category button to the target's
 * fields, and attaches click listeners to the button and the search container; unbind drops the
 * two field references.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class SearchBarModuleView$$ViewBinder<T extends SearchBarModuleView> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.all_category_btn, "field 'allCategoryBtn' and method 'onAllCategoryBtnClicked'");
    target.allCategoryBtn = view;
    view.setOnClickListener(new SearchAllCategoryClickListener(this, target));
    // The container gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.search_view_container, "method 'onSearchViewClicked'");
    view.setOnClickListener(new SearchViewClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.searchView = null;
    target.allCategoryBtn = null;
  }
}

/*
 * Connects HomeActivity's views to its fields. bind finds each required view by id in source and
 * casts it to the field's type. It also gives the area parent a click listener that calls
 * onAreaViewClicked. unbind sets the three fields back to null so the activity no longer holds the
 * views.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.prilerio.xmlife.customer.android.R;

public class HomeActivity$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.home.HomeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.current_area, "field 'mAreaView'");
    target.mAreaView = finder.castView(view, R.id.current_area, "field 'mAreaView'");
    view = (View) finder.findRequiredView(source, R.id.current_area_parent, "field 'mAreaViewParent' and method 'onAreaViewClicked'");
    target.mAreaViewParent = view;
    // DebouncingOnClickListener ignores repeat clicks until its reset has run on the main thread,
    // so a quick double tap calls onAreaViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaViewClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.category_drawer, "field 'mCategoriesDrawer'");
    target.mCategoriesDrawer = finder.castView(view, R.id.category_drawer, "field 'mCategoriesDrawer'");
  }

  @Override public void unbind(T target) {
    target.mAreaView = null;
    target.mAreaViewParent = null;
    target.mCategoriesDrawer = null;
  }
}

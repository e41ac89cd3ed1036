/*
 * Finds the city_name view in CityItemView's layout, casts it to TextView and stores it in
 * mCityNameTV. unbind sets the field back to null.
 */
package com.prilerio.xmlife.customer.android.ui.address.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class CityItemView$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.address.view.CityItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mCityNameTV = finder.castView((View) finder.findRequiredView(source, R.id.city_name, "field 'mCityNameTV'"), R.id.city_name, "field 'mCityNameTV'");
  }

  @Override public void unbind(T target) {
    target.mCityNameTV = null;
  }
}

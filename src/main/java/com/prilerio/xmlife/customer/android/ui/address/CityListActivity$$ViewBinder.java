/*
 * Binds the city ListView of the city list layout into mCityListView and sets that field back to
 * null on unbind.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class CityListActivity$$ViewBinder<T extends CityListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If place_citylist is absent, findRequiredView fails and names the field in its message.
        view = finder.findRequiredView(source, R.id.place_citylist, "field 'mCityListView'");
        target.mCityListView = finder.castView(view, R.id.place_citylist, "field 'mCityListView'");
    }

    @Override public void unbind(T target) {
        target.mCityListView = null;
    }
}

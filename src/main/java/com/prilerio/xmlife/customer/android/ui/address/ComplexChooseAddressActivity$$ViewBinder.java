/*
 * Copies the four views that ComplexChooseAddressActivity marks with @Bind into its fields,
 * looking each up by id in the given source, and sets them back to null on unbind. Each lookup is
 * required, so a layout missing any of these ids fails at bind time instead of leaving a null
 * field.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class ComplexChooseAddressActivity$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.address.ComplexChooseAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_location_fail_layout, "field 'mReLocationLayout'");
    target.mReLocationLayout = view;
    // The list is the only field cast to a concrete type; castView names the field in its error if
    // the view is not a ListView.
    view = finder.castView(finder.findRequiredView(source, R.id.address_address_list, "field 'mListView'"), R.id.address_address_list, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.address_add_new_address, "field 'mAddNewTV'");
    target.mAddNewTV = view;
    view = finder.findRequiredView(source, R.id.address_search_other_address, "field 'mSearchOtherTV'");
    target.mSearchOtherTV = view;
  }

  @Override public void unbind(T target) {
    target.mReLocationLayout = null;
    target.mListView = null;
    target.mAddNewTV = null;
    target.mSearchOtherTV = null;
  }
}

/*
 * Looks up the three views of the address manager layout in the given source by id, casts each to
 * its field's type and stores it in the fragment's list, list container and empty view fields.
 * unbind clears the same three fields again.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class AddressManagerFragment$$ViewBinder<T extends AddressManagerFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView gets the field description so that a missing id fails with the field
        // named in its message.
        view = finder.findRequiredView(source, R.id.address_manager_list, "field 'mAddressListView'");
        target.mAddressListView = finder.castView(view, R.id.address_manager_list, "field 'mAddressListView'");
        view = finder.findRequiredView(source, R.id.address_manager_listview_layout, "field 'mAddressListLayout'");
        target.mAddressListLayout = finder.castView(view, R.id.address_manager_listview_layout, "field 'mAddressListLayout'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
        target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    }

    /**
     * Once this runs, the fragment holds no view references, and the fields stay null until bind
     * runs again.
     */
    @Override public void unbind(T target) {
        target.mAddressListView = null;
        target.mAddressListLayout = null;
        target.mEmptyView = null;
    }
}

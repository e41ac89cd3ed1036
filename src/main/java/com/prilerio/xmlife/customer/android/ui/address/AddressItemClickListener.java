/*
 * Turns a tap on an address list row into an action picked by the fragment's functionType: edit
 * the stored row, or convert it and hand it back to the caller.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;
import android.widget.AdapterView;

import com.prilerio.xmlife.customer.android.database.dao.user.AddressEntity;
import com.prilerio.xmlife.customer.android.ui.address.switcher.AddressConverter;
import com.prilerio.xmlife.customer.android.utils.analytics.AddressStats;
import com.prilerio.xmlife.dto.address.Address;

class AddressItemClickListener implements AdapterView.OnItemClickListener {

    final AddressManagerFragment fragment;

    AddressItemClickListener(AddressManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter items are assumed to be AddressEntity; a null item makes the tap do nothing.
        AddressEntity entity = (AddressEntity) parent.getAdapter().getItem(position);
        if (entity != null) {
            // Type 1 opens the stored entity for editing, type 2 returns the parsed DTO at once, and
            // any other type ignores the tap.
            if (fragment.functionType == 1) {
                fragment.editAddress(entity);
            } else if (fragment.functionType == 2) {
                // Logs the choice to analytics with a fixed source label before the address leaves
                // the screen.
                AddressStats.chooseAddress(fragment.getActivity(), "\u5730\u5740\u7ba1\u7406");
                // A row with null or empty JSON converts to null, and that null is passed to
                // returnAddress as it is.
                Address address = AddressConverter.toDtoAddress(entity);
                fragment.returnAddress(address);
            }
        }
    }
}

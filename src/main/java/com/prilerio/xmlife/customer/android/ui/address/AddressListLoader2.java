/*
 * Background loader that reads every stored address entity through the fragment's address DAO and
 * returns that list as the loader result.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.content.Context;

import com.prilerio.xmlife.customer.android.database.dao.user.AddressEntity;
import com.prilerio.xmlife.customer.android.ui.basic.loader.SimpleLoader;

import java.util.List;

class AddressListLoader2 extends SimpleLoader {

    final AddressManagerFragment fragment;

    AddressListLoader2(AddressManagerFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public Object loadInBackground() {
        // The return type is Object here, so callers must cast the result back to a list of
        // AddressEntity.
        return loadAddresses();
    }

    public List<AddressEntity> loadAddresses() {
        return fragment.getServices().getAddressDao().loadAll();
    }
}

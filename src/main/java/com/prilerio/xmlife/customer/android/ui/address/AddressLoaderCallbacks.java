/*
 * Loader callbacks for ComplexChooseAddressActivity. onCreateLoader builds a SimpleLoader that
 * reads every address row off the main thread, and onLoadFinished passes the list to
 * showAddresses. The id and args are ignored, so any loader id runs the same query.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.prilerio.xmlife.customer.android.database.dao.user.AddressEntity;
import com.prilerio.xmlife.customer.android.ui.basic.loader.SimpleLoader;

import java.util.List;

/**
 * Loads the user's saved addresses from the address table and shows them in the chooser.
 */
class AddressLoaderCallbacks implements LoaderManager.LoaderCallbacks<List<AddressEntity>> {

    final ComplexChooseAddressActivity activity;

    AddressLoaderCallbacks(ComplexChooseAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<List<AddressEntity>> onCreateLoader(int id, Bundle args) {
        // The anonymous loader reads the activity field at load time, so the activity's services
        // must be ready when loading starts.
        return new SimpleLoader<List<AddressEntity>>(activity) {
            @Override
            public List<AddressEntity> loadInBackground() {
                return activity.getServices().getAddressDao().loadAll();
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<List<AddressEntity>> loader, List<AddressEntity> data) {
        activity.showAddresses(data);
    }

    /**
     * This class keeps no reference to the loaded list, so there is nothing to release on reset.
     */
    @Override
    public void onLoaderReset(Loader<List<AddressEntity>> loader) {
    }
}

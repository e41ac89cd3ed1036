/*
 * Supplies the support library's parcelable creator callbacks for SavedState. It builds each
 * instance from a parcel with the given class loader and allocates typed arrays.
 */
package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<SavedState> {
	@Override
	public SavedState createFromParcel(Parcel in, ClassLoader loader) {
		return new SavedState(in, loader);
	}

	@Override
	public SavedState[] newArray(int size) {
		return new SavedState[size];
	}

}

/*
 * Carries the pager's current page index through a Parcel alongside the View's own saved state;
 * writeToParcel writes the super state and then the index, and the Parcel constructor reads them
 * back in that same order.
 */
package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.view.View;

/**
 * The vertical pager's saved state: the page it was showing.
 */
class SavedState extends View.BaseSavedState {

    public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());

    int position;

    SavedState(Parcelable superState) {
        super(superState);
    }

    SavedState(Parcel in, ClassLoader loader) {
        super(in);
        // Must come after super(in) so the int is read after the superclass's fields, matching the
        // order writeToParcel uses.
        position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(position);
    }
}

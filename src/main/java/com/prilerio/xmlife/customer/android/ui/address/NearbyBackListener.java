package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;

/**
 * The title bar back button leaves the nearby-community list through the normal back handling.
 */
class NearbyBackListener implements View.OnClickListener {

    final CommunityNearbyActivity activity;

    NearbyBackListener(CommunityNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

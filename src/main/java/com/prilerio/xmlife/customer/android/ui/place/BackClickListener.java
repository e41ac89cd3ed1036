/*
 * Makes a tap on this view act like the system back key on the city chooser screen.
 */
package com.prilerio.xmlife.customer.android.ui.place;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CityChooseActivity activity;

    BackClickListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Whatever the activity does on back also happens here.
        activity.onBackPressed();
    }
}

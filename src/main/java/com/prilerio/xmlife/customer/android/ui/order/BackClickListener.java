/*
 * Makes a clicked view act like the system back button by calling the held activity's
 * onBackPressed.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.app.Activity;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

class BackClickListener implements View.OnClickListener {
    final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        // Any back handling the activity overrides runs here as well.
        activity.onBackPressed();
    }
}

/*
 * Click listener that calls the LogInActivity's onBackPressed, whichever view was clicked.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {

    final LogInActivity activity;

    BackClickListener2(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

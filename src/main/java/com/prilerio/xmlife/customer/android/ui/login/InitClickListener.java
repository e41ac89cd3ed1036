/*
 * Hands a click straight to the auth activity's submit method, doing no checks of its own.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.view.View;

class InitClickListener implements View.OnClickListener {

    final BaseAuthWithCodeActivity activity;

    InitClickListener(BaseAuthWithCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}

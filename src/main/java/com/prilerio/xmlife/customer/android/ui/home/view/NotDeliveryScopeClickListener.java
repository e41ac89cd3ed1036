/*
 * Click handler for the given NotDeliveryScopeDialog. It dismisses the dialog first. Then, if the
 * dialog holds a listener, it calls that listener's onConfirm. With a null listener the click only
 * closes the dialog.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.view.View;

class NotDeliveryScopeClickListener implements View.OnClickListener {

    final NotDeliveryScopeDialog dialog;
    
    NotDeliveryScopeClickListener(NotDeliveryScopeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if(dialog.listener != null) {
            dialog.listener.onConfirm();
        }
    }

}

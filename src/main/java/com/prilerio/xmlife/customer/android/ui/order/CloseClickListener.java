package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

/**
 * The note screen's close button leaves without saving.
 */
class CloseClickListener implements View.OnClickListener {

    final OrderNoteActivity activity;

    CloseClickListener(OrderNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

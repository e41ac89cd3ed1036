package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

/**
 * The note screen's OK button saves the note and returns it.
 */
class OkClickListener implements View.OnClickListener {

    final OrderNoteActivity activity;

    OkClickListener(OrderNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveNote();
    }
}

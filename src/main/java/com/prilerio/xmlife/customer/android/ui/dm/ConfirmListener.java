package com.prilerio.xmlife.customer.android.ui.dm;

import android.content.DialogInterface;

/**
 * The OK of the "DM is over" dialog leaves the DM page.
 */
class ConfirmListener implements DialogInterface.OnClickListener {
    final DmFragment fragment;

    ConfirmListener(DmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}

/*
 * Click listener that asks the given fragment's host activity to handle a back press, just as the
 * back key would.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.view.View;

class BackPressListener implements View.OnClickListener {
    final ShareAppFragment fragment;

    BackPressListener(ShareAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}

package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

/**
 * The states screen's title-bar back button closes its activity.
 */
class BackButtonListener implements View.OnClickListener {

    final OrderStatesFragment fragment;

    BackButtonListener(OrderStatesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}

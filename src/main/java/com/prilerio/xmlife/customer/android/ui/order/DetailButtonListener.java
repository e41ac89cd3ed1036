package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

/**
 * The states screen's title-bar detail button opens the deal's detail screen.
 */
class DetailButtonListener implements View.OnClickListener {

    final OrderStatesFragment fragment;

    DetailButtonListener(OrderStatesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(OrderDetailActivity.newIntent(fragment.getActivity(), fragment.dealId));
    }
}

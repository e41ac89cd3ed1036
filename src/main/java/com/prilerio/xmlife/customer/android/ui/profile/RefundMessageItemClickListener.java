/*
 * Opens the order detail screen when a tapped refund message refers to an order.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;
import android.widget.AdapterView;

import com.prilerio.xmlife.customer.android.ui.order.OrderDetailActivity;
import com.prilerio.xmlife.dto.payment.MessageDto;

class RefundMessageItemClickListener implements AdapterView.OnItemClickListener {

    RefundMessageItemClickListener(RefundMessageFragment fragment) {
        this.fragment = fragment;
    }

    final RefundMessageFragment fragment;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reading the item from the parent's own adapter keeps it matched to the position the list
        // reports.
        MessageDto dto = (MessageDto) parent.getAdapter().getItem(position);
        // ref id type 1 points at an order
        if (dto != null && dto.getRefIdType() == 1 && dto.getRefId() > 0L) {
            fragment.startActivity(OrderDetailActivity.newIntent(fragment.getActivity(), dto.getRefId()));
        }
    }

}

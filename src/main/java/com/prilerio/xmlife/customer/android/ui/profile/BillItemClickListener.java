/*
 * Opens the order detail screen when a bill row is tapped, but only for BillRecord items whose
 * type is BALANCE, ALIPAY or TENPAY and whose deal id is positive; taps on other rows do nothing.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.order.OrderDetailActivity;
import com.prilerio.xmlife.dto.payment.BillRecord;

class BillItemClickListener implements AdapterView.OnItemClickListener {

    final BillMessageFragment owner;


    BillItemClickListener(BillMessageFragment owner) {
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object itemMessage = parent.getAdapter().getItem(position);
        // instanceof already rejects null, so any item that is not a BillRecord is ignored.
        if (itemMessage != null && (itemMessage instanceof BillRecord)) {
            BillRecord record = (BillRecord) itemMessage;
            if (record.getType().equals("BALANCE") || record.getType().equals("ALIPAY") || record.getType().equals("TENPAY")) {
                long order_id = record.getDealId();
                // Ids of zero or below open nothing, while a record with deal id 42 opens order
                // 42.
                if (order_id > 0) {
                    owner.startActivity(OrderDetailActivity.newIntent(owner.getActivity(), order_id));
                }
            }
        }
    }
}

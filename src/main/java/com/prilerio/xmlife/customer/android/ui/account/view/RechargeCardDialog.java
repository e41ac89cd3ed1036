/*
 * A dialog that lists rechargeable cards. onCreate inflates the layout and attaches an
 * InflatingAdapter that renders each BatchInfo with recharge_card_item. It also wires item clicks,
 * the close button, and touches on the blank areas above and below the list. Choosing an item
 * opens PrivilegeCardInfoActivity for a result, but only when the dialog was built from a
 * BasicActivity.
 */
package com.prilerio.xmlife.customer.android.ui.account.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.widget.ListView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.account.PrivilegeCardInfoActivity;
import com.prilerio.xmlife.customer.android.ui.basic.BasicActivity;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.InflatingAdapter;
import com.prilerio.xmlife.dto.payment.BatchInfo;

import java.util.List;

public class RechargeCardDialog extends AppCompatDialog {
    private Context context;
    /**
     * The adapter is created in onCreate, so it stays null until the dialog has been shown.
     */
    private InflatingAdapter adapter;

    public RechargeCardDialog(Context context) {
        // Theme 0 makes AppCompatDialog resolve its dialog theme from the context.
        super(context, 0);
        this.context = context;
    }

    /**
     * Request code 1 lets the hosting activity recognise the returned result. With any other kind
     * of Context nothing is opened.
     */
    void openPrivilegeCardInfo(String describe) {
        if (context instanceof BasicActivity) {
            Intent intent = PrivilegeCardInfoActivity.newIntent(context, describe);
            ((BasicActivity)context).startActivityForResult(intent, 1);
        }
    }

    /**
     * setItems dereferences adapter, so call it only after onCreate, i.e. after show(). It
     * replaces the list contents rather than appending to them.
     */
    public void setItems(List<BatchInfo> batchs) {
        adapter.clear();
        adapter.addItems(batchs);
        adapter.notifyDataSetChanged();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.recharge_card_dialog_layout);
        ListView rcList = (ListView)this.findViewById(R.id.recharge_card_list);
        rcList.setOnItemClickListener(new RechargeCardItemClickListener(this));
        this.adapter = new InflatingAdapter(this.getContext(), null, R.layout.recharge_card_item);
        rcList.setAdapter(this.adapter);
        this.findViewById(R.id.close_panel_btn).setOnClickListener(new RechargeCardCloseListener(this));
        // One listener instance serves both blank areas, so touching either one dismisses the
        // dialog.
        RechargeCardTouchListener touchListener = new RechargeCardTouchListener(this);
        this.findViewById(R.id.blank_view_top).setOnTouchListener(touchListener);
        this.findViewById(R.id.blank_view_bottom).setOnTouchListener(touchListener);
    }
}

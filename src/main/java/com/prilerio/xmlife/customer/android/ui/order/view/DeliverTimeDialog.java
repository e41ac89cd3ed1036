package com.prilerio.xmlife.customer.android.ui.order.view;

import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;

/**
 * Holds the dialog's five views. They stay null until its ViewBinder fills them.
 */
public class DeliverTimeDialog {

    @Bind(R.id.shop_time) TextView mShopTime;
    @Bind(R.id.pre_order_closed) TextView mPreOrderClosed;
    @Bind(R.id.deliver_date_spinner) Spinner mDeliverDateSpinner;
    @Bind(R.id.deliver_time_spinner) Spinner mDeliverTimeSpinner;
    @Bind(R.id.deliver_tip) TextView mTips;

}

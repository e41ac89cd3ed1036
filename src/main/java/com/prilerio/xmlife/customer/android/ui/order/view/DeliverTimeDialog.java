package com.prilerio.xmlife.customer.android.ui.order.view;

import android.widget.Spinner;
import android.widget.TextView;

import butterknife.FindView;

import com.prilerio.xmlife.customer.android.R;

/**
 * Holds the dialog's five views. They stay null until its ViewBinder fills them.
 */
public class DeliverTimeDialog {

    @FindView(R.id.shop_time) TextView mShopTime;
    @FindView(R.id.pre_order_closed) TextView mPreOrderClosed;
    @FindView(R.id.deliver_date_spinner) Spinner mDeliverDateSpinner;
    @FindView(R.id.deliver_time_spinner) Spinner mDeliverTimeSpinner;
    @FindView(R.id.deliver_tip) TextView mTips;

}

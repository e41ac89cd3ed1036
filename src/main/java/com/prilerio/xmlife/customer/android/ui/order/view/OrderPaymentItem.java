/*
 * A row for one payment method, showing an icon, a name, a description and either a checkbox or an
 * arrow. Views are bound in onFinishInflate, and every setter depends on that having run.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;

/**
 * Payment Item Widget
 */
public class OrderPaymentItem extends LinearLayout {

    @Bind(R.id.order_payment_icon)
    ImageView mPaymentIcon;

    @Bind(R.id.order_payment_name)
    TextView mPaymentName;

    @Bind(R.id.order_payment_desc)
    TextView mPaymentDesc;

    @Bind(R.id.order_payment_check)
    CheckBox mPaymentCheckBox;

    @Bind(R.id.order_payment_arrow)
    ImageView mArrowImage;

    public OrderPaymentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each argument is a resource id. -1 leaves that view unchanged, so a caller can update only
     * some of them.
     */
    public void setPaymentInfo(int icon, int name, int desc) {
        if (icon != -1) {
            mPaymentIcon.setImageResource(icon);
        }

        if (name != -1) {
            mPaymentName.setText(name);
        }

        if (desc != -1) {
            mPaymentDesc.setText(desc);
        }
    }

    public void setPaymentDescTextColor(int payTextColor) {
        // payTextColor is a color resource id, which is resolved here; it is not a color value.
        mPaymentDesc.setTextColor(getContext().getResources().getColor(payTextColor));
    }

    public void setPaymentChecked(boolean checked) {
        mPaymentCheckBox.setChecked(checked);
    }

    public boolean isPaymentChecked() {
        // Reads straight from the checkbox, so it reflects user taps as well as setPaymentChecked.
        return mPaymentCheckBox.isChecked();
    }

    public void setIsPayment(boolean flag) {
        // Exactly one of the two views is visible: true shows the checkbox, false shows the arrow.
        mPaymentCheckBox.setVisibility(flag ? VISIBLE : GONE);
        mArrowImage.setVisibility(flag ? GONE : VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}

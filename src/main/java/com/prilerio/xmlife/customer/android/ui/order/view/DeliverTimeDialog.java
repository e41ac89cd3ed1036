/*
 * Wraps an AlertDialog for picking a delivery day and time. The constructor inflates the layout
 * and binds its views, setTabs and setTimeSlots fill the two spinners, and the button setters feed
 * the builder. build() then creates the dialog, so buttons must be set before it and show() must
 * come after it. The selected slot is read back from the time spinner against the last array
 * passed to setTimeSlots.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.utils.DateUtil;
import com.prilerio.xmlife.dto.deal.DealDeliverTime;

import java.util.Date;

/**
 * Holds the dialog's five views. They stay null until its ViewBinder fills them.
 * The day spinner shows the tabs, the time spinner the slots of the chosen day; build() makes the
 * dialog with the buttons set before it.
 */
public class DeliverTimeDialog {

    @Bind(R.id.shop_time) TextView mShopTime;
    @Bind(R.id.pre_order_closed) TextView mPreOrderClosed;
    @Bind(R.id.deliver_date_spinner) Spinner mDeliverDateSpinner;
    @Bind(R.id.deliver_time_spinner) Spinner mDeliverTimeSpinner;
    @Bind(R.id.deliver_tip) TextView mTips;

    private final Context context;
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;
    /**
     * Kept in the same order as the time spinner's labels, so a spinner position indexes straight
     * into it.
     */
    private DealDeliverTime[] slots;

    public DeliverTimeDialog(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.order_deliver_time_dialog, null);
        // Binding happens before the builder takes the view, so the fields are usable as soon as
        // the constructor returns.
        ButterKnife.bind(this, view);
        builder = new AlertDialog.Builder(context).setView(view);
    }

    public void setTabs(String[] names, final DeliverTimeCallback callback) {
        mDeliverDateSpinner.setAdapter(new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, names));
        mDeliverDateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The callback gets this dialog and the chosen tab's index. Nothing is reported
                // when the selection is cleared.
                callback.onDaySelected(DeliverTimeDialog.this, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Each slot shows its delivery time as "HH:mm".
     */
    public void setTimeSlots(DealDeliverTime[] slots) {
        this.slots = slots;
        // A null array yields no labels, so the spinner empties and getSelectedSlot then returns
        // null.
        String[] labels = new String[slots == null ? 0 : slots.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = DateUtil.getFormatDateTime(new Date(slots[i].getDeliverTime()), "HH:mm");
        }
        mDeliverTimeSpinner.setAdapter(new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, labels));
    }

    /**
     * The slot picked in the time spinner, or null when the day has none.
     */
    public DealDeliverTime getSelectedSlot() {
        int position = mDeliverTimeSpinner.getSelectedItemPosition();
        // An empty spinner reports a negative position, which returns null. With two slots and
        // position 1, the second slot is returned.
        return slots == null || position < 0 || position >= slots.length ? null : slots[position];
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
    }

    public void build() {
        dialog = builder.create();
    }

    public void show() {
        // Fails if build() has not run, since dialog is still null. isShowing and dismiss check
        // for null instead.
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

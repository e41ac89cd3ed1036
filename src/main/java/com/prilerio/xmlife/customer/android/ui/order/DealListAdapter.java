package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;
import android.os.Handler;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.InflatingAdapter;

/**
 * The order timeline: the states screen adds the same deal once per step, and each position
 * inflates its own step row (placed, buying, bought, delivered).
 */
class DealListAdapter extends InflatingAdapter {

    private static final int[] STEP_LAYOUTS = {
            R.layout.order_state_step_begin,
            R.layout.order_state_step_buy_begin,
            R.layout.order_state_step_buy_done,
            R.layout.order_state_step_deliver_done,
    };

    DealListAdapter(Context context, Handler handler) {
        super(context, handler, STEP_LAYOUTS[0]);
    }

    void addItem(Object item) {
        getItems().add(item);
    }

    @Override
    public int getItemLayoutId(int position) {
        return STEP_LAYOUTS[position % STEP_LAYOUTS.length];
    }

    @Override
    public int getViewTypeCount() {
        return STEP_LAYOUTS.length;
    }

    @Override
    public int getItemViewType(int position) {
        return position % STEP_LAYOUTS.length;
    }
}

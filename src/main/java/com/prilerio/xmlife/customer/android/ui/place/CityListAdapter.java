package com.prilerio.xmlife.customer.android.ui.place;

import android.content.Context;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.InflatingAdapter;

/**
 * The cities to choose from, one CityItemView row each.
 */
class CityListAdapter extends InflatingAdapter {

    CityListAdapter(Context context) {
        super(context, null, R.layout.place_city_item);
    }
}

/*
 * List row that shows a City's name in its city_name text view.
 */
package com.prilerio.xmlife.customer.android.ui.place.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.prilerio.xmlife.dto.area.City;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.item.BaseItemView;

/**
 *
 * 城市项
 */
@Deprecated
public class CityItemView extends BaseItemView<City> {

    private TextView cityNameView;

    public CityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Looked up once after inflation, so bindData may only run on an inflated row.
        cityNameView = (TextView) findViewById(R.id.city_name);
    }

    @Override
    protected void bindData(City city) {
        cityNameView.setText(city.getName());
    }
}

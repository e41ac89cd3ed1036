/*
 * Shows the name of a CodeNameDto in a single TextView as a list row. The TextView is bound once
 * inflation finishes, so onBind relies on onFinishInflate having run first.
 */
package com.prilerio.xmlife.customer.android.ui.address.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.dto.json.CodeNameDto;

public class CityItemView extends BindableLayout<CodeNameDto> {

    @Bind(R.id.city_name)
    TextView mCityNameTV;

    public CityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBind(CodeNameDto data) {
        mCityNameTV.setText(data.getName());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so mCityNameTV is null before this line.
        ButterKnife.bind(this);
    }
}

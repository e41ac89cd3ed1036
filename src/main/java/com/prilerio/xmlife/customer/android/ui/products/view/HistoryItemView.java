/*
 * List row that shows one string in its name view.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;

public class HistoryItemView extends BindableLayout<String> {

    private TextView nameView;

    public HistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBind(String value) {
        // Uses the view found in onFinishInflate, so binding only works after inflation has
        // finished.
        nameView.setText(value);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = (TextView) findViewById(R.id.history_name);
    }
}

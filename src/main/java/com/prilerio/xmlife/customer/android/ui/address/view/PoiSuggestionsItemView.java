/*
 * Displays a single suggestion string as a list row in one TextView. The TextView is bound after
 * inflation, so onBind must not run before onFinishInflate.
 */
package com.prilerio.xmlife.customer.android.ui.address.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;

public class PoiSuggestionsItemView extends BindableLayout<String> {

    @Bind(R.id.suggestions_name)
    TextView mSuggestionsTextView;

    public PoiSuggestionsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBind(String s) {
        // The string is shown as given, and null shows as empty text.
        mSuggestionsTextView.setText(s);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}

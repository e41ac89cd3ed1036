/*
 * Holds one row's text view, bound in the constructor from the given row view, which therefore
 * must contain the text id.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;

class CustomerProductActivity$ViewHolder {
    @Bind(R.id.text) TextView mTextView;

    public CustomerProductActivity$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

}

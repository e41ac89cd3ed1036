/*
 * Holds the label, text and line views of one row and binds them from the given row view through
 * ButterKnife when it is constructed.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;

class AddressAddActivity$ViewHolder {
  @Bind(R.id.label) ImageView mLabel;
  @Bind(R.id.text) TextView mTextView;
  @Bind(R.id.line) View mLine;

  public AddressAddActivity$ViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}

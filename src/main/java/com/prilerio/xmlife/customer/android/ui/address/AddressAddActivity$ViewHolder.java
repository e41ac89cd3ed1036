package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.FindView;

import com.prilerio.xmlife.customer.android.R;

/**
 * Binds row views in the constructor; the passed view must contain label, text and line.
 */
class AddressAddActivity$ViewHolder {
  @FindView(R.id.label) ImageView mLabel;
  @FindView(R.id.text) TextView mTextView;
  @FindView(R.id.line) View mLine;

  public AddressAddActivity$ViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}

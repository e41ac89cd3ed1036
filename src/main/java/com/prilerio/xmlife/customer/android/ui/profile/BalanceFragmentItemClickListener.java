/*
 * Forwards each item click from an AdapterView to the BalanceFragment's own onItemClick. The
 * binder and fragment are both stored when the listener is constructed.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

class BalanceFragmentItemClickListener implements AdapterView.OnItemClickListener {
  private final BalanceFragment$$ViewBinder binder;
  private final BalanceFragment fragment;

  BalanceFragmentItemClickListener(BalanceFragment$$ViewBinder binder, BalanceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Parent, view, position and id are passed through unchanged, so the fragment sees exactly
    // what the AdapterView reported.
    fragment.onItemClick(parent, view, position, id);
  }
}

/*
 * Wires the privilege-card confirm fragment's days text, description text and root view to its
 * fields, and routes clicks on the confirm button to the fragment's onClick.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilerio.xmlife.customer.android.R;

public class PrivilegeCardConfirmFragment$$ViewBinder<T extends PrivilegeCardConfirmFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.days, "field 'mTextViewDays'");
    target.mTextViewDays = finder.castView(view, R.id.days, "field 'mTextViewDays'");
    view = finder.findRequiredView(source, R.id.des, "field 'mTextViewDescript'");
    target.mTextViewDescript = finder.castView(view, R.id.des, "field 'mTextViewDescript'");
    view = finder.findRequiredView(source, R.id.account_root, "field 'mRoot'");
    target.mRoot = view;
    view = finder.findRequiredView(source, R.id.confirm, "method 'onClick'");
    // The debouncing listener ignores clicks that come before the previous one has been handled,
    // so a double tap does not submit the barcode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTextViewDays = null;
    target.mTextViewDescript = null;
    target.mRoot = null;
  }
}

/*
 * Connects BalanceFragment's annotated fields and handlers to its layout. bind looks up each id in
 * the source view, casts it to the field's type and stores it. It then attaches listeners that
 * forward list item clicks and scan button clicks to the fragment, and unbind clears the stored
 * fields. Every lookup is required, so a missing id stops binding with an error naming the field
 * or method from its description string.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class BalanceFragment$$ViewBinder<T extends BalanceFragment> implements ViewBinder<T> {
  public BalanceFragment$$ViewBinder() {
    Class<Hack> c = Hack.class;
  }

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fake_title_bar, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.fake_title_bar, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onItemClick(parent, itemView, position, id);
        }
      });
    view = finder.findRequiredView(source, R.id.longin_state, "field 'mLoginState'");
    // Declared as a plain View, so no cast is needed.
    target.mLoginState = view;
    view = finder.findRequiredView(source, R.id.login_head_bg, "field 'mLoginHeadBg'");
    target.mLoginHeadBg = finder.castView(view, R.id.login_head_bg, "field 'mLoginHeadBg'");
    view = finder.findRequiredView(source, R.id.yuan_value, "field 'mTextViewBalance'");
    target.mTextViewBalance = finder.castView(view, R.id.yuan_value, "field 'mTextViewBalance'");
    view = finder.findRequiredView(source, R.id.cash, "field 'mTextViewCash'");
    target.mTextViewCash = finder.castView(view, R.id.cash, "field 'mTextViewCash'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.scan_btn, "method 'onScanClick'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step runs on the
    // main thread, so rapid repeated taps start the scanner once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onScanClick();
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mTitleView = null;
    target.mListView = null;
    target.mLoginState = null;
    target.mLoginHeadBg = null;
    target.mTextViewBalance = null;
    target.mTextViewCash = null;
    target.mEmptyView = null;
  }
}

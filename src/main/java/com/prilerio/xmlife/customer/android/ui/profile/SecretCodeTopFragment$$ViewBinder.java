/*
 * Binds a SecretCodeTopFragment's banner, input, commit button and divider by id, and wires four
 * click listeners: commit, WeChat share, Moments share and blog share. Each listener receives this
 * binder and the target fragment. unbind clears the four fields.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class SecretCodeTopFragment$$ViewBinder<T extends SecretCodeTopFragment> implements ViewBinder<T> {
  public SecretCodeTopFragment$$ViewBinder() {
    Class<Hack> hackClass = Hack.class;
  }

  @Override public void bind(final Finder finder, final T target, Object source) {
    target.mImageView = finder.castView(finder.findRequiredView(source, R.id.secret_code_banner, "field 'mImageView'"), R.id.secret_code_banner, "field 'mImageView'");
    target.mInputText = finder.castView(finder.findRequiredView(source, R.id.signal_input, "field 'mInputText'"), R.id.signal_input, "field 'mInputText'");
    // One local is reused for each clickable view in turn, so each setOnClickListener must follow
    // its own findRequiredView.
    View view;
    // The description names both the field and the click method, so an error for a missing view
    // covers both uses.
    view = finder.findRequiredView(source, R.id.btn_signal_commit, "field 'mSignalCommitView' and method 'onSignalCommitClick'");
    target.mSignalCommitView = finder.castView(view, R.id.btn_signal_commit, "field 'mSignalCommitView'");
    view.setOnClickListener(new SignalCommitClickListener(this, target));
    // The divider is kept as a plain View, so no cast is needed.
    target.mCommitDividerView = finder.findRequiredView(source, R.id.btn_divider, "field 'mCommitDividerView'");
    // The share buttons are looked up only to attach listeners and are not stored in fields.
    view = finder.findRequiredView(source, R.id.btn_share_web_chat, "method 'onShareWechatClick'");
    view.setOnClickListener(new ShareWechatClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_share_moments, "method 'onShareMomentsClick'");
    view.setOnClickListener(new ShareMomentsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_share_blog, "method 'onShareBlogClick'");
    view.setOnClickListener(new ShareBlogClickListener(this, target));
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mInputText = null;
    target.mSignalCommitView = null;
    target.mCommitDividerView = null;
  }
}

/*
 * ButterKnife binder for AuthProtocolReadActivity. bind finds the required news_browser view and
 * casts it into the mWebView field. unbind sets that field back to null.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class AuthProtocolReadActivity$$ViewBinder<T extends AuthProtocolReadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_browser, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.news_browser, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}

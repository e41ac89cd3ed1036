/*
 * Binds the activity's WebView field from xm_life_webview, throwing if the id is missing or the
 * view cannot be cast. unbind clears that single field.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;

public class PromoCodeRuleActivity$$ViewBinder<T extends PromoCodeRuleActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.xm_life_webview, "field 'mWebView'"), R.id.xm_life_webview, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}

/*
 * Binds and unbinds three views of XMLifeWebFragment by resource id for ButterKnife. bind finds
 * each required view in the source and stores the cast result in the fragment's package-visible
 * fields, and unbind clears those fields.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyView;

@SuppressWarnings("deprecation")
public class XMLifeWebFragment$$ViewBinder<T extends XMLifeWebFragment> implements ViewBinder<T> {

    @Override public void bind(final Finder finder, final T target, Object source) {
        // Required lookups fail at once if the layout lacks the id, instead of leaving the field
        // null.
        target.mWebView = (WebView) finder.castView(finder.findRequiredView(source, R.id.xm_life_webview, "field 'mWebView'"), R.id.xm_life_webview, "field 'mWebView'");

        target.mWebViewLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.xm_life_webview_layout, "field 'mWebViewLayout'"), R.id.xm_life_webview_layout, "field 'mWebViewLayout'");

        target.mEmptyView = (EmptyView) finder.castView(finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'"), R.id.empty_view, "field 'mEmptyView'");
    }

    @Override public void unbind(T target) {
        // After this the fragment holds no view references; its onDestroyView tests mWebView for
        // null.
        target.mWebView = null;
        target.mWebViewLayout = null;
        target.mEmptyView = null;
    }

}

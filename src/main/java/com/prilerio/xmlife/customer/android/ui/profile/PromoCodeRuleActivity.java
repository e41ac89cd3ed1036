/*
 * Shows the promo code rules page in a WebView under a title bar with a back button. onCreate
 * binds the view and configures the WebView through initTitleBar. It then loads the Site config
 * value joined with countersignRule.html and shows a loading dialog. The web client and the chrome
 * client both receive this activity.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.DefaultClientInfo;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;

public class PromoCodeRuleActivity extends TitleBarActivity {
    @Bind(R.id.xm_life_webview)
    WebView mWebView;

    // 配置WebView的设置和客户端
    private void initTitleBar() {

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUserAgentString(DefaultClientInfo.getInstance().getUserAgent());

        // setDisplayZoomControls exists only from API 11, so older devices skip it. From API 11
        // on, pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        mWebView.setWebViewClient(new PromoCodeWebViewClient(this));
        mWebView.setWebChromeClient(new PromoCodeChromeClient(this));
    }

    // 页面布局
    @Override
    public int getContentLayoutId() {
        return R.layout.promo_code_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        initTitleBar();
        loadPage(mWebView, getRuleUrl());
    }

    private String getRuleUrl() {
        // This is plain concatenation, so the Site value must end with a path separator for the
        // file name to land in the right place.
        return AppConfig.getValue("Site")+"countersignRule.html";
    }

    void loadPage(WebView webView, String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
        // The loading dialog is shown even when webView is null and nothing is loaded.
        showLoadingResId(R.string.dialog_loading);
    }

    @Override
    public boolean setupTitleBar() {
        // The back button's action lives in PromoCodeCloseListener, which is given this activity;
        // returning true reports that the title bar was set up here.
        setLeftButton(R.drawable.btn_title_bar_back_selector, new PromoCodeCloseListener(this));
        setTitleRes(R.string.promo_code_rule_activity_title);
        return true;
    }
}

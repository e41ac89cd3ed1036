/*
 * Shows the service agreement page in a WebView under a green title bar. The address is built from
 * the "Site" value in AppConfig plus agreement.html, with the current time in milliseconds added
 * as the _t query parameter. The back key moves back through the page's history before it is
 * allowed to leave the activity. The title bar's left button uses BackClickListener. No login is
 * needed to open the screen.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.config.AppConfig;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;

public class AuthProtocolReadActivity extends TitleBarActivity {

    @Bind(R.id.news_browser)
    WebView mWebView;

    private String url;

    private void initUrl() {
        // _t takes System.currentTimeMillis(), so each opening of the screen requests a different
        // URL string.
        url = AppConfig.getValue("Site") + "agreement.html?_t=" + System.currentTimeMillis();

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setBackgroundRes(R.color.title_bar_bg_green);
        setTitleRes(R.string.auth_protocol_read_title);
        initUrl();

        mWebView = (WebView) findViewById(R.id.news_browser);
        WebSettings settings = mWebView.getSettings();
        // JavaScript, DOM storage and database storage are turned on for the page's scripts. Wide
        // viewport and overview mode fit the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even an expired one,
        // and uses the network only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        
        mWebView.setWebViewClient(new AuthProtocolWebViewClient(this));
        // Loading starts only after every setting and the client are in place, so the first
        // request already uses them.
        mWebView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page has history, the back key steps back in it and is consumed. Otherwise the
        // activity handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, AuthProtocolReadActivity.class);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.auth_protocol_read;
    }

    @Override
    public boolean setupTitleBar() {
        setLeftButton(R.drawable.btn_title_bar_back_selector, new BackClickListener(this));
        return true;
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

}

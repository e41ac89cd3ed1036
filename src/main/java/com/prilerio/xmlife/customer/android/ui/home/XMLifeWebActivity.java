/*
 * Reads the URL from the intent extra and loads it in a WebView with JavaScript and DOM storage
 * on. The client objects installed in onCreate call back into the package-private methods here for
 * link routing, load errors, page completion and titles. The three static factories build the same
 * intent. The WebView is destroyed together with the activity.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;

/**
 * A web page on its own screen (help, about, invoice rules, a server notice): the page's title
 * goes to the title bar, back goes back in the page first, and a load error shows in place of the
 * page. Links to other schemes (tel:, mailto:, ...) open outside the page.
 */
public class XMLifeWebActivity extends TitleBarActivity {

    /**
     * Key shared by the factories and onCreate; an intent built another way must use it for a page
     * to load.
     */
    private static final String EXTRA_URL = "url";

    private WebView webView;
    private TextView errorView;

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, XMLifeWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    /**
     * Builds the same intent as createIntent, as does createWebIntent.
     */
    public static Intent newIntent(Context context, String url) {
        return createIntent(context, url);
    }

    public static Intent createWebIntent(Context context, String url) {
        return createIntent(context, url);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.xmlife_web_activity;
    }

    @Override
    public boolean setupTitleBar() {
        // The left button acts as back through WebActivityBackListener. The title shows a waiting
        // string until updateTitle replaces it.
        setLeftButton(R.drawable.btn_title_bar_back_selector, new WebActivityBackListener(this));
        setTitleRes(R.string.web_title_waiting);
        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        webView = (WebView) findViewById(R.id.xm_life_webview);
        errorView = (TextView) findViewById(R.id.web_error_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode lays pages out at their declared width and zooms out to
        // fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebActivityViewClient(this));
        webView.setWebChromeClient(new WebActivityChromeClient(this));
        // With no URL extra nothing loads, and the waiting title stays.
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page history first; the activity's own back runs only when there
        // is none.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    void showLoadError(String description) {
        // The error view takes the page's place, and onPageLoaded leaves it in place.
        webView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(description);
    }

    void handleShouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // Web and file schemes load in this same WebView; any other scheme goes out as an
        // ACTION_VIEW intent.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme)) {
            view.loadUrl(url);
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                // No installed app handles this link; stay on the page.
            }
        }
    }

    void onPageLoaded() {
        // Once an error is showing, a later finished load does not bring the page back.
        if (errorView.getVisibility() != View.VISIBLE) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    void updateTitle(String title) {
        setTitle(title);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroying the WebView here releases it before the activity's own teardown.
            webView.destroy();
        }
        super.onDestroy();
    }
}

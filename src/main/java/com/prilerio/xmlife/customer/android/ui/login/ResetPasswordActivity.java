/*
 * Shows the password-reset web page in a WebView on a title-bar screen that needs no login, and
 * closes itself when handed a matching in-app URI. onCreate builds the page URL and the UriMatcher
 * before the WebView loads, and the back key walks the page history before falling back to the
 * base class.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.annotation.SuppressLint;
import android.content.UriMatcher;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.prilerio.config.AppConfig;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;

/**
 * 重置密码页面
 *
 * **/
public class ResetPasswordActivity extends TitleBarActivity {

	/**
	 * Built by initUriMatcher in onCreate; handleUri depends on it being set first.
	 */
	private UriMatcher uriMatcher;

	private WebView webView;
	private String pageUrl;

	private void handleUri(Uri parse) {
		// Code 1 is registered for authority action and path resetPassWordLogin;
		// UriMatcher.NO_MATCH (-1) and any other result do nothing.
		switch (uriMatcher.match(parse)) {
		case 1:
			finish(); // 直接关闭重置密码流程
			break;
		default:
			break;
		}
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.xm_life_web;
	}

	@Override
	public boolean setupTitleBar() {
		setLeftButton(R.drawable.btn_title_bar_back_selector, new ResetPasswordBackClickListener(this));
		return true;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setBackgroundRes(R.color.title_bar_bg_green);//设置标题背景色

		// Both run before loadUrl so pageUrl is set and any later handleUri call finds the
		// matcher.
		buildPageUrl();

		initUriMatcher();

		webView = (WebView) this.findViewById(R.id.xm_life_webview);

		final WebSettings settings = webView.getSettings(); // 获取webview设置属性
		settings.setJavaScriptEnabled(true); // 设置支持JavaScript脚本
		settings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放
		settings.setLoadWithOverviewMode(true);// 设置webview推荐使用的窗口
		settings.setSupportZoom(true);// 设置webview是否支持变焦
		settings.setBuiltInZoomControls(true); // 设置支持缩放
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setAllowFileAccess(true); // 设置可以访问文件
		// Cached copies are used when present; the _t timestamp in pageUrl makes each launch's URL
		// distinct.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);

		webView.setWebViewClient(new ResetPasswordWebViewClient(this));
		webView.setWebChromeClient(new ResetPasswordChromeClient(this));
		webView.loadUrl(pageUrl);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed;
		// Back first steps through the WebView history; only when there is none does the base
		// class get the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			consumed = true;
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}


	void loadUrlOrHandle(WebView webView, String uriStr) {
		if (webView == null) { // 容错处理
			return;
		}
		// Strings starting with "com.prilerio.xmlife" are handled in-app instead of loaded.
		// UriMatcher checks authority and path, not scheme. Empty or null strings go to loadUrl.
		if (!TextUtils.isEmpty(uriStr) && uriStr.startsWith("com.prilerio.xmlife")) {
			handleUri(Uri.parse(uriStr));
		} else {
			webView.loadUrl(uriStr);
		}
	}

	private void initUriMatcher() {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("action", "resetPassWordLogin", 1);
	}

	private void buildPageUrl() {
		// 地址规则是：前缀+页面参数
		pageUrl = AppConfig.getValue("Site") + "pass_reset.html" + "?_t=" + System.currentTimeMillis();
	}

	@Override
	protected boolean isLoginRequired() {
		return false;
	}
}

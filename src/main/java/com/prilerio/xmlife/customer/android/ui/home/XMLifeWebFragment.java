/*
 * Shows a web page in a WebView and turns certain links into native actions. newInstance stores
 * the URL, and onViewCreated binds the views, configures JavaScript, zoom, storage, the user
 * agent, the share bridge and its own clients, then loads that URL. handleUrl sorts links by
 * UriRouter type: some open screens, and others fetch data through ProductApi behind a loading
 * message, handing the result to a task object. Back presses walk the page history first.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.generic.rpc.DefaultClientInfo;
import com.prilerio.xmlife.api.ProductApi;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.account.PrivilegeCardInfoActivity;
import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyView;
import com.prilerio.xmlife.customer.android.ui.products.ShopCategoryStore;
import com.prilerio.xmlife.customer.android.ui.share.ShareDialogController;
import com.prilerio.xmlife.customer.android.utils.AssetUtils;
import com.prilerio.xmlife.customer.android.utils.UriRouter;
import com.prilerio.xmlife.customer.android.utils.analytics.StatsEvent;
import com.prilerio.xmlife.dto.shop.Shop;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的Webview，处理一些特殊URL
 */
@SuppressWarnings("deprecation")
@StatsEvent(eventName = "HtmlPage")
public class XMLifeWebFragment extends BaseHomeFragment {

    /**
     * The URL is kept under the "url" argument key, which onViewCreated reads back, so it survives
     * fragment re-creation.
     */
    public static XMLifeWebFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);

        XMLifeWebFragment fragment = new XMLifeWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Filled by ButterKnife.bind in initWebView and cleared by the view binder's unbind.
     */
    @Bind(R.id.xm_life_webview) WebView mWebView;
    @Bind(R.id.xm_life_webview_layout) RelativeLayout mWebViewLayout;
    @Bind(R.id.empty_view) EmptyView mEmptyView;

    ShareDialogController shareManager;

    /**
     * Cache for the GetShareData asset script, filled on the first call to getShareDataScript.
     */
    private String shareDataScript = null;

    @Override
    public boolean consumesBackPress() {
        // Returns true only after stepping back in the page history, so the host handles back only
        // when the WebView has nowhere to go.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xmlife_web_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is detached from its layout and emptied before destroy(). The null check
        // covers a view that was never bound or was already unbound.
        if (mWebView != null) {
            mWebViewLayout.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        shareManager = ShareDialogController.create(getActivity(), getComponent().getShareManager());

        initWebView(view);
        // Reads the URL stored by newInstance; the title shows the waiting text once loading has
        // started.
        String url = getArguments().getString("url");
        mWebView.loadUrl(url);
        getTitleBar().setTitleRes(R.string.web_title_waiting);
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void initWebView(View view) {
        // Binding must come first, since every line below reads mWebView or mEmptyView.
        ButterKnife.bind(this, view);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUserAgentString(DefaultClientInfo.getInstance().getUserAgent());
        // The bridge is added only on API 17 and up, where pages can reach only methods marked
        // @JavascriptInterface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebView.addJavascriptInterface(new ShareDataJsInterface(this), "ShareBridge");
        }
        // Keeps pinch zoom from the built-in controls but hides the on-screen zoom buttons; that
        // setter exists only from API 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        }

        mWebView.setWebViewClient(new WebFragmentViewClient(this));
        mWebView.setWebChromeClient(new WebFragmentChromeClient(this));

        mWebView.setDownloadListener(new WebFragmentDownloadListener(this));

        // The empty view starts hidden with the no-network image and text; showLoadError later
        // swaps in the given text and shows it.
        mEmptyView.setVisibility(View.GONE);
        mEmptyView.setPromptImageRes(R.drawable.img_net).setPromptTextRes(R.string.no_network_tip).refresh();
    }

    /**
     * Shows the load error's description in the empty view.
     */
    final void showLoadError(String description) {
        mEmptyView.setPromptText(description).refresh();
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Collects the id of every category shop in store order. An empty store gives an empty list,
     * which the searches below still send.
     */
    private List<String> getShopIds() {
        List<String> shopIds = new ArrayList<>();
        for (Shop shop : ShopCategoryStore.getInstance().getCategories()) {
            shopIds.add(shop.getShopId());
        }
        return shopIds;
    }

    final String getShareDataScript() {
        // An empty asset result is not cached, so the asset is read again on the next call.
        if (TextUtils.isEmpty(shareDataScript)) {
            shareDataScript = AssetUtils.readAsset(getResources().getAssets(), "js/GetShareData.js");
        }
        return shareDataScript;
    }

    // Handles app-specific URIs natively; returns false when the WebView should load the URL itself.
    boolean handleUrl(WebView view, final String url) {
        final Uri uri = Uri.parse(url);
        final FragmentActivity activity = getActivity();
        final int uriType = UriRouter.getUriType(uri);
        switch (uriType) {
            // Calls openHome with the last path segment when the store has that category;
            // otherwise it shows a data-error toast, yet still returns true.
            case 1: {
                String shopId = uri.getLastPathSegment();
                if (ShopCategoryStore.getInstance().containsCategory(shopId)) {
                    openHome(shopId);
                    return true;
                } else {
                    showActivityToastResId(R.string.common_data_error);
                    return true;
                }
            }
            case 2: {
                loadPrivilegeUrl(uri.getLastPathSegment());
                return true;
            }
            case 3: {
                startActivity(HomeActivity.createScanCodeIntent(activity, uri.toString()));
                return true;
            }
            case 4: {
                String keyword = uri.getLastPathSegment();
                loadShopSearch(keyword);
                return true;
            }
            // An empty privilege id does nothing, yet true is still returned so the WebView does
            // not load the link.
            case 5: {
                String privilegeId = uri.getLastPathSegment();
                if (!TextUtils.isEmpty(privilegeId)) {
                    startActivity(PrivilegeCardInfoActivity.newIntent(activity, privilegeId));
                }
                return true;
            }
            case 6: {
                // Example: shopType=3 calls loadShelf(3, shelfName). A missing or non-numeric
                // shopType makes parseInt throw NumberFormatException, which becomes the
                // data-error toast.
                String shopType = uri.getQueryParameter("shopType");
                String shelfName = uri.getQueryParameter("shelfName");
                try {
                    loadShelf(Integer.parseInt(shopType), shelfName);
                } catch (NumberFormatException e) {
                    showActivityToastResId(R.string.common_data_error);
                }
                return true;
            }
            case 7: {
                String filtered = uri.getLastPathSegment();
                loadFilteredShop(filtered);
                return true;
            }
        }
        // Any type outside 1 to 7 lets the WebView load the URL.
        return false;
    }

    private void loadShelf(int shopType, String shelfName) {
        // The shop id of the category with this type is used as the shop name. If no such category
        // exists, the result is null, a toast is shown and no request is sent.
        String shopName = getShopName(shopType);
        if (TextUtils.isEmpty(shopName)) {
            showActivityToastResId(R.string.common_data_error);
        } else {
            showLoadingMessage("");
            subscribe(new ProductApi().getProductCategory(shopName, shelfName), new CategoryLoadTask(this, getActivity()));
        }
    }

    private String getShopName(int shopType) {
        Shop shop = ShopCategoryStore.getInstance().getCategoryByType(shopType);
        return shop != null ? shop.getShopId() : null;
    }

    private void loadFilteredShop(String keyword) {
        showLoadingMessage("");
        // Searches by keyword within the shops from getShopIds; loadShopSearch below calls
        // searchProductsByIds instead.
        subscribe(new ProductApi().searchProducts(keyword, getShopIds()), new ProductLoadTask(this, getActivity()));
    }

    private void loadShopSearch(String keyword) {
        showLoadingMessage("");
        subscribe(new ProductApi().searchProductsByIds(keyword, getShopIds()), new ProductSearchTask(this, getActivity()));
    }

    private void loadPrivilegeUrl(String privilegeUrl) {
        showLoadingMessage("");
        subscribe(new ProductApi().getProductDetail(privilegeUrl), new ProductDetailTask(this, getActivity()));
    }

}

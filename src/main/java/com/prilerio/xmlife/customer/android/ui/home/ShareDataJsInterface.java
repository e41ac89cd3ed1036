/*
 * Lets JavaScript in the fragment's WebView start sharing. Page calls arrive on a thread other
 * than the UI thread, so each method builds a ShareData from its arguments and returns quietly
 * when there is no URL. It then moves the UI work onto the activity's UI thread: installing a
 * share button in the title bar, running a ShareDataRunnable, or passing the data with a fixed
 * channel to the component's share manager.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.share.ShareData;
import com.prilerio.xmlife.customer.android.ui.share.ShareDataBuilder;

import org.json.JSONException;
import org.json.JSONObject;

class ShareDataJsInterface {

    final XMLifeWebFragment fragment;

    ShareDataJsInterface(XMLifeWebFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * Parses a JSON object whose missing keys read as empty strings. It returns null for invalid
     * JSON or an empty url; for example, {"title":"T"} yields null.
     */
    private ShareData getShareData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String title = jsonObject.optString("title");
            String desc = jsonObject.optString("desc");
            String url = jsonObject.optString("url");
            String icon = jsonObject.optString("icon");
            ShareData data = null;

            if (!TextUtils.isEmpty(url)) {
                data = new ShareDataBuilder()
                        .withTitle(title)
                        .withDescription(desc)
                        .withImageUrl(icon)
                        .withUrl(url)
                        .build();
            }
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void shareByType(String params, int type) {
        ShareData shareData = getShareData(params);
        if (shareData != null) {
            // The channel is the constant passed by the calling bridge method, and only data with
            // a URL gets this far.
            shareData.setChannel(type);
            fragment.getActivity().runOnUiThread(() -> fragment.getComponent().getShareManager().share(shareData));
        }
    }

    /**
     * Takes the four values as separate arguments rather than JSON; an empty url leaves the title
     * bar unchanged.
     */
    @JavascriptInterface
    public void onShareDataLoaded(String title, String desc, String icon, String url) {
        ShareData share = null;
        if (!TextUtils.isEmpty(url)) {
            share = new ShareDataBuilder()
                    .withTitle(title)
                    .withDescription(desc)
                    .withImageUrl(icon)
                    .withUrl(url)
                    .build();
        }

        if (share != null) {
            final ShareDataRunnable action = new ShareDataRunnable(this, share);
            // Installed as the title bar's second action with the share drawable, rather than run
            // at once as in shareToOpenPlatform.
            fragment.getActivity().runOnUiThread(() -> fragment.getTitleBar().setSecondAction(R.drawable.btn_title_bar_share_selector, action));
        }
    }

    @JavascriptInterface
    public void shareToOpenPlatform(String json) {
        ShareData shareData = getShareData(json);
        if (shareData != null) {
            fragment.getActivity().runOnUiThread(new ShareDataRunnable(this, shareData));
        }
    }

    @JavascriptInterface
    public void shareToWechatMoments(String json) {
        shareByType(json, 2);
    }

    @JavascriptInterface
    public void shareToWechatFriends(String json) {
        shareByType(json, 1);
    }

    @JavascriptInterface
    public void shareToSina(String json) {
        shareByType(json, 3);
    }
}

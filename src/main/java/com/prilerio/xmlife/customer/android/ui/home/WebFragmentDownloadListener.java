package com.prilerio.xmlife.customer.android.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download link in the page opens outside the app, where the system handles the file.
 */
class WebFragmentDownloadListener implements DownloadListener {
    final XMLifeWebFragment fragment;

    WebFragmentDownloadListener(XMLifeWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

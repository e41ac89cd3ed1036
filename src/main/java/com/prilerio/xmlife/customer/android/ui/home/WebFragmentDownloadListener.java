package com.prilerio.xmlife.customer.android.ui.home;

import android.content.ActivityNotFoundException;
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
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No installed app can handle this address; the download is skipped.
        }
    }
}

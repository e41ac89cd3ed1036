/*
 * Notified with the manager and chosen channel after a chooser tap.
 */
package com.prilerio.xmlife.customer.android.ui.share;

public interface ShareResultCallback {

    void onShareResult(ShareManager shareManager, int channel);
}

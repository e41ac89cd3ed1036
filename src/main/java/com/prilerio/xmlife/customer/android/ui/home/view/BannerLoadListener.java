/*
 * Receives one onLoaded call per banner image, whether it loaded or failed.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

public interface BannerLoadListener {
	public void onLoaded();
}

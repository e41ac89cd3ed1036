/*
 * Runnable that passes its stored share data to the share manager of the fragment reached through
 * the JavaScript interface. That fragment is looked up when the runnable runs, not at
 * construction.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import com.prilerio.xmlife.customer.android.ui.share.ShareData;

class ShareDataRunnable implements Runnable {

	ShareDataRunnable(final ShareDataJsInterface jsInterface, final ShareData shareData) {
		this.jsInterface = jsInterface;
		this.shareManager = shareData;
	}

	@Override
	public void run() {
		jsInterface.fragment.shareManager.show(this.shareManager);
	}

	/* internal */
	final ShareData shareManager;
	final ShareDataJsInterface jsInterface;
}

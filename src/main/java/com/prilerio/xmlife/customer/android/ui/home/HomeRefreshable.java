/*
 * Callback contract with one method, refresh, which takes no arguments and returns nothing.
 */
package com.prilerio.xmlife.customer.android.ui.home;

public interface HomeRefreshable {
	void refresh();
}

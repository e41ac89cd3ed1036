/*
 * Declares one method, getQuery, that returns a query string.
 */
package com.prilerio.xmlife.customer.android.ui.products;

public interface QueryProvider {
	String getQuery();
}

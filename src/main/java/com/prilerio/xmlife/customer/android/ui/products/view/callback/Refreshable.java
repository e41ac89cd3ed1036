/*
 * One-method callback type: callers invoke refresh() with no arguments and get no result back.
 */
package com.prilerio.xmlife.customer.android.ui.products.view.callback;

public interface Refreshable {

    void refresh();
}

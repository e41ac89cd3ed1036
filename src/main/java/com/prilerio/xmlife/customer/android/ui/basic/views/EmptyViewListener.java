/*
 * Callbacks EmptyView makes when its positive or negative button is clicked.
 */
package com.prilerio.xmlife.customer.android.ui.basic.views;

public interface EmptyViewListener {
    void onPositiveClick();

    void onNegativeClick();
}

/*
 * Receives the new sort value each time the bar's selection changes.
 */
package com.prilerio.xmlife.customer.android.ui.products.option;

public interface OnOptionCheckedListener {

    void onOptionChecked(int option);
}

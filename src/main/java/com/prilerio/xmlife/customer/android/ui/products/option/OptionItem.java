/*
 * A selectable entry; getValue gives its sort value, or -1 when unchecked.
 */
package com.prilerio.xmlife.customer.android.ui.products.option;

public interface OptionItem {

    void select();

    void deselect();

    int getValue();
}

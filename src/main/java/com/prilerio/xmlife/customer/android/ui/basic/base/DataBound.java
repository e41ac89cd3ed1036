/*
 * Contract for views that hold one data object, set by bind and read back by getData.
 */
package com.prilerio.xmlife.customer.android.ui.basic.base;

public interface DataBound<D> {

    void bind(D data);

    D getData();

}

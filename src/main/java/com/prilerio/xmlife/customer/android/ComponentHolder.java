/*
 * Single-method interface for objects that hand back an AppComponent.
 */
package com.prilerio.xmlife.customer.android;

public interface ComponentHolder {

    AppComponent getComponent();

}

/*
 * Marker type for presenters, with no methods of its own.
 */
package com.prilerio.xmlife.customer.android.ui.basic.presenter;

public interface Presenter {

}

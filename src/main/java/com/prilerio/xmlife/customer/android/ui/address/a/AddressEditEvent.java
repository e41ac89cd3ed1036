package com.prilerio.xmlife.customer.android.ui.address.a;

/**
 * Marker event carrying no data; subscribers react to its type alone.
 */
public class AddressEditEvent {
}

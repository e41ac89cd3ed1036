/*
 * Field-less event whose type alone carries its meaning on an event bus.
 */
package com.prilerio.xmlife.customer.android.ui.address.event;

public class AddressEditEvent {
}

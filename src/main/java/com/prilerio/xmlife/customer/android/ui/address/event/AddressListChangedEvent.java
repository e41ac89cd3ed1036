/*
 * Field-less event that switchAddress posts on the Otto bus after switching.
 */
package com.prilerio.xmlife.customer.android.ui.address.event;

public class AddressListChangedEvent {
}

/*
 * Public class with no fields or methods.
 */
package com.prilerio.xmlife.customer.android.ui.home;

public class HomePlaceholder {

}

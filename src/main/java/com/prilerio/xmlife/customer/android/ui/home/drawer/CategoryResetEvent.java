package com.prilerio.xmlife.customer.android.ui.home.drawer;

/**
 * Posted when a brand is selected; closes the category drawer.
 *
 */
public class CategoryResetEvent {
}

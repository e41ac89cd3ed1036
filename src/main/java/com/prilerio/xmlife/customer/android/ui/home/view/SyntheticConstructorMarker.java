package com.prilerio.xmlife.customer.android.ui.home.view;

/**
 * Marker type for the package-private adapter constructor.
 */
class SyntheticConstructorMarker {
}

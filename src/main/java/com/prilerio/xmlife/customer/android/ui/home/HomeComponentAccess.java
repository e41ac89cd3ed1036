package com.prilerio.xmlife.customer.android.ui.home;

/**
 * Marker type for the package-private builder constructor that HomeComponent.builder() uses.
 */
final class HomeComponentAccess {
}

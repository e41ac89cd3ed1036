/*
 * Empty type that only selects the package-level ViewTypeRegistry constructor; the builder passes
 * null.
 */
package com.prilerio.xmlife.customer.android.ui.adapter;

class RegistryArgs {
}

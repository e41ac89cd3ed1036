/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package com.prilerio.xmlife.customer.android.ui.profile.placeholder;

public class ProfilePlaceholderB {
}

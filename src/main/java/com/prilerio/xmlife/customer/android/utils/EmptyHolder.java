/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.prilerio.xmlife.customer.android.utils;

class EmptyHolder {

}

/*
 * Empty final class that declares no constants or other members.
 */
package com.prilerio.xmlife.customer.android;

public final class AppConstants {

}

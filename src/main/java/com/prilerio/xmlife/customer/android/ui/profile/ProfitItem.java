/*
 * Common row data for the promo reward lists: title, time and description.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

public interface ProfitItem {

    String getTitle();

    long getTime();

    String getDescription();

}

package com.prilerio.xmlife.customer.android.ui.profile.event;

/**
 * Asks the profile page to load the balance again.
 */
public class RefreshBalanceEvent {
}

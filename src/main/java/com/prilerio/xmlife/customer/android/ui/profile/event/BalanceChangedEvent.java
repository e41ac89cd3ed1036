package com.prilerio.xmlife.customer.android.ui.profile.event;

/**
 * The balance changed; the balance page and, as a RefreshBalanceEvent, the profile page reload it.
 */
public class BalanceChangedEvent extends RefreshBalanceEvent {
}

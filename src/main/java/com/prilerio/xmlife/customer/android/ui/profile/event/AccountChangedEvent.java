package com.prilerio.xmlife.customer.android.ui.profile.event;

/**
 * A recharge or card purchase changed the account, and with it the balance.
 */
public class AccountChangedEvent extends BalanceChangedEvent {
}

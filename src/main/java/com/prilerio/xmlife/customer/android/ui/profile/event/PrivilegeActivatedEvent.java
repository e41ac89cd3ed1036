package com.prilerio.xmlife.customer.android.ui.profile.event;

/**
 * A privilege card was activated; the profile page reloads the card state.
 */
public class PrivilegeActivatedEvent extends RefreshPrivilegeEvent {
}

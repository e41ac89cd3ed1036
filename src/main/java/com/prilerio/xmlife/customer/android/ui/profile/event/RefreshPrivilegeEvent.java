package com.prilerio.xmlife.customer.android.ui.profile.event;

/**
 * Asks the profile page to load the privilege card state again.
 */
public class RefreshPrivilegeEvent {
}

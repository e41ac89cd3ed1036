package com.prilerio.xmlife.customer.android.ui.home.notification;

import com.prilerio.xmlife.dto.module.HomePageModuleWrapper;

import java.util.List;

/**
 * Posted on the bus with the global notifications to show, once they are loaded.
 */
public class NotificationsLoadedEvent {
    private final List<HomePageModuleWrapper> notifications;

    public NotificationsLoadedEvent(List<HomePageModuleWrapper> notifications) {
        this.notifications = notifications;
    }

    public List<HomePageModuleWrapper> getNotifications() {
        return notifications;
    }
}

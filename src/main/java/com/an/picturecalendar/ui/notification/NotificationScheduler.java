package com.an.picturecalendar.ui.notification;

import lib.shared.app.db.entity.EventEntity;

import java.util.Date;

/**
 * Sets and cancels an event's reminder alarms and hands out the ids that key alarms and
 * notifications alike.
 */
public interface NotificationScheduler {

    int getLastNotificationId() throws Exception;

    void cancelNotification(int notificationId, EventEntity event);

    void scheduleNotification(EventEntity event, int notificationId, Date date);

    int nextNotificationId() throws Exception;

    void saveNotificationId(int notificationId) throws Exception;
}

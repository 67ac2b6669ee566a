package com.an.picturecalendar.ui.notification;

import java.util.Map;
import java.util.TreeMap;

/**
 * A weekly event keeps one notification id per weekday in its notificationIds string, as
 * weekday=id pairs joined by ',', for example "2=12011030,4=12011031". The empty string holds
 * no ids.
 */
public final class NotificationIdMapper {

    private NotificationIdMapper() {
    }

    public static Map<Integer, Integer> parseNotificationIds(String notificationIds) {
        Map<Integer, Integer> ids = new TreeMap<>();
        if (notificationIds == null || notificationIds.isEmpty()) {
            return ids;
        }
        for (String pair : notificationIds.split(",")) {
            String[] dayAndId = pair.split("=");
            ids.put(Integer.parseInt(dayAndId[0]), Integer.parseInt(dayAndId[1]));
        }
        return ids;
    }

    public static String formatNotificationIds(Map<Integer, Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Integer, Integer> entry : ids.entrySet()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}

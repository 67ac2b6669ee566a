/*
 * Serializable holder for one reminder choice built by ReminderHelper: its id, minutes before
 * start, and display label.
 */
package com.an.picturecalendar.ui.notification;

import java.io.Serializable;

public class ReminderOption implements Serializable {
    
    private String label;
    private int reminderId;
    private final int minutes;

    public ReminderOption(int reminderId, int minutes, String label) {
        this.reminderId = reminderId;
        this.minutes = minutes;
        this.label = label;
    }
    public int getReminderId() {
        return this.reminderId;
    }
    public String getLabel() {
        return this.label;
    }
}

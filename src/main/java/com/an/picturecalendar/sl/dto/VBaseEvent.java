package com.an.picturecalendar.sl.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * A single event, and the fields every event has. pk_key is null until the event is stored;
 * fk_recurrentEvent is the key of the recurring event whose occurrence this one replaces.
 * For a recurring event startDate and toDate bound the series (a null toDate or
 * DateUtils.getForeverDate() means forever). Times are epoch milliseconds, 0 when not set. An
 * event with no date has null dates and zero times.
 */
public class VBaseEvent implements Serializable {

  private String pk_key;
  private String fk_recurrentEvent;
  private String header;
  private String location;
  private String description;
  private String associator;
  private Date startDate;
  private Date toDate;
  private long startTime;
  private long toTime;
  /**
   * -1 means no reminder.
   */
  private int reminderInMinutes = -1;
  /**
   * The empty string means no notification ids.
   */
  private String notificationIds = "";

  public String getPk_key() {
    return pk_key;
  }

  public void setPk_key(String pk_key) {
    this.pk_key = pk_key;
  }

  public String getFk_recurrentEvent() {
    return fk_recurrentEvent;
  }

  public void setFk_recurrentEvent(String fk_recurrentEvent) {
    this.fk_recurrentEvent = fk_recurrentEvent;
  }

  public String getHeader() {
    return header;
  }

  public void setHeader(String header) {
    this.header = header;
  }

  public String getLocation() {
    return location;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getAssociator() {
    return associator;
  }

  public void setAssociator(String associator) {
    this.associator = associator;
  }

  public Date getStartDate() {
    return startDate;
  }

  public void setStartDate(Date startDate) {
    this.startDate = startDate;
  }

  public Date getToDate() {
    return toDate;
  }

  public void setToDate(Date toDate) {
    this.toDate = toDate;
  }

  public long getStartTime() {
    return startTime;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  public long getToTime() {
    return toTime;
  }

  public void setToTime(long toTime) {
    this.toTime = toTime;
  }

  public int getReminderInMinutes() {
    return reminderInMinutes;
  }

  public void setReminderInMinutes(int reminderInMinutes) {
    this.reminderInMinutes = reminderInMinutes;
  }

  public String getNotificationIds() {
    return notificationIds;
  }

  public void setNotificationIds(String notificationIds) {
    this.notificationIds = notificationIds;
  }
}

/*
 * Holds one stored event as a plain mutable bean, with a getter and setter per column and no
 * checks of its own, so any rule on the values lies with whoever fills it. Single events, changed
 * occurrences and the daily, weekly, monthly and yearly kinds all share this one shape.
 * EventLinker.link copies its two key fields onto the event built from it.
 */
package lib.shared.app.db.entity;

import com.an.picturecalendar.common.enums.EventType;

import java.util.Date;

/**
 * One row of the events table. repeatEndDate is the event's toDate: the last day of a recurring
 * event (null or DateUtils.getForeverDate() for forever), the end of a single event.
 */
public class EventEntity {

  /**
   * Key of this row; the repository tests read an event back by this key through
   * EventMapper.findEventById.
   */
  private String pk_key;
  /**
   * Key of another row in this table, the recurring event; the repository tests expect deleting
   * the occurrence together with its series to remove both rows.
   */
  private String fk_recurrentEvent;
  private EventType repeatType;
  private String header;
  private String location;
  private String description;
  private String associator;
  private Date startDate;
  private Date repeatEndDate;
  /**
   * Clock times as epoch milliseconds, the way Date.getTime() gives them; the tests store 09:30
   * and 10:00 of the start day and expect each listed occurrence to carry the same times moved
   * onto its own day.
   */
  private long startTime;
  private long toTime;
  private int reminderInMinutes;
  /**
   * Stored as one text; the tests use a value such as "2=100" and expect a weekly update after a
   * notification to replace it whole, with "2=101".
   */
  private String notificationIds;
  /**
   * Month and day of the date-based recurring kinds: in the tests a yearly event with 4 and 2
   * lands on 04-02, and a monthly one with day 31 lands on 03-31 but on no day in April.
   */
  private int month;
  private int day;
  /**
   * Weekdays as a comma list such as "2,4", with frequency as the step in weeks; the tests read
   * both back unchanged.
   */
  private String weekdays;
  private int frequency;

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

  public EventType getRepeatType() {
    return repeatType;
  }

  public void setRepeatType(EventType repeatType) {
    this.repeatType = repeatType;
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

  public Date getRepeatEndDate() {
    return repeatEndDate;
  }

  public void setRepeatEndDate(Date repeatEndDate) {
    this.repeatEndDate = repeatEndDate;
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

  public int getMonth() {
    return month;
  }

  public void setMonth(int month) {
    this.month = month;
  }

  public int getDay() {
    return day;
  }

  public void setDay(int day) {
    this.day = day;
  }

  public String getWeekdays() {
    return weekdays;
  }

  public void setWeekdays(String weekdays) {
    this.weekdays = weekdays;
  }

  public int getFrequency() {
    return frequency;
  }

  public void setFrequency(int frequency) {
    this.frequency = frequency;
  }
}

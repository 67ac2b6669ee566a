package com.an.picturecalendar.sl.dto;

import com.an.picturecalendar.common.enums.EventType;

/**
 * A daily, monthly or yearly event (eventType says which). Monthly events repeat on day, yearly
 * events on month (1 to 12) and day.
 */
public class VRecurrentDateEvent extends VBaseEvent {

  private EventType eventType = EventType.RecurrentDailyEvent;
  private int month;
  private int day;

  public EventType getEventType() {
    return eventType;
  }

  public void setEventType(EventType eventType) {
    this.eventType = eventType;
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
}

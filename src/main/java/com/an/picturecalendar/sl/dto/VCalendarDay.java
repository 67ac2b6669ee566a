package com.an.picturecalendar.sl.dto;

import java.util.Date;
import java.util.List;

/**
 * One day (at midnight) and the events on it, recurring events as their occurrence of that day.
 */
public class VCalendarDay {

  private final Date date;
  private final List<VBaseEvent> events;

  public VCalendarDay(Date date, List<VBaseEvent> events) {
    this.date = date;
    this.events = events;
  }

  public Date getDate() {
    return date;
  }

  public List<VBaseEvent> getEvents() {
    return events;
  }
}

package com.an.picturecalendar.common.enums;

/**
 * How an event repeats. The order is the order of the event type spinner
 * (EventMapper.getEventTypeAt).
 */
public enum EventType {
  SingleEvent,
  RecurrentDailyEvent,
  RecurrentWeeklyEvent,
  RecurrentMonthlyEvent,
  RecurrentYearlyEvent
}

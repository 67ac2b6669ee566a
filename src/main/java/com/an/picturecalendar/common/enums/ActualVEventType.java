package com.an.picturecalendar.common.enums;

/**
 * The kind of a stored event as the edit screen shows it: a Changed type is a single event that
 * replaces one occurrence of a recurring event of that kind; AllBaseEvents is a new event.
 */
public enum ActualVEventType {
  SingleEvent,
  RecurrentDailyEvent,
  RecurrentWeeklyEvent,
  RecurrentMonthlyEvent,
  RecurrentYearlyEvent,
  ChangedRecurrentDailyEvent,
  ChangedRecurrentWeeklyEvent,
  ChangedRecurrentMonthlyEvent,
  ChangedRecurrentYearlyEvent,
  AllBaseEvents
}

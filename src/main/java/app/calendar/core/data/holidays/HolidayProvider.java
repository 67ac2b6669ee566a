package app.calendar.core.data.holidays;

import app.calendar.core.data.holidays.model.CalendarEvent;
import app.calendar.core.data.holidays.model.Holiday;
import java.util.Date;
import java.util.List;

/**
 * The holidays of a year and the special days (events) of a date's year, and the questions asked
 * about one date. The flag adds the optional days (days that are not days off) where a provider
 * has any.
 */
public interface HolidayProvider {

  List<Holiday> getHolidays(int year, boolean withOptionalDays);

  List<CalendarEvent> getEvents(Date date);

  /** True when any holiday of the date's year, optional days included, falls on its day. */
  boolean isHoliday(Date date);

  /** True when a holiday of getHolidays(the date's year, withOptionalDays) falls on its day. */
  boolean isHolidayOn(Date date, boolean withOptionalDays);

  /** True when a holiday other than an optional day falls on the date's day. */
  boolean isDayOff(Date date);
}

package app.calendar.core.data.holidays;

import app.calendar.core.data.holidays.model.CalendarEvent;
import app.calendar.core.data.holidays.model.Holiday;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What the factories hand on for a year they have no class for: no holidays and no events.
 */
public class EmptyHolidayCalendar extends AbstractHolidayProvider {

  @Override
  public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
    return new ArrayList<>();
  }

  @Override
  public List<CalendarEvent> getEvents(Date date) {
    return new ArrayList<>();
  }
}

package app.calendar.core.data.holidays.model;

import java.util.Map;

/**
 * A flag day that is not a day off; providers list it only when asked for the optional days.
 */
public class OptionalHoliday extends Holiday {

  public OptionalHoliday(int month, int day, int year, Map<String, String> names) {
    super(month, day, year, names, true);
  }
}

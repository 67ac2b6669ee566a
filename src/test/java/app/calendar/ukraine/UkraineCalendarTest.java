/*
 * Checks UkraineCalendar for 2025: 16 holidays and 27 events, with August 24 a holiday, Monday
 * August 25 counted by isHolidayOn without optional days, and April 21 a day off.
 */
package app.calendar.ukraine;

import static app.util.DateUtils.createDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UkraineCalendarTest {

  private final UkraineCalendar calendar = new UkraineCalendar();

  @Test
  public void holidaysAndEventsOfTheFactorysYearsOnly() {
    assertEquals(16, calendar.getHolidays(2025, false).size());
    assertEquals(27, calendar.getEvents(createDate(2025, 3, 1)).size());
    assertTrue(calendar.isHoliday(createDate(2025, 8, 24)));
    assertTrue(calendar.isHolidayOn(createDate(2025, 8, 25), false));
    assertTrue(calendar.isDayOff(createDate(2025, 4, 21)));
    assertFalse(calendar.isHoliday(createDate(2025, 8, 23)));
    // For 2031 it gives no holidays, no events and no day off, even on August 24.
    assertTrue(calendar.getHolidays(2031, true).isEmpty());
    assertTrue(calendar.getEvents(createDate(2031, 1, 1)).isEmpty());
    assertFalse(calendar.isDayOff(createDate(2031, 8, 24)));
  }
}

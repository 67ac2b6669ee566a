/*
 * Checks GermanHolidayProvider's holiday list, its holiday and day-off tests, its per-date event
 * listing and its languages against fixed dates in 2026 and 2031.
 */
package holidays.germany;

import static app.util.DateUtils.createDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.calendar.core.data.holidays.model.CalendarEvent;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class GermanHolidayProviderTest {

  private final GermanHolidayProvider provider = new GermanHolidayProvider();

  @Test
  public void holidaysOfTheYearAndAdventAlwaysFirst() {
    assertEquals(9, provider.getHolidays(2026, false).size());
    assertTrue(provider.isHoliday(createDate(2026, 10, 3)));
    assertFalse(provider.isHoliday(createDate(2026, 10, 4)));
    assertTrue(provider.isDayOff(createDate(2026, 4, 3)));
    // A date in 2026 lists 63 events, far more than the nine holidays. A date in 2031 lists only
    // four, from 30 November to 21 December, and 3 October is then no holiday.
    assertEquals(63, provider.getEvents(createDate(2026, 1, 1)).size());
    List<CalendarEvent> events = provider.getEvents(createDate(2031, 6, 1));
    assertEquals(4, events.size());
    assertEquals(createDate(2031, 11, 30), events.get(0).getDate());
    assertEquals(createDate(2031, 12, 21), events.get(3).getDate());
    assertFalse(provider.isHoliday(createDate(2031, 10, 3)));
    assertEquals(Arrays.asList("de", "en"), provider.getLanguages());
  }
}

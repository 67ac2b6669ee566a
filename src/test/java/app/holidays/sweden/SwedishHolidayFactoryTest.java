/*
 * Checks that the Swedish holiday factory keeps one set of days per year: 2025 gives thirteen
 * events with the seventh on 25 May, and the first event for 2029 falls on 27 May.
 */
package app.holidays.sweden;

import static app.util.DateUtils.createDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.calendar.core.data.holidays.model.CalendarEvent;
import java.util.List;
import org.junit.Test;

public class SwedishHolidayFactoryTest {

  @Test
  public void eachYearGetsItsOwnSpecialDays() {
    List<CalendarEvent> events = SwedishHolidayFactory.forYear(2025).getEvents(createDate(2025, 1, 1));
    assertEquals(13, events.size());
    assertEquals(createDate(2025, 5, 25), events.get(6).getDate());
    assertEquals(createDate(2029, 5, 27),
        SwedishHolidayFactory.forYear(2029).getEvents(createDate(2029, 1, 1)).get(0).getDate());
    // For 2027 the factory returns an empty list rather than null or an error.
    assertTrue(SwedishHolidayFactory.forYear(2027).getEvents(createDate(2027, 1, 1)).isEmpty());
  }
}

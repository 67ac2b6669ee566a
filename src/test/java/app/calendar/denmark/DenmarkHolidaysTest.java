/*
 * Checks the Danish calendar that HolidayCalendarFactory.forYear builds: the number of holidays
 * and events in 2025, and holidays that move from year to year.
 */
package app.calendar.denmark;

import static app.util.DateUtils.createDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.calendar.core.data.holidays.HolidayProvider;
import app.calendar.core.data.holidays.model.CalendarEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.junit.Test;

public class DenmarkHolidaysTest {

  @Test
  public void factoryGivesTheYearsHolidaysAndEvents() {
    HolidayProvider provider = HolidayCalendarFactory.forYear(2025);
    assertEquals(12, provider.getHolidays(2025, false).size());
    // April 20, 2025 is a holiday and the day before is not.
    assertTrue(provider.isHoliday(createDate(2025, 4, 20)));
    assertFalse(provider.isHoliday(createDate(2025, 4, 19)));
    // Events are asked for from June 1 on, and 13 are expected.
    assertEquals(13, provider.getEvents(createDate(2025, 6, 1)).size());
    assertTrue(HolidayCalendarFactory.forYear(2022).isHoliday(createDate(2022, 4, 17)));
    assertTrue(HolidayCalendarFactory.forYear(2028).isHoliday(createDate(2028, 4, 13)));
  }

  @Test
  public void adventSundaysEndOnChristmasEveWhenItIsASunday() {
    // In 2023 Christmas Eve is a Sunday, so the fourth advent Sunday must be December 24 itself,
    // after the 3rd, 10th and 17th.
    List<Date> dates = new ArrayList<>();
    for (CalendarEvent event : new AdventEvents().getEvents(createDate(2023, 1, 1))) {
      dates.add(event.getDate());
    }
    assertEquals(Arrays.asList(createDate(2023, 12, 3), createDate(2023, 12, 10),
        createDate(2023, 12, 17), createDate(2023, 12, 24)), dates);
  }
}

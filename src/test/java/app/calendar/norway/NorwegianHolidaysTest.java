/*
 * Checks NorwegianHolidays directly and through NorwegianHolidayFactory: public and optional day
 * counts, the order of the special days, and Easter and Whitsun moving with the year. The factory
 * must return nothing for years outside the range it covers.
 */
package app.calendar.norway;

import static app.util.DateUtils.createDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.calendar.core.data.holidays.HolidayProvider;
import app.calendar.core.data.holidays.model.CalendarEvent;
import app.calendar.core.data.holidays.model.Holiday;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Test;

public class NorwegianHolidaysTest {

  private final NorwegianHolidays holidays = new NorwegianHolidays();

  @Test
  public void publicDaysOptionalDaysAndSpecialDays() {
    // 10 public days, and 19 once the optional days are added.
    assertEquals(10, holidays.getHolidays(2025, false).size());
    assertEquals(19, holidays.getHolidays(2025, true).size());
    List<Date> days = new ArrayList<>();
    for (Holiday holiday : holidays.getHolidays(2025, false)) {
      days.add(holiday.getDate());
    }
    assertTrue(days.contains(createDate(2025, 4, 17)));
    assertTrue(days.contains(createDate(2025, 4, 18)));
    List<Date> events = new ArrayList<>();
    for (CalendarEvent event : holidays.getEvents(createDate(2025, 1, 1))) {
      events.add(event.getDate());
    }
    // Events come in the provider's own order, not by date: December 31 is expected before
    // November 30.
    assertEquals(createDate(2025, 4, 19), events.get(0));
    assertEquals(createDate(2025, 12, 31), events.get(2));
    assertEquals(createDate(2025, 11, 30), events.get(3));
  }

  @Test
  public void easterFollowsTheYear() {
    // Easter days of 2024 and 2019 are days off, while the Sunday a week before Easter 2019 is
    // not.
    assertTrue(holidays.isDayOff(createDate(2024, 3, 31)));
    assertTrue(holidays.isDayOff(createDate(2019, 4, 21)));
    assertFalse(holidays.isDayOff(createDate(2019, 4, 14)));
  }

  @Test
  public void factoryGivesEachYearsWhitsunAndNothingOutsideItsYears() {
    HolidayProvider provider = NorwegianHolidayFactory.forYear(2025);
    assertTrue(provider.isDayOff(createDate(2025, 6, 8)));
    assertTrue(provider.isDayOff(createDate(2025, 6, 9)));
    // The factory's provider gives 8 events for 2025, and an empty list for 2017 and 2031.
    assertEquals(8, provider.getEvents(createDate(2025, 1, 1)).size());
    assertTrue(NorwegianHolidayFactory.forYear(2020).isDayOff(createDate(2020, 5, 31)));
    assertTrue(NorwegianHolidayFactory.forYear(2017).getHolidays(2017, true).isEmpty());
    assertTrue(NorwegianHolidayFactory.forYear(2031).getEvents(createDate(2031, 1, 1)).isEmpty());
  }
}

/*
 * Checks HolidayProvider's date questions through the Norwegian calendar: an optional day counts
 * for isHoliday and for isHolidayOn with the flag set, but not for isDayOff. The answers depend
 * only on the calendar day, not on the time of day.
 */
package app.calendar.core.data.holidays;

import static app.util.DateUtils.createDate;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.calendar.norway.NorwegianHolidays;
import java.util.Date;
import org.junit.Test;

public class HolidayRulesTest {

  private final HolidayProvider provider = new NorwegianHolidays();

  @Test
  public void optionalDaysCountOnlyWithTheFlag() {
    Date liberationDay = createDate(2025, 5, 8);
    assertTrue(provider.isHoliday(liberationDay));
    assertTrue(provider.isHolidayOn(liberationDay, true));
    assertFalse(provider.isHolidayOn(liberationDay, false));
    assertFalse(provider.isDayOff(liberationDay));
  }

  @Test
  public void dateQuestionsLookAtTheDayNotTheTime() {
    // 15 hours after the start of May 17 must give the same answers as the day itself.
    Date afternoon = new Date(createDate(2025, 5, 17).getTime() + 15 * 3600 * 1000L);
    assertTrue(provider.isDayOff(afternoon));
    assertTrue(provider.isHolidayOn(afternoon, false));
    assertFalse(provider.isHoliday(createDate(2025, 5, 16)));
    assertFalse(provider.isHolidayOn(createDate(2025, 5, 16), true));
  }
}

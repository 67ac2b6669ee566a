/*
 * Supplies thirteen events whose months and days are constants in the code and whose year is taken
 * from the date given to getEvents. The list holds six seasonal and clock-change entries, then
 * Mother's Day, Father's Day, one Klämdag and four Mellandag days. All of them are built by the
 * inherited createEvent from a pair of name strings and a DateUtils date. getHolidays returns an
 * empty list.
 */
package app.holidays.sweden;

import app.util.DateUtils;
import app.calendar.core.data.holidays.AbstractHolidayProvider;
import app.calendar.core.data.holidays.HolidayProvider;
import app.calendar.core.data.holidays.model.CalendarEvent;
import app.calendar.core.data.holidays.model.Holiday;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Sweden2023Holidays extends AbstractHolidayProvider implements HolidayProvider  {

    @Override
    public List<CalendarEvent> getEvents(Date date) {
        // The year is read in the JVM's default time zone, so for an instant close to midnight on
        // New Year's Eve it can differ between machines; null fails in setTime.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int currentYear = cal.get(Calendar.YEAR);

        List<CalendarEvent> holidays = new ArrayList<>();

        // Any date within 2023 gives Sommartid below as ofDate(2023, 03, 26); a date from another
        // year keeps the same month and day.
        holidays.add(createEvent("Vårdagjämningen",      "March Equinox",                   DateUtils.ofDate(currentYear, 03, 20)));
        holidays.add(createEvent("Sommartid",            "Daylight Saving Time starts",     DateUtils.ofDate(currentYear, 03, 26)));
        holidays.add(createEvent("Sommarsolstånd",       "Summer solstice.",                DateUtils.ofDate(currentYear, 06, 21)));
        // Nine is written without a leading zero because 09 is rejected as an octal literal.
        holidays.add(createEvent("Höstdagjämningen",     "The autumn equinox",              DateUtils.ofDate(currentYear, 9, 23)));
        holidays.add(createEvent("Vintertid",            "Daylight Saving Time ends",       DateUtils.ofDate(currentYear, 10, 29)));
        holidays.add(createEvent("Vintersolstånd",       "Winter solstice",                 DateUtils.ofDate(currentYear, 12, 22)));

        holidays.add(createEvent("Mors dag",             "Mother's Day",                   DateUtils.ofDate(currentYear, 05, 28)));
        holidays.add(createEvent("Fars dag",             "Father's Day",                   DateUtils.ofDate(currentYear, 11, 12)));
        holidays.add(createEvent("Klämdag",              "Between day",                    DateUtils.ofDate(currentYear, 5, 19)));
        // The four Mellandag entries share both names and differ only in their day, 27 through 30.
        holidays.add(createEvent("Mellandag",            "Twixmas",                        DateUtils.ofDate(currentYear, 12, 27)));
        holidays.add(createEvent("Mellandag",            "Twixmas",                        DateUtils.ofDate(currentYear, 12, 28)));
        holidays.add(createEvent("Mellandag",            "Twixmas",                        DateUtils.ofDate(currentYear, 12, 29)));
        holidays.add(createEvent("Mellandag",            "Twixmas",                        DateUtils.ofDate(currentYear, 12, 30)));

        return holidays;
    }

    @Override
    public List<Holiday> getHolidays(int currentYear, boolean withOptionalDays) {
        // Returns a new empty list; neither argument is consulted.
        return new ArrayList<>();
    }
}

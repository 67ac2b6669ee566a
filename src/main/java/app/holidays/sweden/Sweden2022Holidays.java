/*
 * Returns thirteen constant events for the year of a given date: six equinox, solstice and
 * clock-change entries, then Mother's Day, Father's Day, one Klämdag and four Mellandag days.
 * Every event comes from the inherited createEvent, given two name strings and a DateUtils date.
 * The input date supplies only the year. getHolidays returns an empty list.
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

public class Sweden2022Holidays extends AbstractHolidayProvider implements HolidayProvider  {

    @Override
    public List<CalendarEvent> getEvents(Date date) {
        // The default time zone decides which year a date near New Year's falls in; a null date
        // throws NullPointerException.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int currentYear = cal.get(Calendar.YEAR);

        List<CalendarEvent> holidays = new ArrayList<>();

        // The month/day pairs are fixed: a date from 2027 would still give Vårdagjämningen as
        // ofDate(2027, 03, 20).
        holidays.add(createEvent("Vårdagjämningen",      "March Equinox",                   DateUtils.ofDate(currentYear, 03, 20)));
        holidays.add(createEvent("Sommartid",            "Daylight Saving Time starts",     DateUtils.ofDate(currentYear, 03, 27)));
        holidays.add(createEvent("Sommarsolstånd",       "Summer solstice.",                DateUtils.ofDate(currentYear, 06, 21)));
        // Month 9 has no leading zero because 09 is not a valid octal literal and would not
        // compile.
        holidays.add(createEvent("Höstdagjämningen",     "The autumn equinox",              DateUtils.ofDate(currentYear, 9, 23)));
        holidays.add(createEvent("Vintertid",            "Daylight Saving Time ends",       DateUtils.ofDate(currentYear, 10, 30)));
        holidays.add(createEvent("Vintersolstånd",       "Winter solstice",                 DateUtils.ofDate(currentYear, 12, 21)));

        holidays.add(createEvent("Mors dag",             "Mother's Day",                   DateUtils.ofDate(currentYear, 05, 29)));
        holidays.add(createEvent("Fars dag",             "Father's Day",                   DateUtils.ofDate(currentYear, 11, 13)));
        holidays.add(createEvent("Klämdag",              "Between day",                    DateUtils.ofDate(currentYear, 5, 27)));
        // Entries are added grouped by kind, not sorted by date, and the list keeps that order.
        holidays.add(createEvent("Mellandag",            "Twixmas",                        DateUtils.ofDate(currentYear, 12, 27)));
        holidays.add(createEvent("Mellandag",            "Twixmas",                        DateUtils.ofDate(currentYear, 12, 28)));
        holidays.add(createEvent("Mellandag",            "Twixmas",                        DateUtils.ofDate(currentYear, 12, 29)));
        holidays.add(createEvent("Mellandag",            "Twixmas",                        DateUtils.ofDate(currentYear, 12, 30)));

        return holidays;
    }

    @Override
    public List<Holiday> getHolidays(int currentYear, boolean withOptionalDays) {
        // Ignores both arguments and returns a new empty list.
        return new ArrayList<>();
    }
}

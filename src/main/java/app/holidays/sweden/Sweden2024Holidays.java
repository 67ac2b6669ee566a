/*
 * Produces a fixed set of thirteen events for the year of the date passed in. There are six
 * equinox, solstice and daylight-saving entries, followed by Mother's Day, Father's Day, one
 * Klämdag and four Mellandag days. Each one is made by createEvent, inherited from
 * AbstractHolidayProvider, from two name strings and a DateUtils date. Nothing from the input date
 * is used except its year. getHolidays hands back an empty list.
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

public class Sweden2024Holidays extends AbstractHolidayProvider implements HolidayProvider  {

    @Override
    public List<CalendarEvent> getEvents(Date date) {
        // Calendar.getInstance applies the default time zone when the date is broken into fields;
        // a null date throws NullPointerException in setTime.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int currentYear = cal.get(Calendar.YEAR);

        List<CalendarEvent> holidays = new ArrayList<>();

        // Only the year varies: a date from 2031 yields Sommartid as ofDate(2031, 03, 31), the
        // same month and day written here.
        holidays.add(createEvent("Vårdagjämningen",      "March Equinox",                   DateUtils.ofDate(currentYear, 03, 20)));
        holidays.add(createEvent("Sommartid",            "Daylight Saving Time starts",     DateUtils.ofDate(currentYear, 03, 31)));
        // 06 is an octal literal equal to 6; months 8 and 9 could not be written with a leading
        // zero, which is why month 9 below has none.
        holidays.add(createEvent("Sommarsolstånd",       "Summer solstice.",                DateUtils.ofDate(currentYear, 06, 20)));
        holidays.add(createEvent("Höstdagjämningen",     "The autumn equinox",              DateUtils.ofDate(currentYear, 9, 22)));
        holidays.add(createEvent("Vintertid",            "Daylight Saving Time ends",       DateUtils.ofDate(currentYear, 10, 27)));
        holidays.add(createEvent("Vintersolstånd",       "Winter solstice",                 DateUtils.ofDate(currentYear, 12, 21)));

        // The entries are added by kind, so the returned list is not in date order.
        holidays.add(createEvent("Mors dag",             "Mother's Day",                   DateUtils.ofDate(currentYear, 05, 26)));
        holidays.add(createEvent("Fars dag",             "Father's Day",                   DateUtils.ofDate(currentYear, 11, 10)));
        holidays.add(createEvent("Klämdag",              "Between day",                    DateUtils.ofDate(currentYear, 5, 10)));
        holidays.add(createEvent("Mellandag",            "Twixmas",                        DateUtils.ofDate(currentYear, 12, 27)));
        holidays.add(createEvent("Mellandag",            "Twixmas",                        DateUtils.ofDate(currentYear, 12, 28)));
        holidays.add(createEvent("Mellandag",            "Twixmas",                        DateUtils.ofDate(currentYear, 12, 29)));
        holidays.add(createEvent("Mellandag",            "Twixmas",                        DateUtils.ofDate(currentYear, 12, 30)));

        return holidays;
    }

    @Override
    public List<Holiday> getHolidays(int currentYear, boolean withOptionalDays) {
        // Returns a new empty list no matter what year or flag is given.
        return new ArrayList<>();
    }
}

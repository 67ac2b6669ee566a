/*
 * Fills Norwegian holiday and event lists for a year from hard-coded day numbers. getHolidays
 * pairs two constant dates with the caller's year. getEvents reads the year from a Date, appends
 * six astronomical and clock-change events via createEvent, and finishes with Mother's Day and
 * Father's Day. Each call returns its own new list.
 */
package app.calendar.norway;

import app.calendar.core.data.holidays.AbstractHolidayProvider;
import app.calendar.core.data.holidays.HolidayProvider;
import app.calendar.core.data.holidays.LocaleKeys;
import app.calendar.core.data.holidays.model.CalendarEvent;
import app.calendar.core.data.holidays.model.Holiday;
import app.util.DateUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Norway2023Holidays extends AbstractHolidayProvider implements HolidayProvider {
    /**
     * withOptionalDays is never read and the year is only passed through, so getHolidays(2023,
     * false) builds from 5, 28, 2023 and 5, 29, 2023.
     */
    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
        List<Holiday> holidays = new ArrayList<>();

        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "1. pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Sunday");
        holidays.add(new Holiday(5, 28, year, names, true));

        // A separate map per holiday keeps the two name sets apart.
        names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "2. pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Monday");
        holidays.add(new Holiday(5, 29, year, names, false));

        return holidays;
    }

    @Override
    public List<CalendarEvent> getEvents(Date date) {
        // Only Calendar.YEAR is used; since getInstance applies the default time zone, the same
        // Date can map to a different year under another zone near New Year.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);

        List<CalendarEvent> events = new ArrayList<>();

        // Equinoxes, solstices and daylight saving time changes
        events.add(createEvent("Vårjevndøgn", "March Equinox", DateUtils.getDate(year, 3, 20)));
        events.add(createEvent("Sommertid", "Daylight Saving Time starts", DateUtils.getDate(year, 3, 26)));
        events.add(createEvent("Sommersolverv", "Summer solstice.", DateUtils.getDate(year, 6, 21)));
        events.add(createEvent("Høstjevndøgn", "The autumn equinox", DateUtils.getDate(year, 9, 23)));
        events.add(createEvent("Vintertid", "Daylight Saving Time ends", DateUtils.getDate(year, 10, 29)));
        events.add(createEvent("Vintersolverv", "Winter solstice", DateUtils.getDate(year, 12, 22)));

        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "Morsdag");
        names.put(LocaleKeys.ENGLISH, "Mother's Day");
        CalendarEvent mothersDay = new CalendarEvent();
        // For a Date in 2023 this passes 2023, 2, 12 to DateUtils.getDate.
        mothersDay.setDate(DateUtils.getDate(year, 2, 12));
        mothersDay.setNames(names);
        events.add(mothersDay);

        names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "Farsdag");
        names.put(LocaleKeys.ENGLISH, "Father's Day");
        CalendarEvent fathersDay = new CalendarEvent();
        fathersDay.setDate(DateUtils.getDate(year, 11, 12));
        fathersDay.setNames(names);
        events.add(fathersDay);
        // The list holds eight events, in the order they were added.
        return events;
    }
}

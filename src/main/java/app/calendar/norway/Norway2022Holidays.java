/*
 * Produces Norwegian holiday and event lists from constants. getHolidays adds the two Whitsun days
 * for the given year. getEvents reads the year from a Date, adds six equinox, solstice and
 * clock-change entries through the inherited createEvent helper, then adds Mother's Day and
 * Father's Day built by hand. Each call returns a new list, and the class declares no fields.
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

public class Norway2022Holidays extends AbstractHolidayProvider implements HolidayProvider {
    /**
     * withOptionalDays is ignored; Whit Sunday on day 5 and Whit Monday on day 6 come back for any year.
     */
    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
        List<Holiday> holidays = new ArrayList<>();

        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "1. pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Sunday");
        holidays.add(new Holiday(6, 5, year, names, true));

        // Replacing the map instead of clearing it keeps the first Holiday's map free of the Whit
        // Monday names.
        names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "2. pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Monday");
        holidays.add(new Holiday(6, 6, year, names, false));

        return holidays;
    }

    @Override
    public List<CalendarEvent> getEvents(Date date) {
        // The year comes from a Calendar in the default time zone; everything else about the input
        // date is dropped.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);

        List<CalendarEvent> events = new ArrayList<>();

        // Equinoxes, solstices and daylight saving time changes
        events.add(createEvent("Vårjevndøgn", "March Equinox", DateUtils.getDate(year, 3, 20)));
        // createEvent receives two strings and a date, and each result is appended in call order.
        events.add(createEvent("Sommertid", "Daylight Saving Time starts", DateUtils.getDate(year, 3, 27)));
        events.add(createEvent("Sommersolverv", "Summer solstice.", DateUtils.getDate(year, 6, 21)));
        events.add(createEvent("Høstjevndøgn", "The autumn equinox", DateUtils.getDate(year, 9, 23)));
        events.add(createEvent("Vintertid", "Daylight Saving Time ends", DateUtils.getDate(year, 10, 30)));
        events.add(createEvent("Vintersolverv", "Winter solstice", DateUtils.getDate(year, 12, 21)));

        // These two events are built with setDate and setNames on a new CalendarEvent rather than
        // through createEvent.
        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "Morsdag");
        names.put(LocaleKeys.ENGLISH, "Mother's Day");
        CalendarEvent mothersDay = new CalendarEvent();
        mothersDay.setDate(DateUtils.getDate(year, 2, 13));
        mothersDay.setNames(names);
        events.add(mothersDay);

        names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "Farsdag");
        names.put(LocaleKeys.ENGLISH, "Father's Day");
        CalendarEvent fathersDay = new CalendarEvent();
        fathersDay.setDate(DateUtils.getDate(year, 11, 13));
        fathersDay.setNames(names);
        events.add(fathersDay);

        // The eight entries are in insertion order, not sorted by date: the one built from 2, 13
        // comes after the one built from 12, 21.
        return events;
    }
}

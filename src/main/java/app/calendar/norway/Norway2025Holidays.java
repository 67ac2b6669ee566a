/*
 * Supplies Norwegian holiday and event data built from hard-coded day numbers. getHolidays adds
 * Whit Sunday and Whit Monday with the given year. getEvents takes the year of a Date, adds six
 * seasonal and clock-change events through createEvent, then adds Mother's Day and Father's Day.
 * Each call builds a new list, and the class declares no fields.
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

public class Norway2025Holidays extends AbstractHolidayProvider implements HolidayProvider {
    /**
     * withOptionalDays is not read, so both values give the same two entries; getHolidays(2025,
     * true) builds from 6, 8, 2025 and 6, 9, 2025.
     */
    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
        List<Holiday> holidays = new ArrayList<>();

        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "1. pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Sunday");
        holidays.add(new Holiday(6, 8, year, names, true));

        names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "2. pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Monday");
        holidays.add(new Holiday(6, 9, year, names, false));

        return holidays;
    }

    @Override
    public List<CalendarEvent> getEvents(Date date) {
        // Calendar.getInstance uses the default time zone, which decides the year of a Date that
        // falls close to New Year.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);

        List<CalendarEvent> events = new ArrayList<>();

        // Equinoxes, solstices and daylight saving time changes
        events.add(createEvent("Vårjevndøgn", "March Equinox", DateUtils.getDate(year, 3, 20)));
        // createEvent is given two strings and a date, and a 2025 Date yields 2025, 3, 30 for this
        // entry.
        events.add(createEvent("Sommertid", "Daylight Saving Time starts", DateUtils.getDate(year, 3, 30)));
        events.add(createEvent("Sommersolverv", "Summer solstice.", DateUtils.getDate(year, 6, 21)));
        events.add(createEvent("Høstjevndøgn", "The autumn equinox", DateUtils.getDate(year, 9, 22)));
        events.add(createEvent("Vintertid", "Daylight Saving Time ends", DateUtils.getDate(year, 10, 26)));
        events.add(createEvent("Vintersolverv", "Winter solstice", DateUtils.getDate(year, 12, 21)));

        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "Morsdag");
        names.put(LocaleKeys.ENGLISH, "Mother's Day");
        CalendarEvent mothersDay = new CalendarEvent();
        mothersDay.setDate(DateUtils.getDate(year, 2, 9));
        mothersDay.setNames(names);
        events.add(mothersDay);

        // A new map rather than reuse, so Mother's Day keeps its own names after these puts.
        names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "Farsdag");
        names.put(LocaleKeys.ENGLISH, "Father's Day");
        CalendarEvent fathersDay = new CalendarEvent();
        fathersDay.setDate(DateUtils.getDate(year, 11, 9));
        fathersDay.setNames(names);
        events.add(fathersDay);
        return events;
    }
}

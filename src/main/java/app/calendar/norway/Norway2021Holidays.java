/*
 * Gives two Whitsun holidays and two family events for Norway, each built from fixed day numbers
 * plus a year and returned in a fresh list per call. Holiday names and event names are both
 * two-entry maps keyed by LocaleKeys.NORWEGIAN and LocaleKeys.ENGLISH.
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

public class Norway2021Holidays extends AbstractHolidayProvider implements HolidayProvider {

    /**
     * withOptionalDays is not read and the day numbers are constants, so getHolidays(2021, true)
     * and getHolidays(2040, false) differ only in the year passed to Holiday.
     */
    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
        List<Holiday> holidays = new ArrayList<>();

        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "1. pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Sunday");
        holidays.add(new Holiday(5, 23, year, names, true));

        // A new map for each entry means the puts below leave the first Holiday's map as it was.
        names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "2. pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Monday");
        holidays.add(new Holiday(5, 24, year, names, false));

        return holidays;
    }

    @Override
    public List<CalendarEvent> getEvents(Date date) {
        // For a Date in 2021 the year is 2021, and the events are built from 2021, 2, 14 and 2021,
        // 11, 14; the input's month and day play no part.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);

        List<CalendarEvent> events = new ArrayList<>();

        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "Morsdag");
        names.put(LocaleKeys.ENGLISH, "Mother's Day");
        CalendarEvent mothersDay = new CalendarEvent();
        mothersDay.setDate(DateUtils.getDate(year, 2, 14));
        mothersDay.setNames(names);
        events.add(mothersDay);

        names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "Farsdag");
        names.put(LocaleKeys.ENGLISH, "Father's Day");
        CalendarEvent fathersDay = new CalendarEvent();
        fathersDay.setDate(DateUtils.getDate(year, 11, 14));
        fathersDay.setNames(names);
        events.add(fathersDay);

        return events;
    }
}

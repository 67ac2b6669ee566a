/*
 * Provides fixed Norwegian calendar data. getHolidays returns the two Whitsun holidays, and
 * getEvents returns Mother's Day and Father's Day, each built from hard-coded day numbers with
 * only the year coming from the caller. The class declares no fields, so the methods can be called
 * in any order, and every call builds and returns a new list.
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

public class Norway2018Holidays extends AbstractHolidayProvider implements HolidayProvider {
    /**
     * withOptionalDays is never read; the result is the same for true and false.
     */
    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
        // The day numbers are constants, so getHolidays(2030, false) gives entries built from 5,
        // 20, 2030 and 5, 21, 2030, the same numbers as for any other year.
        List<Holiday> holidays = new ArrayList<>();

        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "1. pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Sunday");
        holidays.add(new Holiday(5, 20, year, names, true));

        names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "2. pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Monday");
        holidays.add(new Holiday(5, 21, year, names, false));

        return holidays;
    }

    @Override
    public List<CalendarEvent> getEvents(Date date) {
        // Calendar.getInstance uses the default time zone, so a date near New Year's midnight can
        // yield a different year in another zone; the month and day of the input are not used.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);

        List<CalendarEvent> events = new ArrayList<>();

        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "Morsdag");
        names.put(LocaleKeys.ENGLISH, "Mother's Day");
        CalendarEvent mothersDay = new CalendarEvent();
        mothersDay.setDate(DateUtils.getDate(year, 2, 11));
        mothersDay.setNames(names);
        events.add(mothersDay);

        names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "Farsdag");
        names.put(LocaleKeys.ENGLISH, "Father's Day");
        CalendarEvent fathersDay = new CalendarEvent();
        fathersDay.setDate(DateUtils.getDate(year, 11, 11));
        fathersDay.setNames(names);
        events.add(fathersDay);
        return events;
    }
}

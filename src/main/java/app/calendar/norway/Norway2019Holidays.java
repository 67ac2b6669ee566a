/*
 * Returns Norway's Whitsun holidays and the Mother's Day and Father's Day events as newly built
 * lists of constant day numbers. The year comes from the caller for holidays and is read from the
 * given date for events. No fields are declared here, so results depend only on the arguments.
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

public class Norway2019Holidays extends AbstractHolidayProvider implements HolidayProvider {

    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
        // Each call starts from an empty list, so a caller may modify the result without affecting
        // later calls.
        List<Holiday> holidays = new ArrayList<>();

        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "1. pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Sunday");
        holidays.add(new Holiday(6, 9, year, names, true));

        // Reassigned to a new map so the second set of names cannot overwrite the first in the map
        // already passed to the first Holiday.
        names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "2. pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Monday");
        holidays.add(new Holiday(6, 10, year, names, false));

        return holidays;
    }

    @Override
    public List<CalendarEvent> getEvents(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);

        List<CalendarEvent> events = new ArrayList<>();

        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "Morsdag");
        names.put(LocaleKeys.ENGLISH, "Mother's Day");
        CalendarEvent mothersDay = new CalendarEvent();
        // A date anywhere in 2019 passes 2019, 2, 10 here, and a date in 2031 passes 2031, 2, 10,
        // since only the year varies.
        mothersDay.setDate(DateUtils.getDate(year, 2, 10));
        mothersDay.setNames(names);
        events.add(mothersDay);

        names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "Farsdag");
        names.put(LocaleKeys.ENGLISH, "Father's Day");
        CalendarEvent fathersDay = new CalendarEvent();
        fathersDay.setDate(DateUtils.getDate(year, 11, 10));
        fathersDay.setNames(names);
        events.add(fathersDay);
        return events;
    }
}

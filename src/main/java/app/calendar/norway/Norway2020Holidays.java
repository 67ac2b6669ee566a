/*
 * Builds the Norwegian Whitsun holidays and the Mother's Day and Father's Day events, with each
 * call producing a new list from constant day numbers combined with a year. getHolidays takes the
 * year directly, while getEvents extracts it from a Date through a Calendar, so the two methods
 * can be called independently and in any order.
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

/**
 * Whit Sunday 31 May and Whit Monday 1 June; the two event days are 9 February and 8
 * November.
 */
public class Norway2020Holidays extends AbstractHolidayProvider implements HolidayProvider {
    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
        List<Holiday> holidays = new ArrayList<>();

        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "1. pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Sunday");
        holidays.add(new Holiday(5, 31, year, names, true));

        names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "2. pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Monday");
        // The Monday is written as its own constants 6 and 1 rather than derived from the Sunday
        // entry, so changing one entry never moves the other.
        holidays.add(new Holiday(6, 1, year, names, false));

        return holidays;
    }

    @Override
    public List<CalendarEvent> getEvents(Date date) {
        // Only the YEAR field is read, and the default time zone of Calendar.getInstance decides
        // which year a date close to the turn of the year falls in.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);

        List<CalendarEvent> events = new ArrayList<>();

        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "Morsdag");
        names.put(LocaleKeys.ENGLISH, "Mother's Day");
        CalendarEvent mothersDay = new CalendarEvent();
        mothersDay.setDate(DateUtils.getDate(year, 2, 9));
        mothersDay.setNames(names);
        events.add(mothersDay);

        names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "Farsdag");
        names.put(LocaleKeys.ENGLISH, "Father's Day");
        CalendarEvent fathersDay = new CalendarEvent();
        fathersDay.setDate(DateUtils.getDate(year, 11, 8));
        fathersDay.setNames(names);
        events.add(fathersDay);

        // The returned order is Mother's Day then Father's Day, the order of the add calls.
        return events;
    }
}

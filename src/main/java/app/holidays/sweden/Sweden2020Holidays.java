/*
 * Builds one year's event list from constants: Mother's Day, Father's Day, a Sommartid and a
 * Vintertid entry, one Klämdag and three Mellandag days. Only the last four are flagged as bridge
 * days. Each event carries its own map of a Swedish and an English name. The year comes from the
 * date passed to getEvents, and getHolidays returns an empty list.
 */
package app.holidays.sweden;

import app.util.DateUtils;
import app.calendar.core.data.holidays.AbstractHolidayProvider;
import app.calendar.core.data.holidays.HolidayProvider;
import app.calendar.core.data.holidays.LocaleKeys;
import app.calendar.core.data.holidays.model.CalendarEvent;
import app.calendar.core.data.holidays.model.Holiday;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Sweden2020Holidays extends AbstractHolidayProvider implements HolidayProvider  {

    @Override
    public List<CalendarEvent> getEvents(Date date) {
        // The calendar splits the date into fields using the JVM's default time zone; a null date
        // throws NullPointerException here.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Month and day never depend on the input: passing any date in 2025 gives Mother's Day as
        // ofDate(2025, 05, 31).
        int currentYear = cal.get(Calendar.YEAR);

        List<CalendarEvent> holidays = new ArrayList<>();

        CalendarEvent holiday1 = new CalendarEvent();
        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.SWEDISH, "Mors dag");
        names.put(LocaleKeys.ENGLISH, "Mother's Day");
        holiday1.setDate(DateUtils.ofDate(currentYear, 05, 31));
        holiday1.setNames(names);
        holidays.add(holiday1);

        CalendarEvent holiday2 = new CalendarEvent();
        names = new HashMap<>();
        names.put(LocaleKeys.SWEDISH, "Fars dag");
        names.put(LocaleKeys.ENGLISH, "Father's Day");
        holiday2.setDate(DateUtils.ofDate(currentYear, 11, 8));
        holiday2.setNames(names);
        holidays.add(holiday2);

        CalendarEvent h = new CalendarEvent();
        names = new HashMap<>();
        names.put(LocaleKeys.SWEDISH, "Sommartid");
        names.put(LocaleKeys.ENGLISH, "Summertime");
        h.setDate(DateUtils.ofDate(currentYear, 03, 29));
        h.setNames(names);
        holidays.add(h);

        // Both h and names are reassigned here, because setting a date on the old h would change
        // the Sommartid event that is already in the list.
        h = new CalendarEvent();
        names = new HashMap<>();
        names.put(LocaleKeys.SWEDISH, "Vintertid");
        names.put(LocaleKeys.ENGLISH, "Wintertime");
        h.setDate(DateUtils.ofDate(currentYear, 10, 25));
        h.setNames(names);
        holidays.add(h);

        CalendarEvent holiday3 = new CalendarEvent();
        names = new HashMap<>();
        names.put(LocaleKeys.SWEDISH, "Klämdag");
        names.put(LocaleKeys.ENGLISH, "Between day");
        // Only the Klämdag and Mellandag entries set the bridge flag; the clock-change and
        // parents' day events do not.
        holiday3.setBridgeDay(true);
        holiday3.setDate(DateUtils.ofDate(currentYear, 5, 22));
        holiday3.setNames(names);
        holidays.add(holiday3);

        CalendarEvent h2 = new CalendarEvent();
        names = new HashMap<>();
        names.put(LocaleKeys.SWEDISH, "Mellandag");
        names.put(LocaleKeys.ENGLISH, "Twixmas");
        // The three Mellandag events differ only in their day, 28 through 30, and each one gets
        // its own name map.
        h2.setBridgeDay(true);
        h2.setDate(DateUtils.ofDate(currentYear, 12, 28));
        h2.setNames(names);
        holidays.add(h2);

        CalendarEvent h3 = new CalendarEvent();
        names = new HashMap<>();
        names.put(LocaleKeys.SWEDISH, "Mellandag");
        names.put(LocaleKeys.ENGLISH, "Twixmas");
        h3.setBridgeDay(true);
        h3.setDate(DateUtils.ofDate(currentYear, 12, 29));
        h3.setNames(names);
        holidays.add(h3);

        CalendarEvent h4 = new CalendarEvent();
        names = new HashMap<>();
        names.put(LocaleKeys.SWEDISH, "Mellandag");
        names.put(LocaleKeys.ENGLISH, "Twixmas");
        h4.setBridgeDay(true);
        h4.setDate(DateUtils.ofDate(currentYear, 12, 30));
        h4.setNames(names);
        holidays.add(h4);

        // The order is insertion order, so Vintertid (month 10) comes before Klämdag (month 5).
        return holidays;
    }

    @Override
    public List<Holiday> getHolidays(int currentYear, boolean withOptionalDays) {
        // Both arguments are ignored; a new empty list is returned on each call.
        return new ArrayList<>();
    }
}

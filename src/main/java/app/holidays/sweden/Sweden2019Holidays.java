/*
 * Produces one year's events from a fixed table: Mother's Day and Father's Day, plus six bridge
 * days (two Klämdag and four Mellandag). Each event has a Swedish and an English name keyed by
 * LocaleKeys. getEvents takes only the year from its date argument and applies it to every
 * hard-coded month and day, while getHolidays returns nothing.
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

public class Sweden2019Holidays extends AbstractHolidayProvider implements HolidayProvider  {

    @Override
    public List<CalendarEvent> getEvents(Date date) {
        // Calendar.getInstance uses the default time zone, so for a date close to midnight at
        // year's end the year read below depends on where the code runs; a null date makes setTime
        // throw NullPointerException.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Only the year is used: a date anywhere in 2030 still yields these same pairs, so the
        // first entry becomes ofDate(2030, 05, 26).
        int currentYear = cal.get(Calendar.YEAR);

        List<CalendarEvent> holidays = new ArrayList<>();

        CalendarEvent holiday1 = new CalendarEvent();
        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.SWEDISH, "Mors dag");
        names.put(LocaleKeys.ENGLISH, "Mother's Day");
        // 05 is an octal literal equal to 5; writing 08 or 09 with a leading zero would not
        // compile.
        holiday1.setDate(DateUtils.ofDate(currentYear, 05, 26));
        holiday1.setNames(names);
        holidays.add(holiday1);

        CalendarEvent holiday2 = new CalendarEvent();
        // Each event gets a new map, so no two events are handed the same map instance.
        names = new HashMap<>();
        names.put(LocaleKeys.SWEDISH, "Fars dag");
        names.put(LocaleKeys.ENGLISH, "Father's Day");
        holiday2.setDate(DateUtils.ofDate(currentYear, 11, 10));
        holiday2.setNames(names);
        holidays.add(holiday2);

        CalendarEvent holiday3 = new CalendarEvent();
        names = new HashMap<>();
        names.put(LocaleKeys.SWEDISH, "Klämdag");
        names.put(LocaleKeys.ENGLISH, "Between day");
        // The bridge flag is set only on the Klämdag and Mellandag entries; Mother's Day and
        // Father's Day keep whatever CalendarEvent defaults to.
        holiday3.setBridgeDay(true);
        holiday3.setDate(DateUtils.ofDate(currentYear, 05, 31));
        holiday3.setNames(names);
        holidays.add(holiday3);

        CalendarEvent holiday4 = new CalendarEvent();
        names = new HashMap<>();
        names.put(LocaleKeys.SWEDISH, "Klämdag");
        names.put(LocaleKeys.ENGLISH, "Between day");
        holiday4.setBridgeDay(true);
        holiday4.setDate(DateUtils.ofDate(currentYear, 06, 07));
        holiday4.setNames(names);
        holidays.add(holiday4);

        CalendarEvent h1 = new CalendarEvent();
        names = new HashMap<>();
        names.put(LocaleKeys.SWEDISH, "Mellandag");
        names.put(LocaleKeys.ENGLISH, "Twixmas");
        h1.setBridgeDay(true);
        h1.setDate(DateUtils.ofDate(currentYear, 12, 27));
        h1.setNames(names);
        holidays.add(h1);

        CalendarEvent h2 = new CalendarEvent();
        names = new HashMap<>();
        names.put(LocaleKeys.SWEDISH, "Mellandag");
        names.put(LocaleKeys.ENGLISH, "Twixmas");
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

        // The list keeps insertion order, not date order: Father's Day (month 11) comes before the
        // Klämdag entries (month 5).
        return holidays;
    }

    @Override
    public List<Holiday> getHolidays(int currentYear, boolean withOptionalDays) {
        // Returns a new empty list on each call, whatever the arguments.
        return new ArrayList<>();
    }
}

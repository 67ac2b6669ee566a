/*
 * Produces one year's events from constants: Mother's Day and Father's Day, two Klämdag and four
 * Mellandag bridge days, each with its own map of a Swedish and an English name keyed by
 * LocaleKeys. getEvents takes only the year from the given date and applies it to every month and
 * day written here. getHolidays returns an empty list.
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

public class Sweden2029Holidays extends AbstractHolidayProvider implements HolidayProvider {

    @Override
    public List<CalendarEvent> getEvents(Date date) {
        // Calendar.getInstance works in the default time zone, so a date near midnight at New
        // Year's may read as either year; null throws NullPointerException in setTime.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Only the year is read: a date in 2034 gives Mother's Day as ofDate(2034, 05, 27), with
        // month and day unchanged.
        int currentYear = cal.get(Calendar.YEAR);

        List<CalendarEvent> holidays = new ArrayList<>();

        CalendarEvent holiday1 = new CalendarEvent();
        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.SWEDISH, "Mors dag");
        names.put(LocaleKeys.ENGLISH, "Mother's Day");
        holiday1.setDate(DateUtils.ofDate(currentYear, 05, 27));
        holiday1.setNames(names);
        holidays.add(holiday1);

        CalendarEvent holiday2 = new CalendarEvent();
        // names is replaced by a new map before each event, so no two events receive the same map
        // instance.
        names = new HashMap<>();
        names.put(LocaleKeys.SWEDISH, "Fars dag");
        names.put(LocaleKeys.ENGLISH, "Father's Day");
        holiday2.setDate(DateUtils.ofDate(currentYear, 11, 11));
        holiday2.setNames(names);
        holidays.add(holiday2);

        CalendarEvent holiday3 = new CalendarEvent();
        names = new HashMap<>();
        names.put(LocaleKeys.SWEDISH, "Klämdag");
        names.put(LocaleKeys.ENGLISH, "Between day");
        // The bridge flag goes only on the Klämdag and Mellandag entries; the Mother's Day and
        // Father's Day events keep the CalendarEvent default.
        holiday3.setBridgeDay(true);
        // 04 and 05 are octal literals equal to 4 and 5; a leading zero on 08 or 09 would not
        // compile.
        holiday3.setDate(DateUtils.ofDate(currentYear, 04, 30));
        holiday3.setNames(names);
        holidays.add(holiday3);

        CalendarEvent holiday4 = new CalendarEvent();
        names = new HashMap<>();
        names.put(LocaleKeys.SWEDISH, "Klämdag");
        names.put(LocaleKeys.ENGLISH, "Between day");
        holiday4.setBridgeDay(true);
        holiday4.setDate(DateUtils.ofDate(currentYear, 05, 11));
        holiday4.setNames(names);
        holidays.add(holiday4);

        // The four Mellandag events repeat the same names and differ only in their day, 27 through
        // 30.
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

        // Order is insertion order: Father's Day (month 11) comes before the two Klämdag entries
        // (months 4 and 5).
        return holidays;
    }

    @Override
    public List<Holiday> getHolidays(int currentYear, boolean withOptionalDays) {
        // Returns a new empty list for any year or flag value.
        return new ArrayList<>();
    }

}

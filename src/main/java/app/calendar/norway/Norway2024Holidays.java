/*
 * Returns Norway's Whitsun holidays and a set of calendar events as new lists built from fixed
 * numbers. getHolidays combines two constant day pairs with the year it is given. getEvents
 * derives the year from a Date and adds six createEvent entries for equinoxes, solstices and
 * daylight saving changes, then Mother's Day and Father's Day. The class declares no fields, so
 * the methods do not depend on each other or on call order.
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

public class Norway2024Holidays extends AbstractHolidayProvider implements HolidayProvider {
    /**
     * withOptionalDays has no effect; both dates are constants and only the year is filled in.
     */
    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
        List<Holiday> holidays = new ArrayList<>();

        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "1. pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Sunday");
        holidays.add(new Holiday(5, 19, year, names, true));

        // A fresh map keeps the Whit Monday names out of the map already passed to the Whit Sunday
        // Holiday.
        names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "2. pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Monday");
        holidays.add(new Holiday(5, 20, year, names, false));

        return holidays;
    }

    @Override
    public List<CalendarEvent> getEvents(Date date) {
        // The year is extracted through a Calendar in the default time zone; the input's month,
        // day and time are otherwise ignored.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);

        List<CalendarEvent> events = new ArrayList<>();

        // Equinoxes, solstices and daylight saving time changes
        events.add(createEvent("Vårjevndøgn", "March Equinox", DateUtils.getDate(year, 3, 20)));
        // A Date in 2024 gives 2024, 3, 31 here, and a 2027 Date gives 2027, 3, 31, because the
        // day is fixed, not computed.
        events.add(createEvent("Sommertid", "Daylight Saving Time starts", DateUtils.getDate(year, 3, 31)));
        events.add(createEvent("Sommersolverv", "Summer solstice.", DateUtils.getDate(year, 6, 20)));
        events.add(createEvent("Høstjevndøgn", "The autumn equinox", DateUtils.getDate(year, 9, 22)));
        events.add(createEvent("Vintertid", "Daylight Saving Time ends", DateUtils.getDate(year, 10, 27)));
        events.add(createEvent("Vintersolverv", "Winter solstice", DateUtils.getDate(year, 12, 21)));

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
        fathersDay.setDate(DateUtils.getDate(year, 11, 10));
        fathersDay.setNames(names);
        events.add(fathersDay);
        // The result order is the six createEvent entries, then Mother's Day, then Father's Day.
        return events;
    }
}

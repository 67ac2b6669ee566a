/*
 * Builds Norwegian holiday and event lists from constant day numbers and a year. getHolidays uses
 * the caller's year for the two Whitsun entries. getEvents reads the year from a Date, adds six
 * equinox, solstice and daylight saving entries via createEvent, then adds hand-built Mother's Day
 * and Father's Day events. Each call returns a new list, and the class declares no fields.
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

public class Norway2026Holidays extends AbstractHolidayProvider implements HolidayProvider {
    /**
     * withOptionalDays is not consulted, so true and false give identical lists.
     */
    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
        // For getHolidays(2026, false) the entries are built from 5, 24, 2026 and 5, 25, 2026; any
        // other year changes only the third argument.
        List<Holiday> holidays = new ArrayList<>();

        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "1. pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Sunday");
        holidays.add(new Holiday(5, 24, year, names, true));

        names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "2. pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Monday");
        holidays.add(new Holiday(5, 25, year, names, false));

        return holidays;
    }

    @Override
    public List<CalendarEvent> getEvents(Date date) {
        // Only the year is kept from the date, and it is read in the default time zone, so a Date
        // near the turn of the year may count toward the neighbouring year.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);

        List<CalendarEvent> events = new ArrayList<>();

        // Equinoxes, solstices and daylight saving time changes
        events.add(createEvent("Vårjevndøgn", "March Equinox", DateUtils.getDate(year, 3, 20)));
        // Each createEvent result is appended in call order, and a 2026 Date gives 2026, 3, 29
        // here.
        events.add(createEvent("Sommertid", "Daylight Saving Time starts", DateUtils.getDate(year, 3, 29)));
        events.add(createEvent("Sommersolverv", "Summer solstice.", DateUtils.getDate(year, 6, 21)));
        events.add(createEvent("Høstjevndøgn", "The autumn equinox", DateUtils.getDate(year, 9, 23)));
        events.add(createEvent("Vintertid", "Daylight Saving Time ends", DateUtils.getDate(year, 10, 25)));
        events.add(createEvent("Vintersolverv", "Winter solstice", DateUtils.getDate(year, 12, 21)));

        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "Morsdag");
        names.put(LocaleKeys.ENGLISH, "Mother's Day");
        CalendarEvent mothersDay = new CalendarEvent();
        mothersDay.setDate(DateUtils.getDate(year, 2, 8));
        mothersDay.setNames(names);
        events.add(mothersDay);

        // The map is replaced, not cleared, so the Mother's Day event keeps the names put above.
        names = new HashMap<>();
        names.put(LocaleKeys.NORWEGIAN, "Farsdag");
        names.put(LocaleKeys.ENGLISH, "Father's Day");
        CalendarEvent fathersDay = new CalendarEvent();
        fathersDay.setDate(DateUtils.getDate(year, 11, 8));
        fathersDay.setNames(names);
        events.add(fathersDay);

        // The eight events are unsorted: Mother's Day, built from 2, 8, follows the entry built
        // from 12, 21.
        return events;
    }
}
